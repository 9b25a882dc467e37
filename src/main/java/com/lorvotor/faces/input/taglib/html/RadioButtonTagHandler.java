/*
 * Copies the attributes of a radio button tag onto the HtmlRadioButton component that Facelets
 * builds for it. The constructor captures each attribute once, and onComponentCreated later goes
 * through them in a fixed order. For each attribute present, one of three routes applies: keep the
 * text as a unified value expression on the component for later evaluation, convert the literal
 * text directly, or evaluate the attribute through Facelets now and coerce the result. The
 * validator and valueChangeListener attributes are kept out of the default meta ruleset and are
 * bound here as method expressions with the argument types JSF passes to them.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButton;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * The fields are assigned only in the constructor and are only read afterwards, so one handler can
 * configure any number of components built from the same tag.
 */
public class RadioButtonTagHandler extends ComponentHandler
{
    /**
     * Each field holds the tag attribute of the same name, or null when the tag omits it. A null
     * field makes onComponentCreated skip that attribute entirely, so the component keeps its own
     * default for it.
     */
    private TagAttribute checked;
    private TagAttribute converter;
    private TagAttribute disabled;
    private TagAttribute groupName;
    private TagAttribute immediate;
    private TagAttribute label;
    private TagAttribute readOnly;
    private TagAttribute required;
    private TagAttribute shortcut;
    private TagAttribute smartRefreshIds;
    private TagAttribute style;
    private TagAttribute styleClass;
    private TagAttribute tooltip;
    private TagAttribute validator;
    private TagAttribute value;
    private TagAttribute valueChangeListener;
    

    public RadioButtonTagHandler(ComponentConfig config)
    {
        // Must run first, because getAttribute reads the tag held by the superclass.
        super(config);
        
        // Lookups are by exact attribute name. A misspelled name in the page is not an error here;
        // it simply leaves the matching field null.
        checked = this.getAttribute("checked");
        converter = this.getAttribute("converter");
        disabled = this.getAttribute("disabled");
        groupName  = this.getAttribute("groupName");
        immediate = this.getAttribute("immediate");
        label = this.getAttribute("label");
        readOnly = this.getAttribute("readOnly");
        required = this.getAttribute("required");
        shortcut = this.getAttribute("shortcut");
        smartRefreshIds = this.getAttribute("smartRefreshIds");
        style = this.getAttribute("style");
        styleClass = this.getAttribute("styleClass");
        tooltip = this.getAttribute("tooltip");
        validator = this.getAttribute("validator");
        value = this.getAttribute("value");
        valueChangeListener = this.getAttribute("valueChangeListener");
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type)
    {
        // ignore returns the same ruleset, so the calls chain, and every other attribute keeps its
        // default rule.
        return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
    }

    /**
     * Called once for each newly created component, with the page's FaceletContext. Every
     * attribute block is independent of the others, so their order only matters where two blocks
     * touch the same component state.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
    {
        // The cast assumes this handler is registered only for HtmlRadioButton components; any
        // other component type fails here with a ClassCastException.
        HtmlRadioButton targetComponent = (HtmlRadioButton) c;
        
        // The boolean attributes (checked, disabled, immediate, readOnly, required) share one
        // pattern. Text recognised as a value expression is stored unevaluated, so the component
        // can resolve it on each read. Text that Facelets reports as literal is parsed once.
        // Anything else is evaluated immediately.
        if (checked != null)
        {
            if (UnifiedComponentTag.isValueExpression(checked.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("checked", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), checked.getValue()));
            }
            else if (checked.isLiteral())
            {
                // Boolean.valueOf yields true only for "true" in any letter case; "TRUE" gives
                // true, while "yes" or "1" give false.
                targetComponent.setChecked(Boolean.valueOf(checked.getValue()));
            }
            else
            {
                // getObject evaluates the attribute's expression against the current
                // FaceletContext, so its value is fixed at component creation.
                Object o = checked.getObject(ctx);
                if (o instanceof Boolean)
                {
                    targetComponent.setChecked((Boolean) o);
                }
                else
                {
                    // A non-Boolean result is turned into text first; a null result becomes the
                    // string "null", which Boolean.valueOf maps to false.
                    targetComponent.setChecked(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (converter != null)
        {
            // A converter attribute names either a converter id or an expression.
            if (UnifiedComponentTag.isValueExpression(converter.getValue()))
            {
                 // The expression is built first so that isLiteral can tell whether it contains
                 // anything to evaluate.
                 UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue());                                       
                if (expr.isLiteral()) {
                    // A literal expression string is used as a converter id and resolved through
                    // the Application at once; an id with no registered converter makes
                    // createConverter fail here, during page build.
                    targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                }
                else { 
                    // A non-literal expression is stored under the "converter" key and left for
                    // the component to resolve later.
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue()));
                }
            }
            else
            {
                // Plain text is treated directly as a converter id, with the same lookup as above.
                targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(converter.getValue()));
            }
        }            
        if (disabled != null)
        {
            if (UnifiedComponentTag.isValueExpression(disabled.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("disabled", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), disabled.getValue()));
            }
            else if (disabled.isLiteral())
            {
                targetComponent.setDisabled(Boolean.valueOf(disabled.getValue()));
            }
            else
            {
                Object o = disabled.getObject(ctx);
                if (o instanceof Boolean)
                {
                    targetComponent.setDisabled((Boolean) o);
                }
                else
                {
                    targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (groupName != null)
        {
            if (UnifiedComponentTag.isValueExpression(groupName.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("groupName", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupName.getValue()));
            }
            else if (groupName.isLiteral())
            {
                // The string attributes (groupName, label, shortcut, smartRefreshIds, style,
                // styleClass, tooltip) follow the same three routes, with no parsing on the
                // literal route.
                targetComponent.setGroupName(groupName.getValue());
            }
            else
            {
                Object o = groupName.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setGroupName((String) o);
                }
                else
                {
                    // A non-String result is stored through its toString; null is passed through
                    // as null rather than becoming the text "null", unlike the boolean attributes.
                    targetComponent.setGroupName(o == null ? null : o.toString());
                }
            }
        }
        if (immediate != null)
        {
            if (UnifiedComponentTag.isValueExpression(immediate.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("immediate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), immediate.getValue()));
            }
            else if (immediate.isLiteral())
            {
                targetComponent.setImmediate(Boolean.valueOf(immediate.getValue()));
            }
            else
            {
                Object o = immediate.getObject(ctx);
                if (o instanceof Boolean)
                {
                    targetComponent.setImmediate((Boolean) o);
                }
                else
                {
                    targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (label != null)
        {
            if (UnifiedComponentTag.isValueExpression(label.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("label", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), label.getValue()));
            }
            else if (label.isLiteral())
            {
                targetComponent.setLabel(label.getValue());
            }
            else
            {
                Object o = label.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setLabel((String) o);
                }
                else
                {
                    targetComponent.setLabel(o == null ? null : o.toString());
                }
            }
        }
        if (readOnly != null)
        {
            if (UnifiedComponentTag.isValueExpression(readOnly.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("readOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), readOnly.getValue()));
            }
            else if (readOnly.isLiteral())
            {
                targetComponent.setReadOnly(Boolean.valueOf(readOnly.getValue()));
            }
            else
            {
                Object o = readOnly.getObject(ctx);
                if (o instanceof Boolean)
                {
                    targetComponent.setReadOnly((Boolean) o);
                }
                else
                {
                    targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (required != null)
        {
            if (UnifiedComponentTag.isValueExpression(required.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("required", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), required.getValue()));
            }
            else if (required.isLiteral())
            {
                targetComponent.setRequired(Boolean.valueOf(required.getValue()));
            }
            else
            {
                Object o = required.getObject(ctx);
                if (o instanceof Boolean)
                {
                    targetComponent.setRequired((Boolean) o);
                }
                else
                {
                    targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // Same string handling as groupName.
        if (shortcut != null)
        {
            if (UnifiedComponentTag.isValueExpression(shortcut.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), shortcut.getValue()));
            }
            else if (shortcut.isLiteral())
            {
                targetComponent.setShortcut(shortcut.getValue());
            }
            else
            {
                Object o = shortcut.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setShortcut((String) o);
                }
                else
                {
                    targetComponent.setShortcut(o == null ? null : o.toString());
                }
            }
        }
        // The value is handed to the component unchanged as one string; this handler does not
        // split or check the ids in it.
        if (smartRefreshIds != null)
        {
            if (UnifiedComponentTag.isValueExpression(smartRefreshIds.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), smartRefreshIds.getValue()));
            }
            else if (smartRefreshIds.isLiteral())
            {
                targetComponent.setSmartRefreshIds(smartRefreshIds.getValue());
            }
            else
            {
                Object o = smartRefreshIds.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setSmartRefreshIds((String) o);
                }
                else
                {
                    targetComponent.setSmartRefreshIds(o == null ? null : o.toString());
                }
            }
        }
        if (style != null)
        {
            if (UnifiedComponentTag.isValueExpression(style.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue()));
            }
            else if (style.isLiteral())
            {
                targetComponent.setStyle(style.getValue());
            }
            else
            {
                Object o = style.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setStyle((String) o);
                }
                else
                {
                    targetComponent.setStyle(o == null ? null : o.toString());
                }
            }
        }
        if (styleClass != null)
        {
            if (UnifiedComponentTag.isValueExpression(styleClass.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue()));
            }
            else if (styleClass.isLiteral())
            {
                targetComponent.setStyleClass(styleClass.getValue());
            }
            else
            {
                Object o = styleClass.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setStyleClass((String) o);
                }
                else
                {
                    targetComponent.setStyleClass(o == null ? null : o.toString());
                }
            }
        }
        if (tooltip != null)
        {
            if (UnifiedComponentTag.isValueExpression(tooltip.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), tooltip.getValue()));
            }
            else if (tooltip.isLiteral())
            {
                targetComponent.setTooltip(tooltip.getValue());
            }
            else
            {
                Object o = tooltip.getObject(ctx);
                if (o instanceof String)
                {
                    targetComponent.setTooltip((String) o);
                }
                else
                {
                    targetComponent.setTooltip(o == null ? null : o.toString());
                }
            }
        }
        // The validator is applied only when its text is recognised as a value expression. Plain
        // text is not set here, and createMetaRuleset keeps the default rules from setting it
        // either.
        if ( (validator != null) && UnifiedComponentTag.isValueExpression(validator.getValue()))
        {
            // Argument types of a JSF validator method: the faces context, the component being
            // validated, and the submitted value.
            Class args[] = {
                    FacesContext.class, 
                    UIComponent.class, 
                    Object.class
                };
            // The method expression is created now but invoked by the component during validation.
            targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), validator.getValue(), args));
        }
        if (value != null)
        {
            if (UnifiedComponentTag.isValueExpression(value.getValue()))
            {                                                                          
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), value.getValue()));
            }
            else if (value.isLiteral())
            {
                // A literal value is stored as its raw text; any conversion to the bound type is
                // left to the converter.
                targetComponent.setValue(value.getValue());
            }
            else
            {
                // The evaluated object is stored as is. A null result fails the instanceof test
                // and reaches the else branch, which passes it through as well, so the value
                // becomes null.
                Object o = value.getObject(ctx);
                if (o instanceof Object)
                {
                    targetComponent.setValue(o);
                }
                else
                {
                    targetComponent.setValue(o);
                }
            }
        }
        // As with the validator, the listener is bound only when its text is recognised as a value
        // expression.
        if ( (valueChangeListener != null) && UnifiedComponentTag.isValueExpression(valueChangeListener.getValue()))
        {
            // A value change listener method receives only the ValueChangeEvent.
            Class args[] = {
                  ValueChangeEvent.class
                };
            // The component calls this method expression when it fires its value change event.
            targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), valueChangeListener.getValue(), args));
        }

    }

}
