/*
 * Holds three client-side script handlers for the CheckBox (focus, blur and change) as indexed
 * slots placed after those of ClientEventsBase. Each getter reads its slot through
 * DataBindingHelper.getBoundProperty together with the value expression of the same name. Unlike
 * BaseInputClientEvents, it has no select handler and declares its own family and a null renderer
 * type.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

/**
 * Client-side event handlers of the {@link CheckBox} component.
 */
public class CheckBoxClientEvents extends ClientEventsBase {
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.CheckBoxClientEvents";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.CheckBoxClientEvents";
    public static String RENDERER_TYPE = null;
    /**
     * The order matches the id offsets: "onFocus" at +0, "onBlur" at +1 and "onChange" at +2.
     */
    private static String [] _namesLocal = new String [] { "onFocus", "onBlur", "onChange" };
    private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0;
    private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 1;
    private static final int OnChangeID = ClientEventsBase.NumberOfProperties + 2;
    private static final int NumberOfPropertiesLocal = 3;
    
    /**
     * With a base count of N, the local slots are N to N+2 and the total is N+3.
     */
    protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties + NumberOfPropertiesLocal;
        
    protected int getNumberOfProperties() {
    	return NumberOfProperties;
    }
    
    public CheckBoxClientEvents() {
        addNames( _namesLocal );
        // RENDERER_TYPE is null, so no renderer type is assigned.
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
        
    public String getOnChange() {
        return DataBindingHelper.getBoundProperty( getFacesContext(), 
        		getProperty(OnChangeID), getUnifiedValueExpression("onChange") );
    }
    
    public void setOnBlur( String onBlur ) {
        setProperty(OnBlurID, onBlur);
    }
    
    public void setOnFocus( String onFocus ) {
        setProperty(OnFocusID, onFocus);
    }
    
    public void setOnChange( String onChange ) {
        setProperty(OnChangeID, onChange);
    }
            
}
