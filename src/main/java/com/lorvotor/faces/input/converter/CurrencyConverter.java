/*
 * Supplies the number converter with the locale's currency format, so parsing and formatting
 * handle currency symbols and currency-style digit defaults.
 */
package com.lorvotor.faces.input.converter;

import java.text.NumberFormat;

/**
 * The <code>CurrencyConverter</code> is a currency <code>Converter</code>
 * implementation that can be tied to objects with a currency data type when data is
 * being held by an object that is not a String.
 */
public class CurrencyConverter extends NumberConverter {
    public NumberFormat getFormat() {
        return NumberFormat.getCurrencyInstance(locale);
    }
}
