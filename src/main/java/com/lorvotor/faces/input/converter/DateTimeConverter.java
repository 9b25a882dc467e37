/*
 * Converts between text and Date using SimpleDateFormat patterns held in one mask string split on
 * EDIT_MASKS_SEPARATOR. Parsing tries each pattern in order and keeps the first that strictly
 * consumes the whole trimmed input, while formatting uses only the first pattern. Locale and the
 * optional time zone apply to every pattern, and the mask, locale and time zone are carried across
 * requests through saveState and restoreState. With a missing or empty mask, converting any
 * non-empty value fails with a ConverterException.
 */
package com.lorvotor.faces.input.converter;

import com.lorvotor.faces.shared.helpers.Bundle;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * The <code>DateTimeConverter</code> is responsible for getting a 
 * <code>java.util.Date</code> object from a <code>java.lang.String</code>
 * with respect to <code>DateTimeEditor</code> pattern settings.
 */
public class DateTimeConverter implements Converter, StateHolder {

    /**
     * Loaded once and shared by all instances; the two message keys below select the invalid-value
     * and missing-pattern errors.
     */
    private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.input.Messages", DateTimeConverter.class.getClassLoader());
    /* Wrong Value */
    public static final String MESSAGE_ID_VALUE="com.lorvotor.faces.convertor.DateTimeConvertor.VALUE";
    /* Pattern Type Exception */
    public static final String MESSAGE_ID_PATTERN="com.lorvotor.faces.convertor.DateTimeConvertor.PATTERN_TYPE";
    /**
     * The identifier of the <code>DateTimeConverter</code>.
     */
    public final static String CONVERTER_ID = "com.lorvotor.faces.DateTime";
    /**
     * Separator used between edit masks.
     */
    public static String EDIT_MASKS_SEPARATOR = ";";

    /**
     * Patterns joined by EDIT_MASKS_SEPARATOR; the first one also serves as the display pattern
     * for getAsString.
     */
    private String editMasks = null;
    private Locale locale = null;
    private TimeZone timeZone = null;
    private boolean transientFlag = false;

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        try {
            if (value == null) {
                return null;
            }
            value = value.trim();
            if (value.length() <= 0) {
                return null;
            }
            Collection patterns = getEditPatterns(context);
            if (patterns == null) {
                return null;
            }
            Date result = null;

            // The loop stops at the first pattern that yields a date. For masks "HH:mm:ss;HH:mm"
            // and input "12:30", the first pattern fails and the second matches.
            for (Iterator iter = patterns.iterator(); result == null && iter.hasNext();) {
                String pattern = (String) iter.next();
                DateFormat dt = getDateFormat(pattern);
                // Parsing with a ParsePosition returns null on failure instead of throwing, and a
                // fresh position makes each pattern start at index 0.
                ParsePosition pos = new ParsePosition(0);
                result = dt.parse(value, pos);
                
                // A pattern only matches if it consumed the whole input
                if(result != null && pos.getIndex() != value.length()){
                    // With pattern "HH:mm" and input "12:30:15", parsing stops at index 5 of 8, so
                    // the partial match is discarded and the next pattern is tried.
                    result = null;
                }

            }
            if (result == null){
                Object[] params = new Object[] {value};
                throw new ConverterException(bundle.getMessage(context, component, MESSAGE_ID_VALUE, params));
            }
            return result;
        } catch (ConverterException e) {
            // Rethrown unchanged so the missing-pattern message from getEditPatterns and the
            // invalid-value message above are not wrapped again below.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a pattern SimpleDateFormat rejects, is reported with the
            // invalid-value message and keeps the original cause.
            Object[] params = new Object[] {value};
            throw new ConverterException(bundle.getMessage(context, component, MESSAGE_ID_VALUE, params), e);
        }
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null)
            return "";
        // Strings are passed through unformatted, so a value that was never converted is shown
        // exactly as typed.
        if (value instanceof String)
            return (String) value;

        // Called outside the try, so a missing mask surfaces with the pattern message rather than
        // the value message.
        String pattern = getDisplayPattern(context);
        try {
            return getDateFormat(pattern).format(value);
        } catch (Exception e) {
            Object[] params = new Object[] {value};
            throw new ConverterException(bundle.getMessage(context, component, MESSAGE_ID_VALUE, params));
        }
    }

    private DateFormat getDateFormat(String pattern) {
        // A new formatter per call means no SimpleDateFormat instance is shared between requests
        // or threads.
        DateFormat dt = new SimpleDateFormat(pattern, getLocale());
        if(getTimeZone() != null)
            dt.setTimeZone(getTimeZone());
        // Strict parsing rejects out-of-range fields such as minute 75 instead of rolling them
        // over into the next hour.
        dt.setLenient(false);
        return dt;
    }

    private String getDisplayPattern(FacesContext context) {
        if (getEditMasks() == null) {
            throw new ConverterException(bundle.getMessage(context, MESSAGE_ID_PATTERN));
        }

        StringTokenizer stringTokenizer = new StringTokenizer(getEditMasks(), EDIT_MASKS_SEPARATOR, false);
        // StringTokenizer skips empty tokens, so a mask of ";;" yields no token and fails here.
        if (stringTokenizer.hasMoreTokens())
            return stringTokenizer.nextToken();
        else
            throw new ConverterException(bundle.getMessage(context, MESSAGE_ID_PATTERN));
    }

    public String getEditMasks() {
        return editMasks;
    }

    private Collection getEditPatterns(FacesContext context) {
        if (getEditMasks() == null) {
            throw new ConverterException(bundle.getMessage(context, MESSAGE_ID_PATTERN));
        }

        Collection result = new ArrayList();
        StringTokenizer stringTokenizer = new StringTokenizer(getEditMasks(), EDIT_MASKS_SEPARATOR, false);
        // Empty segments are dropped, so "HH:mm;;HH" yields two patterns; surrounding whitespace
        // stays part of a pattern as literal text.
        while (stringTokenizer.hasMoreTokens())
            result.add(stringTokenizer.nextToken());
        if (!result.isEmpty())
            return result;
        else
            throw new ConverterException(bundle.getMessage(context, MESSAGE_ID_PATTERN));
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public boolean isTransient() {
        return transientFlag;
    }

    /**
     * Indices must match saveState's order; transientFlag is not part of the saved state.
     */
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        editMasks = (String) values[0];
        locale = (Locale) values[1];
        timeZone = (TimeZone) values[2];
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[3];
        values[0] = editMasks;
        values[1] = locale;
        values[2] = timeZone;
        return values;
    }

    public void setEditMasks(String editMasks) {
        this.editMasks = editMasks;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setTransient(boolean transientFlag) {
        this.transientFlag = transientFlag;
    }

    /**
     * @param timeZone The timeZone to set.
     */
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
