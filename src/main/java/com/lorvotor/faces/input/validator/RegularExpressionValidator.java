package com.lorvotor.faces.input.validator;

import com.lorvotor.faces.shared.helpers.Bundle;

import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * Refuses a value whose text the regular expression does not match as a
 * whole. Without a regular expression every value passes.
 */
public class RegularExpressionValidator implements Validator, StateHolder
{
	// message bundle for validation failures
	private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.input.Messages", RegularExpressionValidator.class.getClassLoader());

	/**
	 * The message identifier of a value that does not match; the message's
	 * first parameter is the value.
	 */
	public static final String NOT_MATCHED_MESSAGE_ID = "com.lorvotor.faces.validator.RegularExpressionValidator.NOT_MATCHED";

	/**
	 * The regular expression, in the syntax of <code>java.util.regex.Pattern</code>.
	 */
	private String regEx = null;

	// transient state field
	private boolean transientValue = false;

	public RegularExpressionValidator()
	{
	}

	/**
	 * Returns the regular expression.
	 */
	public String getRegEx()
	{
		return this.regEx;
	}

	/**
	 * Sets the regular expression that the values must match.
	 * 
	 * @param regEx The regular expression, or null to accept every value.
	 */
	public void setRegEx(String regEx)
	{
		this.regEx = regEx;
	}

	/**
	 * Checks that the text of the value matches the regular expression.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value to validate.
	 * @throws ValidatorException when the value does not match.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException
	{
		if (value == null || this.regEx == null || this.regEx.length() == 0)
			return;

		String text = value.toString();
		if (!Pattern.matches(this.regEx, text))
		{
			FacesMessage fm = bundle.getMessage(context, component, NOT_MATCHED_MESSAGE_ID, new Object[] { text });
			throw new ValidatorException(fm);
		}
	}

	public Object saveState(FacesContext context)
	{
		return this.regEx;
	}

	public void restoreState(FacesContext context, Object state)
	{
		this.regEx = (String) state;
	}

	public boolean isTransient()
	{
		return this.transientValue;
	}

	public void setTransient(boolean transientValue)
	{
		this.transientValue = transientValue;
	}
}
