package com.lorvotor.faces.shared.helpers;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the text of tag attributes into the values that components take.
 */
public class TagHelper {
    /** The form of a date in tag text, for example 2024-02-29. */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Parses a locale such as "fr", "fr_CA" or "fr-CA".
     * @param text The tag text.
     * @return The locale.
     */
    public static Locale parseLocale(String text) {
        String[] parts = text.trim().split("[_-]", 3);
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * Parses an ISO 4217 currency code such as "EUR".
     * @param text The tag text.
     * @return The currency.
     * @throws IllegalArgumentException when the code is not a currency's.
     */
    public static Currency parseCurrency(String text) {
        return Currency.getInstance(text.trim());
    }

    /**
     * Parses a number written with a dot for the decimal point, such as "-12.5".
     * @param text The tag text.
     * @return The number, as a BigDecimal.
     * @throws NumberFormatException when the text is not a number.
     */
    public static Number parseNumber(String text) {
        return new BigDecimal(text.trim());
    }

    /**
     * Parses a date in the form {@link #DATE_PATTERN}.
     * @param text The tag text.
     * @return The date, at midnight in the default time zone.
     * @throws IllegalArgumentException when the text is not such a date.
     */
    public static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        format.setLenient(false);
        String trimmed = text.trim();
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(trimmed, position);
        if (date == null || position.getIndex() != trimmed.length())
            throw new IllegalArgumentException("Not a date of the form " + DATE_PATTERN + ": " + text);
        return date;
    }
}
