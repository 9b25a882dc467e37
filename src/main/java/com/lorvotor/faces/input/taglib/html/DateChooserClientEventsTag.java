package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * This tag operates on the HtmlDateChooserClientEvents component.
 * This gives developers a server-side alternative way of handling
 * client-side events of the DateChooser component.
 * 
 * @jsp.tag	name = "DateChooser.ClientEvents" 
 *				body-content = "empty" 
 *				tag-class = "com.lorvotor.faces.input.taglib.html.DateChooserClientEventsTag" 
 *				component-type = "com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents" 
 *				component-generated = "false"
 */
public class DateChooserClientEventsTag extends UnifiedComponentTag {

	/**
	 * Returns the component type.
	 */
	public String getComponentType() {
		return HtmlDateChooserClientEvents.COMPONENT_TYPE;
	}

	/**
	 * Returns the renderer type.
	 */
	public String getRendererType() {
		return HtmlDateChooserClientEvents.RENDERER_TYPE;
	}
	
	public void release() {
		super.release();
		
		initialize = null;
		onBlur = null;
		onChange = null;
		onFocus = null;
		popupClosed = null;
		popupClosing = null;
		popupOpened = null;
		popupOpening = null;
	}

	/**
	 * Fires when the Lorvotor DateChooser Control is loaded.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires when the Lorvotor DateChooser Control is loaded."
	 */
	public void setInitialize(ValueExpression newValue) { initialize = newValue; }
	private Object initialize;

	/**
	 * Fires when control loses focus, triggers validation.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires when control loses focus, triggers validation."
	 */
	public void setOnBlur(ValueExpression newValue) { onBlur = newValue; }
	private Object onBlur;

	/**
	 * Fires when a different date is chosen.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires when a different date is chosen."
	 */
	public void setOnChange(ValueExpression newValue) { onChange = newValue; }
	private Object onChange;

	/**
	 * Fires when control receives focus.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires when control receives focus."
	 */
	public void setOnFocus(ValueExpression newValue) { onFocus = newValue; }
	private Object onFocus;

	/**
	 * Fires after DateChooser popup closing animation completes.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires after DateChooser popup closing animation completes."
	 */
	public void setPopupClosed(ValueExpression newValue) { popupClosed = newValue; }
	private Object popupClosed;

	/**
	 * Fires before DateChooser popup closing animation begins.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires before DateChooser popup closing animation begins."
	 */
	public void setPopupClosing(ValueExpression newValue) { popupClosing = newValue; }
	private Object popupClosing;

	/**
	 * Fires after DateChooser popup opening animation completes.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires after DateChooser popup opening animation completes."
	 */
	public void setPopupOpened(ValueExpression newValue) { popupOpened = newValue; }
	private Object popupOpened;

	/**
	 * Fires before DateChooser popup opening animation begins.
	 * @jsp.attribute rtexprvalue = "false" 
	 *				  type = "java.lang.String" 
	 *				  description = "Fires before DateChooser popup opening animation begins."
	 */
	public void setPopupOpening(ValueExpression newValue) { popupOpening = newValue; }
	private Object popupOpening;

	/**
	 * setProperties() is the central place where the component gets updated
	 * with attributes from the tag.The component must already be casted to the 
	 * proper type so that none of structures used later in this method fail, 
	 * which might otherwise prevent other attributes writers from working.
	 */
	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		HtmlDateChooserClientEvents targetComponent = (HtmlDateChooserClientEvents)component; 

		if (null != this.initialize) {
			if(isValueExpression(this.initialize)) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(),initialize));
			} else {
				targetComponent.setInitialize((java.lang.String)this.initialize);
			}
		}

		if (null != this.onBlur) {
			if(isValueExpression(this.onBlur)) {
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(),onBlur));
			} else {
				targetComponent.setOnBlur((java.lang.String)this.onBlur);
			}
		}

		if (null != this.onChange) {
			if(isValueExpression(this.onChange)) {
				targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(),onChange));
			} else {
				targetComponent.setOnChange((java.lang.String)this.onChange);
			}
		}

		if (null != this.onFocus) {
			if(isValueExpression(this.onFocus)) {
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(),onFocus));
			} else {
				targetComponent.setOnFocus((java.lang.String)this.onFocus);
			}
		}

		if (null != this.popupClosed) {
			if(isValueExpression(this.popupClosed)) {
				targetComponent.setUnifiedValueExpression("popupClosed", UnificationHelper.createUnifiedValueExpression(getFacesContext(),popupClosed));
			} else {
				targetComponent.setPopupClosed((java.lang.String)this.popupClosed);
			}
		}

		if (null != this.popupClosing) {
			if(isValueExpression(this.popupClosing)) {
				targetComponent.setUnifiedValueExpression("popupClosing", UnificationHelper.createUnifiedValueExpression(getFacesContext(),popupClosing));
			} else {
				targetComponent.setPopupClosing((java.lang.String)this.popupClosing);
			}
		}

		if (null != this.popupOpened) {
			if(isValueExpression(this.popupOpened)) {
				targetComponent.setUnifiedValueExpression("popupOpened", UnificationHelper.createUnifiedValueExpression(getFacesContext(),popupOpened));
			} else {
				targetComponent.setPopupOpened((java.lang.String)this.popupOpened);
			}
		}

		if (null != this.popupOpening) {
			if(isValueExpression(this.popupOpening)) {
				targetComponent.setUnifiedValueExpression("popupOpening", UnificationHelper.createUnifiedValueExpression(getFacesContext(),popupOpening));
			} else {
				targetComponent.setPopupOpening((java.lang.String)this.popupOpening);
			}
		}
	}	
}
