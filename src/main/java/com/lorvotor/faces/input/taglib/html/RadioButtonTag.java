/*
 * Transfers the attributes of a JSP radio-button tag onto an HtmlRadioButton component. The
 * container passes each attribute to a setter that takes a javax.el.ValueExpression and keeps it
 * in an Object field. setProperties then converts each non-null field for the component made from
 * the types returned here, and release clears the fields. Boolean attributes, and a converter
 * whose expression turns out literal, are resolved at once. Other expressions are handed to the
 * component by property name, and validator and valueChangeListener become method expressions.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButton;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * The state lives only in the attribute fields. Each stays null when the page omits the attribute,
 * and setProperties skips every null field.
 */
public class RadioButtonTag extends UnifiedComponentTag {
    
    /**
     * The fields are declared Object. The setters store ValueExpression instances, yet the
     * non-expression branches of setProperties cast the field to String, so those branches need
     * text there; value alone is passed on uncast.
     */
    private Object checked;
    private Object converter;
    private Object disabled;
    private Object groupName;
    private Object immediate;
    private Object label;
    private Object readOnly;
    private Object required;
    private Object shortcut;
    private Object smartRefreshIds;
    private Object style;
    private Object styleClass;
    private Object tooltip;
    private Object validator;
    private Object value;
    private Object valueChangeListener;

    /**
     * The component made for this type is cast to HtmlRadioButton in setProperties, so the two
     * must agree.
     */
    public String getComponentType() {
        return HtmlRadioButton.COMPONENT_TYPE;
    }

    /**
     * The renderer named here draws the component, so this tag class writes no markup itself.
     */
    public String getRendererType() {
        return HtmlRadioButton.RENDERER_TYPE;
    }
    
    /**
     * After the superclass clears its own state, every attribute field is nulled. A reused tag
     * instance therefore applies only the attributes set on it anew, since setProperties skips
     * null fields.
     */
    public void release() {
        super.release();

        checked = null;
        converter = null;
        disabled = null;
        groupName = null;
        immediate = null;
        label = null;
        readOnly = null;
        required = null;
        shortcut = null;
        smartRefreshIds = null;
        style = null;
        styleClass = null;
        tooltip = null;
        validator = null;
        value = null;
        valueChangeListener = null;
    }

    /**
     * Each setter stores the expression as given; nothing is evaluated until setProperties runs.
     */
    public void setChecked(javax.el.ValueExpression newValue) { checked = newValue; }
    public void setConverter(javax.el.ValueExpression newValue) { converter = newValue; }
    public void setDisabled(javax.el.ValueExpression newValue) { disabled = newValue; }
    public void setGroupName(javax.el.ValueExpression newValue) { groupName = newValue; }
    public void setImmediate(javax.el.ValueExpression newValue) { immediate = newValue; }
    public void setLabel(javax.el.ValueExpression newValue) { label = newValue; }
    public void setReadOnly(javax.el.ValueExpression newValue) { readOnly = newValue; }
    public void setRequired(javax.el.ValueExpression newValue) { required = newValue; }
    public void setShortcut(javax.el.ValueExpression newValue) { shortcut = newValue; }
    public void setSmartRefreshIds(javax.el.ValueExpression newValue) { smartRefreshIds = newValue; }
    public void setStyle(javax.el.ValueExpression newValue) { style = newValue; }
    public void setStyleClass(javax.el.ValueExpression newValue) { styleClass = newValue; }
    public void setTooltip(javax.el.ValueExpression newValue) { tooltip = newValue; }
    public void setValidator(javax.el.ValueExpression newValue) { validator = newValue; }
    public void setValue(javax.el.ValueExpression newValue) { value = newValue; }
    public void setValueChangeListener(javax.el.ValueExpression newValue) { valueChangeListener = newValue; }

    protected void setProperties(javax.faces.component.UIComponent component) {
        // The base tag's own attributes are applied first; the cast then requires the created
        // component to be an HtmlRadioButton.
        super.setProperties(component);

        HtmlRadioButton targetComponent = (HtmlRadioButton)component;
        if (checked != null) {
            // A literal expression is resolved now: its text goes through Boolean.valueOf, so
            // "true" in any case sets true and anything else, such as "yes", sets false. A
            // deferred expression is handed over under "checked" instead.
            if (UnifiedComponentTag.isValueExpression(checked)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), checked);
                if (expr.isLiteral()) {
                    targetComponent.setChecked (Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("checked", expr);
                }
            } else {
                // This branch casts to String, so the field must hold text when isValueExpression
                // rejects it.
                targetComponent.setChecked (Boolean.valueOf((String)checked));
            }
        }
        if (converter != null) {
            if (UnifiedComponentTag.isValueExpression(converter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
                // A literal expression is looked up at once as a converter id. A deferred one is
                // handed over as a newly created expression under "converter".
                if (expr.isLiteral()) {
                    targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
                }
            } else {
                // Plain text is a converter id. Application.createConverter throws a
                // FacesException if no converter is registered under it.
                targetComponent.setConverter(getFacesContext().getApplication().createConverter((String) converter));
            }
        }
        // disabled, immediate, readOnly and required below use the same literal-or-deferred split
        // as checked.
        if (disabled != null) {
            if (UnifiedComponentTag.isValueExpression(disabled)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
                if (expr.isLiteral()) {
                    targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("disabled", expr);
                }
            } else {
                targetComponent.setDisabled(Boolean.valueOf((String) disabled));
            }
        }
        if (groupName != null) {
            // String attributes skip the literal test. Even a literal expression is handed over as
            // an expression rather than set as text.
            if (UnifiedComponentTag.isValueExpression(groupName)) {
                targetComponent.setUnifiedValueExpression("groupName", UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupName));
            } else
                targetComponent.setGroupName((String) groupName);
        }
        if (immediate != null) {
            if (UnifiedComponentTag.isValueExpression(immediate)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
                if (expr.isLiteral()) {
                    targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("immediate", expr);
                }
            } else {
                targetComponent.setImmediate(Boolean.valueOf((String) immediate));
            }
        }
        // label follows the String pattern of groupName.
        if (label != null) {
            if (UnifiedComponentTag.isValueExpression(label)) {
                targetComponent.setUnifiedValueExpression("label", UnificationHelper.createUnifiedValueExpression(getFacesContext(), label));
            } else 
                targetComponent.setLabel((String) label);
        }
        if (readOnly != null) {
            if (UnifiedComponentTag.isValueExpression(readOnly)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
                if (expr.isLiteral()) {
                    targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("readOnly", expr);
                }
            } else {
                targetComponent.setReadOnly(Boolean.valueOf((String) readOnly));
            }
        }
        if (required != null) {
            if (UnifiedComponentTag.isValueExpression(required)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
                if (expr.isLiteral()) {
                    targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("required", expr);
                }
            } else {
                targetComponent.setRequired(Boolean.valueOf((String) required));
            }
        }
        if (shortcut != null) {
            if (UnifiedComponentTag.isValueExpression(shortcut)) {
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
            } else
                targetComponent.setShortcut((String) shortcut);
        }
        // smartRefreshIds is passed as one string; no splitting happens here.
        if (smartRefreshIds != null) {
            if (UnifiedComponentTag.isValueExpression(smartRefreshIds)) {
                targetComponent.setUnifiedValueExpression("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(getFacesContext(), smartRefreshIds));
            } else
                targetComponent.setSmartRefreshIds((String) smartRefreshIds);
        }
        if (style != null) {
            if (UnifiedComponentTag.isValueExpression(style)) {
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
            } else
                targetComponent.setStyle((String) style);
        }
        if (styleClass != null) {
            if (UnifiedComponentTag.isValueExpression(styleClass)) {
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
            } else
                targetComponent.setStyleClass((String) styleClass);
        }
        if (tooltip != null) {
            if (UnifiedComponentTag.isValueExpression(tooltip)) {
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
            } else
                targetComponent.setTooltip((String) tooltip);
        }
        // The validator is bound only when it is an expression; a non-expression value is ignored.
        // The method must accept FacesContext, UIComponent and the value being validated, the same
        // parameters as javax.faces.validator.Validator.validate.
        if (validator != null && UnifiedComponentTag.isValueExpression(validator)) {
        
            Class[] args = {
                FacesContext.class
                ,
                UIComponent.class
                ,
                Object.class
                };
            targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
        }
        // value is the one attribute not cast to String. Whatever object the field holds is set as
        // the component value.
        if (value != null) {
            if (UnifiedComponentTag.isValueExpression(value)) {
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
            } else 
                targetComponent.setValue(value);
        }
        // Like the validator, the listener is bound only from an expression, and its method must
        // take a single ValueChangeEvent.
        if (valueChangeListener != null && UnifiedComponentTag.isValueExpression(valueChangeListener)) {
        
            Class[] args = {
                ValueChangeEvent.class
                };
            targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
        }
    }
    
}
