/*
 * Stores a radio button's client-side script handlers for focus, blur and change as numbered slots
 * in ClientEventsBase's indexed property store. The slots are numbered after the base class's own,
 * and each getter resolves a slot through DataBindingHelper together with a value expression of
 * the matching name. Setters write only the slot.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

/**
 * @internal RadioButtonBase Client Events
 */
public class RadioButtonClientEvents extends ClientEventsBase
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.RadioButtonClientEvents";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.RadioButtonClientEvents";
    public static String RENDERER_TYPE = null;

    /**
     * Order must line up with the ID offsets below: onFocus is +0, onBlur +1, onChange +2.
     */
    private static java.lang.String[] _namesLocal = { "onFocus", "onBlur",
    "onChange" };
    private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0;
    private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 1;
    private static final int OnChangeID = ClientEventsBase.NumberOfProperties + 2;

    private static final int NumberOfPropertiesLocal = 3;
    /**
     * Hides the base field of the same name; the static block fills it with the base count plus 3.
     * If the base count were 5, the slots used would be 5 to 7 and the total 8.
     */
    protected static int NumberOfProperties = 0;
    static
    {
        NumberOfProperties = ClientEventsBase.NumberOfProperties
                + NumberOfPropertiesLocal;
    }

    /**
     * Static fields are not polymorphic, so this override is how code holding a ClientEventsBase
     * reference gets this class's total.
     */
    protected int getNumberOfProperties()
    {
        return NumberOfProperties;
    }

    public RadioButtonClientEvents()
    {
        super();
        // Registered after super() so the local names follow the base names, matching the slot
        // numbering.
        this.addNames(_namesLocal);
        this.setRendererType(RENDERER_TYPE);
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    public java.lang.String getOnBlur()
    {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(),
                this.getProperty(OnBlurID),
                this.getUnifiedValueExpression("onBlur"));
    }

    public java.lang.String getOnFocus()
    {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(),
                this.getProperty(OnFocusID),
                this.getUnifiedValueExpression("onFocus"));
    }
    public java.lang.String getOnChange()
    {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(),
                this.getProperty(OnChangeID),
                this.getUnifiedValueExpression("onChange"));
    }
    public void setOnBlur(java.lang.String onBlur)
    {
        this.setProperty(OnBlurID, onBlur);
    }

    public void setOnFocus(java.lang.String onFocus)
    {
        this.setProperty(OnFocusID, onFocus);
    }
    public void setOnChange(java.lang.String onChange)
    {
        this.setProperty(OnChangeID, onChange);
    }
}
