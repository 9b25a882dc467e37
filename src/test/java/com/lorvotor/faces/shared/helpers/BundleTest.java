/*
 * Tests message lookup through Bundle and JsfResourceBundle: a named bundle formats a message with
 * its parameters and the input's label, the default bundle resolves keys the components use, and
 * an unknown key gives back the key itself or null.
 */
package com.lorvotor.faces.shared.helpers;

import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIInput;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class BundleTest extends AbstractJsfTestCase {

    public BundleTest(String name) {
        super(name);
    }

    public void testMessageIsFormattedWithTheParametersAndTheFieldLabel() {
        // The English locale selects the text the assertions compare against.
        facesContext.getViewRoot().setLocale(Locale.ENGLISH);
        UIInput input = new UIInput();
        input.setId("amount");
        // The label attribute, not the id "amount", is put before the message text.
        input.getAttributes().put("label", "Amount");
        FacesMessage message = Bundle.getBundle("com.lorvotor.faces.input.Messages", getClass().getClassLoader())
                .getMessage(facesContext, input, "javax.faces.validator.LongRangeValidator.NOT_IN_RANGE",
                            new Object[] {"1", "9"});

        assertEquals(FacesMessage.SEVERITY_ERROR, message.getSeverity());
        assertEquals("Amount: the value must be between 1 and 9.", message.getSummary());
        // Summary and detail are expected to be the same text.
        assertEquals(message.getSummary(), message.getDetail());
    }

    public void testDefaultBundleHoldsTheKeysAskedOfIt() {
        FacesMessage message = Bundle.getBundle().getMessage(facesContext,
                "com.lorvotor.faces.convertor.NumberConvertor.TYPE");
        // A resolved message does not begin with its own key, which is what an unknown key gives.
        assertFalse(message.getSummary().startsWith("com.lorvotor"));
        assertEquals("Today", new JsfResourceBundle().get("AUJOURDHUI"));
    }

    public void testUnknownKeyGivesTheKeyItself() {
        assertEquals("no.such.key", Bundle.getBundle().getMessage(facesContext, "no.such.key").getSummary());
        // JsfResourceBundle gives null for an unknown key, not the key.
        assertNull(new JsfResourceBundle().get("no.such.key"));
    }
}
