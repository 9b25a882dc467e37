package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * JSF view tag for client events dynamic attributes
 * 
 * The <strong>InputDecimalClientEventsTag</strong> presents the JSF tag used
 * for holding the client events dynamic attributes.
 * 
 * For a list of actual event names for a given input check the client (JavaScript)
 * API for this component.
 * 
 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents
 */
public class InputDecimalClientEventsTag extends UnifiedComponentTag
{
	private Object initialize;
	private Object onBlur;
	private Object onChange;
	private Object onFocus;
	private Object onSelect;
	

	/**
	 * Returns the component type associated with the tag.
	 * @return The string representing the component type.
	 */
	public String getComponentType()
	{
		return HtmlInputDecimalClientEvents.COMPONENT_TYPE;
	}

	/**
	 * Returns the component renderer type.
	 * @return The string representing the renderer type.
	 */
	public String getRendererType()
	{
		return HtmlInputDecimalClientEvents.RENDERER_TYPE;
	}
	
	/**
	 * This method is used to set the member variables of the
	 * tag to null.
	 */
	public void release()
	{
		super.release();
		this.initialize = null;
		this.onBlur = null;
		this.onChange = null;
		this.onFocus = null;
		this.onSelect = null;
	}

	/**
	 * This method is used to sets the value of the 'initialize' attribute.
	 * @param newValue The new backing value.
	 */
	public void setInitialize(ValueExpression newValue)
	{
		this.initialize = newValue;
	}

	/**
	 * This method is used to sets the value of the 'onBlur' attribute.
	 * @param newValue The new backing value.
	 */
	public void setOnBlur(ValueExpression newValue)
	{
		this.onBlur = newValue;
	}

	/**
	 * This method is used to sets the value of the 'onChange' attribute.
	 * @param newValue The new backing value.
	 */
	public void setOnChange(ValueExpression newValue)
	{
		this.onChange = newValue;
	}

	/**
	 * This method is used to sets the value of the 'onFocus' attribute.
	 * @param newValue The new backing value.
	 */
	public void setOnFocus(ValueExpression newValue)
	{
		this.onFocus = newValue;
	}

	/**
	 * This method is used to sets the value of the 'onSelect' attribute.
	 * @param newValue The new backing value.
	 */
	public void setOnSelect(ValueExpression newValue)
	{
		this.onSelect = newValue;
	}
	
	/**
	 * This method is used set the component properties during its creation 
	 * in the JSF lifecycle. 
	 */
	protected void setProperties(UIComponent component)
	{
		super.setProperties(component);
		HtmlInputDecimalClientEvents targetComponent = (HtmlInputDecimalClientEvents)component;
		if (this.initialize != null) {
			if (UnifiedComponentTag.isValueExpression(this.initialize)) {
					targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialize));
			} else {
					targetComponent.setInitialize((String)this.initialize);
			}
		}
		if (this.onBlur != null) {
			if (UnifiedComponentTag.isValueExpression(this.onBlur)) {
					targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onBlur));
			} else {
					targetComponent.setOnBlur((String)this.onBlur);
			}
		}
		if (this.onChange != null) {
			if (UnifiedComponentTag.isValueExpression(this.onChange)) {
					targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onChange));
			} else {
					targetComponent.setOnChange((String)this.onChange);
			}
		}
		if (this.onFocus != null) {
			if (UnifiedComponentTag.isValueExpression(this.onFocus)) {
					targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onFocus));
			} else {
					targetComponent.setOnFocus((String)this.onFocus);
			}
		}
		if (this.onSelect != null) {
			if (UnifiedComponentTag.isValueExpression(this.onSelect)) {
					targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onSelect));
			} else {
					targetComponent.setOnSelect((String)this.onSelect);
			}
		}
	}

}
