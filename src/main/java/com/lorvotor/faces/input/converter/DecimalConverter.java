/*
 * Supplies the number converter with the locale's general number format, for plain decimal values
 * without currency or percent styling.
 */
package com.lorvotor.faces.input.converter;

import java.text.NumberFormat;

/**
 * The <code>DecimalConverter</code> is a decimal based <code>Converter</code>
 * implementation that can be tied to objects with a decimal data type when data is
 * being held by an object that is not a String.
 */
public class DecimalConverter extends NumberConverter {
    public NumberFormat getFormat() {
        return NumberFormat.getInstance(locale);
    }
}
