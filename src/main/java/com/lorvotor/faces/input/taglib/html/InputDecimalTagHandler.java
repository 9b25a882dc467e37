/*
 * Configures an HtmlInputDecimal component from a Facelets tag. The constructor captures each
 * supported tag attribute once. createMetaRuleset keeps Facelets' automatic wiring away from five
 * of them. onComponentCreated then copies every attribute the tag carries onto the new component.
 * Most attributes take one of three paths. Text that UnifiedComponentTag treats as a value
 * expression is stored on the component as a unified value expression under the property name.
 * Plain literal text is converted to the setter's type at once. Any other attribute is evaluated
 * once against the FaceletContext, and its result is converted if it has the wrong type. Validator
 * and valueChangeListener are bound only as method expressions.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputDecimal;
import com.lorvotor.faces.shared.enumeration.NumberType;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * InputDecimalTagHandler is here to provide non-UI attributes, and value expression support
 * The real work is done in HtmlInputDecimal.
 */
public class InputDecimalTagHandler
    extends ComponentHandler
{
	
    /**
     * Each field holds the tag attribute of the same name, or null when the page omits it. They
     * are written only in the constructor, so every onComponentCreated call this handler makes
     * reads the same values.
     */
    private TagAttribute converter;
    private TagAttribute disabled;
    private TagAttribute immediate;
    private TagAttribute locale;
    private TagAttribute maximumFractionDigits;
    private TagAttribute maximumIntegerDigits;
    private TagAttribute maximumNumber;
    private TagAttribute minimumFractionDigits;
    private TagAttribute minimumIntegerDigits;
    private TagAttribute minimumNumber;
    private TagAttribute numberType;
    private TagAttribute parseIntegerOnly;
    private TagAttribute readOnly;
    private TagAttribute required;
    private TagAttribute shortcut;
    private TagAttribute style;
    private TagAttribute styleClass;
    private TagAttribute tooltip;
    private TagAttribute validator;
    private TagAttribute value;
    private TagAttribute valueChangeListener;

    /**
     * Delegates to the super class and reads the tag attributes.
     * @param config the configuration for the handler
     */
    public InputDecimalTagHandler(ComponentConfig config)
    {
        // The superclass has to be initialised before getAttribute can read the tag. getAttribute
        // yields null for an attribute the tag does not carry, and every block in
        // onComponentCreated is skipped on that null.
        super(config);
        converter = getAttribute("converter");
        disabled = getAttribute("disabled");
        immediate = getAttribute("immediate");
        locale = getAttribute("locale");
        maximumFractionDigits = getAttribute("maximumFractionDigits");
        maximumIntegerDigits = getAttribute("maximumIntegerDigits");
        maximumNumber = getAttribute("maximumNumber");
        minimumFractionDigits = getAttribute("minimumFractionDigits");
        minimumIntegerDigits = getAttribute("minimumIntegerDigits");
        minimumNumber = getAttribute("minimumNumber");
        numberType = getAttribute("numberType");
        parseIntegerOnly = getAttribute("parseIntegerOnly");
        readOnly = getAttribute("readOnly");
        required = getAttribute("required");
        shortcut = getAttribute("shortcut");
        style = getAttribute("style");
        styleClass = getAttribute("styleClass");
        tooltip = getAttribute("tooltip");
        validator = getAttribute("validator");
        value = getAttribute("value");
        valueChangeListener = getAttribute("valueChangeListener");
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type)
    {
        // Each name here has to match an attribute name read in the constructor exactly. An
        // attribute missing from this list is offered to Facelets' default rules as well as being
        // set in onComponentCreated.
        return super.createMetaRuleset(type).ignore("locale").ignore("maximumNumber").ignore("minimumNumber")
            .ignore("validator").ignore("valueChangeListener");
    }

    /**
     * Adds non-UI properties to UIComponent.
     * @param ctx the context of the current facelet.
     * @param c the created component.
     * @param parent the parent component.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
    {
        // The handler works only with HtmlInputDecimal; any other component passed here fails this
        // cast with a ClassCastException.
        HtmlInputDecimal targetComponent = (HtmlInputDecimal) c;

        // Converter text is resolved in three ways. An expression whose unified form is literal
        // has its expression string used as a converter id. A non-literal expression is kept on
        // the component under "converter" for later evaluation. Plain text goes straight to
        // Application.createConverter as a converter id.
        if (converter != null) {
            if (UnifiedComponentTag.isValueExpression(converter.getValue())) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(),
                        converter.getValue());
                if (expr.isLiteral()) {
                    targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                } else {
                    // The expression is stored rather than evaluated, so the component resolves
                    // the converter from it later instead of fixing one now.
                    targetComponent.setUnifiedValueExpression(
                        "converter",
                        UnificationHelper.createUnifiedValueExpression(
                            ctx.getFacesContext(),
                            converter.getValue()));
                }
            } else {
                targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(converter.getValue()));
            }
        }

        // Boolean attributes share one pattern. Boolean.valueOf gives true only for the text
        // "true" in any letter case, so a literal "yes" sets false. An evaluated result that is
        // not a Boolean goes through String.valueOf, so null becomes "null" and also sets false.
        if (disabled != null) {
            if ( UnifiedComponentTag.isValueExpression(disabled.getValue())) {
                 // The expression is kept on the component rather than evaluated here, so its
                 // result is not frozen at build time.
                 targetComponent.setUnifiedValueExpression("disabled", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), disabled.getValue()));
            } else if (disabled.isLiteral()) {
                targetComponent.setDisabled(Boolean.valueOf(disabled.getValue()));
            } else {
                // This branch is reached for non-literal text that UnifiedComponentTag does not
                // treat as a value expression. getObject evaluates it once, now, so later changes
                // to its inputs are not seen by the component.
                Object o = disabled.getObject(ctx);
                if(o instanceof Boolean) {
                    targetComponent.setDisabled((Boolean) o);
                } else {
                    targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // immediate follows the same three-way choice and Boolean conversion as disabled.
        if (immediate != null) {
            if ( UnifiedComponentTag.isValueExpression(immediate.getValue())) {
                 targetComponent.setUnifiedValueExpression("immediate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), immediate.getValue()));
            } else if (immediate.isLiteral()) {
                targetComponent.setImmediate(Boolean.valueOf(immediate.getValue()));
            } else {
                Object o = immediate.getObject(ctx);
                if(o instanceof Boolean) {
                    targetComponent.setImmediate((Boolean) o);
                } else {
                    targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // Literal text, and any evaluated result that is not a Locale, is turned into a Locale by
        // TagHelper.parseLocale. An evaluated Locale is used unchanged.
        if (locale != null) {
            if ( UnifiedComponentTag.isValueExpression(locale.getValue())) {
                 targetComponent.setUnifiedValueExpression("locale", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), locale.getValue()));
            } else if (locale.isLiteral()) {
                targetComponent.setLocale(TagHelper.parseLocale(locale.getValue()));
            } else {
                Object o = locale.getObject(ctx);
                if(o instanceof Locale) {
                    targetComponent.setLocale((Locale) o);
                } else {
                    targetComponent.setLocale(TagHelper.parseLocale(String.valueOf(o)));
                }
            }
        }
        // Digit counts are parsed with Integer.parseInt, so maximumFractionDigits="2" sets 2 while
        // a literal "2.5" throws NumberFormatException while the page is built. An evaluated Long
        // 3 is not an Integer; it becomes "3" and sets 3. An evaluated null becomes "null" and
        // throws.
        if (maximumFractionDigits != null) {
            if ( UnifiedComponentTag.isValueExpression(maximumFractionDigits.getValue())) {
                 targetComponent.setUnifiedValueExpression("maximumFractionDigits", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), maximumFractionDigits.getValue()));
            } else if (maximumFractionDigits.isLiteral()) {
                targetComponent.setMaximumFractionDigits(Integer.parseInt(maximumFractionDigits.getValue()));
            } else {
                Object o = maximumFractionDigits.getObject(ctx);
                if(o instanceof Integer) {
                    targetComponent.setMaximumFractionDigits((Integer) o);
                } else {
                    targetComponent.setMaximumFractionDigits(Integer.parseInt(String.valueOf(o)));
                }
            }
        }
        // Same integer parsing and failure cases as maximumFractionDigits.
        if (maximumIntegerDigits != null) {
            if ( UnifiedComponentTag.isValueExpression(maximumIntegerDigits.getValue())) {
                 targetComponent.setUnifiedValueExpression("maximumIntegerDigits", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), maximumIntegerDigits.getValue()));
            } else if (maximumIntegerDigits.isLiteral()) {
                targetComponent.setMaximumIntegerDigits(Integer.parseInt(maximumIntegerDigits.getValue()));
            } else {
                Object o = maximumIntegerDigits.getObject(ctx);
                if(o instanceof Integer) {
                    targetComponent.setMaximumIntegerDigits((Integer) o);
                } else {
                    targetComponent.setMaximumIntegerDigits(Integer.parseInt(String.valueOf(o)));
                }
            }
        }
        // Bounds accept any evaluated Number subclass, so an evaluated Double or BigDecimal is
        // stored unchanged. Text, whether literal or produced by String.valueOf from another
        // result, is converted by TagHelper.parseNumber.
        if (maximumNumber != null) {
            if ( UnifiedComponentTag.isValueExpression(maximumNumber.getValue())) {
                 targetComponent.setUnifiedValueExpression("maximumNumber", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), maximumNumber.getValue()));
            } else if (maximumNumber.isLiteral()) {
                targetComponent.setMaximumNumber(TagHelper.parseNumber(maximumNumber.getValue()));
            } else {
                Object o = maximumNumber.getObject(ctx);
                if(o instanceof Number) {
                    targetComponent.setMaximumNumber((Number) o);
                } else {
                    targetComponent.setMaximumNumber(TagHelper.parseNumber(String.valueOf(o)));
                }
            }
        }
        // Same integer parsing and failure cases as maximumFractionDigits.
        if (minimumFractionDigits != null) {
            if ( UnifiedComponentTag.isValueExpression(minimumFractionDigits.getValue())) {
                 targetComponent.setUnifiedValueExpression("minimumFractionDigits", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), minimumFractionDigits.getValue()));
            } else if (minimumFractionDigits.isLiteral()) {
                targetComponent.setMinimumFractionDigits(Integer.parseInt(minimumFractionDigits.getValue()));
            } else {
                Object o = minimumFractionDigits.getObject(ctx);
                if(o instanceof Integer) {
                    targetComponent.setMinimumFractionDigits((Integer) o);
                } else {
                    targetComponent.setMinimumFractionDigits(Integer.parseInt(String.valueOf(o)));
                }
            }
        }
        // Same integer parsing and failure cases as maximumFractionDigits.
        if (minimumIntegerDigits != null) {
            if ( UnifiedComponentTag.isValueExpression(minimumIntegerDigits.getValue())) {
                 targetComponent.setUnifiedValueExpression("minimumIntegerDigits", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), minimumIntegerDigits.getValue()));
            } else if (minimumIntegerDigits.isLiteral()) {
                targetComponent.setMinimumIntegerDigits(Integer.parseInt(minimumIntegerDigits.getValue()));
            } else {
                Object o = minimumIntegerDigits.getObject(ctx);
                if(o instanceof Integer) {
                    targetComponent.setMinimumIntegerDigits((Integer) o);
                } else {
                    targetComponent.setMinimumIntegerDigits(Integer.parseInt(String.valueOf(o)));
                }
            }
        }
        // Converted the same way as maximumNumber. This handler does not compare the two bounds,
        // so each is passed on as given.
        if (minimumNumber != null) {
            if ( UnifiedComponentTag.isValueExpression(minimumNumber.getValue())) {
                 targetComponent.setUnifiedValueExpression("minimumNumber", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), minimumNumber.getValue()));
            } else if (minimumNumber.isLiteral()) {
                targetComponent.setMinimumNumber(TagHelper.parseNumber(minimumNumber.getValue()));
            } else {
                Object o = minimumNumber.getObject(ctx);
                if(o instanceof Number) {
                    targetComponent.setMinimumNumber((Number) o);
                } else {
                    targetComponent.setMinimumNumber(TagHelper.parseNumber(String.valueOf(o)));
                }
            }
        }
        // The number type is stored as a String. Literal text is passed through unchecked, an
        // evaluated NumberType enum is reduced to its constant name, and an evaluated null stays
        // null rather than becoming "null".
        if (numberType != null) {
            if ( UnifiedComponentTag.isValueExpression(numberType.getValue())) {
                 targetComponent.setUnifiedValueExpression("numberType", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), numberType.getValue()));
            } else if (numberType.isLiteral()) {
                targetComponent.setNumberType(numberType.getValue());
            } else {
                Object o = numberType.getObject(ctx);
                if(o instanceof NumberType) {
                    targetComponent.setNumberType(((NumberType) o).name());
                } else {
                    targetComponent.setNumberType(o == null ? null : o.toString());
                }
            }
        }
        // parseIntegerOnly, readOnly and required all use the Boolean conversion described for
        // disabled, including false for unrecognised text and for a null result.
        if (parseIntegerOnly != null) {
            if ( UnifiedComponentTag.isValueExpression(parseIntegerOnly.getValue())) {
                 targetComponent.setUnifiedValueExpression("parseIntegerOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), parseIntegerOnly.getValue()));
            } else if (parseIntegerOnly.isLiteral()) {
                targetComponent.setParseIntegerOnly(Boolean.valueOf(parseIntegerOnly.getValue()));
            } else {
                Object o = parseIntegerOnly.getObject(ctx);
                if(o instanceof Boolean) {
                    targetComponent.setParseIntegerOnly((Boolean) o);
                } else {
                    targetComponent.setParseIntegerOnly(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (readOnly != null) {
            if ( UnifiedComponentTag.isValueExpression(readOnly.getValue())) {
                 targetComponent.setUnifiedValueExpression("readOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), readOnly.getValue()));
            } else if (readOnly.isLiteral()) {
                targetComponent.setReadOnly(Boolean.valueOf(readOnly.getValue()));
            } else {
                Object o = readOnly.getObject(ctx);
                if(o instanceof Boolean) {
                    targetComponent.setReadOnly((Boolean) o);
                } else {
                    targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        if (required != null) {
            if ( UnifiedComponentTag.isValueExpression(required.getValue())) {
                 targetComponent.setUnifiedValueExpression("required", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), required.getValue()));
            } else if (required.isLiteral()) {
                targetComponent.setRequired(Boolean.valueOf(required.getValue()));
            } else {
                Object o = required.getObject(ctx);
                if(o instanceof Boolean) {
                    targetComponent.setRequired((Boolean) o);
                } else {
                    targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
                }
            }
        }
        // shortcut, style, styleClass and tooltip are String attributes. Literal text is kept as
        // written, an evaluated non-String is converted with toString, and an evaluated null is
        // stored as null.
        if (shortcut != null) {
            if ( UnifiedComponentTag.isValueExpression(shortcut.getValue())) {
                 targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), shortcut.getValue()));
            } else if (shortcut.isLiteral()) {
                targetComponent.setShortcut(shortcut.getValue());
            } else {
                Object o = shortcut.getObject(ctx);
                if(o instanceof String) {
                    targetComponent.setShortcut((String) o);
                } else {
                    targetComponent.setShortcut(o == null ? null : o.toString());
                }
            }
        }
        if (style != null) {
            if ( UnifiedComponentTag.isValueExpression(style.getValue())) {
                 targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue()));
            } else if (style.isLiteral()) {
                targetComponent.setStyle(style.getValue());
            } else {
                Object o = style.getObject(ctx);
                if(o instanceof String) {
                    targetComponent.setStyle((String) o);
                } else {
                    targetComponent.setStyle(o == null ? null : o.toString());
                }
            }
        }
        if (styleClass != null) {
            if ( UnifiedComponentTag.isValueExpression(styleClass.getValue())) {
                 targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue()));
            } else if (styleClass.isLiteral()) {
                targetComponent.setStyleClass(styleClass.getValue());
            } else {
                Object o = styleClass.getObject(ctx);
                if(o instanceof String) {
                    targetComponent.setStyleClass((String) o);
                } else {
                    targetComponent.setStyleClass(o == null ? null : o.toString());
                }
            }
        }
        if (tooltip != null) {
            if ( UnifiedComponentTag.isValueExpression(tooltip.getValue())) {
                 targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), tooltip.getValue()));
            } else if (tooltip.isLiteral()) {
                targetComponent.setTooltip(tooltip.getValue());
            } else {
                Object o = tooltip.getObject(ctx);
                if(o instanceof String) {
                    targetComponent.setTooltip((String) o);
                } else {
                    targetComponent.setTooltip(o == null ? null : o.toString());
                }
            }
        }
        // The validator is bound only when its text is an expression, which is resolved as a
        // method taking FacesContext, UIComponent and the value Object. Plain text is ignored and
        // sets no validator.
        if (validator != null) {
            if (UnifiedComponentTag.isValueExpression(validator.getValue())) {
                Class[] args = {FacesContext.class ,UIComponent.class ,Object.class };
                targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), validator.getValue(), args));
            }
        }
        // A literal value is stored as the raw attribute String, not as a parsed number. An
        // evaluated result is stored exactly as returned, null included.
        if (value != null) {
            if ( UnifiedComponentTag.isValueExpression(value.getValue())) {
                 targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), value.getValue()));
            } else if (value.isLiteral()) {
                targetComponent.setValue(value.getValue());
            } else {
                Object o = value.getObject(ctx);
                if(o instanceof Object) {
                    targetComponent.setValue(o);
                } else {
                    targetComponent.setValue(o);
                }
            }
        }
        // As with validator, only expression text is bound, here as a method taking a single
        // ValueChangeEvent. Plain text adds no listener.
        if (valueChangeListener != null) {
            if (UnifiedComponentTag.isValueExpression(valueChangeListener.getValue())) {
                Class[] args = {ValueChangeEvent.class };
                targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), valueChangeListener.getValue(), args));
            }
        }
    }
}
