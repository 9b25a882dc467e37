/*
 * Carries five checkbox list client event attributes from a JSP tag onto an
 * HtmlCheckBoxListClientEvents component, with two selection events in place of the single
 * checkbox's change event. The setters keep each expression in a field, and setProperties copies
 * every non-null one to the component. release empties the fields for the next use of the tag
 * instance.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class CheckBoxListClientEventsTag extends UnifiedComponentTag
{
	/**
	 * A null field means the page did not set that attribute, and setProperties then leaves the
	 * component property unchanged.
	 */
	private Object initialize;
	private Object onBlur;
	private Object onFocus;
	private Object selectionChanged;
	private Object selectionChanging;

	public CheckBoxListClientEventsTag()
	{
		super();
	}

	public String getComponentType()
	{
		return HtmlCheckBoxListClientEvents.COMPONENT_TYPE;
	}

	public String getRendererType()
	{
		return HtmlCheckBoxListClientEvents.RENDERER_TYPE;
	}

	/**
	 * Resets the base state and all five fields; leaving one out would let a reused tag instance
	 * apply a stale event to the next component.
	 */
	public void release()
	{
		super.release();
		initialize = null;
		onBlur = null;
		onFocus = null;
		selectionChanged = null;
		selectionChanging = null;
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

	public void setSelectionChanged(ValueExpression newValue)
	{
		selectionChanged = newValue;
	}

	public void setSelectionChanging(ValueExpression newValue)
	{
		selectionChanging = newValue;
	}

	protected void setProperties(UIComponent component)
	{
		// Base properties are applied before this tag's own. The cast needs the tag's component
		// type to produce an HtmlCheckBoxListClientEvents.
		super.setProperties(component);
		HtmlCheckBoxListClientEvents targetComponent = (HtmlCheckBoxListClientEvents)component;

		if (null != initialize)
		{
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

		// selectionChanged and selectionChanging are handled like the others: they are bound by
		// property name when isValueExpression accepts them and otherwise passed as a String to
		// their setter.
		if (null != selectionChanged)
		{
			if (UnifiedComponentTag.isValueExpression(selectionChanged))
				targetComponent.setUnifiedValueExpression("selectionChanged", UnificationHelper.createUnifiedValueExpression(getFacesContext(), selectionChanged));
			else
				targetComponent.setSelectionChanged((java.lang.String)selectionChanged);
		}

		if (null != selectionChanging)
		{
			if (UnifiedComponentTag.isValueExpression(selectionChanging))
				targetComponent.setUnifiedValueExpression("selectionChanging", UnificationHelper.createUnifiedValueExpression(getFacesContext(), selectionChanging));
			else
				targetComponent.setSelectionChanging((java.lang.String)selectionChanging);
		}
	}

}
