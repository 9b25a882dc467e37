/*
 * A numeric input specialised for currency. It inherits all number formatting and range handling
 * from InputNumber and adds a Currency property. It supplies a CurrencyConverter as its system
 * converter and copies the currency into the attached CurrencyConverter during converter setup.
 * Its saved state appends the currency after InputNumber's state.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.input.converter.CurrencyConverter;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import java.util.Currency;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class InputCurrency extends InputNumber
{
	public static String COMPONENT_FAMILY = "javax.faces.Input"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.InputCurrency"; //$NON-NLS-1$
	public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputCurrencyRenderer"; //$NON-NLS-1$

	// Data members for properties
	private Currency currency = null;

	public InputCurrency()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	@Override
	protected void configureSystemConverter()
	{		
		// InputNumber's converter setup runs first; the currency is then applied on top of it.
		super.configureSystemConverter();
                CurrencyConverter currencyConverter = (CurrencyConverter)UIComponentHelper.getConverter(this, CurrencyConverter.class);

		// The lookup can come back empty, and in that case nothing is configured.
		if( currencyConverter != null )
		{
			CurrencyConverter igConverter = currencyConverter;			
			igConverter.setCurrency(this.getCurrency());
		}

	}

	public Currency getCurrency()
	{
		// The local currency field and any expression bound under "currency" are resolved by
		// DataBindingHelper.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			currency,
			this.getUnifiedValueExpression("currency")); //$NON-NLS-1$
	}

	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	@Override
	protected Converter getSystemConverter()
	{
		// A new converter instance is created on every call.
		return new CurrencyConverter();
	}

	@Override
	public void restoreState(FacesContext context, Object state)
	{
		Object[] values = (Object[]) state;
		// Index 0 holds the parent's state and index 1 the currency, matching saveState's layout.
		super.restoreState(context, values[0]);
		currency = (Currency) values[1];
	}

	@Override
	public Object saveState(FacesContext context)
	{
		// Two slots: [0] is InputNumber's saved state and [1] is the currency field.
		Object[] values = new Object[2];
		values[0] = super.saveState(context);
		values[1] = currency;
		return values;
	}

	public void setCurrency(Currency currency)
	{
		this.currency = currency;
	}


}
