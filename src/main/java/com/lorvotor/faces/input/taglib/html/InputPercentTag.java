/*
 * Carries the attributes of a percent input editor tag from the page onto its component. Setters
 * only store each attribute; setProperties, after the base class has done its own work, converts
 * and copies every non-null one. A value expression whose text is literal is unpacked at once into
 * the typed property (Boolean, int, locale, number or converter), while a non-literal one is kept
 * as a binding keyed by property name. validator and valueChangeListener become method expressions
 * instead, and release clears everything the tag stored.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputPercent;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 *
 *
 *  JSF tag for an Ultra Input Percent editor.
 *
 */
public class InputPercentTag extends UnifiedComponentTag {

    /**
     * Names the component the base tag creates; setProperties casts to that type.
     */
    public String getComponentType() {
        return HtmlInputPercent.COMPONENT_TYPE;
    }

    public String getRendererType() {
        // Names the renderer the base tag pairs with the component.
        return HtmlInputPercent.RENDERER_TYPE;
    }

    /* (non-Javadoc)
    * @see javax.servlet.jsp.tagext.Tag#release()
    */
    public void release() {
        // Clears all twenty-one stored attributes after the superclass cleanup, so none carries
        // over to a later use of the instance.
        super.release();
        converter = null;
        disabled = null;
        immediate = null;
        locale = null;
        maximumFractionDigits = null;
        maximumIntegerDigits = null;
        maximumNumber = null;
        minimumFractionDigits = null;
        minimumIntegerDigits = null;
        minimumNumber = null;
        numberType = null;
        parseIntegerOnly = null;
        readOnly = null;
        required = null;
        shortcut = null;
        style = null;
        styleClass = null;
        tooltip = null;
        validator = null;
        value = null;
        valueChangeListener = null;
    }

    /**
     * Each attribute field is an Object holding what the container passed to its setter; null
     * means absent, and setProperties then leaves that property of the component untouched.
     */
    private Object converter;

    public void setConverter(ValueExpression newValue) {
        this.converter = newValue;
    }

    private Object disabled;

    public void setDisabled(ValueExpression newValue) {
        this.disabled = newValue;
    }

    private Object immediate;

    public void setImmediate(ValueExpression newValue) {
        this.immediate = newValue;
    }

    private Object locale;

    public void setLocale(ValueExpression newValue) {
        this.locale = newValue;
    }

    private Object maximumFractionDigits;

    public void setMaximumFractionDigits(ValueExpression newValue) {
        this.maximumFractionDigits = newValue;
    }

    private Object maximumIntegerDigits;

    public void setMaximumIntegerDigits(ValueExpression newValue) {
        this.maximumIntegerDigits = newValue;
    }

    private Object maximumNumber;

    public void setMaximumNumber(ValueExpression newValue) {
        this.maximumNumber = newValue;
    }

    private Object minimumFractionDigits;

    public void setMinimumFractionDigits(ValueExpression newValue) {
        this.minimumFractionDigits = newValue;
    }

    private Object minimumIntegerDigits;

    public void setMinimumIntegerDigits(ValueExpression newValue) {
        this.minimumIntegerDigits = newValue;
    }

    private Object minimumNumber;

    public void setMinimumNumber(ValueExpression newValue) {
        this.minimumNumber = newValue;
    }

    private Object numberType;

    public void setNumberType(ValueExpression newValue) {
        this.numberType = newValue;
    }

    private Object parseIntegerOnly;

    public void setParseIntegerOnly(ValueExpression newValue) {
        this.parseIntegerOnly = newValue;
    }

    private Object readOnly;

    public void setReadOnly(ValueExpression newValue) {
        this.readOnly = newValue;
    }

    private Object required;

    public void setRequired(ValueExpression newValue) {
        this.required = newValue;
    }

    private Object shortcut;

    public void setShortcut(ValueExpression newValue) {
        this.shortcut = newValue;
    }

    private Object style;

    public void setStyle(ValueExpression newValue) {
        this.style = newValue;
    }

    private Object styleClass;

    public void setStyleClass(ValueExpression newValue) {
        this.styleClass = newValue;
    }

    private Object tooltip;

    public void setTooltip(ValueExpression newValue) {
        this.tooltip = newValue;
    }

    private Object validator;

    public void setValidator(ValueExpression newValue) {
        this.validator = newValue;
    }

    private Object value;

    public void setValue(ValueExpression newValue) {
        this.value = newValue;
    }

    private Object valueChangeListener;

    public void setValueChangeListener(ValueExpression newValue) {
        this.valueChangeListener = newValue;
    }

    /* (non-Javadoc)
    * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#setProperties(javax.faces.component.UIComponent)
    */
    protected void setProperties(UIComponent component) {
        // Base class applies its attributes first; the cast below then throws ClassCastException
        // unless the component is of the type named by getComponentType.
        super.setProperties(component);

        HtmlInputPercent targetComponent = (HtmlInputPercent) component;

        // Each block below runs only when its attribute was given, so omitted attributes keep
        // whatever value the component already has.
        if (this.converter != null) {
            if (isValueExpression(this.converter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.converter);
                // When the expression reports itself literal, its expression string is taken as
                // the converter id.
                if (expr.isLiteral()) {

                    // The id is resolved through the Application right away, which throws
                    // FacesException if no converter can be created for it; only a non-literal
                    // expression stays a binding.
                    targetComponent.setConverter(this.getFacesContext().getApplication().createConverter(expr.getExpressionString()));

                } else {
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.converter));
                }
            } else {

                // A non-expression value is cast to String and used the same way, as a converter
                // id.
                targetComponent.setConverter(this.getFacesContext().getApplication().createConverter((String) this.converter));

            }
        }
        if (this.disabled != null) {
            // The catch rethrows the exception unchanged, so any failure in conversion or
            // expression creation still ends setProperties, while properties applied before it
            // stay set.
            try {
                // isValueExpression chooses between the two shapes the stored object can take, an
                // expression or a plain string.
                if (isValueExpression(this.disabled)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.disabled);
                    // Literal booleans go through Boolean.valueOf, which gives true only for
                    // "true" in any letter case; "yes" or "1" give false rather than an error.
                    if (expr.isLiteral()) {
                        // For disabled="TRUE" this sets Boolean.TRUE; for
                        // disabled="#{bean.locked}" the non-literal branch below keeps the binding
                        // instead.
                        targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
                    } else {

                        // The expression built above is reused as the binding, keyed by the
                        // property name.
                        targetComponent.setUnifiedValueExpression("disabled", expr);

                    }
                } else {
                    // A plain string follows the same Boolean.valueOf rule as a literal
                    // expression.
                    targetComponent.setDisabled(Boolean.valueOf((String) this.disabled));
                }
            } catch (Exception ex) {
                // The exception keeps its own type; nothing is logged or wrapped on the way out.
                throw ex;
            }
        }
        if (this.immediate != null) {
            try {
                if (isValueExpression(this.immediate)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.immediate);
                    if (expr.isLiteral()) {
                        // immediate is unpacked the same way as disabled: literal text through
                        // Boolean.valueOf, anything else kept as a binding.
                        targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("immediate", expr);

                    }
                } else {
                    targetComponent.setImmediate(Boolean.valueOf((String) this.immediate));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.locale != null) {
            try {
                if (isValueExpression(this.locale)) {

                    // A literal locale string is converted now; a non-literal one is kept as a
                    // binding under "locale".
                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.locale);
                    if (expr.isLiteral()) {
                        // The literal text is parsed by TagHelper.parseLocale; any exception it
                        // raises leaves through the rethrowing catch.
                        targetComponent.setLocale(TagHelper.parseLocale(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("locale", expr);

                    }
                } else {
                    // Plain strings go through the same parser as literal expressions, so both
                    // forms of the attribute reach setLocale the same way.
                    targetComponent.setLocale(TagHelper.parseLocale((String) this.locale));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.maximumFractionDigits != null) {
            try {
                if (isValueExpression(this.maximumFractionDigits)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.maximumFractionDigits);
                    if (expr.isLiteral()) {
                        // Integer.parseInt accepts only a plain decimal int: "2" gives 2, while
                        // "2.5", " 2" or an empty string throw NumberFormatException, which ends
                        // setProperties.
                        targetComponent.setMaximumFractionDigits(Integer.parseInt(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("maximumFractionDigits", expr);

                    }
                } else {
                    // When the stored object is not an expression it is cast to String before
                    // parsing; any other type throws ClassCastException.
                    targetComponent.setMaximumFractionDigits(Integer.parseInt((String) this.maximumFractionDigits));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.maximumIntegerDigits != null) {
            try {
                if (isValueExpression(this.maximumIntegerDigits)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.maximumIntegerDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMaximumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("maximumIntegerDigits", expr);

                    }
                } else {
                    targetComponent.setMaximumIntegerDigits(Integer.parseInt((String) this.maximumIntegerDigits));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.maximumNumber != null) {
            try {
                if (isValueExpression(this.maximumNumber)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.maximumNumber);
                    if (expr.isLiteral()) {
                        // Minimum and maximum bounds are parsed by TagHelper.parseNumber rather
                        // than Integer.parseInt, unlike the digit counts.
                        targetComponent.setMaximumNumber(TagHelper.parseNumber(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("maximumNumber", expr);

                    }
                } else {
                    // Plain strings use the same parser as literal expressions.
                    targetComponent.setMaximumNumber(TagHelper.parseNumber((String) this.maximumNumber));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.minimumFractionDigits != null) {
            try {
                if (isValueExpression(this.minimumFractionDigits)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.minimumFractionDigits);
                    if (expr.isLiteral()) {
                        // For minimumFractionDigits="2" and maximumFractionDigits="4" the
                        // component gets 2 and 4; this method never compares a minimum with its
                        // maximum, each is parsed and set on its own.
                        targetComponent.setMinimumFractionDigits(Integer.parseInt(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("minimumFractionDigits", expr);

                    }
                } else {
                    targetComponent.setMinimumFractionDigits(Integer.parseInt((String) this.minimumFractionDigits));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.minimumIntegerDigits != null) {
            try {
                if (isValueExpression(this.minimumIntegerDigits)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.minimumIntegerDigits);
                    if (expr.isLiteral()) {
                        targetComponent.setMinimumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("minimumIntegerDigits", expr);

                    }
                } else {
                    targetComponent.setMinimumIntegerDigits(Integer.parseInt((String) this.minimumIntegerDigits));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.minimumNumber != null) {
            try {
                if (isValueExpression(this.minimumNumber)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.minimumNumber);
                    if (expr.isLiteral()) {
                        targetComponent.setMinimumNumber(TagHelper.parseNumber(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("minimumNumber", expr);

                    }
                } else {
                    // An exception from parseNumber is rethrown unchanged by the catch below.
                    targetComponent.setMinimumNumber(TagHelper.parseNumber((String) this.minimumNumber));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.numberType != null) {
            try {
                if (isValueExpression(this.numberType)) {
                    // numberType, like shortcut, style, styleClass and tooltip, has no literal
                    // check: any expression is kept as a binding, and only a plain string is set
                    // directly.
                    targetComponent.setUnifiedValueExpression("numberType", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.numberType));
                } else {

                    targetComponent.setNumberType((String) this.numberType);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        // parseIntegerOnly, readOnly and required follow the same boolean pattern as disabled.
        if (this.parseIntegerOnly != null) {
            try {
                if (isValueExpression(this.parseIntegerOnly)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.parseIntegerOnly);
                    if (expr.isLiteral()) {
                        targetComponent.setParseIntegerOnly(Boolean.valueOf(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("parseIntegerOnly", expr);

                    }
                } else {
                    // A plain string goes through Boolean.valueOf as well; the stored object
                    // cannot be null here because of the check above.
                    targetComponent.setParseIntegerOnly(Boolean.valueOf((String) this.parseIntegerOnly));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.readOnly != null) {
            try {
                if (isValueExpression(this.readOnly)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.readOnly);
                    if (expr.isLiteral()) {
                        // readOnly="false" and unparseable text such as "no" both end up false
                        // here.
                        targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("readOnly", expr);

                    }
                } else {
                    targetComponent.setReadOnly(Boolean.valueOf((String) this.readOnly));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.required != null) {
            try {
                if (isValueExpression(this.required)) {

                    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.required);
                    if (expr.isLiteral()) {
                        // Same rule again, so required="True" gives true and required="y" gives
                        // false.
                        targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
                    } else {

                        targetComponent.setUnifiedValueExpression("required", expr);

                    }
                } else {
                    targetComponent.setRequired(Boolean.valueOf((String) this.required));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.shortcut != null) {
            try {
                if (isValueExpression(this.shortcut)) {
                    targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.shortcut));
                } else {

                    targetComponent.setShortcut((String) this.shortcut);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.style != null) {
            try {
                if (isValueExpression(this.style)) {
                    targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.style));
                } else {

                    // Style strings are copied as given, so CSS text passes straight through.
                    targetComponent.setStyle((String) this.style);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.styleClass != null) {
            try {
                if (isValueExpression(this.styleClass)) {
                    targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.styleClass));
                } else {

                    targetComponent.setStyleClass((String) this.styleClass);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.tooltip != null) {
            try {
                if (isValueExpression(this.tooltip)) {
                    targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.tooltip));
                } else {

                    // tooltip is the last of the string attributes; like the others it is not
                    // parsed here.
                    targetComponent.setTooltip((String) this.tooltip);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.validator != null) {
            try {
                if (isValueExpression(this.validator)) {
                    // These parameter types follow the JSF validator signature
                    // validate(FacesContext, UIComponent, Object), and the bound method is looked
                    // up with them.
                    Class[] args = new Class[]{FacesContext.class, UIComponent.class, Object.class};
                    // Wrapped as a method expression rather than a value expression, so it names a
                    // method to call instead of a value to read.
                    targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.validator, args));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.value != null) {
            try {
                // value gets no literal unpacking: any expression, constant or not, is stored as
                // the binding.
                if (isValueExpression(this.value)) {
                    targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.value));
                } else {

                    // A plain value is set as the stored object itself, with no conversion to
                    // String or a number.
                    targetComponent.setValue(this.value);

                }
            } catch (Exception ex) {
                throw ex;
            }
        }
        if (this.valueChangeListener != null) {
            try {
                if (isValueExpression(this.valueChangeListener)) {
                    // A value change listener method takes a single ValueChangeEvent, so that is
                    // the only parameter type given.
                    Class[] args = new Class[]{ValueChangeEvent.class};
                    // Stored as a method expression, as with validator.
                    targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.valueChangeListener, args));
                }
            } catch (Exception ex) {
                throw ex;
            }
        }
    }

}
