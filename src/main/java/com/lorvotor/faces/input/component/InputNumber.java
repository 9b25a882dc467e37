/*
 * A numeric input component that keeps formatting and range settings: locale, digit limits,
 * minimum and maximum values, number type and integer-only parsing. Each getter resolves its local
 * field against a bound value expression through DataBindingHelper, several with a default. During
 * configuration, configureSystemConverter copies the formatting settings into the attached
 * NumberConverter, and configureSystemValidators copies the bounds into the attached
 * RangeValidator. State is saved as a ten-slot array, and setConverter refuses any converter that
 * is not a NumberConverter.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.input.converter.NumberConverter;
import com.lorvotor.faces.input.validator.RangeValidator;
import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.enumeration.NumberType;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

public class InputNumber extends BaseInput
{
	public static String COMPONENT_FAMILY = "javax.faces.Input"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.InputNumber"; //$NON-NLS-1$
	public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputNumberRenderer"; //$NON-NLS-1$

	// Data members for properties
	private Locale locale = null;
	/**
	 * Wrapper types let null mean "not set locally", so the getters can fall back to a bound
	 * expression or a default.
	 */
	private Integer maximumFractionDigits = null;
	private Integer maximumIntegerDigits = null;
	private Number maximumNumber = null;
	private Integer minimumFractionDigits = null;
	private Integer minimumIntegerDigits = null;
	private Number minimumNumber = null;
	private NumberType numberType = null;
	private Boolean parseIntegerOnly = null;

	
	public InputNumber()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	@Override
	protected void configureSystemConverter()
	{		
		// The base setup runs before the number-specific settings are copied in.
		super.configureSystemConverter();
                NumberConverter numberConverter = (NumberConverter)UIComponentHelper.getConverter(this, NumberConverter.class);				

		// If no NumberConverter is attached, none of the formatting settings are applied.
		if( numberConverter != null )
		{
			NumberConverter igConverter = numberConverter;			
			igConverter.setLocale(this.getLocale());
			// Each value comes from a getter, so bound expressions and defaults are applied, not
			// just the raw fields.
			igConverter.setMaximumFractionDigits(this.getMaximumFractionDigits());
			igConverter.setMaximumIntegerDigits(this.getMaximumIntegerDigits());
			igConverter.setMinimumFractionDigits(this.getMinimumFractionDigits());
			igConverter.setMinimumIntegerDigits(this.getMinimumIntegerDigits());
			igConverter.setNumberType( NumberType.valueOf(this.getNumberType()) );
			igConverter.setParseIntegerOnly(this.isParseIntegerOnly());
		}
	}

	@Override
	protected void configureSystemValidators()
	{
		super.configureSystemValidators();
                RangeValidator rangeValidator = (RangeValidator)UIComponentHelper.getValidator(this, RangeValidator.class);

		if( rangeValidator != null )
		{
			// Both bounds come from getters that have no default, so either one can be null when
			// nothing is set or bound.
			rangeValidator.setMaximum(this.getMaximumNumber());
			rangeValidator.setMinimum(this.getMinimumNumber());
		}
	}

	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	public Locale getLocale()
	{
		Locale result = DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			locale,
			this.getUnifiedValueExpression("locale")); //$NON-NLS-1$
		// without a locale, the view's locale
		return result != null ? result : this.getFacesContext().getViewRoot().getLocale();
	}

	public int getMaximumFractionDigits()
	{
		// Passes Integer.MAX_VALUE to DataBindingHelper as the default for this int property.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			maximumFractionDigits,
			this.getUnifiedValueExpression("maximumFractionDigits"), //$NON-NLS-1$
			Integer.MAX_VALUE);
	}

	public int getMaximumIntegerDigits()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			maximumIntegerDigits,
			this.getUnifiedValueExpression("maximumIntegerDigits"), //$NON-NLS-1$
			Integer.MAX_VALUE);
	}

	public Number getMaximumNumber()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			maximumNumber,
			this.getUnifiedValueExpression("maximumNumber")); //$NON-NLS-1$
	}

	public int getMinimumFractionDigits()
	{
		// Passes 0 to DataBindingHelper as the default for this int property.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			minimumFractionDigits,
			this.getUnifiedValueExpression("minimumFractionDigits"), //$NON-NLS-1$
			0);
	}

	public int getMinimumIntegerDigits()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			minimumIntegerDigits,
			this.getUnifiedValueExpression("minimumIntegerDigits"), //$NON-NLS-1$
			0);
	}

	public Number getMinimumNumber()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			minimumNumber,
			this.getUnifiedValueExpression("minimumNumber")); //$NON-NLS-1$
	}

	public String getNumberType() {
                return String.valueOf(DataBindingHelper.getBoundProperty(
                        this.getFacesContext(),
                        numberType,
                        this.getUnifiedValueExpression("numberType"), //$NON-NLS-1$
                        NumberType.DOUBLE));
	}
	

	@Override
	protected Converter getSystemConverter()
	{
		// The default system converter is NumberConverter's decimal converter, created through the
		// factory method.
		return NumberConverter.getDecimalConverter();
	}

	@Override
	protected Validator[] getSystemValidators()
	{
		// A single RangeValidator with no bounds set; configureSystemValidators fills in the
		// minimum and maximum later.
		return new Validator[] { new RangeValidator() };
	}

	public boolean isParseIntegerOnly()
	{
		// Passes false to DataBindingHelper as the default.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			parseIntegerOnly,
			this.getUnifiedValueExpression("parseIntegerOnly"), //$NON-NLS-1$
			false);
	}

	
	@Override
	public void restoreState(FacesContext context, Object state)
	{
		Object[] values = (Object[]) state;
		// The indices must match saveState: [0] is the parent's state, then locale, the two
		// maximum digit counts, maximumNumber, the two minimum digit counts, minimumNumber,
		// numberType and parseIntegerOnly.
		super.restoreState(context, values[0]);
		locale = (Locale) values[1];
		maximumFractionDigits = (Integer) values[2];
		maximumIntegerDigits = (Integer) values[3];
		maximumNumber = (Number) values[4];
		minimumFractionDigits = (Integer) values[5];
		minimumIntegerDigits = (Integer) values[6];
		minimumNumber = (Number) values[7];
		numberType = (NumberType) values[8];
		parseIntegerOnly = (Boolean) values[9];
	}

	@Override
	public Object saveState(FacesContext context)
	{
		// Ten slots: the base state plus the nine property fields. InputCurrency stores this whole
		// array as its own index 0.
		Object[] values = new Object[10];
		values[0] = super.saveState(context);
		values[1] = locale;
		values[2] = maximumFractionDigits;
		values[3] = maximumIntegerDigits;
		values[4] = maximumNumber;
		values[5] = minimumFractionDigits;
		values[6] = minimumIntegerDigits;
		values[7] = minimumNumber;
		values[8] = numberType;
		values[9] = parseIntegerOnly;
		return values;
	}

	@Override
	public void setConverter(Converter converter) {
		// Only NumberConverter instances are accepted; anything else is ignored
		if (converter instanceof  NumberConverter)
			super.setConverter(converter);
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	public void setMaximumFractionDigits(int maximumFractionDigits)
	{
		// The value is boxed so that a value that was set, even 0, stays distinct from the unset
		// null.
		this.maximumFractionDigits = new Integer(maximumFractionDigits);
	}

	public void setMaximumIntegerDigits(int maximumIntegerDigits)
	{
		this.maximumIntegerDigits = new Integer(maximumIntegerDigits);
	}

	public void setMaximumNumber(Number maximumNumber)
	{
		this.maximumNumber = maximumNumber;
	}

	public void setMinimumFractionDigits(int minimumFractionDigits)
	{
		this.minimumFractionDigits = new Integer(minimumFractionDigits);
	}

	public void setMinimumIntegerDigits(int minimumIntegerDigits)
	{
		this.minimumIntegerDigits = new Integer(minimumIntegerDigits);
	}

	public void setMinimumNumber(Number minimumNumber)
	{
		this.minimumNumber = minimumNumber;
	}

	public void setNumberType(String numberType)
	{
		// Stores the NumberType produced from the string, not the string itself; saveState and
		// restoreState carry that NumberType.
		this.numberType = NumberType.valueOf( numberType );
	}

	public void setParseIntegerOnly(boolean parseIntegerOnly)
	{
		// The value is boxed so that an explicit false stays distinct from the unset null.
		this.parseIntegerOnly = new Boolean(parseIntegerOnly);
	}
	
}
