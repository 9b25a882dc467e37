/*
 * Tests the client events components, which collect script handlers and list them as quoted name
 * and script pairs. The first test sets every handler of every component by reflection, checks
 * that each appears in getEventsAsList and that the count matches getNumberOfProperties. The
 * second checks escaping, value expression bindings and that the handlers survive saveState and
 * restoreState.
 */
package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents;
import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents;
import com.lorvotor.faces.input.component.html.HtmlDropDownListClientEvents;
import com.lorvotor.faces.input.component.html.HtmlInputCurrencyClientEvents;
import com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents;
import com.lorvotor.faces.input.component.html.HtmlInputEmailClientEvents;
import com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents;
import com.lorvotor.faces.input.component.html.HtmlInputRegularExpressionClientEvents;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonClientEvents;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;

import java.lang.reflect.Method;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class ClientEventsBaseTest extends AbstractJsfTestCase {

    public ClientEventsBaseTest(String name) {
        super(name);
    }

    /**
     * Every event setter of every client events component, "initialize"
     * included, gives a pair of the list.
     */
    public void testEveryHandlerOfEveryClientEventsComponentIsListed() throws Exception {
        // Each class is created through newInstance below, so each needs an accessible no-argument
        // constructor.
        Class[] classes = { HtmlCheckBoxClientEvents.class, HtmlCheckBoxListClientEvents.class,
                HtmlDateChooserClientEvents.class, HtmlDropDownListClientEvents.class,
                HtmlInputCurrencyClientEvents.class, HtmlInputDecimalClientEvents.class,
                HtmlInputEmailClientEvents.class, HtmlInputPercentClientEvents.class,
                HtmlInputRegularExpressionClientEvents.class, HtmlRadioButtonClientEvents.class,
                HtmlRadioButtonListClientEvents.class };
        for (int c = 0; c < classes.length; c++) {
            ClientEventsBase events = (ClientEventsBase) classes[c].newInstance();
            Method[] methods = classes[c].getMethods();
            int count = 0;
            for (int m = 0; m < methods.length; m++) {
                Method setter = methods[m];
                // Only setters with one parameter that are declared by ClientEventsBase or a
                // subclass of it are taken as handler setters; setters inherited from its
                // superclasses are skipped.
                if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1
                        || !ClientEventsBase.class.isAssignableFrom(setter.getDeclaringClass()))
                    continue;
                // Property name from the setter name: setOnFocus gives onFocus, setInitialize
                // gives initialize.
                String name = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
                // Each handler gets a distinct script, f0(), f1() and so on; e.g. a setter named
                // setOnBlur reached third gives the pair "onBlur","f2()".
                setter.invoke(events, new Object[] { "f" + count + "()" });
                String pair = "\"" + name + "\",\"f" + count + "()\"";
                String list = events.getEventsAsList();
                assertTrue(classes[c] + ": " + list, list.indexOf(pair) >= 0);
                count++;
            }
            // The number of handler setters found must equal the count the component reports.
            assertEquals(classes[c].getName(), events.getNumberOfProperties(), count);
        }
    }

    public void testBoundHandlersAreEscapedAndSurviveStateSaving() {
        HtmlCheckBoxClientEvents events = new HtmlCheckBoxClientEvents();
        // The empty local onFocus does not hide the binding set below: the expected list takes
        // onFocus from #{handler}.
        events.setOnFocus("");
        // Expected escaping in the list: a quote becomes \", a backslash \\ and </ becomes <\/.
        events.setInitialize("init(\"a\\b\")</script>");
        request.setAttribute("handler", "go();\nstop();");
        events.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(facesContext, "#{handler}"));
        // #{none} resolves to nothing, so onBlur is left out of the list.
        events.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(facesContext, "#{none}"));

        HtmlCheckBoxClientEvents restored = new HtmlCheckBoxClientEvents();
        // Only the saved state reaches the new component, so both local handlers and bindings must
        // be part of it.
        restored.restoreState(facesContext, events.saveState(facesContext));

        // The pairs come as initialize then onFocus, and the newline of the bound script appears
        // as \n.
        assertEquals("\"initialize\",\"init(\\\"a\\\\b\\\")<\\/script>\",\"onFocus\",\"go();\\nstop();\"",
                restored.getEventsAsList());
        // A component with no handlers gives an empty string.
        assertEquals("", new HtmlCheckBoxClientEvents().getEventsAsList());
    }
}
