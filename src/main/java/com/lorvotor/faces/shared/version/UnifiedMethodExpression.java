package com.lorvotor.faces.shared.version;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;
import javax.faces.el.MethodNotFoundException;

/**
 * A method expression that a component takes as its validator or value
 * change listener. It is a <code>MethodBinding</code>, so
 * <code>UIInput.setValidator</code> and
 * <code>UIInput.setValueChangeListener</code> accept it as it is, and a
 * <code>StateHolder</code>, so it is saved with the component.
 */
public class UnifiedMethodExpression extends MethodBinding implements StateHolder {
    /** The wrapped expression. */
    private MethodExpression methodExpression;
    private boolean transientFlag = false;

    /** Creates an empty instance, for state restoring. */
    public UnifiedMethodExpression() {
    }

    /**
     * Creates a new instance over an EL method expression.
     * @param methodExpression The expression to wrap.
     */
    public UnifiedMethodExpression(MethodExpression methodExpression) {
        this.methodExpression = methodExpression;
    }

    /**
     * Invokes the method. An exception thrown by the method reaches the
     * caller as the cause of an <code>EvaluationException</code>, where
     * UIInput looks for a <code>ValidatorException</code>.
     */
    public Object invoke(FacesContext context, Object[] params) {
        try {
            return this.methodExpression.invoke(context.getELContext(), params);
        }
        catch (javax.el.MethodNotFoundException e) {
            throw new MethodNotFoundException(e);
        }
        catch (ELException e) {
            throw new EvaluationException(e.getCause() != null ? e.getCause() : e);
        }
    }

    public Class getType(FacesContext context) {
        try {
            return this.methodExpression.getMethodInfo(context.getELContext()).getReturnType();
        }
        catch (javax.el.MethodNotFoundException e) {
            throw new MethodNotFoundException(e);
        }
    }

    public String getExpressionString() {
        return this.methodExpression.getExpressionString();
    }

    public Object saveState(FacesContext context) {
        return this.methodExpression;
    }

    public void restoreState(FacesContext context, Object state) {
        this.methodExpression = (MethodExpression) state;
    }

    public boolean isTransient() {
        return this.transientFlag;
    }

    public void setTransient(boolean transientFlag) {
        this.transientFlag = transientFlag;
    }
}
