/*
 * Copies the initialize, onBlur, onFocus and onChange attributes of its tag onto a newly created
 * RadioButtonClientEvents component. The instance initializer captures each attribute once,
 * leaving the field null when the tag omits it. onComponentCreated applies each present attribute
 * in that order, in one of three ways. Expression text becomes a value-expression binding under
 * the same property name, a literal is set as its text, and anything else is evaluated against the
 * FaceletContext and converted to a String.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.RadioButtonClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * 
 *  TagHandler for the RadioButtonClientEvents component.
 *
 */
public class RadioButtonClientEventsTagHandler extends ComponentHandler {
	
	/**
	* 
	* Create a RadioButtonClientEventsTagHandler instance that will be used to apply
	* the taglib attributes to the RadioButtonClientEvents component during its creation
	* and before it added to the Facelets tree.
	* 
	* @param config instance holder for the To Apply Attributes
	* 
	*/
	public RadioButtonClientEventsTagHandler(ComponentConfig config) {
		// The attribute fields are filled by the initializer block below, which runs after this
		// call returns.
		super(config);
	}
	
	/**
	* 
	* @param ctx: the FaceletContext
	* @param c: the component that is to be applied to
	* @param parent: the parent to apply c to.
	* 
	*/
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
		
		// The cast throws ClassCastException if the created component is not a
		// RadioButtonClientEvents.
		RadioButtonClientEvents targetComponent = (RadioButtonClientEvents)c;
		
		if (this.initialize != null)
		{
			// Expression text is checked first. Only when the text is not an expression does the
			// Facelets literal test decide whether the raw text is set directly.
			if (UnifiedComponentTag.isValueExpression(this.initialize.getValue()))
			{
				targetComponent.setUnifiedValueExpression("initialize",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.initialize.getValue()));
			}
			else if(this.initialize.isLiteral())
			{
				targetComponent.setInitialize(this.initialize.getValue());
			}
			else
			{
				Object o = this.initialize.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setInitialize((String) o);
	            }
				else
				{
					// A null evaluation leaves the property null rather than setting the text
					// "null".
					targetComponent.setInitialize(o == null ? null : o.toString());
				}
			}
		}
		
		// The other three handler names follow the same three cases. Each is independent, so
		// omitting one attribute leaves only that property untouched.
		if (this.onBlur != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onBlur.getValue()))
			{
				targetComponent.setUnifiedValueExpression("onBlur",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onBlur.getValue()));
			}
			else if(this.onBlur.isLiteral())
			{
				targetComponent.setOnBlur(this.onBlur.getValue());
			}
			else
			{
				Object o = this.onBlur.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setOnBlur((String) o);
	            }
				else
				{
					targetComponent.setOnBlur(o == null ? null : o.toString());
				}
			}
		}
		
		if (this.onFocus != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onFocus.getValue()))
			{
				targetComponent.setUnifiedValueExpression("onFocus",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onFocus.getValue()));
			}
			else if(this.onFocus.isLiteral())
			{
				targetComponent.setOnFocus(this.onFocus.getValue());
			}
			else
			{
				Object o = this.onFocus.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setOnFocus((String) o);
	            }
				else
				{
					targetComponent.setOnFocus(o == null ? null : o.toString());
				}
			}
		}
		
		if (this.onChange != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.onChange.getValue()))
			{
				targetComponent.setUnifiedValueExpression("onChange",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onChange.getValue()));
			}
			else if(this.onChange.isLiteral())
			{
				targetComponent.setOnChange(this.onChange.getValue());
			}
			else
			{
				Object o = this.onChange.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setOnChange((String) o);
	            }
				else
				{
					targetComponent.setOnChange(o == null ? null : o.toString());
				}
			}
		}
	}

	/**
	 * Each of these fields is null when the tag does not carry that attribute.
	 */
	private TagAttribute initialize;
	private TagAttribute onBlur;
	private TagAttribute onFocus;
	private TagAttribute onChange;

		
	{
		// This block runs once per handler after super(config), so these lookups are not repeated
		// each time a component is created.
		initialize = this.getAttribute("initialize");
		onBlur = this.getAttribute("onBlur");
		onFocus = this.getAttribute("onFocus");
		onChange = this.getAttribute("onChange");
		
	}
}
