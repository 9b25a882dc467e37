/*
 * Holds the client-side script handlers of a checkbox list: focus, blur and the two selection
 * handlers "selectionChanging" and "selectionChanged", stored as indexed slots after those of
 * ClientEventsBase. Setters write a slot by its id. Getters pass that slot and the value
 * expression of the same name to DataBindingHelper.getBoundProperty. The constructor registers the
 * names and assigns the null renderer type.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

public class CheckBoxListClientEvents extends ClientEventsBase {
    /** The family for automatic renderer lookup. */
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.CheckBoxListClientEvents";
    /** The type for component-type mapping in faces-config. */
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.CheckBoxListClientEvents";
    /** The type for renderer-type mapping in faces-config. */
    public static String RENDERER_TYPE = null;

    /**
     * The names are in id-offset order, from focus at +0 to selectionChanged at +3. They must also
     * equal the strings each getter passes to getUnifiedValueExpression.
     */
    private static String [] _namesLocal = new String [] { "onFocus", "onBlur", "selectionChanging", "selectionChanged" };
    private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0;
    private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 1;
    /**
     * The selection slots follow focus and blur, so with a base count of N, selectionChanging is
     * N+2 and selectionChanged is N+3.
     */
    private static final int SelectionChangingID = ClientEventsBase.NumberOfProperties + 2;
    private static final int SelectionChangedID = ClientEventsBase.NumberOfProperties + 3;
    private static final int NumberOfPropertiesLocal = 4;
    
    /**
     * The base count plus four, which covers every id declared above.
     */
    protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties + NumberOfPropertiesLocal;
        
    protected int getNumberOfProperties() {
    	return NumberOfProperties;
    }

    public CheckBoxListClientEvents() {
        addNames( _namesLocal );
        setRendererType(RENDERER_TYPE); // no renderer
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    public String getOnBlur() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnBlurID), getUnifiedValueExpression("onBlur") );
    }
    
    public String getOnFocus() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnFocusID), getUnifiedValueExpression("onFocus") );
    }

    /**
     * The expression name is "selectionChanged", with no "on" prefix, matching the name registered
     * in _namesLocal.
     */
    public String getSelectionChanged() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(SelectionChangedID), getUnifiedValueExpression("selectionChanged") );
    }
        
    public String getSelectionChanging() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(SelectionChangingID), getUnifiedValueExpression("selectionChanging") );
    }
    
    public void setOnBlur( String onBlur ) {
        setProperty(OnBlurID, onBlur);
    }
    
    public void setOnFocus( String onFocus ) {
        setProperty(OnFocusID, onFocus);
    }
    
    public void setSelectionChanged( String selectionChanged ) {
        setProperty(SelectionChangedID, selectionChanged);
    }
    
    public void setSelectionChanging( String selectionChanging ) {
        setProperty(SelectionChangingID, selectionChanging);
    }
}
