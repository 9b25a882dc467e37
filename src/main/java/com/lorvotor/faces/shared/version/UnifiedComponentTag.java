package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.webapp.UIComponentELTag;

/**
 * The base of the library's JSP component tags: a JSF 1.2 component tag
 * whose attributes arrive as deferred values.
 */
public abstract class UnifiedComponentTag extends UIComponentELTag {

    /**
     * Indicates whether a tag attribute must be handled as an expression:
     * every <code>ValueExpression</code> (literal ones too, which the tags
     * then read with <code>isLiteral</code>), and text that holds a
     * <code>#{..}</code> or <code>${..}</code> part.
     * @param value The attribute as the tag holds it.
     * @return true when the attribute is an expression.
     */
    public static boolean isValueExpression(Object value) {
        if (value instanceof ValueExpression)
            return true;
        if (!(value instanceof String))
            return false;

        String text = (String) value;
        int start = Math.max(text.indexOf("#{"), text.indexOf("${"));
        return start >= 0 && text.indexOf('}', start) > start;
    }
}
