/*
 * Checks that an HtmlInputEmail keeps UIInput behaviour through the library's expression binding
 * and state saving. The first test binds required and immediate to a request attribute, so an
 * empty submitted value fails during processDecodes. The second test saves a configured control,
 * restores it into a new instance, and validates a bad address there. It checks that plain
 * properties, a bound tooltip and the single validator all come back.
 */
package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.input.component.html.HtmlInputEmail;
import com.lorvotor.faces.input.validator.RegularExpressionValidator;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.validator.Validator;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class BaseInputTest extends AbstractJsfTestCase {

    public BaseInputTest(String name) {
        super(name);
    }

    private UnifiedValueExpression expr(String text) {
        return UnificationHelper.createUnifiedValueExpression(facesContext, text);
    }

    public void testBoundUIInputPropertiesReachUIInput() {
        HtmlInputEmail input = new HtmlInputEmail();
        input.setId("e");
        facesContext.getViewRoot().getChildren().add(input);
        request.setAttribute("must", Boolean.TRUE);
        input.setUnifiedValueExpression("required", expr("#{must}"));
        input.setUnifiedValueExpression("immediate", expr("#{must}"));
        assertTrue(input.isRequired());
        assertTrue(input.isImmediate());

        input.setSubmittedValue("");
        input.processDecodes(facesContext);
        assertFalse(input.isValid());
        assertTrue(facesContext.getMessages("e").hasNext());
    }

    public void testPropertiesExpressionsAndSystemValidatorsSurviveStateSaving() {
        HtmlInputEmail input = new HtmlInputEmail();
        facesContext.getViewRoot().getChildren().add(input);
        input.setDisabled(true);
        input.setShortcut("k");
        request.setAttribute("tip", "Your address");
        input.setUnifiedValueExpression("tooltip", expr("#{tip}"));
        input.setSubmittedValue("a@b.cd");
        input.processValidators(facesContext);
        // The control adds one validator of its own during validation.
        assertEquals(1, input.getValidators().length);

        HtmlInputEmail restored = new HtmlInputEmail();
        facesContext.getViewRoot().getChildren().add(restored);
        restored.restoreState(facesContext, input.saveState(facesContext));
        restored.setSubmittedValue("nope");
        restored.processValidators(facesContext);

        assertTrue(restored.isDisabled());
        assertFalse(restored.isReadOnly());
        assertEquals("k", restored.getShortcut());
        assertEquals("Your address", restored.getTooltip());
        Validator[] validators = restored.getValidators();
        // Still one after restoring and validating again, so no second copy was added.
        assertEquals(1, validators.length);
        assertTrue(validators[0] instanceof RegularExpressionValidator);
        // "nope" is refused by the restored validator.
        assertFalse(restored.isValid());
    }
}
