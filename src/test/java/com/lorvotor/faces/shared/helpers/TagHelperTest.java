/*
 * Tests TagHelper's parsing of tag attribute text into a Locale, Currency, BigDecimal and Date,
 * and that malformed text of each kind is refused with an IllegalArgumentException.
 */
package com.lorvotor.faces.shared.helpers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class TagHelperTest {

    @Test
    public void parsesTagText() {
        assertEquals(Locale.CANADA_FRENCH, TagHelper.parseLocale("fr_CA"));
        // Surrounding spaces are ignored, and a hyphen separates language and country just as an
        // underscore does.
        assertEquals(Locale.CANADA_FRENCH, TagHelper.parseLocale(" fr-CA "));
        assertEquals(Locale.GERMAN, TagHelper.parseLocale("de"));
        assertEquals(Currency.getInstance("EUR"), TagHelper.parseCurrency("EUR"));
        // The scale of the text is kept: BigDecimal.equals compares scale, so -12.5 would not
        // match.
        assertEquals(new BigDecimal("-12.50"), TagHelper.parseNumber(" -12.50"));

        Calendar calendar = Calendar.getInstance();
        // 2024 is a leap year, so 29 February is accepted; the same day of 2023 is refused in the
        // next test.
        calendar.setTime(TagHelper.parseDate("2024-02-29"));
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, calendar.get(Calendar.MONTH));
        assertEquals(29, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void refusesBadTagText() {
        // Each pair is a kind and a text to refuse: a currency name instead of a code, a comma as
        // decimal sign, a day 2023 lacks, and trailing text after a date.
        String[][] bad = {{"currency", "euro"}, {"number", "12,5"}, {"date", "2023-02-29"}, {"date", "2024-01-01x"}};
        for (int i = 0; i < bad.length; i++) {
            try {
                if (bad[i][0].equals("currency"))
                    TagHelper.parseCurrency(bad[i][1]);
                else if (bad[i][0].equals("number"))
                    TagHelper.parseNumber(bad[i][1]);
                else
                    TagHelper.parseDate(bad[i][1]);
                // Reached only when the parse returned without throwing.
                fail("accepted " + bad[i][1]);
            }
            catch (IllegalArgumentException expected) {
                // NumberFormatException is one too
            }
        }
    }
}
