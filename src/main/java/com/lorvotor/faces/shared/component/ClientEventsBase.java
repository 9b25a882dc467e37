package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * A component without a renderer that holds the client-side script handlers
 * of the component it is a child of, one string per client event. Each event
 * has a numbered slot: the base's own event, <code>initialize</code>, takes
 * slot 0, and the names that a subclass passes to {@link #addNames} follow in
 * their order, so that the index of a name is the id of its slot. A handler is
 * either set in its slot or bound to a value expression registered under the
 * event's name.
 */
public abstract class ClientEventsBase extends UIComponentBase {
    /** The family of the client events components. */
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.ClientEvents";

    /** The names of the base's own events; the index is the slot id. */
    private static String[] _namesLocal = { "initialize" };
    private static final int InitializeID = 0;

    /**
     * The number of slots of the base. A subclass numbers its own slots from
     * here and hides this field with its total.
     */
    protected static int NumberOfProperties = 1;

    /** The event names of this instance, in slot order. */
    private List names = new ArrayList();
    /** The handlers set locally, one per slot; created on first use. */
    private String[] properties = null;
    /** The value expressions, by event name. */
    private Map expressions = new HashMap();

    public ClientEventsBase() {
        super();
        this.addNames(_namesLocal);
    }

    /**
     * (Get) The total number of slots of this class and its bases; each
     * subclass that adds names returns its own total.
     * @return The number of slots.
     */
    protected int getNumberOfProperties() {
        return NumberOfProperties;
    }

    /**
     * Appends event names after those already known, so that the index of a
     * name is the id of its slot.
     * @param names The names to append, in slot order.
     */
    protected void addNames(String[] names) {
        for (int i = 0; i < names.length; i++)
            this.names.add(names[i]);
    }

    /**
     * Gets the handler set locally in a slot.
     * @param id The slot id.
     * @return The handler, or null when none is set.
     */
    protected String getProperty(int id) {
        return this.getProperties()[id];
    }

    /**
     * Sets the handler of a slot.
     * @param id The slot id.
     * @param value The handler script.
     */
    protected void setProperty(int id, String value) {
        this.getProperties()[id] = value;
    }

    private String[] getProperties() {
        if (this.properties == null)
            this.properties = new String[this.getNumberOfProperties()];
        return this.properties;
    }

    /**
     * Gets the value expression registered under an event name.
     * @param name The name of the event.
     * @return The expression, or null.
     */
    public UnifiedValueExpression getUnifiedValueExpression(String name) {
        return (UnifiedValueExpression) this.expressions.get(name);
    }

    /**
     * Registers a value expression that gives the handler of an event.
     * @param name The name of the event.
     * @param expression The expression, or null to remove it.
     */
    public void setUnifiedValueExpression(String name, UnifiedValueExpression expression) {
        if (expression == null)
            this.expressions.remove(name);
        else
            this.expressions.put(name, expression);
    }

    /**
     * Sets the script run when the client-side control has been initialized.
     * @param initialize The handler script.
     */
    public void setInitialize(String initialize) {
        this.setProperty(InitializeID, initialize);
    }

    /**
     * Gets the events that have a handler, with their handlers, as the body
     * of a JavaScript array literal: for each such event, in slot order, the
     * event name and then the handler script, each a double-quoted JavaScript
     * string literal, all separated by commas, e.g.
     * <code>"onFocus","alert(1)","initialize","foo()"</code>. The client
     * script reads the array as pairs (name, handler). A handler is the
     * slot's value or, when the slot is empty, the value of the expression
     * registered under the event's name. Backslash, double quote, line
     * breaks and <code>&lt;/</code> are escaped. With no handler at all the
     * result is the empty string.
     * @return The list of names and handlers.
     */
    public String getEventsAsList() {
        FacesContext context = this.getFacesContext();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < this.names.size(); i++) {
            String name = (String) this.names.get(i);
            String handler = this.getProperty(i);
            if (handler == null || handler.length() == 0)
                handler = DataBindingHelper.getBoundProperty(context, (String) null,
                                                             this.getUnifiedValueExpression(name));
            if (handler == null || handler.length() == 0)
                continue;
            if (result.length() > 0)
                result.append(',');
            appendJsString(result, name);
            result.append(',');
            appendJsString(result, handler);
        }
        return result.toString();
    }

    private static void appendJsString(StringBuffer buffer, String text) {
        buffer.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': buffer.append("\\\""); break;
                case '\\': buffer.append("\\\\"); break;
                case '\n': buffer.append("\\n"); break;
                case '\r': buffer.append("\\r"); break;
                case '\u2028': buffer.append("\\u2028"); break;
                case '\u2029': buffer.append("\\u2029"); break;
                case '/':
                    // "</script>" inside a string would end the script element
                    if (i > 0 && text.charAt(i - 1) == '<')
                        buffer.append('\\');
                    buffer.append(c);
                    break;
                default: buffer.append(c);
            }
        }
        buffer.append('"');
    }

    public Object saveState(FacesContext context) {
        Object[] values = new Object[3];
        values[0] = super.saveState(context);
        values[1] = this.properties;
        values[2] = this.expressions;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.properties = (String[]) values[1];
        this.expressions = (Map) values[2];
    }
}
