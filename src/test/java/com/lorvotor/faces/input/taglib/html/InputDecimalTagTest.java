/*
 * Checks that InputDecimalTag.setProperties throws when its validator attribute is an arithmetic
 * value expression and not a method reference. The fail text shows the validator that would
 * otherwise have been set.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputDecimal;
import com.lorvotor.faces.shared.version.UnificationHelper;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class InputDecimalTagTest extends AbstractJsfTestCase {

    public InputDecimalTagTest(String name) {
        super(name);
    }

    public void testAValidatorThatIsNoMethodFailsThePageInsteadOfBeingLeftOut() {
        InputDecimalTag tag = new InputDecimalTag();
        tag.setValidator(UnificationHelper.createUnifiedValueExpression(facesContext, "#{bean.a + 1}").getValueExpression());
        HtmlInputDecimal input = new HtmlInputDecimal();
        try {
            tag.setProperties(input);
            fail("validator " + input.getValidator());
        } catch (RuntimeException expected) {
        }
    }
}
