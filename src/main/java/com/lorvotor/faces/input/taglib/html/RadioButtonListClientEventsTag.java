package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 *  Tag class for the RadioButtonListClientEvents component.
 *
 */
public class RadioButtonListClientEventsTag extends UnifiedComponentTag {

	/**
	 *  Implementation getComponentType() method
	 *  that returns the component type.
	 *
	 */
	public String getComponentType() {
		return HtmlRadioButtonListClientEvents.COMPONENT_TYPE;
	}

	/**
	 *  Implementation getRendererType() method
	 *  that resolves the name of the renderer for the component.
	 *
	 */
	public String getRendererType() {
		return HtmlRadioButtonListClientEvents.RENDERER_TYPE;
	}

	/**
	 *  Implementation release() method
	 *  that unreferenced all the attributes of the RadioButtonListClientEvents component.
	 *
	 */
	public void release() {
		super.release();
		
		initialize = null;
		onBlur = null;
		onFocus = null;
		selectedItemChanged = null;
		selectedItemChanging = null;
	}

	/**
	 * 
	 * Set an Object that which will hold the value given to the initialize attribute of the RadioButtonListClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom initialize handler to nbe called for radio button list initialization.
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setInitialize(ValueExpression newValue) {
		this.initialize = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the onBlur attribute of the RadioButtonListClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onblur handler to be called for radio button list blur events (when the radio button list loses focus).
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setOnBlur(ValueExpression newValue) {
		this.onBlur = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the onFocus attribute of the RadioButtonListClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onfocus handler to be called for radio button list focus events (when the radio button list gains focus).
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setOnFocus(ValueExpression newValue) {
		this.onFocus = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the selectedItemChanged attribute of the RadioButtonListClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onchanged handler to be called when the selected radio button changes.
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setSelectedItemChanged(ValueExpression newValue) {
		this.selectedItemChanged = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the selectedItemChanging attribute of the RadioButtonListClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom handler to be called before when the selected radio button changes.
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setSelectedItemChanging(ValueExpression newValue) {
		this.selectedItemChanging = newValue;
	}

	/**
	* 
	* @param component: properties of the tag to be applied to the given component.
	* 
	*/
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents targetComponent = (HtmlRadioButtonListClientEvents)component;
		
		if (this.initialize != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.initialize))
			{
				targetComponent.setUnifiedValueExpression("initialize",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialize));
			}
			else
			{
				targetComponent.setInitialize((String)this.initialize);
			}
		}
		
		if (this.onBlur != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onBlur))
			{
				targetComponent.setUnifiedValueExpression("onBlur",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onBlur));
			}
			else
			{
				targetComponent.setOnBlur((String)this.onBlur);
			}
		}
		
		if (this.onFocus != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onFocus))
			{
				targetComponent.setUnifiedValueExpression("onFocus",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onFocus));
			}
			else
			{
				targetComponent.setOnFocus((String)this.onFocus);
			}
		}
		
		if (this.selectedItemChanged != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.selectedItemChanged))
			{
				targetComponent.setUnifiedValueExpression("selectedItemChanged",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.selectedItemChanged));
			}
			else
			{
				targetComponent.setSelectedItemChanged((String)this.selectedItemChanged);
			}
		}
		
		if (this.selectedItemChanging != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.selectedItemChanging))
			{
				targetComponent.setUnifiedValueExpression("selectedItemChanging",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.selectedItemChanging));
			}
			else
			{
				targetComponent.setSelectedItemChanging((String)this.selectedItemChanging);
			}
		}
	}

	

	

	private Object initialize;
	private Object onBlur;
	private Object onFocus;
	private Object selectedItemChanged;
	private Object selectedItemChanging;

}
