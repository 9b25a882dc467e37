/*
 * Holds four client-side script handlers for input components (focus, blur, change and select) as
 * indexed property slots placed after those of ClientEventsBase. Each setter writes a string into
 * its slot by id. Each getter passes that slot value and the value expression of the same name to
 * DataBindingHelper.getBoundProperty, so a handler can be given directly or through a binding.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

/**
 * Base for the client-side event handlers of the input components.
 */
public class BaseInputClientEvents extends ClientEventsBase {
	/**
	 * The names are in the same order as the id offsets below, from "onFocus" at +0 to "onSelect"
	 * at +3, so the array and the constants must change together.
	 */
	private static String [] _namesLocal = new String [] { "onFocus", "onBlur", "onChange", "onSelect" };
    /**
     * Local slots start at the base class's count, so with a base count of N the ids run from N to
     * N+3 and never overlap base slots.
     */
    private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0;
    private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 1;
    private static final int OnChangeID = ClientEventsBase.NumberOfProperties + 2;
    private static final int OnSelectID = ClientEventsBase.NumberOfProperties + 3;
    private static final int NumberOfPropertiesLocal = 4;
    
    /**
     * The base count plus four, which hides the base field of the same name.
     */
    protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties + NumberOfPropertiesLocal;
        
    protected int getNumberOfProperties() {
    	return NumberOfProperties;
    }
    
    public BaseInputClientEvents() {
        addNames( _namesLocal );
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    public String getOnBlur() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnBlurID), getUnifiedValueExpression("onBlur") );
    }
    
    public String getOnChange() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnChangeID), getUnifiedValueExpression("onChange") );
    }
    
    public String getOnFocus() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnFocusID), getUnifiedValueExpression("onFocus") );
    }
    
    public String getOnSelect() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnSelectID), getUnifiedValueExpression("onSelect") );
    }
    
    public void setOnBlur( String onBlur ) {
        setProperty(OnBlurID, onBlur);
    }
    
    public void setOnChange( String onChange ) {
        setProperty(OnChangeID, onChange);
    }
    
    public void setOnFocus( String onFocus ) {
        setProperty(OnFocusID, onFocus);
    }
    
    public void setOnSelect( String onSelect ) {
        setProperty(OnSelectID, onSelect);
    }
}
