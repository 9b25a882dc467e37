/*
 * Copies the attributes of a Facelets radio-button-list tag onto the HtmlRadioButtonList created
 * for it. The handler fetches each supported attribute once, when it is built. createMetaRuleset
 * keeps Facelets from wiring validator and valueChangeListener itself. onComponentCreated then
 * sets every present attribute on the new component. For each attribute the raw text picks the
 * path: text that UnifiedComponentTag.isValueExpression accepts is handed to the component as a
 * unified value or method expression, plain literal text is parsed to the property's type, and
 * anything else is evaluated against the FaceletContext and coerced.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.DataModel;

/**
 * The only instance state is the attribute references below, and onComponentCreated only reads
 * them. So one handler serves every build of its tag without carrying anything from one component
 * to the next.
 */
public class RadioButtonListTagHandler extends ComponentHandler {
    /**
     * These initializers run after super(config) has stored the tag that getAttribute reads. Each
     * field is null when the page omits that attribute, and every null check in onComponentCreated
     * relies on that.
     */
    private TagAttribute converter = getAttribute("converter");
    private TagAttribute dataSource = getAttribute("dataSource");
    private TagAttribute disabled = getAttribute("disabled");
    private TagAttribute immediate = getAttribute("immediate");
    private TagAttribute layout = getAttribute("layout");
    private TagAttribute readOnly = getAttribute("readOnly");
    private TagAttribute required = getAttribute("required");
    private TagAttribute shortcut = getAttribute("shortcut");
    private TagAttribute smartRefreshIds = getAttribute("smartRefreshIds");
    private TagAttribute style = getAttribute("style");
    private TagAttribute styleClass = getAttribute("styleClass");
    private TagAttribute tooltip = getAttribute("tooltip");
    private TagAttribute validator = getAttribute("validator");
    private TagAttribute value = getAttribute("value");
    private TagAttribute valueChangeListener = getAttribute("valueChangeListener");

    public RadioButtonListTagHandler(ComponentConfig config) {
        super(config);
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type) {
        // Each ignore call returns the ruleset, so the calls chain. Only these two names are
        // removed; every other attribute stays in the default ruleset and is also handled again in
        // onComponentCreated.
        return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
    }

    /**
     * The cast means this handler may only be mapped to a tag whose component is an
     * HtmlRadioButtonList; any other component type fails here with a ClassCastException. The
     * parent argument is not used.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        HtmlRadioButtonList targetComponent = (HtmlRadioButtonList) c;
        if (null != converter) {
            // An expression whose wrapper reports it literal is resolved at once as a converter id
            // through the Application. A real expression is handed to the component under the
            // property name "converter".
            if (UnifiedComponentTag.isValueExpression(converter.getValue())) {
                com.lorvotor.faces.shared.version.UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue());
                if (expr.isLiteral()) {
                    targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue()));
                }
            } else {
                // Plain text is taken as a converter id. Application.createConverter throws a
                // FacesException when nothing is registered under that id, so a misspelt id fails
                // while the view is built.
                targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(converter.getValue()));
            }
        }
        // dataSource accepts only an expression or a DataModel. A plain literal value passes
        // neither inner test and leaves the property unset.
        if (null != dataSource) {
            if (UnifiedComponentTag.isValueExpression(dataSource.getValue())) {
                targetComponent.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), dataSource.getValue()));
            } else {
                if (!dataSource.isLiteral()) {
                    // The evaluated result is kept only in two cases: a String that is itself an
                    // expression string, or a DataModel, which is set directly. Any other result,
                    // such as a List or null, is dropped.
                    Object ref = dataSource.getObject(ctx);
                    if (ref != null && ref instanceof String) {
                        if (UnifiedComponentTag.isValueExpression((String)ref)) {
                            targetComponent.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), (String)ref));
                        }
                    } else if (ref instanceof DataModel) {
                        targetComponent.setDataSource((DataModel) ref);
                    }
                }
            }
        }
        // Evaluated values are checked directly on their type before being set.
        if (null != disabled) {
            if (UnifiedComponentTag.isValueExpression(disabled.getValue())) {
                targetComponent.setUnifiedValueExpression("disabled", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), disabled.getValue()));
            } else if (disabled.isLiteral()) {
                // Boolean.valueOf gives true only for "true" in any letter case: "TRUE" sets true,
                // while "yes" or "1" set false.
                targetComponent.setDisabled(Boolean.valueOf(disabled.getValue()));
            } else {
                Object o = disabled.getObject(ctx);
                if (o instanceof Boolean) {
                    targetComponent.setDisabled((Boolean) o);
                } else {
                    // A non-Boolean result is turned into text first. A null result becomes "null"
                    // and sets false, and a String "True" sets true.
                    targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // Evaluated values are checked directly on their type before being set.
        if (null != immediate) {
            // Same three paths and parsing rules as disabled, applied to immediate.
            if (UnifiedComponentTag.isValueExpression(immediate.getValue())) {
                targetComponent.setUnifiedValueExpression("immediate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), immediate.getValue()));
            } else if (immediate.isLiteral()) {
                targetComponent.setImmediate(Boolean.valueOf(immediate.getValue()));
            } else {
                Object o = immediate.getObject(ctx);
                if (o instanceof Boolean) {
                    targetComponent.setImmediate((Boolean) o);
                } else {
                    targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != layout) {
            if (UnifiedComponentTag.isValueExpression(layout.getValue())) {
                targetComponent.setUnifiedValueExpression("layout", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), layout.getValue()));
            } else if (layout.isLiteral()) {
                // Literal layout text is passed through unchanged; no check against allowed layout
                // names happens here.
                targetComponent.setLayout(layout.getValue());
            } else {
                Object o = layout.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setLayout((String) o);
                } else {
                    // A non-String result becomes its toString text. Null stays null here, unlike
                    // the Boolean branches, where null turns into false.
                    targetComponent.setLayout(o == null ? null : o.toString());
                }
            }
        }
        // Evaluated values are checked directly on their type before being set.
        if (null != readOnly) {
            // readOnly follows the Boolean rules of disabled: literal "true" in any case sets
            // true, other text sets false.
            if (UnifiedComponentTag.isValueExpression(readOnly.getValue())) {
                targetComponent.setUnifiedValueExpression("readOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), readOnly.getValue()));
            } else if (readOnly.isLiteral()) {
                targetComponent.setReadOnly(Boolean.valueOf(readOnly.getValue()));
            } else {
                Object o = readOnly.getObject(ctx);
                if (o instanceof Boolean) {
                    targetComponent.setReadOnly((Boolean) o);
                } else {
                    targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // Evaluated values are checked directly on their type before being set.
        if (null != required) {
            // required follows the same Boolean rules. An evaluated null sets the property false
            // rather than leaving it unset.
            if (UnifiedComponentTag.isValueExpression(required.getValue())) {
                targetComponent.setUnifiedValueExpression("required", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), required.getValue()));
            } else if (required.isLiteral()) {
                targetComponent.setRequired(Boolean.valueOf(required.getValue()));
            } else {
                Object o = required.getObject(ctx);
                if (o instanceof Boolean) {
                    targetComponent.setRequired((Boolean) o);
                } else {
                    targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != shortcut) {
            // shortcut follows the String rules of layout.
            if (UnifiedComponentTag.isValueExpression(shortcut.getValue())) {
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), shortcut.getValue()));
            } else if (shortcut.isLiteral()) {
                targetComponent.setShortcut(shortcut.getValue());
            } else {
                Object o = shortcut.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setShortcut((String) o);
                } else {
                    targetComponent.setShortcut(o == null ? null : o.toString());
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != smartRefreshIds) {
            // smartRefreshIds is passed as a single string; no splitting into separate ids happens
            // in this handler.
            if (UnifiedComponentTag.isValueExpression(smartRefreshIds.getValue())) {
                targetComponent.setUnifiedValueExpression("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), smartRefreshIds.getValue()));
            } else if (smartRefreshIds.isLiteral()) {
                targetComponent.setSmartRefreshIds(smartRefreshIds.getValue());
            } else {
                Object o = smartRefreshIds.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setSmartRefreshIds((String) o);
                } else {
                    targetComponent.setSmartRefreshIds(o == null ? null : o.toString());
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != style) {
            // style and styleClass below follow the String rules of layout, so an evaluated null
            // clears the property.
            if (UnifiedComponentTag.isValueExpression(style.getValue())) {
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue()));
            } else if (style.isLiteral()) {
                targetComponent.setStyle(style.getValue());
            } else {
                Object o = style.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setStyle((String) o);
                } else {
                    targetComponent.setStyle(o == null ? null : o.toString());
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != styleClass) {
            if (UnifiedComponentTag.isValueExpression(styleClass.getValue())) {
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue()));
            } else if (styleClass.isLiteral()) {
                targetComponent.setStyleClass(styleClass.getValue());
            } else {
                Object o = styleClass.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setStyleClass((String) o);
                } else {
                    targetComponent.setStyleClass(o == null ? null : o.toString());
                }
            }
        }
        // String value gets passed if the value is not expression
        // regardless of whether it's literal or not
        if (null != tooltip) {
            // tooltip text is passed unchanged, with the same null handling as the other String
            // attributes.
            if (UnifiedComponentTag.isValueExpression(tooltip.getValue())) {
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), tooltip.getValue()));
            } else if (tooltip.isLiteral()) {
                targetComponent.setTooltip(tooltip.getValue());
            } else {
                Object o = tooltip.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setTooltip((String) o);
                } else {
                    targetComponent.setTooltip(o == null ? null : o.toString());
                }
            }
        }
        // The validator is bound only when its text is an expression; plain text is ignored. The
        // parameter types give the signature the method expression must resolve to: FacesContext,
        // UIComponent and the value being validated as Object, the same parameters as
        // javax.faces.validator.Validator.validate.
        if (null != validator && UnifiedComponentTag.isValueExpression(validator.getValue())) {
        
            Class[] args = {
                FacesContext.class
                ,
                UIComponent.class
                ,
                Object.class
                };
            targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), validator.getValue(), args));
        }
        // The value field is reached through this, which reads the same as the other attribute
        // fields.
        if (null != this.value) {
            if (UnifiedComponentTag.isValueExpression(this.value.getValue())) {
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.value.getValue()));
            } else if (this.value.isLiteral()) {
                // A literal value is set as its raw String, with no conversion to any other type
                // here.
                targetComponent.setValue(this.value.getValue());
            } else {
                // Both branches set the evaluated object unchanged, so any result, including null,
                // becomes the component value.
                Object o = this.value.getObject(ctx);
                if (o instanceof Object) {
                    targetComponent.setValue(o);
                } else {
                    targetComponent.setValue(o);
                }
            }
        }
        // As with the validator, only expression text is bound. The listener method must take a
        // single ValueChangeEvent, and plain text is ignored.
        if (null != valueChangeListener && UnifiedComponentTag.isValueExpression(valueChangeListener.getValue())) {
        
            Class[] args = {
                ValueChangeEvent.class
                };
            targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), valueChangeListener.getValue(), args));
        }
    }

}
