/*
 * Supplies the number converter with the locale's percent format, which writes and expects the
 * percent sign.
 */
package com.lorvotor.faces.input.converter;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The <code>PercentConverter</code> is a percent <code>Converter</code>
 * implementation that can be tied to objects with a percent data type when data is
 * being held by an object that is not a String.
 */
public class PercentConverter extends NumberConverter {
    public NumberFormat getFormat() {
        // The cast is needed because setMultiplier exists only on DecimalFormat; with multiplier
        // 1, the value 25 formats as "25%" rather than "2,500%".
        DecimalFormat retFormat = (DecimalFormat)NumberFormat.getPercentInstance(locale);
        // Values are already percentages, so they are not scaled by 100
        retFormat.setMultiplier(1);
        return retFormat;
    }
}
