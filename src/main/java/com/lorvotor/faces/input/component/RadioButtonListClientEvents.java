/*
 * Stores a radio-button list's client-side script handlers as numbered slots in ClientEventsBase's
 * indexed property store. The handlers are focus, blur, and the changing and changed events of the
 * selected item. Slot numbers start after the base class's own. Each getter resolves its slot
 * through DataBindingHelper with a value expression of the matching name, and each setter writes
 * only the slot.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

/**
 * @internal RadioButtonListBase Client Events
 */
public class RadioButtonListClientEvents extends ClientEventsBase
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.RadioButtonListClientEvents";
    
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.RadioButtonListClientEvents";
    public static String RENDERER_TYPE = null;

    /**
     * Name order must follow the ID offsets: onFocus +0, onBlur +1, selectedItemChanging +2,
     * selectedItemChanged +3. Reordering one without the other would attach handlers to the wrong
     * names.
     */
    private static java.lang.String[] _namesLocal = { "onFocus", "onBlur",
    "selectedItemChanging", "selectedItemChanged" };
    private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0;
    private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 1;
    private static final int SelectedItemChangingID = ClientEventsBase.NumberOfProperties + 2;
    private static final int SelectedItemChangedID = ClientEventsBase.NumberOfProperties + 3;

    private static final int NumberOfPropertiesLocal = 4;
    /**
     * Filled by the static block as the base count plus 4. For example, a base count of 5 gives
     * slots 5 to 8 and a total of 9.
     */
    protected static int NumberOfProperties = 0;
    static
    {
        NumberOfProperties = ClientEventsBase.NumberOfProperties
                + NumberOfPropertiesLocal;
    }

    /**
     * Returns this class's hidden static total, since a static field read through a base reference
     * would give the base value.
     */
    protected int getNumberOfProperties()
    {
        return NumberOfProperties;
    }

    public RadioButtonListClientEvents()
    {
        super();
        // Names are added after the base constructor so they sit after the base names, in step
        // with the slot IDs.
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

    public java.lang.String getSelectedItemChanged()
    {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(),
                this.getProperty(SelectedItemChangedID),
                this.getUnifiedValueExpression("selectedItemChanged"));
    }

    public java.lang.String getSelectedItemChanging()
    {
        return DataBindingHelper.getBoundProperty(this.getFacesContext(),
                this.getProperty(SelectedItemChangingID),
                this.getUnifiedValueExpression("selectedItemChanging"));
    }

    public void setOnBlur(java.lang.String onBlur)
    {
        this.setProperty(OnBlurID, onBlur);
    }

    public void setOnFocus(java.lang.String onFocus)
    {
        this.setProperty(OnFocusID, onFocus);
    }

    public void setSelectedItemChanged(java.lang.String selectedItemChanged)
    {
        this.setProperty(SelectedItemChangedID, selectedItemChanged);
    }

    public void setSelectedItemChanging(java.lang.String selectedItemChanging)
    {
        this.setProperty(SelectedItemChangingID, selectedItemChanging);
    }
}
