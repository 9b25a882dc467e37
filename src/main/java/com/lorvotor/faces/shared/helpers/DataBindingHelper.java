package com.lorvotor.faces.shared.helpers;

import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.context.FacesContext;

/**
 * Resolves a component property: the locally set value wins; else the
 * value of the expression bound under the property's name; else the
 * default, if one is given, or null.
 */
public class DataBindingHelper {

    /**
     * Resolves a property that has no default.
     * @param context The current context.
     * @param local The locally set value, or null.
     * @param expression The bound expression, or null.
     * @return The local value, else the expression's value, else null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBoundProperty(FacesContext context, T local, UnifiedValueExpression expression) {
        if (local != null)
            return local;
        if (expression == null)
            return null;
        return (T) expression.getValue(context);
    }

    public static String getBoundProperty(FacesContext context, String local, UnifiedValueExpression expression) {
        return (String) resolve(context, local, expression, null, String.class);
    }

    public static String getBoundProperty(FacesContext context, String local, UnifiedValueExpression expression,
                                          String defaultValue) {
        return (String) resolve(context, local, expression, defaultValue, String.class);
    }

    public static boolean getBoundProperty(FacesContext context, Boolean local, UnifiedValueExpression expression,
                                           boolean defaultValue) {
        return ((Boolean) resolve(context, local, expression, Boolean.valueOf(defaultValue), Boolean.class))
                .booleanValue();
    }

    public static int getBoundProperty(FacesContext context, Integer local, UnifiedValueExpression expression,
                                       int defaultValue) {
        return ((Integer) resolve(context, local, expression, Integer.valueOf(defaultValue), Integer.class))
                .intValue();
    }

    public static Object getBoundProperty(FacesContext context, Object local, UnifiedValueExpression expression,
                                          Object defaultValue) {
        return resolve(context, local, expression, defaultValue, Object.class);
    }

    /**
     * The expression's value is coerced by the EL rules to the property's
     * type, so that for example <code>#{3}</code>, a Long, fits an int
     * property.
     */
    private static Object resolve(FacesContext context, Object local, UnifiedValueExpression expression,
                                  Object defaultValue, Class type) {
        if (local != null)
            return local;
        Object value = (expression == null) ? null : expression.getValue(context);
        if (value == null)
            return defaultValue;
        return context.getApplication().getExpressionFactory().coerceToType(value, type);
    }
}
