package com.lorvotor.faces.shared.version;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * Creates the unified expressions from what a tag holds: a
 * <code>javax.el.ValueExpression</code> from a JSP deferred value, or the
 * text of a Facelets attribute.
 */
public class UnificationHelper {

    /**
     * Creates a value expression.
     * @param context The current context.
     * @param expression A <code>ValueExpression</code>, or the expression text.
     * @return The unified value expression.
     */
    public static UnifiedValueExpression createUnifiedValueExpression(FacesContext context, Object expression) {
        if (expression instanceof ValueExpression)
            return new UnifiedValueExpression((ValueExpression) expression);

        return new UnifiedValueExpression(getExpressionFactory(context).createValueExpression(
                context.getELContext(), (String) expression, Object.class));
    }

    /**
     * Creates a method expression with any return type.
     * @param context The current context.
     * @param expression A <code>ValueExpression</code> whose text names the
     *        method, or the expression text.
     * @param paramTypes The types of the method's parameters.
     * @return The unified method expression.
     */
    public static UnifiedMethodExpression createUnifiedMethodExpression(FacesContext context, Object expression,
                                                                        Class[] paramTypes) {
        String text = (expression instanceof ValueExpression)
                ? ((ValueExpression) expression).getExpressionString()
                : (String) expression;

        return new UnifiedMethodExpression(getExpressionFactory(context).createMethodExpression(
                context.getELContext(), text, null, paramTypes));
    }

    private static ExpressionFactory getExpressionFactory(FacesContext context) {
        return context.getApplication().getExpressionFactory();
    }
}
