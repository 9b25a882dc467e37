/*
 * Base for locale-aware number converters: each subclass supplies a NumberFormat from getFormat,
 * and this class configures, parses and formats with it. getAsObject strips spaces, parses with
 * the subclass format or, failing that, the locale's plain number format, optionally floors the
 * result, then converts it through its text form into the chosen NumberType. getAsString applies
 * the currency and any explicitly set digit limits before formatting, and parses String input
 * first. Settings are boxed so unset ones leave the format's own defaults, and they travel through
 * saveState and restoreState as an eight-element array.
 */
package com.lorvotor.faces.input.converter;

import com.lorvotor.faces.shared.enumeration.NumberType;
import com.lorvotor.faces.shared.helpers.Bundle;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * The <code>NumberConverter</code> is a <code>javax.faces.convert.Converter</code>
 * implementation that can be tied to objects with a number/currency/percentage
 * data type when data is being held by an object that is not a String.
 * Applications can utilize this converter to access a number in a particular format.
 */
public abstract class NumberConverter implements Converter, StateHolder {
    /**
     * Loaded once and shared by all instances; supplies the invalid-value message used when both
     * parse attempts fail.
     */
    private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.input.Messages", NumberConverter.class.getClassLoader());

    /**
     * The identifier of the <code>CurrencyConverter</code>.
     */
    public final static String CONVERTER_ID = "com.lorvotor.faces.Currency";
    /*
     * Wrong Value
     */
    private static final String MESSAGE_ID_VALUE = "com.lorvotor.faces.convertor.NumberConvertor.VALUE";
    /*
     * Wrong Type
     */
    private static final String MESSAGE_ID_TYPE = "com.lorvotor.faces.convertor.NumberConvertor.TYPE";

    /**
     * Selects the class of object getAsObject returns; the constructor starts it at DOUBLE.
     */
    private NumberType numberType;
    protected Locale locale;
    protected Currency currency;
    /**
     * Null means unset: getAsString then leaves the format's own limit in place, while the getters
     * report 0 or Integer.MAX_VALUE instead.
     */
    protected Integer minimumIntegerDigits;
    protected Integer maximumIntegerDigits;
    protected Integer minimumFractionDigits;
    protected Integer maximumFractionDigits;
    protected Boolean parseIntegerOnly;
    private boolean transientFlag = false;

    /**
     * Retrieves a new NumberFormat object
     * 
     * @return The NumberFormat used to convert the number
     */
    protected abstract NumberFormat getFormat();

    /**
     * Creates a converter whose number type is NumberType.DOUBLE.
     */
    public NumberConverter() {
        numberType = NumberType.DOUBLE;
    }

    /**
     * Gets a <code>DecimalConverter</code>.
     * 
     * @return
     */
    public static NumberConverter getDecimalConverter() {
        return new DecimalConverter();
    }

    /**
     * Gets a <code>PercentConverter</code>.
     * 
     * @return
     */
    public static NumberConverter getPercentConverter() {
        return new PercentConverter();
    }

    /**
     * Gets a <code>CurrencyConverter</code>.
     * 
     * @return
     */
    public static NumberConverter getCurrencyConverter() {
        return new CurrencyConverter();
    }

    /**
     * @param numberType
     *            The numberType to set.
     */
    public void setNumberType(NumberType numberType) {
        this.numberType = numberType;
    }

    /**
     * Returns the type contained within the Object. If no type is available,
     * NumberType.DOUBLE is set and then returned.
     * @return The type contained within numberType.value
     */
    public NumberType getNumberType() {
        // getAsObject compares the field directly, so this null fallback applies only to callers
        // of this getter.
        if (numberType == null)
            numberType = NumberType.DOUBLE;
        return numberType;
    }

    /**
     * @param locale
     *            The <code>locale</code> to set.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /*
     * Gets the locale.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Sets the currency.
     * 
     * @param currency
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Gets the currency.
     * 
     * @return
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Sets the minimum number of integer digits allowed.
     * 
     * @param minimumIntegerDigits
     */
    public void setMinimumIntegerDigits(int minimumIntegerDigits) {
        this.minimumIntegerDigits = new Integer(minimumIntegerDigits);
    }

    /**
     * Gets the minimum number of integer digits allowed.
     * 
     * @return
     */
    public int getMinimumIntegerDigits() {
        // Reports 0 when unset, which need not be the minimum the subclass format actually uses.
        return minimumIntegerDigits != null ? minimumIntegerDigits.intValue() : 0;
    }

    /**
     * Sets the maximum number of integer digits allowed.
     * 
     * @param maximumIntegerDigits
     */
    public void setMaximumIntegerDigits(int maximumIntegerDigits) {
        this.maximumIntegerDigits = new Integer(maximumIntegerDigits);
    }

    /**
     * Gets the maximum number of integer digits allowed.
     * 
     * @return
     */
    public int getMaximumIntegerDigits() {
        // Integer.MAX_VALUE is reported when no maximum has been set.
        return maximumIntegerDigits != null ? maximumIntegerDigits.intValue() : Integer.MAX_VALUE;
    }

    /**
     * Sets the minimum number of fraction digits allowed.
     * 
     * @param minimumFractionDigits
     */
    public void setMinimumFractionDigits(int minimumFractionDigits) {
        this.minimumFractionDigits = new Integer(minimumFractionDigits);
    }

    /**
     * Gets the minimum number of fraction digits allowed.
     * 
     * @return
     */
    public int getMinimumFractionDigits() {
        return minimumFractionDigits != null ? minimumFractionDigits.intValue() : 0;
    }

    /**
     * Sets the maximum number of fraction digits allowed.
     * 
     * @param maximumFractionDigits
     */
    public void setMaximumFractionDigits(int maximumFractionDigits) {
        this.maximumFractionDigits = new Integer(maximumFractionDigits);
    }

    /**
     * Gets the maximum number of fraction digits allowed.
     * 
     * @return
     */
    public int getMaximumFractionDigits() {
        return maximumFractionDigits != null ? maximumFractionDigits.intValue() : Integer.MAX_VALUE;
    }

    /**
     * Sets if only the integer digits of a number should be parsed.
     * 
     * @param parseIntegerOnly
     */
    public void setParseIntegerOnly(boolean parseIntegerOnly) {
        this.parseIntegerOnly = parseIntegerOnly ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Returns if only the integer digits of a number should be parsed.
     * 
     * @return
     */
    public boolean isParseIntegerOnly() {
        return parseIntegerOnly == null ? false : parseIntegerOnly.booleanValue();
    }

    /**
     * Converts a String to a BigDecimal, BigInteger, Double, Float, Byte, Short,
     * Integer, or Long object with the specified format and locale
     * 
     * @param context
     * @param component
     * @param value
     *            The String being converted in the Object
     * @return The String converted in the Object
     */
    public java.lang.Object getAsObject(FacesContext context, UIComponent component, String value) {
        Number n = null;
        // Each subclass builds a new NumberFormat here, so setting the currency below affects only
        // this call.
        NumberFormat nf = getFormat();
        if (value == null)
            return null;
        // All spaces are removed, including inner ones, so "1 234" parses as "1234"; trim then
        // drops other leading and trailing whitespace such as tabs.
        value = value.replaceAll(" ", "");
        value = value.trim();
        if (value.length() < 1)
            return null;
        if (currency != null) {
            // The currency applies only to this first attempt; the fallback format below is
            // created without it.
            nf.setCurrency(currency);
        }
        try {
            // NumberFormat.parse(String) throws ParseException when no number can be read at the
            // start, and ignores any text after the number.
            n = nf.parse(value);
        } catch (java.lang.Exception e) {
            // Fall back to the plain number format of the locale
            nf = NumberFormat.getInstance(locale);
            // A currency format typically rejects "12.50" without its symbol, so this second parse
            // lets plain digits through in the same locale.
            try {
                n = nf.parse(value);
            } catch (java.lang.Exception e1) {
                Object[] params = new Object[] {value};
                throw new ConverterException(bundle.getMessage(context, component, MESSAGE_ID_VALUE, params), e1);
            }
        }
        try {
            // The locale formats return a Long for whole values that fit, so flooring only matters for
            // Double results; "-2.5" becomes -3, not -2.
            if (isParseIntegerOnly() && (n instanceof Double)) {
                n = new BigDecimal(n.toString()).setScale(0, BigDecimal.ROUND_FLOOR);
            }

            // Conversion goes through the number's text form, so a Long 1234 becomes "1234" and then
            // the requested type; constants are compared by identity. A fraction or a value out of
            // the type's range is an invalid value.
            if (numberType == NumberType.BIGDECIMAL)
                return new BigDecimal(n.toString());
            if (numberType == NumberType.BIGINTEGER)
                return new BigInteger(n.toString());
            if (numberType == NumberType.DOUBLE)
                return new java.lang.Double(n.toString());
            if (numberType == NumberType.FLOAT)
                return new java.lang.Float(n.toString());
            if (numberType == NumberType.BYTE)
                return new java.lang.Byte(n.toString());
            if (numberType == NumberType.SHORT)
                return new java.lang.Short(n.toString());
            if (numberType == NumberType.INTEGER)
                return new java.lang.Integer(n.toString());
            if (numberType == NumberType.LONG)
                return new java.lang.Long(n.toString());
        } catch (NumberFormatException e) {
            throw new ConverterException(bundle.getMessage(context, component, MESSAGE_ID_VALUE, new Object[] {value}), e);
        }
        // Reached when numberType is null or any value other than the eight handled above.
        throw new ConverterException(Bundle.getBundle().getMessage(context, MESSAGE_ID_TYPE));
    }

    /**
     * Converts an Object to a String with the specified format and locale
     * 
     * @param context
     * @param component
     * @param value
     *            The Object being converted into a String
     * @return The Object converted into a String
     */
    public java.lang.String getAsString(FacesContext context, UIComponent component, java.lang.Object value) {
        String format = null;
        // String input is parsed with this converter's own rules first; a blank string becomes
        // null here, and null gives a zero-length string.
        if (value instanceof String) {
            value = getAsObject(context, component, (String) value);
        }
        if (value == null) {
            return "";
        }
        NumberFormat nf = getFormat();
        if (currency != null) {
            nf.setCurrency(currency);
        }
        // Only limits set explicitly are applied; unset ones keep the subclass format's defaults,
        // such as the currency's usual number of fraction digits.
        if (maximumFractionDigits != null) {
            nf.setMaximumFractionDigits(maximumFractionDigits.intValue());
        }
        if (maximumIntegerDigits != null) {
            nf.setMaximumIntegerDigits(maximumIntegerDigits.intValue());
        }
        // Minimums are applied after maximums, and NumberFormat raises a maximum to match a larger
        // minimum, so maximum 1 with minimum 3 fraction digits formats with 3.
        if (minimumFractionDigits != null) {
            nf.setMinimumFractionDigits(minimumFractionDigits.intValue());
        }
        if (minimumIntegerDigits != null) {
            nf.setMinimumIntegerDigits(minimumIntegerDigits.intValue());
        }
        try {
            // format(Object) accepts any Number; a non-numeric object raises
            // IllegalArgumentException, reported below as the invalid-value error.
            format = nf.format(value);
        } catch (Exception e) {
            Object[] params = new Object[] {value};
            throw new ConverterException(Bundle.getBundle().getMessage(context, component, MESSAGE_ID_VALUE, params),
                    e);
        }
        return format;
    }

    /*
     * @see javax.faces.component.StateHolder#restoreState(javax.faces.context.FacesContext,
     *      java.lang.Object)
     */
    public void restoreState(FacesContext context, Object state) {
        // Indices must mirror saveState's order; transientFlag is not part of the saved state.
        Object[] values = (Object[]) state;
        minimumIntegerDigits = (Integer) values[0];
        maximumIntegerDigits = (Integer) values[1];
        minimumFractionDigits = (Integer) values[2];
        maximumFractionDigits = (Integer) values[3];
        parseIntegerOnly = (Boolean) values[4];
        locale = (Locale) values[5];
        currency = (Currency) values[6];
        numberType = (NumberType) values[7];
    }

    /*
     * @see javax.faces.component.StateHolder#saveState(javax.faces.context.FacesContext)
     */
    public Object saveState(FacesContext context) {
        // Boxed nulls are stored as they are, so an unset limit stays unset after restore instead
        // of becoming the getters' 0 or Integer.MAX_VALUE.
        Object values[] = new Object[8];
        values[0] = minimumIntegerDigits;
        values[1] = maximumIntegerDigits;
        values[2] = minimumFractionDigits;
        values[3] = maximumFractionDigits;
        values[4] = parseIntegerOnly;
        values[5] = locale;
        values[6] = currency;
        values[7] = numberType;
        return values;
    }

    /*
     * @see javax.faces.component.StateHolder#isTransient()
     */
    public boolean isTransient() {
        return transientFlag;
    }

    /*
     * @see javax.faces.component.StateHolder#setTransient(boolean)
     */
    public void setTransient(boolean transientFlag) {
        this.transientFlag = transientFlag;
    }
}
