/*
 * Tests DataBindingHelper.getBoundProperty, which takes the local value first, then the value
 * expression, then the default. The expression result is coerced to the property type chosen by
 * the overload, and a null expression or a null result falls through to the default, or to null
 * when no default is given.
 */
package com.lorvotor.faces.shared.helpers;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class DataBindingHelperTest extends AbstractJsfTestCase {

    public DataBindingHelperTest(String name) {
        super(name);
    }

    private UnifiedValueExpression expr(String text) {
        return UnificationHelper.createUnifiedValueExpression(facesContext, text);
    }

    public void testLocalValueWinsOverExpressionAndDefault() {
        request.setAttribute("bean", "bound");
        assertEquals("local", DataBindingHelper.getBoundProperty(facesContext, "local", expr("#{bean}")));
        assertEquals("local", DataBindingHelper.getBoundProperty(facesContext, "local", expr("#{bean}"), "default"));
        // The local Boolean.FALSE is kept although the expression gives true, so a false local
        // value does not count as unset.
        assertEquals(Boolean.FALSE, Boolean.valueOf(
                DataBindingHelper.getBoundProperty(facesContext, Boolean.FALSE, expr("#{true}"), true)));
    }

    public void testExpressionWinsOverDefaultAndIsCoercedToThePropertyType() {
        request.setAttribute("bean", "bound");
        // The cast to String picks the overload for String properties.
        assertEquals("bound", DataBindingHelper.getBoundProperty(facesContext, (String) null, expr("#{bean}")));
        assertEquals("bound", DataBindingHelper.getBoundProperty(facesContext, (String) null, expr("#{bean}"), "d"));
        // A Long, as EL gives for an integer literal, still fits an int property.
        request.setAttribute("seven", Long.valueOf(7));
        request.setAttribute("yes", "true");
        // The same 7 is returned as the int 7 here and as the String "7" on the next line.
        assertEquals(7, DataBindingHelper.getBoundProperty(facesContext, (Integer) null, expr("#{seven}"), 0));
        assertEquals("7", DataBindingHelper.getBoundProperty(facesContext, (String) null, expr("#{seven}")));
        // The String "true" is coerced to boolean true.
        assertTrue(DataBindingHelper.getBoundProperty(facesContext, (Boolean) null, expr("#{yes}"), false));
    }

    public void testDefaultWhenNothingIsSetOrTheExpressionGivesNull() {
        assertNull(DataBindingHelper.getBoundProperty(facesContext, (String) null, null));
        assertEquals("short", DataBindingHelper.getBoundProperty(facesContext, (String) null, null, "short"));
        // #{missing} resolves to null, so the default is returned.
        assertEquals(Integer.MAX_VALUE,
                DataBindingHelper.getBoundProperty(facesContext, (Integer) null, expr("#{missing}"), Integer.MAX_VALUE));
        // With an Object property the default comes back unchanged.
        Object type = DataBindingHelper.getBoundProperty(facesContext, (Object) null, expr("#{missing}"), "DOUBLE");
        assertEquals("DOUBLE", type);
    }
}
