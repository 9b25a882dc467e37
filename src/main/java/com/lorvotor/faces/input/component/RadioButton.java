package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * A CheckBox that, when displayed using an appropriate renderer, takes the
 * form of a radio button. Radio buttons with the same group name post one
 * value together: the value of the checked button. Only the checked button
 * keeps it as its submitted value, so each button of the group learns from
 * the request whether it is checked.
 */
public class RadioButton extends CheckBox {
    /** The family for automatic renderer lookup. */
    public static String COMPONENT_FAMILY = "javax.faces.Input";
    /** The type for component-type mapping in faces-config. */
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.RadioButton";
    /** The type for renderer-type mapping in faces-config. */
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.RadioButtonRenderer";

    /** The locally configured value of the {@see #setGroupName} property. */
    private String groupName = null;

    //--------------------------------------------------------------------//
    // CONSTRUCTOR
    //--------------------------------------------------------------------//
    /** Creates a new instance of the <code>RadioButton</code>. */
    public RadioButton() {
        setRendererType(RENDERER_TYPE);
    }

    //--------------------------------------------------------------------//
    // PROPERTIES
    //--------------------------------------------------------------------//

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * (Get) The name of the group of radio buttons of which only one can be
     * checked. This property may be bound to a value expression.
     * @return The group name, or null for a button alone.
     */
    public String getGroupName() {
        return DataBindingHelper.getBoundProperty( this.getFacesContext(),
                                                   this.groupName,
                                                   this.getUnifiedValueExpression("groupName") );
    }

    /**
     * Specifies the name of the group of radio buttons of which only one can
     * be checked.
     * @param strGroupName The group name.
     */
    public void setGroupName(String strGroupName) {
        this.groupName = strGroupName;
    }

    //--------------------------------------------------------------------//
    // METHODS
    //--------------------------------------------------------------------//
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.groupName = (String)values[1];
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[2];
        values[0] = super.saveState(context);
        values[1] = this.groupName;
        return values;
    }
}
