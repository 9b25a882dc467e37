/*
 * Carries the attributes of the JSP tag for the regular-expression input into a new
 * HtmlInputRegularExpression component. The JSP container calls the setters with each attribute's
 * expression, and setProperties then copies the non-null fields onto the component. release clears
 * every field so that a reused tag instance starts empty. Typed attributes, meaning the booleans,
 * the two lengths and the converter, are handled three ways: a non-literal expression is stored
 * under the property's name, a literal expression has its text converted and set, and a value the
 * helper does not treat as an expression is cast to String and converted. The plain string
 * attributes skip the literal test.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpression;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * Fields are typed Object while their setters take ValueExpression, so setProperties asks
 * UnifiedComponentTag.isValueExpression about each field before deciding how to apply it.
 */
public class InputRegularExpressionTag extends UnifiedComponentTag {

    /**
     * A null field means the attribute was not given, and setProperties then leaves that component
     * property as it was.
     */
    private Object converter;

    private Object disabled;

    private Object immediate;

    private Object maximumLength;

    private Object minimumLength;

    private Object readOnly;

    private Object regularExpression;

    private Object required;

    private Object shortcut;

    private Object style;

    private Object styleClass;

    private Object tooltip;

    private Object validator;

    private Object value;

    private Object valueChangeListener;

    /**
     * Names the component type that the JSF tag base uses to create the component this tag
     * configures.
     */
    public String getComponentType() {
        return HtmlInputRegularExpression.COMPONENT_TYPE;
    }

    /**
     * Read from the same component class as getComponentType, so the component and its renderer
     * type come from one place.
     */
    public String getRendererType() {
        return HtmlInputRegularExpression.RENDERER_TYPE;
    }

    /**
     * The superclass is released first, then every attribute field is nulled; without this, a
     * pooled tag instance reused for another element would apply this element's attributes in
     * setProperties.
     */
    public void release() {
        super.release();
        this.converter = null;
        this.disabled = null;
        this.immediate = null;
        this.maximumLength = null;
        this.minimumLength = null;
        this.readOnly = null;
        this.regularExpression = null;
        this.required = null;
        this.shortcut = null;
        this.style = null;
        this.styleClass = null;
        this.tooltip = null;
        this.validator = null;
        this.value = null;
        this.valueChangeListener = null;
    }

    public void setConverter(ValueExpression newValue) {
        this.converter = newValue;
    }

    public void setDisabled(ValueExpression newValue) {
        this.disabled = newValue;
    }

    public void setImmediate(ValueExpression newValue) {
        this.immediate = newValue;
    }

    public void setMaximumLength(ValueExpression newValue) {
        this.maximumLength = newValue;
    }

    public void setMinimumLength(ValueExpression newValue) {
        this.minimumLength = newValue;
    }

    public void setReadOnly(ValueExpression newValue) {
        this.readOnly = newValue;
    }

    public void setRegularExpression(ValueExpression newValue) {
        this.regularExpression = newValue;
    }

    public void setRequired(ValueExpression newValue) {
        this.required = newValue;
    }

    public void setShortcut(ValueExpression newValue) {
        this.shortcut = newValue;
    }

    public void setStyle(ValueExpression newValue) {
        this.style = newValue;
    }

    public void setStyleClass(ValueExpression newValue) {
        this.styleClass = newValue;
    }

    public void setTooltip(ValueExpression newValue) {
        this.tooltip = newValue;
    }

    public void setValidator(ValueExpression newValue) {
        this.validator = newValue;
    }

    public void setValue(ValueExpression newValue) {
        this.value = newValue;
    }

    public void setValueChangeListener(ValueExpression newValue) {
        this.valueChangeListener = newValue;
    }

    protected void setProperties(UIComponent component) {
        // The base class applies its own properties before the cast and the attribute copies
        // below.
        super.setProperties(component);
        // The cast relies on the component having been created from the type that getComponentType
        // returns.
        HtmlInputRegularExpression targetComponent = (HtmlInputRegularExpression) component;
        if (this.converter != null) {
            if (UnifiedComponentTag.isValueExpression(this.converter)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.converter);
                // A literal converter expression holds a converter id, so its text goes to
                // Application.createConverter, which builds a Converter for that id; for example,
                // the standard id javax.faces.Integer yields the integer converter.
                if (expr.isLiteral()) {
                    targetComponent.setConverter(this.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                }
                else
                {
                    // A non-literal converter expression is built again from the raw field rather
                    // than reusing expr, and is stored under the converter property name.
                    targetComponent.setUnifiedValueExpression("converter",
                            UnificationHelper.createUnifiedValueExpression(
                                    this.getFacesContext(), this.converter));
                }
            } else {
                targetComponent.setConverter(this.getFacesContext().getApplication().createConverter((String) this.converter));
            }
        }
        if (this.disabled != null) {
            if (UnifiedComponentTag.isValueExpression(this.disabled)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.disabled);
                // new Boolean(String) yields true only for the text true in any letter case:
                // "TRUE" gives true, while "yes" or "1" give false.
                if (expr.isLiteral()) {
                    targetComponent.setDisabled(new Boolean(expr
                            .getExpressionString()).booleanValue());
                } else {
                    targetComponent.setUnifiedValueExpression("disabled", expr);
                }
            } else {
                // A value that the helper does not treat as an expression is cast to String, so
                // any other object type held here raises ClassCastException.
                targetComponent.setDisabled(new Boolean((String) this.disabled)
                        .booleanValue());
            }
        }
        if (this.immediate != null) {
            if (UnifiedComponentTag.isValueExpression(this.immediate)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.immediate);
                if (expr.isLiteral()) {
                    targetComponent.setImmediate(new Boolean(expr
                            .getExpressionString()).booleanValue());
                } else {
                    targetComponent.setUnifiedValueExpression("immediate", expr);
                }
            } else {
                targetComponent.setImmediate(new Boolean(
                        (String) this.immediate).booleanValue());
            }
        }
        if (this.maximumLength != null) {
            if (UnifiedComponentTag.isValueExpression(this.maximumLength)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.maximumLength);
                if (expr.isLiteral()) {
                    // Integer.parseInt accepts only decimal digits with an optional sign: "20"
                    // sets a maximum of 20, while "20 " or an empty string throws
                    // NumberFormatException, which stops setProperties before the later attributes
                    // are applied.
                    targetComponent.setMaximumLength(Integer.parseInt(expr
                            .getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("maximumLength",
                            expr);
                }
            } else {
                targetComponent.setMaximumLength(Integer
                        .parseInt((String) this.maximumLength));
            }
        }
        if (this.minimumLength != null) {
            if (UnifiedComponentTag.isValueExpression(this.minimumLength)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.minimumLength);
                if (expr.isLiteral()) {
                    targetComponent.setMinimumLength(Integer.parseInt(expr
                            .getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("minimumLength",
                            expr);
                }
            } else {
                // Parsed the same way as maximumLength, so non-numeric text throws before readOnly
                // and the attributes after it are set.
                targetComponent.setMinimumLength(Integer
                        .parseInt((String) this.minimumLength));
            }
        }
        if (this.readOnly != null) {
            if (UnifiedComponentTag.isValueExpression(this.readOnly)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.readOnly);
                if (expr.isLiteral()) {
                    targetComponent.setReadOnly(new Boolean(expr
                            .getExpressionString()).booleanValue());
                } else {
                    targetComponent.setUnifiedValueExpression("readOnly", expr);
                }
            } else {
                // Boolean.valueOf applies the same case-insensitive test for true as the new
                // Boolean calls above.
                targetComponent.setReadOnly(Boolean.valueOf(
                        (String) this.readOnly).booleanValue());
            }
        }
        if (this.regularExpression != null) {
            if (UnifiedComponentTag.isValueExpression(this.regularExpression)) {
                // Pattern text the helper treats as an expression is bound even when it is
                // literal, so unlike the boolean and length attributes there is no literal branch
                // here.
                targetComponent.setUnifiedValueExpression("regularExpression",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.regularExpression));
            } else {
                targetComponent
                        .setRegularExpression((String) this.regularExpression);
            }
        }
        if (this.required != null) {
            if (UnifiedComponentTag.isValueExpression(this.required)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(this.getFacesContext(),
                                this.required);
                if (expr.isLiteral()) {
                    targetComponent.setRequired(new Boolean(expr
                            .getExpressionString()).booleanValue());
                } else {
                    targetComponent.setUnifiedValueExpression("required", expr);
                }
            } else {
                targetComponent.setRequired(Boolean.valueOf(
                        (String) this.required).booleanValue());
            }
        }
        if (this.shortcut != null) {
            if (UnifiedComponentTag.isValueExpression(this.shortcut)) {
                targetComponent.setUnifiedValueExpression("shortcut",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.shortcut));
            } else {
                targetComponent.setShortcut((String) this.shortcut);
            }
        }
        if (this.style != null) {
            if (UnifiedComponentTag.isValueExpression(this.style)) {
                targetComponent.setUnifiedValueExpression("style",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.style));
            } else {
                targetComponent.setStyle((String) this.style);
            }
        }
        if (this.styleClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.styleClass)) {
                targetComponent.setUnifiedValueExpression("styleClass",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.styleClass));
            } else {
                targetComponent.setStyleClass((String) this.styleClass);
            }
        }
        if (this.tooltip != null) {
            if (UnifiedComponentTag.isValueExpression(this.tooltip)) {
                targetComponent.setUnifiedValueExpression("tooltip",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.tooltip));
            } else {
                targetComponent.setTooltip((String) this.tooltip);
            }
        }
        // Only an expression is applied; a validator value that the helper does not treat as an
        // expression is ignored.
        if (this.validator != null) {
            if (UnifiedComponentTag.isValueExpression(this.validator)) {
                // These parameter types match a JSF validator method: the FacesContext, the
                // component being validated and the submitted value.
                Class[] args = new Class[] {
                        FacesContext.class,
                        UIComponent.class,
                        Object.class };
                targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(this
                        .getFacesContext(), this.validator, args));
            }
        }
        if (this.value != null) {
            if (UnifiedComponentTag.isValueExpression(this.value)) {
                targetComponent.setUnifiedValueExpression("value",
                        UnificationHelper.createUnifiedValueExpression(
                                this.getFacesContext(), this.value));
            } else {
                // A non-expression value is passed through unchanged, without a String cast, so
                // the component receives whatever object the field holds.
                targetComponent.setValue(this.value);
            }
        }
        if (this.valueChangeListener != null) {
            if (UnifiedComponentTag.isValueExpression(this.valueChangeListener)) {
                // The listener method is resolved with a single ValueChangeEvent parameter, and as
                // with validator, a value that is not an expression is not applied.
                Class[] args = new Class[] { ValueChangeEvent.class };
                targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(this
                        .getFacesContext(), this.valueChangeListener, args));
            }
        }
    }

}
