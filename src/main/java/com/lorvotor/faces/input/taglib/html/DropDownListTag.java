/*
 * Copies the attributes of a drop-down list input from a JSP tag onto an HtmlDropDownList
 * component. Each setter takes an attribute as a ValueExpression and stores it in an Object field.
 * setProperties runs the base class first, then walks the fields in turn and skips any that are
 * null. Depending on the attribute, a value is kept as a unified value expression under its
 * property name, resolved at once from a literal (converter id, boolean text), or turned into a
 * unified method expression with a fixed signature (validator, valueChangeListener). release
 * clears every field so a reused tag instance starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDropDownList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

public class DropDownListTag
    extends UnifiedComponentTag{
    public String getComponentType() {
        return HtmlDropDownList.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return HtmlDropDownList.RENDERER_TYPE;
    }

    /**
     * Every field that a setter fills is reset here. This matters because setProperties skips null
     * fields; a field added to this tag needs the same reset, or setProperties would apply a value
     * left over from an earlier use.
     */
    public void release() {
        super.release();
        converter = null;
        dataSource = null;
        disabled = null;
        immediate = null;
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

    public void setConverter(ValueExpression newValue) {
        converter = newValue;
    }

    public void setDataSource(ValueExpression newValue) {
        dataSource = newValue;
    }

    public void setDisabled(ValueExpression newValue) {
        disabled = newValue;
    }

    public void setImmediate(ValueExpression newValue) {
        immediate = newValue;
    }

    public void setReadOnly(ValueExpression newValue) {
        readOnly = newValue;
    }

    public void setRequired(ValueExpression newValue) {
        required = newValue;
    }

    public void setShortcut(ValueExpression newValue) {
        shortcut = newValue;
    }

    public void setSmartRefreshIds(ValueExpression newValue) {
        smartRefreshIds = newValue;
    }

    public void setStyle(ValueExpression newValue) {
        style = newValue;
    }

    public void setStyleClass(ValueExpression newValue) {
        styleClass = newValue;
    }

    public void setTooltip(ValueExpression newValue) {
        tooltip = newValue;
    }

    public void setValidator(ValueExpression newValue) {
        validator = newValue;
    }

    public void setValue(ValueExpression newValue) {
        value = newValue;
    }

    public void setValueChangeListener(ValueExpression newValue) {
        valueChangeListener = newValue;
    }

    /**
     * super.setProperties runs first so that the base tag's attributes are set. The cast throws
     * ClassCastException if the created component is not an HtmlDropDownList.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);

        HtmlDropDownList targetComponent = (HtmlDropDownList) component;

        if (converter != null) {
            // A literal expression is treated as a converter id and turned into a Converter
            // instance now through Application.createConverter. Only a non-literal expression such
            // as #{bean.conv} is kept for the component to resolve.
            if (UnifiedComponentTag.isValueExpression(converter)) {
                {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);

                    if (expr.isLiteral()) {
                        targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
                    }
                }
            }
            else {
                // A plain String is also treated as a converter id and handed to createConverter.
                targetComponent.setConverter(getFacesContext().getApplication().createConverter((String) converter));
            }
        }

        // dataSource is set only in its expression form and is resolved by the component, not
        // here.
        if (dataSource != null) {
            if (UnifiedComponentTag.isValueExpression(dataSource)) {
                targetComponent.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataSource));
            }
        }

        // For a literal, Boolean.valueOf(String) yields true only for "true" in any letter case.
        // Any other text, such as "yes" or "1", gives false. A literal is fixed now, while an
        // expression such as #{bean.locked} is stored for the component to resolve.
        if (disabled != null) {
            if (UnifiedComponentTag.isValueExpression(disabled)) {
                {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);

                    if (expr.isLiteral()) {
                        targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("disabled", expr);
                    }
                }
            }
            else {
                targetComponent.setDisabled(Boolean.valueOf((String) disabled));
            }
        }

        // Uses the same literal-versus-expression split as disabled, with the same Boolean.valueOf
        // rule.
        if (immediate != null) {
            if (UnifiedComponentTag.isValueExpression(immediate)) {
                {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);

                    if (expr.isLiteral()) {
                        targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("immediate", expr);
                    }
                }
            }
            else {
                targetComponent.setImmediate(Boolean.valueOf((String) immediate));
            }
        }

        // Uses the same literal-versus-expression split as disabled; readOnly set from the text
        // "TRUE" becomes true.
        if (readOnly != null) {
            if (UnifiedComponentTag.isValueExpression(readOnly)) {
                {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);

                    if (expr.isLiteral()) {
                        targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("readOnly", expr);
                    }
                }
            }
            else {
                targetComponent.setReadOnly(Boolean.valueOf((String) readOnly));
            }
        }

        // Uses the same literal-versus-expression split as disabled; any literal other than "true"
        // in any letter case makes the field not required.
        if (required != null) {
            if (UnifiedComponentTag.isValueExpression(required)) {
                {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);

                    if (expr.isLiteral()) {
                        targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("required", expr);
                    }
                }
            }
            else {
                targetComponent.setRequired(Boolean.valueOf((String) required));
            }
        }

        // The String attributes from here through tooltip share one pattern. An expression is
        // stored under the property name; otherwise the raw String is set directly, with no
        // conversion or check.
        if (shortcut != null) {
            if (UnifiedComponentTag.isValueExpression(shortcut)) {
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
            }
            else {
                targetComponent.setShortcut((String) shortcut);
            }
        }

        if (smartRefreshIds != null) {
            if (UnifiedComponentTag.isValueExpression(smartRefreshIds)) {
                targetComponent.setUnifiedValueExpression("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(getFacesContext(), smartRefreshIds));
            }
            else {
                targetComponent.setSmartRefreshIds((String) smartRefreshIds);
            }
        }

        if (style != null) {
            if (UnifiedComponentTag.isValueExpression(style)) {
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
            }
            else {
                targetComponent.setStyle((String) style);
            }
        }

        if (styleClass != null) {
            if (UnifiedComponentTag.isValueExpression(styleClass)) {
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
            }
            else {
                targetComponent.setStyleClass((String) styleClass);
            }
        }

        if (tooltip != null) {
            if (UnifiedComponentTag.isValueExpression(tooltip)) {
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
            }
            else {
                targetComponent.setTooltip((String) tooltip);
            }
        }

        // The method expression is built against the three-parameter validator signature given in
        // args. There is no branch for a non-expression value.
        if (validator != null) {
            if (UnifiedComponentTag.isValueExpression(validator)) {
                // Validator methods take (FacesContext, UIComponent, Object)
                Class[] args = new Class[] {
                    FacesContext.class,
                    UIComponent.class,
                    Object.class
                };
                targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
            }
        }

        // Unlike the String attributes, a non-expression value is passed through as the Object it
        // is, with no cast.
        if (value != null) {
            if (UnifiedComponentTag.isValueExpression(value)) {
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
            }
            else {
                targetComponent.setValue(value);
            }
        }

        // The bound method is built to take a single ValueChangeEvent, matching the args array
        // below. As with validator, only the expression form is applied.
        if (valueChangeListener != null) {
            if (UnifiedComponentTag.isValueExpression(valueChangeListener)) {
                Class[] args = new Class[] {
                    ValueChangeEvent.class
                };
                targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
            }
        }
    }

    // Private Members //

    private Object converter;
    /**
     * Each field holds whatever its setter received, or null when the attribute was absent or
     * after release.
     */
    private Object dataSource;
    private Object disabled;
    private Object immediate;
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


   
   
   
}
