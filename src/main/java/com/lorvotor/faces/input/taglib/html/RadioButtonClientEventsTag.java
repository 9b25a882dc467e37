package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 *  Tag class for the RadioButtonClientEvents component.
 *
 */
public class RadioButtonClientEventsTag extends UnifiedComponentTag {

	/**
	 *  Implementation getComponentType() method
	 *  that returns the component type.
	 *
	 */
	public String getComponentType() {
		return HtmlRadioButtonClientEvents.COMPONENT_TYPE;
	}

	/**
	 *  Implementation getRendererType() method
	 *  that resolves the name of the renderer for the component.
	 *
	 */
	public String getRendererType() {
		return HtmlRadioButtonClientEvents.RENDERER_TYPE;
	}

	/**
	 *  Implementation release() method
	 *  that unreferenced all the attributes of the RadioButtonClientEvents component.
	 *
	 */
	public void release() {
		super.release();
		
		initialize = null;
		onBlur = null;
		onFocus = null;
		onChange = null;
	}

	/**
	 * 
	 * Set an Object that which will hold the value given to the initialize attribute of the RadioButtonClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom initialize handler to nbe called for radio button initialization.
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setInitialize(ValueExpression newValue) {
		this.initialize = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the onBlur attribute of the RadioButtonClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onblur handler to nbe called for radio button blur events (when the radio button loses focus).
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setOnBlur(ValueExpression newValue) {
		this.onBlur = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the onFocus attribute of the RadioButtonClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onfocus handler to nbe called for radio button focus events (when the radio gains focus).
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setOnFocus(ValueExpression newValue) {
		this.onFocus = newValue;
	}
	/**
	 * 
	 * Set an Object that which will hold the value given to the onChange attribute of the RadioButtonClientEvents during its creation.
	 * 
	 *		Set this to the name of your custom onchange handler to nbe called when check state changes.
     *
	 * @param newValue: an Object depending on the type used.
	 * 
	 */
	public void setOnChange(ValueExpression newValue) {
		this.onChange = newValue;
	}

	/**
	* 
	* @param component: properties of the tag to be applied to the given component.
	* 
	*/
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		com.lorvotor.faces.input.component.html.HtmlRadioButtonClientEvents targetComponent = (HtmlRadioButtonClientEvents)component;
		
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
		
		if (this.onChange != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onChange))
			{
				targetComponent.setUnifiedValueExpression("onChange",UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onChange));
			}
			else
			{
				targetComponent.setOnChange((String)this.onChange);
			}
		}
	}

	

	

	

	private Object initialize;
	private Object onBlur;
	private Object onFocus;
	private Object onChange;

}
