/*
 * Builds an HtmlInputDecimal component from a JSP-style tag. The container first calls the setters
 * with each attribute the page supplies. It then calls setProperties, which copies every non-null
 * attribute onto the component, and finally release, which clears the fields so the instance can
 * be used again. In setProperties each attribute either becomes a unified value expression stored
 * under the property's name, or is converted immediately (boolean, int, locale, number or
 * converter lookup) when it is a literal or a plain string.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputDecimal;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
* UIComponent tag class.
* 
*/
public class InputDecimalTag
    extends UnifiedComponentTag
{
    /**
     * Gives the framework the type used to create the component instance that setProperties later
     * casts to HtmlInputDecimal.
     */
    public String getComponentType() {
        return HtmlInputDecimal.COMPONENT_TYPE;
    }


    /**
     * Names the renderer that the created component is paired with.
     */
    public String getRendererType() {
        return HtmlInputDecimal.RENDERER_TYPE;
    }


    /**
     * The superclass is released first, then every property field is reset to null. Without this,
     * an attribute set on a previous use of this tag instance would reach the next component,
     * because setProperties only skips fields that are null.
     */
    public void release() {
        super.release();
        this.converter = null;
        this.disabled = null;
        this.immediate = null;
        this.locale = null;
        this.maximumFractionDigits = null;
        this.maximumIntegerDigits = null;
        this.maximumNumber = null;
        this.minimumFractionDigits = null;
        this.minimumIntegerDigits = null;
        this.minimumNumber = null;
        this.numberType = null;
        this.parseIntegerOnly = null;
        this.readOnly = null;
        this.required = null;
        this.shortcut = null;
        this.style = null;
        this.styleClass = null;
        this.tooltip = null;
        this.validator = null;
        this.value = null;
        this.valueChangeListener = null;
    }


    /**
     * Like every setter here, this stores the argument unconverted in an Object field.
     * Interpreting and converting the value is deferred to setProperties.
     */
    public void setConverter(ValueExpression newValue) {
        converter = newValue;
    }

    public void setDisabled(ValueExpression newValue) {
        disabled = newValue;
    }

    public void setImmediate(ValueExpression newValue) {
        immediate = newValue;
    }

    public void setLocale(ValueExpression newValue) {
        locale = newValue;
    }

    public void setMaximumFractionDigits(ValueExpression newValue) {
        maximumFractionDigits = newValue;
    }

    public void setMaximumIntegerDigits(ValueExpression newValue) {
        maximumIntegerDigits = newValue;
    }

    public void setMaximumNumber(ValueExpression newValue) {
        maximumNumber = newValue;
    }

    public void setMinimumFractionDigits(ValueExpression newValue) {
        minimumFractionDigits = newValue;
    }

    public void setMinimumIntegerDigits(ValueExpression newValue) {
        minimumIntegerDigits = newValue;
    }

    public void setMinimumNumber(ValueExpression newValue) {
        minimumNumber = newValue;
    }

    public void setNumberType(ValueExpression newValue) {
        numberType = newValue;
    }

    public void setParseIntegerOnly(ValueExpression newValue) {
        parseIntegerOnly = newValue;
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

    /**
     * The stored value is handed to the component as-is when it is not treated as an expression,
     * so no string conversion applies to it.
     */
    public void setValue(ValueExpression newValue) {
        value = newValue;
    }

    public void setValueChangeListener(ValueExpression newValue) {
        valueChangeListener = newValue;
    }

/**
 * The superclass runs first so that its common properties are applied before the decimal-specific
 * ones. Each block below is skipped when its field is null. Boolean, integer, locale and number
 * attributes convert a literal expression once here and bind only non-literal expressions. String
 * attributes bind any expression without a literal check.
 */
protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        HtmlInputDecimal targetComponent = (HtmlInputDecimal) component;

        // A literal converter expression is treated as a converter id and resolved through the
        // Application. A non-literal one is bound under "converter" to be evaluated when the
        // component needs it.
        if (converter != null) {
            if (UnifiedComponentTag.isValueExpression(converter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
                if (expr.isLiteral()) {
                    targetComponent.setConverter(getFacesContext().getApplication().createConverter( expr.getExpressionString() ));
                }
                else {
                    // This creates a second unified expression from the same field rather than
                    // reusing expr, but the string it binds comes from the same source.
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
                }
            }
            else {
                // The String cast throws ClassCastException if the field holds anything else.
                targetComponent.setConverter(getFacesContext().getApplication().createConverter( (String) converter ));
            }
        }
        if (disabled != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(disabled)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
                    // Boolean.valueOf maps "true" in any letter case to true and every other
                    // string to false. For example, "TRUE" gives true, while "yes" or "1" give
                    // false.
                    if (expr.isLiteral()) {
                        targetComponent.setDisabled(
                            Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("disabled", expr);
                    }
                }
                else {
                    // The same Boolean.valueOf rule applies to a plain string attribute.
                    targetComponent.setDisabled(
                        Boolean.valueOf((String) disabled));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        if (immediate != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(immediate)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
                    if (expr.isLiteral()) {
                        targetComponent.setImmediate(
                            Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("immediate", expr);
                    }
                }
                else {
                    targetComponent.setImmediate(
                        Boolean.valueOf((String) immediate));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Both the literal and the plain-string paths go through TagHelper.parseLocale, so the
        // component always receives its parsed result, never the raw text.
        if (locale != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(locale)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), locale);
                    if (expr.isLiteral()) {
                        targetComponent.setLocale(
                            com.lorvotor.faces.shared.helpers.TagHelper.parseLocale(
                                expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("locale", expr);
                    }
                }
                else {
                    targetComponent.setLocale(
                        com.lorvotor.faces.shared.helpers.TagHelper.parseLocale(
                            (String) locale));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Integer.parseInt accepts only an optionally signed decimal integer. For example, "2"
        // gives 2. A value such as "2.5", "two" or "3000000000" (beyond int range) throws
        // NumberFormatException, which escapes setProperties.
        if (maximumFractionDigits != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(maximumFractionDigits)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumFractionDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMaximumFractionDigits(
                            (Integer.parseInt(expr.getExpressionString())));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("maximumFractionDigits", expr);
                    }
                }
                else {
                    targetComponent.setMaximumFractionDigits(
                        (Integer.parseInt(((String) maximumFractionDigits))));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Uses the same integer parsing as maximumFractionDigits, so the same inputs are accepted
        // or rejected.
        if (maximumIntegerDigits != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(maximumIntegerDigits)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumIntegerDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMaximumIntegerDigits(
                            (Integer.parseInt(expr.getExpressionString())));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("maximumIntegerDigits", expr);
                    }
                }
                else {
                    targetComponent.setMaximumIntegerDigits(
                        (Integer.parseInt(((String) maximumIntegerDigits))));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // The bound is converted by TagHelper.parseNumber, both for a literal expression and for a
        // plain string.
        if (maximumNumber != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(maximumNumber)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumNumber);
                    if (expr.isLiteral()) {
                        targetComponent.setMaximumNumber(
                        		com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(
                                expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("maximumNumber", expr);
                    }
                }
                else {
                    targetComponent.setMaximumNumber(
                        com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(
                            (String) maximumNumber));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Uses the same integer parsing rule as the maximum digit counts.
        if (minimumFractionDigits != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(minimumFractionDigits)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumFractionDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMinimumFractionDigits(
                            (Integer.parseInt(expr.getExpressionString())));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("minimumFractionDigits", expr);
                    }
                }
                else {
                    targetComponent.setMinimumFractionDigits(
                        (Integer.parseInt(((String) minimumFractionDigits))));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Uses the same integer parsing rule as the other digit counts.
        if (minimumIntegerDigits != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(minimumIntegerDigits)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumIntegerDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMinimumIntegerDigits(
                            (Integer.parseInt(expr.getExpressionString())));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("minimumIntegerDigits", expr);
                    }
                }
                else {
                    targetComponent.setMinimumIntegerDigits(
                        (Integer.parseInt(((String) minimumIntegerDigits))));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Parsed with TagHelper.parseNumber in the same way as maximumNumber.
        if (minimumNumber != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(minimumNumber)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumNumber);
                    if (expr.isLiteral()) {
                        targetComponent.setMinimumNumber(
                        		com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(
                                expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("minimumNumber", expr);
                    }
                }
                else {
                    targetComponent.setMinimumNumber(
                        com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(
                            (String) minimumNumber));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // String-typed properties have no literal branch. Anything classified as an expression is
        // bound under its property name even if it contains no EL, and anything else is cast to
        // String and set directly.
        if (numberType != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(numberType)) {
                    targetComponent.setUnifiedValueExpression("numberType", UnificationHelper.createUnifiedValueExpression(getFacesContext(), numberType));
                }
                else {
                    targetComponent.setNumberType(
                            (String) numberType);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Uses the same Boolean.valueOf conversion as disabled, so only "true" in any letter case
        // yields true.
        if (parseIntegerOnly != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(parseIntegerOnly)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), parseIntegerOnly);
                    if (expr.isLiteral()) {
                        targetComponent.setParseIntegerOnly(
                            Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("parseIntegerOnly", expr);
                    }
                }
                else {
                    targetComponent.setParseIntegerOnly(
                        Boolean.valueOf((String) parseIntegerOnly));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        if (readOnly != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(readOnly)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
                    if (expr.isLiteral()) {
                        targetComponent.setReadOnly(
                            Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("readOnly", expr);
                    }
                }
                else {
                    targetComponent.setReadOnly(
                        Boolean.valueOf((String) readOnly));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        if (required != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(required)) {
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
                    if (expr.isLiteral()) {
                        targetComponent.setRequired(
                            Boolean.valueOf(expr.getExpressionString()));
                    }
                    else {
                        targetComponent.setUnifiedValueExpression("required", expr);
                    }
                }
                else {
                    targetComponent.setRequired(
                        Boolean.valueOf((String) required));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Follows the same string-property pattern as numberType.
        if (shortcut != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(shortcut)) {
                    targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
                }
                else {
                    targetComponent.setShortcut(
                            (String) shortcut);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Follows the same string-property pattern as numberType.
        if (style != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(style)) {
                    targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
                }
                else {
                    targetComponent.setStyle(
                            (String) style);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Follows the same string-property pattern as numberType.
        if (styleClass != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(styleClass)) {
                    targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
                }
                else {
                    targetComponent.setStyleClass(
                            (String) styleClass);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Follows the same string-property pattern as numberType.
        if (tooltip != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(tooltip)) {
                    targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
                }
                else {
                    targetComponent.setTooltip(
                            (String) tooltip);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // A validator is wired only when the attribute is classified as an expression. The method
        // expression is built to accept a FacesContext, the UIComponent and the submitted Object
        // value, the parameter order the component will call it with.
        if (validator != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(validator)){
                    // The array order must match the target method's parameters exactly.
                    // Reordering it would make method resolution look for a different signature.
                    Class[] args = new Class[] { FacesContext.class, UIComponent.class, Object.class };

                    targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // Any expression is bound under "value", so the component reads and writes through it.
        // Otherwise the stored object itself becomes the component's value.
        if (value != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(value)) {
                    targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
                }
                else {
                    targetComponent.setValue(
                            value);
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        // The listener method expression is resolved with one ValueChangeEvent parameter, so the
        // referenced method must take exactly that argument. It is wired only when the attribute
        // is classified as an expression.
        if (valueChangeListener != null) {
            try {
                if (UnifiedComponentTag.isValueExpression(valueChangeListener)){
                    Class[] args = new Class[] { ValueChangeEvent.class };

                    targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
    }

    // Property fields
    private Object converter;
    /**
     * The fields are typed Object although the setters receive ValueExpression. setProperties
     * tests each field with isValueExpression and, in the other case, casts it to String (or
     * passes it on unchanged, for value). Null means the attribute was not supplied.
     */
    private Object disabled;
    private Object immediate;
    private Object locale;
    private Object maximumFractionDigits;
    private Object maximumIntegerDigits;
    private Object maximumNumber;
    private Object minimumFractionDigits;
    private Object minimumIntegerDigits;
    private Object minimumNumber;
    private Object numberType;
    private Object parseIntegerOnly;
    private Object readOnly;
    private Object required;
    private Object shortcut;
    private Object style;
    private Object styleClass;
    private Object tooltip;
    private Object validator;
    private Object value;
    private Object valueChangeListener;

}
