/*
 * JSP component tag for the currency input client events component. The JSP runtime calls each
 * setter with the attribute's ValueExpression, which is stored unevaluated in an Object field.
 * setProperties then runs after the base class and copies each non-null field onto the component:
 * expression values are bound under the property name, and any other value is cast to String and
 * set directly. release clears the fields, so a reused tag instance carries no values over.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputCurrencyClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 *  Tag for the HTML currency input client events component.
 */
public class InputCurrencyClientEventsTag extends UnifiedComponentTag {

        
    /**
     * Every field holds what its setter received, typed Object so setProperties can tell
     * expression values from plain strings; null means the attribute was not given.
     */
    private Object initialize;
    
    
    private Object onBlur;
    
    
    private Object onChange;
    
    
    private Object onFocus;
    
    
    private Object onSelect;
    
    
    /**
	  * Returns component type of InputCurrencyClientEvents.
	  * @return
	  *   Component type.
	  */
    public String getComponentType() {
        // Names the component type this tag creates.
        return HtmlInputCurrencyClientEvents.COMPONENT_TYPE;
    }
    
    
    /**
	  * Returns renderer type.
	  * @return
	  *   Renderer type.
	  */
    public String getRendererType() {
        // Names the renderer the created component uses.
        return HtmlInputCurrencyClientEvents.RENDERER_TYPE;
    }
    
    
    /** Releases the stored attribute values. */
    public void release() {
        // The base state is cleared first, then this tag's own fields are reset to null, which
        // setProperties reads as "not set".
        super.release();

        
        this.initialize = null;
        
        
        this.onBlur = null;
        
        
        this.onChange = null;
        
        
        this.onFocus = null;
        
        
        this.onSelect = null;
        
        
    }
    
     
    /**
	 * Sets initialize property value.
	 * @param newValue
	 *      new initialize property value.
	 */
    public void setInitialize(ValueExpression newValue) {
        // The expression is kept unevaluated and is only looked at in setProperties.
        initialize = newValue;
    }        
    
    
    /**
	 * Sets onBlur property value.
	 * @param newValue
	 *      new onBlur property value.
	 */
    public void setOnBlur(ValueExpression newValue) {
        onBlur = newValue;
    }        
    
    
    /**
	 * Sets onChange property value.
	 * @param newValue
	 *      new onChange property value.
	 */
    public void setOnChange(ValueExpression newValue) {
        onChange = newValue;
    }        
    
    
    /**
	 * Sets onFocus property value.
	 * @param newValue
	 *      new onFocus property value.
	 */
    public void setOnFocus(ValueExpression newValue) {
        onFocus = newValue;
    }        
    
    
    /**
	 * Sets onSelect property value.
	 * @param newValue
	 *      new onSelect property value.
	 */
    public void setOnSelect(ValueExpression newValue) {
        onSelect = newValue;
    }        
    
    
    /**
	 * Sets possible component's properties to given values.
	 * @param component
	 * 		UIComponent
	 */
    protected void setProperties(UIComponent component) {
        // Base properties are applied before this tag's own attributes.
        super.setProperties(component);
        
        // The cast throws ClassCastException if the created component is not an
        // HtmlInputCurrencyClientEvents.
        HtmlInputCurrencyClientEvents targetComponent = (HtmlInputCurrencyClientEvents)component;
        
        if (this.initialize != null) {
            
            // Expression values are bound under the same property name, so the component evaluates
            // them later instead of at tag time.
            if (UnifiedComponentTag.isValueExpression(this.initialize)) {
                
                targetComponent.setUnifiedValueExpression("initialize",
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.initialize));
                
            } else {
                // Any other value is cast to String and set as it is.
                targetComponent.setInitialize((String) this.initialize);
            }
            
       }
      
        // Each remaining attribute, onBlur, onChange, onFocus and onSelect, follows the same
        // bind-or-set pattern.
        if (this.onBlur != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onBlur)) {
                
                targetComponent.setUnifiedValueExpression("onBlur",
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.onBlur));
                
            } else {
                targetComponent.setOnBlur((String) this.onBlur);
            }
            
       }
      
        if (this.onChange != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onChange)) {
                
                targetComponent.setUnifiedValueExpression("onChange",
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.onChange));
                
            } else {
                targetComponent.setOnChange((String) this.onChange);
            }
            
       }
      
        if (this.onFocus != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onFocus)) {
                
                targetComponent.setUnifiedValueExpression("onFocus",
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.onFocus));
                
            } else {
                targetComponent.setOnFocus((String) this.onFocus);
            }
            
       }
      
        if (this.onSelect != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onSelect)) {
                
                targetComponent.setUnifiedValueExpression("onSelect",
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.onSelect));
                
            } else {
                targetComponent.setOnSelect((String) this.onSelect);
            }
            
       }
      
    }
    
}
