/*
 * Tests UnifiedComponentTag's detection of value expressions in tag text, and that a
 * UnifiedValueExpression from UnificationHelper both reads and writes the bean it points at.
 */
package com.lorvotor.faces.shared.version;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class UnifiedComponentTagTest extends AbstractJsfTestCase {

    public UnifiedComponentTagTest(String name) {
        super(name);
    }

    public void testExpressionsAreRecognised() {
        assertTrue(UnifiedComponentTag.isValueExpression("#{bean.value}"));
        // An expression inside other text counts, in the #{} or the ${} form.
        assertTrue(UnifiedComponentTag.isValueExpression("a ${x} b"));
        assertFalse(UnifiedComponentTag.isValueExpression("plain"));
        // An opening without its closing brace is not an expression.
        assertFalse(UnifiedComponentTag.isValueExpression("#{unclosed"));
        // A JSP deferred value is an expression even when it holds literal text.
        UnifiedValueExpression literal = UnificationHelper.createUnifiedValueExpression(facesContext, "true");
        assertTrue(UnifiedComponentTag.isValueExpression(literal.getValueExpression()));
        assertTrue(literal.isLiteral());
    }

    public void testExpressionReadsAndWritesTheBean() {
        java.util.Map bean = new java.util.HashMap();
        request.setAttribute("bean", bean);
        // The bean is a Map in the request, so bean.checked reads and writes its key checked.
        UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(facesContext, "#{bean.checked}");
        assertFalse(expr.isLiteral());
        // Writing through the expression puts TRUE into the map, and reading gives it back.
        expr.setValue(facesContext, Boolean.TRUE);
        assertEquals(Boolean.TRUE, bean.get("checked"));
        assertEquals(Boolean.TRUE, expr.getValue(facesContext));
    }
}
