/*
 * Checks a submitted JSF value against an optional minimum and maximum. Both bounds are inclusive,
 * and a failing value is rejected with a localized FacesMessage wrapped in a ValidatorException.
 * validate chooses a per-type routine from the value's runtime class. That routine converts the
 * stored bounds to the same class through a getAsX helper, compares with compareTo, and formats
 * any failing bound for the message through the matching standard JSF converter. The bounds are
 * kept as plain Objects and only take a type at validation time, so one instance can check any of
 * the nine supported types. Only the two bounds take part in saveState and restoreState.
 */
package com.lorvotor.faces.input.validator;

import com.lorvotor.faces.input.component.DateChooser;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.helpers.Bundle;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.BigDecimalConverter;
import javax.faces.convert.BigIntegerConverter;
import javax.faces.convert.ByteConverter;
import javax.faces.convert.Converter;
import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.DoubleConverter;
import javax.faces.convert.FloatConverter;
import javax.faces.convert.IntegerConverter;
import javax.faces.convert.LongConverter;
import javax.faces.convert.ShortConverter;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * Provides a means of validating numeric and date input against a minimum and/or maximum value.
 */
public class RangeValidator implements Validator, StateHolder
{	
	// message bundle for numeric validation failures  
	private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.input.Messages", RangeValidator.class.getClassLoader());
	
	public static final String COMPONENT_TYPE = "com.lorvotor.faces.input.InputNumeric";
	
	// message identifiers used for range validation failures
	public static String MAXIMUM_MESSAGE_ID = "com.lorvotor.faces.validator.RangeValidator.MAXIMUM";
	/**
	 * These message IDs are public and not final, so assigning one changes the key that every
	 * instance looks up in the shared static bundle from then on.
	 */
	public static String MINIMUM_MESSAGE_ID = "com.lorvotor.faces.validator.RangeValidator.MINIMUM";
	/**
	 * The combined NOT_IN_RANGE keys are used only when both bounds are set. The Long key serves
	 * BigDecimal, BigInteger, Byte, Integer, Long and Short values, and the Double key serves
	 * Date, Double and Float values. Both receive the formatted minimum and then the formatted
	 * maximum as message arguments.
	 */
	public static String LONG_NOT_IN_RANGE_MESSAGE_ID = "javax.faces.validator.LongRangeValidator.NOT_IN_RANGE";
	public static String DOUBLE_NOT_IN_RANGE_MESSAGE_ID = "javax.faces.validator.DoubleRangeValidator.NOT_IN_RANGE";
	
	// static identifier
	public static final String VALIDATOR_ID = "com.lorvotor.faces.input.RangeValidator";
	
	/**
	 * The maximum allowed value.
	 */
	public Object maximum = null;
	
	/**
	 * The minimum allowed value.
	 */
	public Object minimum = null;
	
	// transient state field
	private boolean transientValue = false;
	
	/**
	 * Helper method which converts the objects input to a valid
	 * BigDecimal object, taking into account the object is genuinely 
	 * a BigDecimal as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The BigDecimal representation of the result, or null.
	 */
	private BigDecimal getAsBigDecimal(Object input)
	{
		// Starting from null means an unset bound comes back as null, which every validate routine
		// reads as no limit on that side.
		BigDecimal result = null;
		
		// A bound that is not already a BigDecimal is rebuilt from its toString. So Double 0.1
		// gives BigDecimal 0.1 exactly rather than its binary expansion, and Integer 5 gives 5.
		// Text such as "abc" throws NumberFormatException to the caller.
		if(input != null)
		{
			// check if genuinely a BigDecimal
			if(input instanceof BigDecimal)
				result = (BigDecimal)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new BigDecimal(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * BigInteger object, taking into account the object is genuinely 
	 * a BigInteger as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The BigInteger representation of the result, or null.
	 */
	private BigInteger getAsBigInteger(Object input)
	{
		BigInteger result = null;
		
		// A bound that is not a BigInteger is parsed from its text, so Long 7 gives 7. Double 7.0
		// prints as "7.0" and throws NumberFormatException, as does any BigDecimal with a
		// fraction.
		if(input != null)
		{
			// check if genuinely a BigInteger
			if(input instanceof BigInteger)
				result = (BigInteger)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new BigInteger(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Byte object, taking into account the object is genuinely 
	 * a Byte as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Byte representation of the result, or null.
	 */
	private Byte getAsByte(Object input)
	{
		Byte result = null;
		
		// Parsing enforces the byte range. Integer 100 becomes a Byte of 100, but Integer 200
		// throws NumberFormatException because it exceeds 127.
		if(input != null)
		{
			// check if genuinely a Byte
			if(input instanceof Byte)
				result = (Byte)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Byte(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method to return a date from either an actual Date object, or 
	 * via a String input. If an object is to be parsed the assumed format
	 * is US, LONG.
	 * 
	 * @param input The object to parse.
	 * @return The Date representation of the result, or null.
	 */
	private Date getAsDate(Object input)
	{
		Date result = null;
		
		// Any other type, a Calendar for example, is treated as text and will normally fail to
		// parse, giving null.
		if(input != null)
		{
			// check if genuinely a Date
			if(input instanceof Date)
				result = (Date)input;
			
			// if not, try to parse
			if(result == null)
			{
				// Unlike the numeric helpers, a parse failure is caught and logged right here. An
				// unreadable bound therefore comes back as null and counts as no limit, instead of
				// reaching the caller's catch block.
				try
				{
					// Strings are read with the US locale's LONG date style, which spells out the
					// month name; short or all-numeric forms do not parse. A parsed Date carries
					// midnight in the JVM's default time zone.
					DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.US);
					result = df.parse(input.toString());
				}
				catch (Exception e) {
					FacesContextHelper.logMessage("Could not convert the date bound " + input + " to a Date");
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Double object, taking into account the object is genuinely 
	 * a Double as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Double representation of the result, or null.
	 */
	private Double getAsDouble(Object input)
	{
		Double result = null;
		
		// A Float bound passes through its text, so Float 0.1f becomes Double 0.1 rather than the
		// widened 0.10000000149011612. A String "1e3" becomes 1000.0.
		if(input != null)
		{
			// check if genuinely a Double
			if(input instanceof Double)
				result = (Double)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Double(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Float object, taking into account the object is genuinely 
	 * a Float as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Float representation of the result, or null.
	 */
	private Float getAsFloat(Object input)
	{
		Float result = null;
		
		// Parsing a Double bound rounds it to float precision. A Double of 1e39 parses to Float
		// infinity rather than throwing, so such a maximum never rejects a finite value.
		if(input != null)
		{
			// check if genuinely a Float
			if(input instanceof Float)
				result = (Float)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Float(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Integer object, taking into account the object is genuinely 
	 * a Integer as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Integer representation of the result, or null.
	 */
	private Integer getAsInteger(Object input)
	{
		Integer result = null;
		
		// A Long bound outside int range, such as 3000000000, throws NumberFormatException here.
		// So does any bound whose text has a decimal point, such as Double 5.0.
		if(input != null)
		{
			// check if genuinely a Integer
			if(input instanceof Integer)
				result = (Integer)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Integer(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Long object, taking into account the object is genuinely 
	 * a Long as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Long representation of the result, or null.
	 */
	private Long getAsLong(Object input)
	{
		Long result = null;
		
		// Integer and Short bounds widen cleanly, for example Integer 5 becomes 5L. BigDecimal 5.5
		// or Double 5.0 throws NumberFormatException because its text is not an integer literal.
		if(input != null)
		{
			// check if genuinely a Long
			if(input instanceof Long)
				result = (Long)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Long(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the objects input to a valid
	 * Short object, taking into account the object is genuinely 
	 * a Short as well as when the input is a String.
	 * 
	 * If the object cannot be converted a NumberFormatException is thrown.
	 * 
	 * @param input The object to be converted.
	 * @return The Short representation of the result, or null.
	 */
	private Short getAsShort(Object input)
	{
		Short result = null;
		
		// Bounds beyond the short range of -32768 to 32767, such as Integer 40000, throw
		// NumberFormatException.
		if(input != null)
		{
			// check if genuinely a Short
			if(input instanceof Short)
				result = (Short)input;
			
			// if not, attempt to convert
			if(result == null)
				result = new Short(input.toString());
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input BigDecimal into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * BigDecimal converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The BigDecimal to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, BigDecimal toConvert)
	{
		String result = null;
		
		// Null is returned if the context, component or number is missing. In practice validate
		// has already rejected a null context or component, and callers only pass a bound known to
		// be non-null.
		if((context != null) && (component != null) && (toConvert != null))
		{
			// A fresh converter is created for each call and is not configured, so the bound is
			// formatted by the standard converter's default rules, not by a converter attached to
			// the component.
			Converter converter = new BigDecimalConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input BigInteger into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * BigInteger converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The BigInteger to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, BigInteger toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new BigIntegerConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Byte into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * Byte converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Byte to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Byte toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new ByteConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Date into a string
	 * which is then returned for inclusion in details. Uses the 
	 * standard date/time converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Date to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Date toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			// The DateTimeConverter keeps its default type and style, so the message shows the
			// bound as a date without its time of day.
			Converter converter = new DateTimeConverter();
			
			// applying timezone info.
			if(component instanceof DateChooser)
			{
				// When the component is a DateChooser, its time zone is copied onto the converter
				// so the bound is shown in that zone. For any other component, the converter's own
				// default zone applies.
				((DateTimeConverter)converter).setTimeZone(((DateChooser)component).getTimeZone());
			}
			
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Double into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * Double converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Double to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Double toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new DoubleConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Float into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * Float converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Float to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Float toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new FloatConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Integer into a string
	 * which is then returned for inclusion in details. Uses the 
	 * standard Integer converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Integer to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Integer toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new IntegerConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Long into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * Long converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Long to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Long toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new LongConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Helper method which converts the input Short into a string
	 * which is then returned for inclusion in details. Uses the standard
	 * Short converter to handle the conversion.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param toConvert The Short to convert.
	 * @return The String representation of the input.
	 */
	private String getConvertedString(FacesContext context, UIComponent component, Short toConvert)
	{
		String result = null;
		
		if((context != null) && (component != null) && (toConvert != null))
		{
			Converter converter = new ShortConverter();
			result = converter.getAsString(context, component, toConvert);
		}
		
		return result;
	}
	
	/**
	 * Returns the maximum allowed value.
	 */
	public Object getMaximum()
	{
		// The bound is returned exactly as it was set or restored, before any conversion, so its
		// class may differ from the class of the values being validated.
		return this.maximum;
	}
	
	/**
	 * Returns the minimum allowed value.
	 */
	public Object getMinimum()
	{
		return this.minimum;
	}
	
	/**
	 * Returns the transient state.
	 */
	public boolean isTransient()
	{
		// Under the JSF StateHolder contract, a true value tells the owning component's state
		// saving to leave this validator out.
		return this.transientValue;
	}
	
	/**
	 * Restores the internal state for this control from a previously saved state.
	 * 
	 * @param context The context within which state is being saved.
	 * @param state An object array that contains the previously saved state.
	 */
	public void restoreState(FacesContext context, Object state)
	{
		// The layout must match saveState: index 0 holds the maximum and index 1 the minimum. A
		// state that is not an Object[] raises ClassCastException, and an array shorter than two
		// raises ArrayIndexOutOfBoundsException.
		Object[] values = (Object[])state;
		
		this.maximum = values[0];
		this.minimum = values[1];
	}
	
	/**
	 * Saves the internal state for this control and returns the results as an Object.
	 * 
	 * @param context The context within which state is being saved.
	 */
	public Object saveState(FacesContext context)
	{
		// Only the two bounds are stored, maximum first. The transient flag is not part of the
		// array, so after a restore the flag keeps whatever value the restoring instance already
		// has.
		Object[] results = new Object[2];
		
		results[0] = this.maximum;
		results[1] = this.minimum;
		
		return results;
	}
	
	/**
	 * Sets the maximum allowed value for this validator.
	 * 
	 * @param maximum The maximum allowed value.
	 */
	public void setMaximum(Object maximum)
	{
		// No type or ordering check happens here. A bound that cannot be converted is only
		// noticed, and logged, during validate.
		this.maximum = maximum;
	}
	
	/**
	 * Sets the minimum allowed value for this validator.
	 * 
	 * @param minimum The minimum allowed value.
	 */
	public void setMinimum(Object minimum)
	{
		// The setters do not check that the minimum is at most the maximum. With minimum 10 and
		// maximum 5, a value of 7 exceeds the maximum and 3 is below the minimum, so every value
		// is rejected with the combined message.
		this.minimum = minimum;
	}
	
	/**
	 * Sets the transient state for this control.
	 * 
	 * @param transientValue A boolean flag which indicates the transient state.
	 */
	public void setTransient(boolean transientValue)
	{
		this.transientValue = transientValue;
	}
	
	/**
	 * Provides the primary point of entry for this class to perform its 
	 * validation process.
	 * <p>
	 * <em>Required</em>
	 * <ul>
	 * <li>context</li>
	 * <li>component</li>
	 * <li>value</li>
	 * </ul>
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value to validate.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException 
	{	
		// Nothing is checked when the context, component or value is null, or when neither bound
		// is set, so a null value always passes this validator.
		if((context == null) || (component == null) || (value == null) || ((this.minimum == null) && (this.maximum == null)))
			return;
		
		// determine value type and validate
		if(value instanceof BigDecimal)
		{
			// Dispatch follows the value's runtime class, not the classes of the bounds. A value
			// of any other class, such as a String or an AtomicLong, matches no branch and passes
			// unchecked.
			validateBigDecimal(context, component, (BigDecimal)value);
		}
		else if(value instanceof BigInteger)
		{
			validateBigInteger(context, component, (BigInteger)value);
		}
		else if(value instanceof Byte)
		{
			validateByte(context, component, (Byte)value);
		}
		else if(value instanceof Date)
		{
			// Subclasses of Date, such as java.sql.Timestamp, also take this branch because the
			// test is instanceof.
			validateDate(context, component, (Date)value);
		}
		else if(value instanceof Double)
		{
			validateDouble(context, component, (Double)value);
		}
		else if(value instanceof Float)
		{
			validateFloat(context, component, (Float)value);
		}
		else if(value instanceof Integer)
		{
			validateInteger(context, component, (Integer)value);
		}
		else if(value instanceof Long)
		{
			validateLong(context, component, (Long)value);
		}
		else if(value instanceof Short)
		{
			validateShort(context, component, (Short)value);
		}
	}
	
	/**
	 * Validates the input BigDecimal to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateBigDecimal(FacesContext context, UIComponent component, BigDecimal value)
	{
		FacesMessage fm = null;
		
		if(value == null)
			return;
		
		// Here the try covers both the conversion and the comparisons. A ValidatorException is
		// rethrown below. Any other exception, such as a NumberFormatException from a non-numeric
		// bound, is logged and lets the value pass.
		try
		{
			// The minimum is converted first. If it throws, the maximum is never examined and
			// neither bound is enforced for this value.
			BigDecimal stronglyTypedMinimum = getAsBigDecimal(this.minimum);
			BigDecimal stronglyTypedMaximum = getAsBigDecimal(this.maximum);
		
			// With both bounds set, the value must satisfy minimum <= value <= maximum. For
			// minimum 1 and maximum 10, the value 10 passes because compareTo returns 0, while
			// 10.01 fails. compareTo ignores scale, so 10.00 passes too.
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					// The minimum is formatted before the maximum, matching the argument order the
					// combined message key receives.
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				// With only a maximum, any larger value fails and there is no lower limit; the
				// minimum-only branch below mirrors this.
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
		catch(ValidatorException ve)
		{
			// validation failures must reach the caller
			throw ve;
		}
		catch(Exception e)
		{
			FacesContextHelper.logMessage("Could not convert minimum or maximum value to a BigDecimal");
		}
	}
	
	/**
	 * Validates the input BigInteger to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateBigInteger(FacesContext context, UIComponent component, BigInteger value)
	{	
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			BigInteger stronglyTypedMinimum = null;
			BigInteger stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// If the minimum throws, the assignment to the maximum is skipped and both stay
				// null, so the value passes after the log entry. If only the maximum throws, the
				// minimum is still enforced on its own: minimum 0 with maximum "x" rejects -1 with
				// the MINIMUM message.
				stronglyTypedMinimum = getAsBigInteger(this.minimum);
				stronglyTypedMaximum = getAsBigInteger(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a BigInteger");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// Bounds are inclusive. With minimum 0 and maximum 100, the values 0 and 100 pass,
				// and 101 fails with the combined Long-style message.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Byte to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateByte(FacesContext context, UIComponent component, Byte value)
	{	
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Byte stronglyTypedMinimum = null;
			Byte stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// With minimum Integer 0 and maximum Integer 200, the maximum cannot become a
				// byte. Only the minimum check then runs, so every non-negative byte passes.
				stronglyTypedMinimum = getAsByte(this.minimum);
				stronglyTypedMaximum = getAsByte(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Byte");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// Byte.compareTo compares signed values, so with bounds -5 and 5 a byte of -6
				// fails and 5 passes.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Date to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateDate(FacesContext context, UIComponent component, Date value)
	{		
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Date stronglyTypedMinimum = null;
			Date stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// Bounds may be Date objects or strings in the US LONG style. Because getAsDate
				// logs a parse failure and returns null, an unreadable bound is ignored without
				// reaching the catch block.
				stronglyTypedMinimum = getAsDate(this.minimum);
				stronglyTypedMaximum = getAsDate(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a BigDecimal");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// Date.compareTo works to the millisecond. A maximum parsed from a string falls at
				// midnight, so a value later on that same day counts as greater and fails.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					// Dates use the Double form of the combined message, with both bounds
					// formatted through the DateTimeConverter helper, including the DateChooser
					// time zone.
					fm = bundle.getMessage(context, component, RangeValidator.DOUBLE_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Double to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateDouble(FacesContext context, UIComponent component, Double value)
	{
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Double stronglyTypedMinimum = null;
			Double stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// A non-numeric bound such as "ten" throws on conversion. If it is the minimum,
				// both bounds are skipped; if it is the maximum, only the minimum applies.
				stronglyTypedMinimum = getAsDouble(this.minimum);
				stronglyTypedMaximum = getAsDouble(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Double");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// Double.compareTo orders NaN above every number and -0.0 below 0.0. So a NaN
				// value fails any maximum, and -0.0 fails a minimum of 0.0.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.DOUBLE_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Float to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateFloat(FacesContext context, UIComponent component, Float value)
	{
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Float stronglyTypedMinimum = null;
			Float stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// Bounds are narrowed to float before comparing, so a maximum given as Double 0.1
				// becomes 0.1f.
				stronglyTypedMinimum = getAsFloat(this.minimum);
				stronglyTypedMaximum = getAsFloat(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Float");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// After that narrowing, a Float value of 0.1f equals the maximum and passes, even
				// though 0.1f is slightly above the double 0.1. As with Double, NaN sorts above
				// every bound.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.DOUBLE_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Integer to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateInteger(FacesContext context, UIComponent component, Integer value)
	{	
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Integer stronglyTypedMinimum = null;
			Integer stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// A Long maximum of 3000000000 cannot become an Integer. With a minimum of 0 set,
				// only the minimum is then enforced, so 2147483647 passes.
				stronglyTypedMinimum = getAsInteger(this.minimum);
				stronglyTypedMaximum = getAsInteger(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Integer");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// With minimum 1 and maximum 12, the value 12 passes, while 0 and 13 fail with the
				// combined message showing 1 and 12.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Long to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateLong(FacesContext context, UIComponent component, Long value)
	{	
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Long stronglyTypedMinimum = null;
			Long stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// Integer, Short and Byte bounds widen cleanly to Long, and any bound up to
				// Long.MAX_VALUE can be represented. A fractional minimum such as Double 9.5
				// disables both checks, while a fractional maximum disables only the upper one.
				stronglyTypedMinimum = getAsLong(this.minimum);
				stronglyTypedMaximum = getAsLong(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Long");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// Comparison is on Long values throughout, so no overflow can arise from mixing a
				// Long value with bounds that were set as Integers.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
	
	/**
	 * Validates the input Short to this instance.
	 * 
	 * @param context The context within which validation is taking place.
	 * @param component The component that is being validated.
	 * @param value The value that is being validated.
	 */
	private void validateShort(FacesContext context, UIComponent component, Short value)
	{	
		FacesMessage fm = null;
		
		if(value != null)
		{
			// values to use in the checks
			Short stronglyTypedMinimum = null;
			Short stronglyTypedMaximum = null;
			
			// retrieve the set minimum and maximum values
			try
			{
				// With minimum Short -10 and maximum Integer 10, both convert. A value of 11 then
				// fails with the combined Long-style message showing -10 and 10.
				stronglyTypedMinimum = getAsShort(this.minimum);
				stronglyTypedMaximum = getAsShort(this.maximum);
			}
			catch(Exception e)
			{
				FacesContextHelper.logMessage("Could not convert minimum or maximum value to a Short");
			}
			
			// execute the checks
			if((stronglyTypedMaximum != null) && (stronglyTypedMinimum != null))
			{
				// The checks are the same as for the other integral types: inclusive bounds, the
				// combined message when both are set, and a one-sided message otherwise.
				if((value.compareTo(stronglyTypedMaximum) > 0) || (value.compareTo(stronglyTypedMinimum) < 0))
				{
					fm = bundle.getMessage(context, component, RangeValidator.LONG_NOT_IN_RANGE_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum), getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}
			}
			else if(stronglyTypedMaximum != null)
			{
				if(value.compareTo(stronglyTypedMaximum) > 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MAXIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMaximum) });
					throw new ValidatorException(fm);
				}	
			}
			else if(stronglyTypedMinimum != null)
			{
				if(value.compareTo(stronglyTypedMinimum) < 0)
				{
					fm = bundle.getMessage(context, component, RangeValidator.MINIMUM_MESSAGE_ID, new Object[] { getConvertedString(context, component, stronglyTypedMinimum) });
					throw new ValidatorException(fm);
				}
			}
		}
	}
}
