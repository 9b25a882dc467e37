/*
 * Applies the five checkbox list client event attributes to an HtmlCheckBoxListClientEvents
 * component as Facelets creates it. Attributes are looked up once, when the handler is built.
 * onComponentCreated then handles each present attribute in turn: expression text is bound to the
 * component by property name, literal text is stored directly, and other values are evaluated
 * against the FaceletContext and stored as strings.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * The type of handler for the CheckBoxListClientEvents component.
 * 
 */
public class CheckBoxListClientEventsTagHandler extends ComponentHandler
{
	/**
	 * Initializes the new instance of the CheckBoxListClientEventsTagHandler
	 * {@link ComponentHandler} with a {@link ComponentConfig}.
	 * 
	 * @param config
	 *            {@link ComponentConfig}
	 */
	public CheckBoxListClientEventsTagHandler(ComponentConfig config)
	{
		super(config);
	}

	/**
	 * These are initialized after the superclass constructor has received the config, so
	 * getAttribute can resolve them; each is null when the page leaves out that attribute.
	 */
	private TagAttribute initialize = getAttribute("initialize");
	private TagAttribute onBlur = getAttribute("onBlur");
	private TagAttribute onFocus = getAttribute("onFocus");
	private TagAttribute selectionChanged = getAttribute("selectionChanged");
	private TagAttribute selectionChanging = getAttribute("selectionChanging");

	/**
	 * Runs for the newly created component; the parent argument is not used here.
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
	{
		HtmlCheckBoxListClientEvents targetComponent = (HtmlCheckBoxListClientEvents)c;

		if (null != initialize)
		{
			// The raw attribute text decides the branch, so an expression is kept for later
			// evaluation rather than resolved once here.
			if (UnifiedComponentTag.isValueExpression(initialize.getValue()))
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), initialize.getValue()));
			else if (initialize.isLiteral())
				targetComponent.setInitialize(initialize.getValue());
			else
			{
				// Non-literal values that isValueExpression rejects are resolved immediately. A
				// String is stored unchanged and other objects through toString, so Boolean.TRUE
				// becomes "true"; null stays null.
				Object o = initialize.getObject(ctx);
				if (o instanceof java.lang.String)
				{
					targetComponent.setInitialize((java.lang.String) o);
				}
				else
					targetComponent.setInitialize(o == null ? null : o.toString());
			}

		}

		// onBlur and onFocus mirror the initialize block, using their own setters and expression
		// names.
		if (null != onBlur)
		{
			if (UnifiedComponentTag.isValueExpression(onBlur.getValue()))
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onBlur.getValue()));
			else if (onBlur.isLiteral())
				targetComponent.setOnBlur(onBlur.getValue());
			else
			{
				Object o = onBlur.getObject(ctx);
				if (o instanceof java.lang.String)
				{
					targetComponent.setOnBlur((java.lang.String) o);
				}
				else
					targetComponent.setOnBlur(o == null ? null : o.toString());
			}

		}

		if (null != onFocus)
		{
			if (UnifiedComponentTag.isValueExpression(onFocus.getValue()))
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onFocus.getValue()));
			else if (onFocus.isLiteral())
				targetComponent.setOnFocus(onFocus.getValue());
			else
			{
				Object o = onFocus.getObject(ctx);
				if (o instanceof java.lang.String)
				{
					targetComponent.setOnFocus((java.lang.String) o);
				}
				else
					targetComponent.setOnFocus(o == null ? null : o.toString());
			}

		}

		// selectionChanged follows the same three-way choice, storing its result through
		// setSelectionChanged or under the "selectionChanged" expression name.
		if (null != selectionChanged)
		{
			if (UnifiedComponentTag.isValueExpression(selectionChanged.getValue()))
				targetComponent.setUnifiedValueExpression("selectionChanged", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), selectionChanged.getValue()));
			else if (selectionChanged.isLiteral())
				targetComponent.setSelectionChanged(selectionChanged.getValue());
			else
			{
				Object o = selectionChanged.getObject(ctx);
				if (o instanceof java.lang.String)
				{
					targetComponent.setSelectionChanged((java.lang.String) o);
				}
				else
					targetComponent.setSelectionChanged(o == null ? null : o.toString());
			}

		}

		// selectionChanging is the last attribute handled; like the rest, it is skipped entirely
		// when the tag does not set it.
		if (null != selectionChanging)
		{
			if (UnifiedComponentTag.isValueExpression(selectionChanging.getValue()))
				targetComponent.setUnifiedValueExpression("selectionChanging", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), selectionChanging.getValue()));
			else if (selectionChanging.isLiteral())
				targetComponent.setSelectionChanging(selectionChanging.getValue());
			else
			{
				Object o = selectionChanging.getObject(ctx);
				if (o instanceof java.lang.String)
				{
					targetComponent.setSelectionChanging((java.lang.String) o);
				}
				else
					targetComponent.setSelectionChanging(o == null ? null : o.toString());
			}

		}

	}

}
