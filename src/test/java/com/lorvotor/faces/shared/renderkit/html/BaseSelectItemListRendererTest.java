/*
 * Tests check box list, radio button list and drop-down list rendering and decoding. setUp
 * captures output in out and replaces the external context with one whose
 * getRequestParameterValuesMap returns parameterValues, so multi-valued parameters can be
 * supplied. withItems gives each list three items a, b and c labelled A, B and C, and the tests
 * count or search the rendered markup that follows the client script block written first.
 */
package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonList;
import com.lorvotor.faces.input.renderkit.html.CheckBoxListRenderer;
import com.lorvotor.faces.input.renderkit.html.RadioButtonListRenderer;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectItem;
import javax.faces.convert.IntegerConverter;
import javax.faces.model.SelectItem;

import org.apache.shale.test.base.AbstractJsfTestCase;
import org.apache.shale.test.mock.MockExternalContext12;
import org.apache.shale.test.mock.MockResponseWriter;

public class BaseSelectItemListRendererTest extends AbstractJsfTestCase {

    private StringWriter out;
    /**
     * Backs getRequestParameterValuesMap of the replaced external context; tests put String arrays
     * here under a control's name.
     */
    private final Map parameterValues = new HashMap();

    public BaseSelectItemListRendererTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        out = new StringWriter();
        facesContext.setResponseWriter(new MockResponseWriter(out, "text/html", "UTF-8"));
        // the mock external context has no multi-valued parameters
        externalContext = new MockExternalContext12(servletContext, request, response) {
            public Map getRequestParameterValuesMap() {
                return parameterValues;
            }
        };
        facesContext.setExternalContext(externalContext);
    }

    private static UIComponent withItems(UIComponent list, String id) {
        list.setId(id);
        for (int i = 0; i < 3; i++) {
            UISelectItem item = new UISelectItem();
            // substring(i, i + 1) takes the i-th letter, so the items are a/A, b/B and c/C.
            item.setItemValue("abc".substring(i, i + 1));
            item.setItemLabel("ABC".substring(i, i + 1));
            list.getChildren().add(item);
        }
        return list;
    }

    private static int count(String text, String part) {
        int n = 0;
        // Counts matches, searching again from one character past each match, so overlapping
        // matches count too; e.g. "aa" in "aaa" counts 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

    public void testCheckBoxListRendersItsItemsOneUnderAnotherAndSetsUpItsEvents() throws Exception {
        HtmlCheckBoxList list = (HtmlCheckBoxList) withItems(new HtmlCheckBoxList(), "l");
        // b and c are in the value, so two of the three boxes are expected checked.
        list.setValue(new String[] { "b", "c" });
        list.setSmartRefreshIds("out");
        HtmlCheckBoxListClientEvents events = new HtmlCheckBoxListClientEvents();
        // A client events child with a handler makes the renderer write an init script after the
        // table.
        events.setSelectionChanging("return false;");
        list.getChildren().add(events);

        new CheckBoxListRenderer().encodeBegin(facesContext, list);
        assertTrue(out.toString().startsWith("<script type=\"text/javascript\">"));
        // the markup after the client script
        String html = out.toString().substring(out.toString().indexOf("</script>"));

        // Each item's id is the list id, a colon and its index, l:0 for a, while all share the
        // list's name l.
        assertTrue(html, html.indexOf("<table id=\"l\"><tr><td><span><input type=\"checkbox\" id=\"l:0\" name=\"l\" value=\"a\"") > 0);
        // The default layout gives one row per item.
        assertEquals(3, count(html, "<tr>"));
        assertEquals(2, count(html, "checked=\"checked\""));
        // smartRefreshIds is written on each input, after the checked attribute.
        assertTrue(html, html.indexOf("id=\"l:2\" name=\"l\" value=\"c\" checked=\"checked\" smartRefreshIds=\"out\"") > 0);
        assertTrue(html, html.indexOf("<label for=\"l:1\">B</label>") > 0);
        // All three boxes share the list's click script, whose result is returned.
        assertEquals(3, count(html, "onclick=\"return ig.input.raiseListClientEvent(&quot;l&quot;, &quot;onCheckBoxClick&quot;, event);\""));
        assertTrue(html, html.indexOf("</table><script") > 0);
        assertTrue(html, html.indexOf("ig.input.initWebInput(\"l\", [") > 0);
        assertTrue(html, html.indexOf("\"selectionChanging\"") > 0);
    }

    public void testRadioButtonListLaysItsItemsSideBySideWithoutInitScriptWhenItHasNoEvents() throws Exception {
        HtmlRadioButtonList list = (HtmlRadioButtonList) withItems(new HtmlRadioButtonList(), "r");
        // Horizontal layout puts the three items in one row of three cells.
        list.setLayout("horizontal");
        // The single value b checks only the second button, r:1.
        list.setValue("b");

        new RadioButtonListRenderer().encodeBegin(facesContext, list);
        String html = out.toString().substring(out.toString().indexOf("</script>"));

        assertEquals(1, count(html, "<tr>"));
        assertEquals(3, count(html, "<td>"));
        assertEquals(3, count(html, "type=\"radio\""));
        assertTrue(html, html.indexOf("id=\"r:1\" name=\"r\" value=\"b\" checked=\"checked\"") > 0);
        assertEquals(1, count(html, "checked="));
        // With no client events child, no init script for r is written.
        assertEquals(-1, html.indexOf("initWebInput(\"r\""));
        // Nothing follows the table when there is no init script.
        assertTrue(html, html.endsWith("</table>"));
    }

    public void testDecodeTakesOneValueOrAllTheValuesOfTheList() {
        HtmlCheckBoxList boxes = (HtmlCheckBoxList) withItems(new HtmlCheckBoxList(), "l");
        HtmlCheckBoxList none = (HtmlCheckBoxList) withItems(new HtmlCheckBoxList(), "n");
        HtmlRadioButtonList radios = (HtmlRadioButtonList) withItems(new HtmlRadioButtonList(), "r");
        // The check box list reads all values of its name from the values map; the radio list
        // reads one value from the single-valued parameters.
        parameterValues.put("l", new String[] { "a", "c" });
        ((MockExternalContext12) externalContext).addRequestParameterMap("r", "b");

        new CheckBoxListRenderer().decode(facesContext, boxes);
        new CheckBoxListRenderer().decode(facesContext, none);
        new RadioButtonListRenderer().decode(facesContext, radios);

        assertEquals(Arrays.asList(new String[] { "a", "c" }), Arrays.asList((String[]) boxes.getSubmittedValue()));
        // With no parameter, the check box list's submitted value is an empty array, not null.
        assertEquals(0, ((String[]) none.getSubmittedValue()).length);
        assertEquals("b", radios.getSubmittedValue());
    }

    public void testDropDownListSelectsTheSelectedValuesThroughTheConverter() throws Exception {
        // The second item has a description, expected as the option title; the third is disabled.
        SelectItem[] items = { new SelectItem(new Integer(1), "One"), new SelectItem(new Integer(2), "Two", "second"),
                new SelectItem(new Integer(3), "Three", null, true) };
        UIInput list = new UIInput();
        list.setId("d");
        // The selected value is an Integer and is matched through the IntegerConverter, so option
        // 2 is selected.
        new BaseSelectItemListRenderer().renderDropDownList(facesContext, facesContext.getResponseWriter(), list, "d", "d",
                null, "cls", false, true, "k", "tip", "out", items, new Object[] { new Integer(2) }, new IntegerConverter(),
                "f();", null, "c();", null, null);
        // Size 1 makes a drop-down rather than a list box, and the null style writes no style
        // attribute.
        assertEquals("<select id=\"d\" name=\"d\" size=\"1\" class=\"cls\" disabled=\"disabled\" accesskey=\"k\" title=\"tip\""
                + " smartRefreshIds=\"out\" onfocus=\"f();\" onchange=\"c();\">"
                + "<option value=\"1\">One</option>"
                + "<option value=\"2\" selected=\"selected\" title=\"second\">Two</option>"
                + "<option value=\"3\" disabled=\"disabled\">Three</option></select>", out.toString());
    }
}
