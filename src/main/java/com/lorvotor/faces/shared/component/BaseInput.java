package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.validator.Validator;

/**
 * Base of the input components. Besides the <code>UIInput</code> behaviour it
 * holds the common properties (disabled, readOnly, shortcut, tooltip), the
 * value expressions registered by the tags, and a system converter and
 * system validators that a subclass supplies and configures from its own
 * properties.
 * <p>
 * The system converter serves when the page sets no converter: a converter
 * set or bound by the page wins, and is configured by the subclasses like
 * the system converter would be. The system validators run before the
 * validators of the page. {@link #configureSystemConverter()} runs before a
 * value is converted or rendered, {@link #configureSystemValidators()} before
 * a value is validated, so that the subclasses copy their current properties
 * into them.
 * <p>
 * Validator and value change listener method expressions are
 * <code>MethodBinding</code>s, which <code>UIInput.setValidator</code> and
 * <code>UIInput.setValueChangeListener</code> take as they are.
 */
public class BaseInput extends UIInput {
    /**
     * Names of the <code>UIInput</code> properties whose expressions are also
     * given to JSF's own <code>setValueExpression</code>, so that UIInput
     * evaluates them.
     */
    private static final String[] UIINPUT_PROPERTIES = { "value", "converter", "required", "immediate" };

    private Boolean disabled = null;
    private Boolean readOnly = null;
    private String shortcut = null;
    private String tooltip = null;

    /** The value expressions registered by the tags, by property name. */
    private Map expressions = new HashMap();
    /** The system converter, created on first use; not saved, as it is configured before each use. */
    private Converter systemConverter = null;
    /** Whether the system validators have been added to the validators. */
    private boolean systemValidatorsAdded = false;

    public BaseInput() {
        super();
    }

    //--------------------------------------------------------------------//
    // PROPERTIES
    //--------------------------------------------------------------------//

    /**
     * (Get) Indicates whether the control is disabled. This property may be
     * bound to a value expression.
     * @return true if the control is disabled.
     */
    public boolean isDisabled() {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(), this.disabled,
                                                  this.getUnifiedValueExpression("disabled"), false);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = Boolean.valueOf(disabled);
    }

    /**
     * (Get) Indicates whether the value of the control can not be changed by
     * the user. This property may be bound to a value expression.
     * @return true if the control is read only.
     */
    public boolean isReadOnly() {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(), this.readOnly,
                                                  this.getUnifiedValueExpression("readOnly"), false);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = Boolean.valueOf(readOnly);
    }

    /**
     * (Get) The access key of the control. This property may be bound to a
     * value expression.
     * @return The access key, or null.
     */
    public String getShortcut() {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(), this.shortcut,
                                                  this.getUnifiedValueExpression("shortcut"));
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    /**
     * (Get) The tooltip text of the control. This property may be bound to a
     * value expression.
     * @return The tooltip, or null.
     */
    public String getTooltip() {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(), this.tooltip,
                                                  this.getUnifiedValueExpression("tooltip"));
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Gets the value expression registered under a property name.
     * @param name The name of the property.
     * @return The expression, or null.
     */
    public UnifiedValueExpression getUnifiedValueExpression(String name) {
        return (UnifiedValueExpression) this.expressions.get(name);
    }

    /**
     * Registers a value expression for a property. The expression of a
     * property that UIInput evaluates itself (value, converter, required,
     * immediate) is also set with <code>setValueExpression</code>; there a
     * literal expression sets the property.
     * @param name The name of the property.
     * @param expression The expression, or null to remove it.
     */
    public void setUnifiedValueExpression(String name, UnifiedValueExpression expression) {
        if (expression == null)
            this.expressions.remove(name);
        else
            this.expressions.put(name, expression);

        for (int i = 0; i < UIINPUT_PROPERTIES.length; i++) {
            if (UIINPUT_PROPERTIES[i].equals(name))
                this.setValueExpression(name, (expression == null) ? null : expression.getValueExpression());
        }
    }

    /**
     * Gets the converter set or bound by the page or, without one, the
     * system converter.
     * @return The converter, or null.
     */
    public Converter getConverter() {
        Converter converter = super.getConverter();
        if (converter == null) {
            if (this.systemConverter == null)
                this.systemConverter = this.getSystemConverter();
            converter = this.systemConverter;
        }
        return converter;
    }

    //--------------------------------------------------------------------//
    // SYSTEM CONVERTER AND VALIDATORS
    //--------------------------------------------------------------------//

    /**
     * (Get) A new instance of the converter that this control uses when the
     * page sets none.
     * @return The converter, or null (the default) for none.
     */
    protected Converter getSystemConverter() {
        return null;
    }

    /**
     * (Get) New instances of the validators that this control always applies.
     * @return The validators; the default has none.
     */
    protected Validator[] getSystemValidators() {
        return new Validator[0];
    }

    /**
     * Makes the system converter available through {@link #getConverter()}.
     * A subclass calls this first and then copies its properties into the
     * converter it finds with <code>UIComponentHelper.getConverter</code>.
     */
    protected void configureSystemConverter() {
        if (this.systemConverter == null)
            this.systemConverter = this.getSystemConverter();
    }

    /**
     * Adds the system validators, once, before the validators of the page. A
     * subclass calls this first and then copies its properties into the
     * validators it finds with <code>UIComponentHelper.getValidator</code>.
     */
    protected void configureSystemValidators() {
        if (this.systemValidatorsAdded)
            return;
        this.systemValidatorsAdded = true;

        Validator[] system = this.getSystemValidators();
        if (system == null || system.length == 0)
            return;

        Validator[] page = this.getValidators();
        for (int i = 0; i < page.length; i++)
            this.removeValidator(page[i]);
        for (int i = 0; i < system.length; i++)
            this.addValidator(system[i]);
        for (int i = 0; i < page.length; i++)
            this.addValidator(page[i]);
    }

    //--------------------------------------------------------------------//
    // METHODS
    //--------------------------------------------------------------------//

    /**
     * Configures the system converter before the control is rendered.
     */
    public void encodeBegin(FacesContext context) throws IOException {
        this.configureSystemConverter();
        super.encodeBegin(context);
    }

    /**
     * Converts a submitted String with the converter of {@link #getConverter()}
     * or, without one, with the converter of the type of the bound value, after
     * configuring the system converter. Other submitted values are left to
     * UIInput and the renderer.
     */
    protected Object getConvertedValue(FacesContext context, Object submittedValue) throws ConverterException {
        this.configureSystemConverter();
        if (submittedValue instanceof String) {
            Converter converter = this.getConverter();
            if (converter == null)
                converter = this.getConverterForType(context, this.getValueType(context));
            if (converter != null)
                return converter.getAsObject(context, this, (String) submittedValue);
        }
        return super.getConvertedValue(context, submittedValue);
    }

    /**
     * Configures the system validators and validates the value.
     */
    protected void validateValue(FacesContext context, Object newValue) {
        this.configureSystemValidators();
        super.validateValue(context, newValue);
    }

    /**
     * Gets the type of the bound value.
     * @param context The current context.
     * @return The type, or null when no value expression is set.
     */
    protected Class getValueType(FacesContext context) {
        ValueExpression expression = this.getValueExpression("value");
        return (expression == null) ? null : expression.getType(context.getELContext());
    }

    /**
     * Gets the standard converter of a type.
     * @param context The current context.
     * @param type The type, may be null.
     * @return The converter, or null for no type, String and Object.
     */
    protected Converter getConverterForType(FacesContext context, Class type) {
        if (type == null || type == String.class || type == Object.class)
            return null;
        return context.getApplication().createConverter(type);
    }

    public Object saveState(FacesContext context) {
        Object[] values = new Object[7];
        values[0] = super.saveState(context);
        values[1] = this.disabled;
        values[2] = this.readOnly;
        values[3] = this.shortcut;
        values[4] = this.tooltip;
        values[5] = this.expressions;
        values[6] = Boolean.valueOf(this.systemValidatorsAdded);
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.disabled = (Boolean) values[1];
        this.readOnly = (Boolean) values[2];
        this.shortcut = (String) values[3];
        this.tooltip = (String) values[4];
        this.expressions = (Map) values[5];
        this.systemValidatorsAdded = ((Boolean) values[6]).booleanValue();
    }
}
