/*
 * Tests the HTML input renderers and the shared BaseHtmlInputRenderer. It checks that the concrete
 * renderers throw from encodeBegin, that decode reads each control's request parameter, that
 * values go through the component's converter, the markup of the check box and radio button
 * helpers, and that the client script bootstrap is written once per request. setUp gives each test
 * a MockResponseWriter over a fresh StringWriter, so out holds exactly what that test rendered.
 */
package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBox;
import com.lorvotor.faces.input.component.html.HtmlDateChooser;
import com.lorvotor.faces.input.component.html.HtmlDropDownList;
import com.lorvotor.faces.input.component.html.HtmlInputDecimal;
import com.lorvotor.faces.input.component.html.HtmlInputEmail;
import com.lorvotor.faces.input.component.html.HtmlInputRegularExpression;
import com.lorvotor.faces.input.component.html.HtmlRadioButton;
import com.lorvotor.faces.input.renderkit.html.CheckBoxRenderer;
import com.lorvotor.faces.input.renderkit.html.DateChooserRenderer;
import com.lorvotor.faces.input.renderkit.html.DropDownListRenderer;
import com.lorvotor.faces.input.renderkit.html.InputEmailRenderer;
import com.lorvotor.faces.input.renderkit.html.InputNumberRenderer;
import com.lorvotor.faces.input.renderkit.html.InputRegularExpressionRenderer;
import com.lorvotor.faces.input.renderkit.html.RadioButtonRenderer;

import java.io.StringWriter;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.convert.NumberConverter;
import javax.faces.render.Renderer;

import org.apache.shale.test.base.AbstractJsfTestCase;
import org.apache.shale.test.mock.MockResponseWriter;

public class BaseHtmlInputRendererTest extends AbstractJsfTestCase {

    /**
     * Captures the markup a test renders; replaced in setUp before every test.
     */
    private StringWriter out;
    /**
     * Used directly to call the shared helper methods without a concrete renderer.
     */
    private final BaseHtmlInputRenderer renderer = new BaseHtmlInputRenderer();

    public BaseHtmlInputRendererTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        out = new StringWriter();
        // Renderers write to the context's response writer, which is how their output lands in
        // out.
        facesContext.setResponseWriter(new MockResponseWriter(out, "text/html", "UTF-8"));
    }

    /**
     * Sets the id the renderers use for element ids and request parameter names, and returns the
     * component for chaining.
     */
    private static UIComponent withId(UIComponent component, String id) {
        component.setId(id);
        return component;
    }

    public void testRenderersThatAskForALicenceRefuseToRender() throws Exception {
        Object[][] cases = {
            { new CheckBoxRenderer(), new HtmlCheckBox() },
            { new RadioButtonRenderer(), new HtmlRadioButton() },
            { new DropDownListRenderer(), new HtmlDropDownList() },
            { new DateChooserRenderer(), new HtmlDateChooser() },
            { new InputEmailRenderer(), new HtmlInputEmail() },
            { new InputNumberRenderer(), new HtmlInputDecimal() },
            { new InputRegularExpressionRenderer(), new HtmlInputRegularExpression() },
        };
        for (int i = 0; i < cases.length; i++) {
            try {
                ((Renderer) cases[i][0]).encodeBegin(facesContext, withId((UIComponent) cases[i][1], "c" + i));
                fail(cases[i][0].getClass().getName() + " rendered without a licence");
            } catch (FacesException e) {
                // The exception message must name WebInput.
                assertTrue(e.getMessage(), e.getMessage().indexOf("WebInput") >= 0);
            }
        }
        // No refused renderer wrote any markup.
        assertEquals("", out.toString());
    }

    public void testDecodeTakesTheRequestValueUnderEachControlsName() {
        HtmlCheckBox checkBox = (HtmlCheckBox) withId(new HtmlCheckBox(), "cb");
        HtmlDateChooser dateChooser = (HtmlDateChooser) withId(new HtmlDateChooser(), "dc");
        HtmlInputEmail email = (HtmlInputEmail) withId(new HtmlInputEmail(), "em");
        HtmlInputEmail disabled = (HtmlInputEmail) withId(new HtmlInputEmail(), "off");
        disabled.setDisabled(true);
        // Each control reads its own parameter: the check box its id plus "c", cb gives cbc, and
        // the date chooser its id plus "_v", dc gives dc_v.
        externalContext.addRequestParameterMap("cbc", "v");
        externalContext.addRequestParameterMap("dc_v", "01/02/2020");
        // A parameter under the plain id dc is present to show the date chooser does not read it.
        externalContext.addRequestParameterMap("dc", "wrong field");
        externalContext.addRequestParameterMap("em", "a@b.c");
        // The disabled field has a parameter too, yet its submitted value stays null.
        externalContext.addRequestParameterMap("off", "x@y.z");

        new CheckBoxRenderer().decode(facesContext, checkBox);
        new DateChooserRenderer().decode(facesContext, dateChooser);
        new InputEmailRenderer().decode(facesContext, email);
        new InputEmailRenderer().decode(facesContext, disabled);

        // the check box marks its submitted value with a trailing "_"
        assertEquals("v_", checkBox.getSubmittedValue());
        assertEquals("01/02/2020", dateChooser.getSubmittedValue());
        assertEquals("a@b.c", email.getSubmittedValue());
        assertNull(disabled.getSubmittedValue());
    }

    public void testRadioButtonsOfAGroupKeepOnlyTheCheckedOnesValue() {
        HtmlRadioButton first = (HtmlRadioButton) withId(new HtmlRadioButton(), "r1");
        HtmlRadioButton second = (HtmlRadioButton) withId(new HtmlRadioButton(), "r2");
        first.setValue("a");
        second.setValue("b");
        first.setGroupName("g");
        second.setGroupName("g");
        // A stale submitted value on the button that is not checked is cleared by decode.
        first.setSubmittedValue("stale");
        // The group's request value is under "gr"; the button whose value matches it, b, is the
        // checked one.
        externalContext.addRequestParameterMap("gr", "b");

        new RadioButtonRenderer().decode(facesContext, first);
        new RadioButtonRenderer().decode(facesContext, second);

        assertNull(first.getSubmittedValue());
        // a radio button marks its submitted value like a check box
        assertEquals("b_", second.getSubmittedValue());
    }

    public void testDisplayedAndConvertedValuesGoThroughTheConverter() {
        UIInput input = new UIInput();
        NumberConverter converter = new NumberConverter();
        converter.setPattern("#,##0.00");
        input.setConverter(converter);
        // 1234.5 formatted with #,##0.00 gives 1,234.50.
        input.setValue(new Double(1234.5));
        assertEquals("1,234.50", renderer.getDisplayedValue(facesContext, input));
        input.setSubmittedValue("12x");
        // A submitted value is shown as typed, before conversion, so the bad text 12x is shown
        // again.
        assertEquals("12x", renderer.getDisplayedValue(facesContext, input));
        // A component with neither value nor submitted value gives null.
        assertNull(renderer.getDisplayedValue(facesContext, new UIInput()));
        // the converted value: Strings through the converter, other values as they are
        assertEquals(new Double(7.25), renderer.getConvertedValue(facesContext, input, "7.25"));
        assertEquals(Boolean.TRUE, renderer.getConvertedValue(facesContext, input, Boolean.TRUE));
    }

    public void testCheckboxMarkupClosesTheClickScript() throws Exception {
        UIComponent box = withId(new UIInput(), "cb");
        // The click script is passed without its closing ");", which the renderer appends, as the
        // onclick assertion shows.
        renderer.renderCheckbox(facesContext, facesContext.getResponseWriter(), box, "cb", "cbc", "v", true,
                "A <b>", "color:red", "cls", false, false, "k", "tip", "out", "focus();", null, null, null,
                "ig.input.raiseClientEvent(\"cb\", \"onChange\", event");
        String html = out.toString();
        // The span carries style and class; the input has id cb, name cbc, and is checked.
        assertTrue(html, html.startsWith("<span style=\"color:red\" class=\"cls\"><input type=\"checkbox\" id=\"cb\" name=\"cbc\" value=\"v\" checked=\"checked\""));
        assertTrue(html, html.indexOf(" accesskey=\"k\" title=\"tip\" smartRefreshIds=\"out\" onfocus=\"focus();\"") > 0);
        // Quotes inside the attribute are written as &quot;.
        assertTrue(html, html.indexOf("onclick=\"ig.input.raiseClientEvent(&quot;cb&quot;, &quot;onChange&quot;, event);\"") > 0);
        // The label text is escaped, A <b> becomes A &lt;b&gt;, and the label points at the input
        // id.
        assertTrue(html, html.endsWith("<label for=\"cb\">A &lt;b&gt;</label></span>"));
        // Disabled and read-only are both false, so no disabled attribute is written.
        assertEquals(-1, html.indexOf("disabled"));
    }

    public void testReadOnlyRadioButtonKeepsItsStateAndHasNoLabelWithoutText() throws Exception {
        // The Integer value 3 is written as "3", and the two true flags come out as disabled and
        // readonly.
        renderer.renderRadioButton(facesContext, facesContext.getResponseWriter(), withId(new UIInput(), "r"), "r", "gr",
                new Integer(3), false, null, null, null, true, true, null, null, null, null, null, null, null,
                "ig.input.raiseClientEvent(\"r\", \"onChange\", event");
        // Read-only gives onclick="return false;" instead of the client event script, and a null
        // label writes no label element.
        assertEquals("<span><input type=\"radio\" id=\"r\" name=\"gr\" value=\"3\" disabled=\"disabled\" readonly=\"readonly\""
                + " onclick=\"return false;\"/></span>", out.toString());
    }

    public void testClientScriptIsWrittenOncePerRequestAndInitScriptsRunOnLoad() throws Exception {
        renderer.writeIgfBootstrap(facesContext, facesContext.getResponseWriter());
        String first = out.toString();
        // A second call in the same request writes nothing more.
        renderer.writeIgfBootstrap(facesContext, facesContext.getResponseWriter());
        assertEquals(first, out.toString());
        assertTrue(first.startsWith("<script type=\"text/javascript\">"));
        // The bootstrap defines input.initWebInput, which the init scripts call.
        assertTrue(first.indexOf("input.initWebInput = function") > 0);

        // The script is wrapped in a function f that is registered with addEventListener for the
        // load event.
        renderer.writeJavascriptEmbededOnLoad(facesContext, facesContext.getResponseWriter(), "ig.input.initWebInput(\"x\", null);");
        // Only the output after the bootstrap is checked.
        String onLoad = out.toString().substring(first.length());
        assertTrue(onLoad, onLoad.indexOf("var f=function(){ig.input.initWebInput(\"x\", null);}") > 0);
        assertTrue(onLoad, onLoad.indexOf("addEventListener(\"load\",f,false)") > 0);
    }
}
