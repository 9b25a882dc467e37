/*
 * Carries four checkbox client event attributes from a JSP tag onto an HtmlCheckBoxClientEvents
 * component. Each setter stores the attribute's expression in a field. setProperties then copies
 * every non-null field to the component, and release clears the fields so the tag instance starts
 * empty on its next use.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class CheckBoxClientEventsTag extends UnifiedComponentTag
{
	/**
	 * Each field is typed Object and stays null until its setter runs; a null field leaves the
	 * matching component property as it was.
	 */
	private Object initialize;
	private Object onBlur;
	private Object onFocus;
	private Object onChange;

	public CheckBoxClientEventsTag()
	{
		super();
	}

	public String getComponentType()
	{
		return HtmlCheckBoxClientEvents.COMPONENT_TYPE;
	}

	public String getRendererType()
	{
		return HtmlCheckBoxClientEvents.RENDERER_TYPE;
	}

	/**
	 * Clears the base tag state first and then all four fields, so a reused tag instance does not
	 * carry attributes over from the previous element.
	 */
	public void release()
	{
		super.release();
		initialize = null;
		onBlur = null;
		onFocus = null;
		onChange = null;
	}

	public void setInitialize(ValueExpression newValue)
	{
		initialize = newValue;
	}

	public void setOnBlur(ValueExpression newValue)
	{
		onBlur = newValue;
	}

	public void setOnFocus(ValueExpression newValue)
	{
		onFocus = newValue;
	}

	public void setOnChange(ValueExpression newValue)
	{
		onChange = newValue;
	}

	/**
	 * The base setProperties runs first so shared attributes are applied before these; the cast
	 * throws a ClassCastException if the created component is not an HtmlCheckBoxClientEvents.
	 */
	protected void setProperties(UIComponent component)
	{
		super.setProperties(component);
		HtmlCheckBoxClientEvents targetComponent = (HtmlCheckBoxClientEvents)component;

		if (null != initialize)
		{
			// If isValueExpression accepts the value, it is bound under the property name for
			// later evaluation; otherwise it goes to the typed setter as a String. The other three
			// attributes follow the same pattern.
			if (UnifiedComponentTag.isValueExpression(initialize))
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
			else
				targetComponent.setInitialize((java.lang.String)initialize);
		}

		if (null != onBlur)
		{
			if (UnifiedComponentTag.isValueExpression(onBlur))
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
			else
				targetComponent.setOnBlur((java.lang.String)onBlur);
		}

		if (null != onFocus)
		{
			if (UnifiedComponentTag.isValueExpression(onFocus))
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
			else
				targetComponent.setOnFocus((java.lang.String)onFocus);
		}

		if (null != onChange)
		{
			if (UnifiedComponentTag.isValueExpression(onChange))
				targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
			else
				targetComponent.setOnChange((java.lang.String)onChange);
		}
	}

}
