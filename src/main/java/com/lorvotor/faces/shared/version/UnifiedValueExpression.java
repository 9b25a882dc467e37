package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * A value expression as the tags and components of the library handle it,
 * whether it comes from a JSP deferred value or from Facelets tag text.
 * It wraps a <code>javax.el.ValueExpression</code>, which is serializable,
 * so components can keep it in their saved state.
 */
public class UnifiedValueExpression implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The wrapped expression. */
    private ValueExpression valueExpression;

    /**
     * Creates a new instance over an EL value expression.
     * @param valueExpression The expression to wrap.
     */
    public UnifiedValueExpression(ValueExpression valueExpression) {
        this.valueExpression = valueExpression;
    }

    /**
     * (Get) The wrapped EL value expression, for JSF's own
     * <code>setValueExpression</code>.
     * @return The wrapped expression.
     */
    public ValueExpression getValueExpression() {
        return this.valueExpression;
    }

    /**
     * Indicates whether the expression is plain text, without any
     * <code>#{..}</code> or <code>${..}</code> part.
     * @return true for literal text.
     */
    public boolean isLiteral() {
        return this.valueExpression.isLiteralText();
    }

    /**
     * (Get) The text of the expression as it was written.
     * @return The expression text.
     */
    public String getExpressionString() {
        return this.valueExpression.getExpressionString();
    }

    /**
     * Evaluates the expression.
     * @param context The current context.
     * @return The value of the expression.
     */
    public Object getValue(FacesContext context) {
        return this.valueExpression.getValue(context.getELContext());
    }

    /**
     * Assigns a value through the expression.
     * @param context The current context.
     * @param value The value to assign.
     */
    public void setValue(FacesContext context, Object value) {
        this.valueExpression.setValue(context.getELContext(), value);
    }
}
