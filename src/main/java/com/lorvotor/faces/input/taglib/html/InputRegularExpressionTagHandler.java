/*
 * Configures a newly created HtmlInputRegularExpression from the attributes written on its
 * Facelets tag. The instance initializer looks up each supported attribute once per handler and
 * stores it in a TagAttribute field, which is null when the tag omits that attribute.
 * onComponentCreated then goes through the fields in a fixed order. For each attribute that is
 * present, it does one of three things: stores a value-expression binding on the component,
 * converts the literal text to the setter's type, or evaluates the attribute against the
 * FaceletContext. The validator and valueChangeListener attributes are turned into method
 * expressions here, and createMetaRuleset keeps the generic Facelets rules from handling them as
 * well.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpression;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * 
 *  TagHandler for the InputRegularExpression component.
 *
 */
public class InputRegularExpressionTagHandler extends ComponentHandler {
	
	/**
	* 
	* Create a InputRegularExpressionTagHandler instance that will be used to apply
	* the taglib attributes to the InputRegularExpression component during its creation
	* and before it added to the Facelets tree.
	* 
	* @param config instance holder for the To Apply Attributes
	* 
	*/
	public InputRegularExpressionTagHandler(ComponentConfig config) {
		// The initializer block that fills the attribute fields runs only after this call returns,
		// when the tag's attributes can already be read through getAttribute.
		super(config);
	}

	/**
	 * Leaves to {@link #onComponentCreated} the attributes that Facelets would
	 * set first and wrongly: values it can not convert from text to the
	 * setter's type, and method expressions it would register a second time.
	 */
	protected MetaRuleset createMetaRuleset(Class type) {
		// Only these two names are removed; every other attribute stays in the ruleset that
		// Facelets builds for the component type.
		return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
	}
	
	/**
	* 
	* @param ctx: the FaceletContext
	* @param c: the component that is to be applied to
	* @param parent: the parent to apply c to.
	* 
	*/
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
		
		// The cast throws ClassCastException if the created component is not an
		// HtmlInputRegularExpression, and every setter below depends on it.
		HtmlInputRegularExpression targetComponent = (HtmlInputRegularExpression)c;
		
		// converter
		//
		if (this.converter != null)
		{
			// There are three cases. An expression that reports itself literal is turned into a
			// converter instance now, using its text as the converter id. Any other expression is
			// stored as a binding. Text that is not an expression is treated directly as a
			// converter id.
			if (UnifiedComponentTag.isValueExpression(this.converter.getValue()))
			{
				UnifiedValueExpression expr =
				UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue());
				
				// This isLiteral belongs to the unified expression, not the tag attribute, so a
				// literal expression here fixes the converter once at creation.
				if (expr.isLiteral())
				{
					targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
				}
				else
				{
					// The binding is stored under the property name "converter", so the component
					// resolves it itself instead of this handler doing so at tag time.
					targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue()));
				}
			}
			else
			{
				// Application.createConverter looks the text up as a converter id and throws
				// FacesException when no converter can be created for it.
				targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(this.converter.getValue()));
			}
		}
		
		// disabled
		//
		if (this.disabled != null)
		{
			// The same three-way pattern repeats for each attribute below: an expression becomes a
			// binding on the component, a literal is converted from its text, and anything else is
			// evaluated now with getObject. For booleans only the text "true", in any case, gives
			// true, so disabled="TRUE" sets true and disabled="yes" sets false.
			if (UnifiedComponentTag.isValueExpression(this.disabled.getValue()))
			{
				targetComponent.setUnifiedValueExpression("disabled",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.disabled.getValue()));
			}
			else if(this.disabled.isLiteral())
			{
				targetComponent.setDisabled(Boolean.valueOf(this.disabled.getValue()));
			}
			else
			{
				// getObject evaluates the attribute in the current FaceletContext. A result that
				// is not a Boolean is turned into text and parsed, so a null result becomes "null"
				// and then false.
				Object o = this.disabled.getObject(ctx);
				if (o instanceof Boolean)
	            {
					targetComponent.setDisabled((Boolean) o);
	            }
				else
				{
					targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}
		
		// immediate
		//
		if (this.immediate != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.immediate.getValue()))
			{
				targetComponent.setUnifiedValueExpression("immediate",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.immediate.getValue()));
			}
			else if(this.immediate.isLiteral())
			{
				// The same rule as for disabled applies: immediate="True" gives true, and any
				// other text gives false.
				targetComponent.setImmediate(Boolean.valueOf(this.immediate.getValue()));
			}
			else
			{
				Object o = this.immediate.getObject(ctx);
				if (o instanceof Boolean)
	            {
					targetComponent.setImmediate((Boolean) o);
	            }
				else
				{
					targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}
		
		// maximumLength
		//
		if (this.maximumLength != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.maximumLength.getValue()))
			{
				// Because the binding is stored as is, the integer parsing in the branches below
				// never applies to it.
				targetComponent.setUnifiedValueExpression("maximumLength",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maximumLength.getValue()));
			}
			else if(this.maximumLength.isLiteral())
			{
				// Integer.parseInt accepts only decimal digits with an optional sign, so
				// maximumLength="20" sets 20. Text such as "20px" or " 20" throws
				// NumberFormatException, and the attributes that come after this one are then not
				// applied.
				targetComponent.setMaximumLength(Integer.parseInt(this.maximumLength.getValue()));
			}
			else
			{
				Object o = this.maximumLength.getObject(ctx);
				// A Long 20 is not an Integer, so it goes through String.valueOf as "20" and
				// becomes 20. A Double 20.0 becomes "20.0", which parseInt rejects.
				if (o instanceof Integer)
	            {
					targetComponent.setMaximumLength((Integer) o);
	            }
				else
				{
					targetComponent.setMaximumLength(Integer.parseInt(String.valueOf(o)));
				}
			}
		}
		
		// minimumLength
		//
		if (this.minimumLength != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.minimumLength.getValue()))
			{
				targetComponent.setUnifiedValueExpression("minimumLength",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minimumLength.getValue()));
			}
			else if(this.minimumLength.isLiteral())
			{
				// This is parsed the same way as maximumLength. Nothing here compares the two
				// values, so each is passed to the component exactly as given.
				targetComponent.setMinimumLength(Integer.parseInt(this.minimumLength.getValue()));
			}
			else
			{
				Object o = this.minimumLength.getObject(ctx);
				if (o instanceof Integer)
	            {
					targetComponent.setMinimumLength((Integer) o);
	            }
				else
				{
					targetComponent.setMinimumLength(Integer.parseInt(String.valueOf(o)));
				}
			}
		}
		
		// readOnly
		//
		if (this.readOnly != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.readOnly.getValue()))
			{
				targetComponent.setUnifiedValueExpression("readOnly",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.readOnly.getValue()));
			}
			else if(this.readOnly.isLiteral())
			{
				targetComponent.setReadOnly(Boolean.valueOf(this.readOnly.getValue()));
			}
			else
			{
				Object o = this.readOnly.getObject(ctx);
				if (o instanceof Boolean)
	            {
					targetComponent.setReadOnly((Boolean) o);
	            }
				else
				{
					targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}
		
		// regularExpression
		//
		if (this.regularExpression != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.regularExpression.getValue()))
			{
				targetComponent.setUnifiedValueExpression("regularExpression",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.regularExpression.getValue()));
			}
			else if(this.regularExpression.isLiteral())
			{
				// The pattern text is passed on exactly as written. It is not compiled here, so a
				// malformed pattern is not detected at this point.
				targetComponent.setRegularExpression(this.regularExpression.getValue());
			}
			else
			{
				Object o = this.regularExpression.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setRegularExpression((String) o);
	            }
				else
				{
					// A result that is not a String is converted with toString, while null stays
					// null instead of becoming the text "null".
					targetComponent.setRegularExpression(o == null ? null : o.toString());
				}
			}
		}
		
		// required
		//
		if (this.required != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.required.getValue()))
			{
				targetComponent.setUnifiedValueExpression("required",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.required.getValue()));
			}
			else if(this.required.isLiteral())
			{
				targetComponent.setRequired(Boolean.valueOf(this.required.getValue()));
			}
			else
			{
				Object o = this.required.getObject(ctx);
				if (o instanceof Boolean)
	            {
					targetComponent.setRequired((Boolean) o);
	            }
				else
				{
					targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}
		
		// shortcut
		//
		if (this.shortcut != null)
		{
			// The shortcut, style, styleClass and tooltip attributes are plain strings and follow
			// the same steps as regularExpression, with no trimming or checking.
			if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue()))
			{
				targetComponent.setUnifiedValueExpression("shortcut",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.shortcut.getValue()));
			}
			else if(this.shortcut.isLiteral())
			{
				targetComponent.setShortcut(this.shortcut.getValue());
			}
			else
			{
				Object o = this.shortcut.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setShortcut((String) o);
	            }
				else
				{
					targetComponent.setShortcut(o == null ? null : o.toString());
				}
			}
		}
		
		// style
		//
		if (this.style != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.style.getValue()))
			{
				targetComponent.setUnifiedValueExpression("style",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
			}
			else if(this.style.isLiteral())
			{
				targetComponent.setStyle(this.style.getValue());
			}
			else
			{
				Object o = this.style.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setStyle((String) o);
	            }
				else
				{
					targetComponent.setStyle(o == null ? null : o.toString());
				}
			}
		}
		
		// styleClass
		//
		if (this.styleClass != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue()))
			{
				targetComponent.setUnifiedValueExpression("styleClass",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
			}
			else if(this.styleClass.isLiteral())
			{
				targetComponent.setStyleClass(this.styleClass.getValue());
			}
			else
			{
				Object o = this.styleClass.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setStyleClass((String) o);
	            }
				else
				{
					targetComponent.setStyleClass(o == null ? null : o.toString());
				}
			}
		}
		
		// tooltip
		//
		if (this.tooltip != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue()))
			{
				targetComponent.setUnifiedValueExpression("tooltip",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.tooltip.getValue()));
			}
			else if(this.tooltip.isLiteral())
			{
				targetComponent.setTooltip(this.tooltip.getValue());
			}
			else
			{
				Object o = this.tooltip.getObject(ctx);
				if (o instanceof String)
	            {
					targetComponent.setTooltip((String) o);
	            }
				else
				{
					targetComponent.setTooltip(o == null ? null : o.toString());
				}
			}
		}
		
		// validator
		//
		if (this.validator != null)
		{
			// Only expression text is handled. The parameter types match the
			// validate(FacesContext, UIComponent, Object) signature that the method expression is
			// built against, and plain text in this attribute is not applied here.
			if (UnifiedComponentTag.isValueExpression(this.validator.getValue()))
			{
				 final Class[] args = { FacesContext.class, UIComponent.class, Object.class };
				targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.validator.getValue(), args));
			}
		}
		
		// value
		//
		if (this.value != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.value.getValue()))
			{
				targetComponent.setUnifiedValueExpression("value",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.value.getValue()));
			}
			else if(this.value.isLiteral())
			{
				// A literal is stored as its raw String, and no conversion to the type the
				// component expects happens here.
				targetComponent.setValue(this.value.getValue());
			}
			else
			{
				Object o = this.value.getObject(ctx);
				// Both branches pass the evaluated object unchanged, so a null result sets a null
				// value.
				if (o instanceof Object)
	            {
					targetComponent.setValue(o);
	            }
				else
				{
					targetComponent.setValue(o);
				}
			}
		}
		
		// valueChangeListener
		//
		if (this.valueChangeListener != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.valueChangeListener.getValue()))
			{
				// The listener expression is built for a single ValueChangeEvent parameter. As
				// with validator, text that is not an expression is not applied.
				final Class[] args = { ValueChangeEvent.class };
				targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangeListener.getValue(), args));
			}
		}
		
	}

	

	
	/**
	 * There is one field per supported attribute, each null when the tag omits it, and
	 * onComponentCreated tests each one for null before using it.
	 */
	private TagAttribute converter;
	private TagAttribute disabled;
	private TagAttribute immediate;
	private TagAttribute maximumLength;
	private TagAttribute minimumLength;
	private TagAttribute readOnly;
	private TagAttribute regularExpression;
	private TagAttribute required;
	private TagAttribute shortcut;
	private TagAttribute style;
	private TagAttribute styleClass;
	private TagAttribute tooltip;
	private TagAttribute validator;
	private TagAttribute value;
	private TagAttribute valueChangeListener;

		
	{
		// This block runs once per handler after super(config), so the attribute lookups are not
		// repeated each time onComponentCreated runs.
		converter = this.getAttribute("converter");
		disabled = this.getAttribute("disabled");
		immediate = this.getAttribute("immediate");
		maximumLength = this.getAttribute("maximumLength");
		minimumLength = this.getAttribute("minimumLength");
		readOnly = this.getAttribute("readOnly");
		regularExpression = this.getAttribute("regularExpression");
		required = this.getAttribute("required");
		shortcut = this.getAttribute("shortcut");
		style = this.getAttribute("style");
		styleClass = this.getAttribute("styleClass");
		tooltip = this.getAttribute("tooltip");
		validator = this.getAttribute("validator");
		value = this.getAttribute("value");
		valueChangeListener = this.getAttribute("valueChangeListener");
		
	}
}
