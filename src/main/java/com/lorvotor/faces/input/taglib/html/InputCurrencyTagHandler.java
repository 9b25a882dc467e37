/*
 * Copies the attributes of a Facelets tag onto a newly created HtmlInputCurrency. The fields take
 * each attribute once from the tag; onComponentCreated then handles every attribute that is
 * present. If an attribute's raw text counts as a value expression, it is stored on the component
 * as a unified value expression under the same property name. Otherwise a literal is parsed from
 * its text, and any other attribute is evaluated once, with its result used directly if it already
 * has the setter's type or parsed from its string form if not. Validator and valueChangeListener
 * are bound only when given as expressions.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputCurrency;
import com.lorvotor.faces.shared.enumeration.NumberType;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import java.util.Currency;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * <strong>InputCurrencyTagHandler</strong> is the facelet tag-handler for
 * The Input Currency component.
 * 
 * <br/><br/><strong><span style="color:red">API Usage Note: </span></strong>
 * This class is added to this framework specifically for Facelets pages.
 * Please refer to the governing {@link com.lorvotor.faces.input.taglib.html.InputCurrencyTag}
 * class for information on how to properly integrate the tag into the application.
 * 
 * @see com.lorvotor.faces.input.taglib.html.InputCurrencyTag
 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency
 */
public class InputCurrencyTagHandler extends ComponentHandler
{

	/**
	 * A field stays null when the tag lacks that attribute, and each null check in
	 * onComponentCreated relies on this to skip it. The initializers run after super(config)
	 * returns, so getAttribute already sees the configured tag.
	 */
	private TagAttribute converter = getAttribute("converter");
	private TagAttribute currency = getAttribute("currency");
	private TagAttribute disabled = getAttribute("disabled");
	private TagAttribute immediate = getAttribute("immediate");
	private TagAttribute locale = getAttribute("locale");
	private TagAttribute maximumFractionDigits = getAttribute("maximumFractionDigits");
	private TagAttribute maximumIntegerDigits = getAttribute("maximumIntegerDigits");
	private TagAttribute maximumNumber = getAttribute("maximumNumber");
	private TagAttribute minimumFractionDigits = getAttribute("minimumFractionDigits");
	private TagAttribute minimumIntegerDigits = getAttribute("minimumIntegerDigits");
	private TagAttribute minimumNumber = getAttribute("minimumNumber");
	private TagAttribute numberType = getAttribute("numberType");
	private TagAttribute parseIntegerOnly = getAttribute("parseIntegerOnly");
	private TagAttribute readOnly = getAttribute("readOnly");
	private TagAttribute required = getAttribute("required");
	private TagAttribute shortcut = getAttribute("shortcut");
	private TagAttribute style = getAttribute("style");
	private TagAttribute styleClass = getAttribute("styleClass");
	private TagAttribute tooltip = getAttribute("tooltip");
	private TagAttribute validator = getAttribute("validator");
	private TagAttribute value = getAttribute("value");
	private TagAttribute valueChangeListener = getAttribute("valueChangeListener");

	/**
	 * The constructor for the tag-handler. This method is automatically called
	 * by Facelets and returns an instance of the tag-handler.
	 * @param config The configuration values of the tag-handler
	 */
	public InputCurrencyTagHandler(ComponentConfig config)
	{
		// Must stay the first statement: the TagAttribute field initializers run only after it,
		// and they read the tag that it stores.
		super(config);
	}

	/**
	 * Leaves to {@link #onComponentCreated} the attributes that Facelets would
	 * set first and wrongly: values it can not convert from text to the
	 * setter's type, and method expressions it would register a second time.
	 */
	protected MetaRuleset createMetaRuleset(Class type)
	{
		// Each ignored name is left out of the default Facelets property rules, so only
		// onComponentCreated assigns these six. Removing an ignore would let Facelets try its own
		// conversion or listener registration as well.
		return super.createMetaRuleset(type).ignore("currency").ignore("locale").ignore("maximumNumber").ignore("minimumNumber")
			.ignore("validator").ignore("valueChangeListener");
	}

	/**
	 * This is the defining process of the tag-handler. This method is used to
	 * set the tag values of the component during the 'defining' phase of the lifecycle.
	 * @param ctx The Facelet Context
	 * @param c The current UIComponent in the Facelet
	 * @param parent The parent uiComponent in the Facelet her parent components are accessible.
	 */
	@SuppressWarnings("deprecation")
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
	{
		// The cast fails with ClassCastException if this handler is attached to any component type
		// other than HtmlInputCurrency.
		HtmlInputCurrency targetComponent = (HtmlInputCurrency)c;
		if (this.converter != null) {
			// An expression-shaped converter has two outcomes. If the expression is literal, its
			// string is used as a converter id. Otherwise it is bound as the "converter" property
			// and resolved later.
			if (UnifiedComponentTag.isValueExpression(this.converter.getValue())) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue());
				if(expr.isLiteral())
				{
					// The Application looks up a converter registered under this id; a JSF
					// Application throws FacesException when no converter can be created for it.
					targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
				}
				else
					targetComponent.setUnifiedValueExpression(
						"converter",
						UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue()));
			} else {
				// Plain text is taken to be a converter id, with the same lookup as the
				// literal-expression case.
				targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(this.converter.getValue()));
			}
		}

		if (this.currency != null) {
			// The value-expression test runs on the raw attribute text before Facelets' own
			// literal test, so an expression is kept live rather than being evaluated once here.
			if (UnifiedComponentTag.isValueExpression(this.currency.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"currency",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.currency.getValue()));
			} else {
				// This is Facelets' own literal check. A non-literal attribute that did not count
				// as a value expression falls to the else branch and is evaluated once, right now.
				if(this.currency.isLiteral())
					targetComponent.setCurrency(TagHelper.parseCurrency(this.currency.getValue()));
				else
				{
					// getObject evaluates the attribute in the current Facelet context; the result
					// is fixed on the component and not re-evaluated later.
					Object o = currency.getObject(ctx);
					// A Currency result is used as it is. Any other result goes to the parser as
					// its string form, so a null result arrives as the text "null".
					if(o instanceof Currency)
					{
						targetComponent.setCurrency((Currency) o);
					}
					else
						targetComponent.setCurrency(TagHelper.parseCurrency(String.valueOf(o)));
				}
			}
		}

		if (this.disabled != null) {
			if (UnifiedComponentTag.isValueExpression(this.disabled.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"disabled",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.disabled.getValue()));
			} else {
				// Boolean.valueOf(String) yields true only for "true" in any letter case, so
				// "TRUE" enables disabled while "yes", "1" or an empty string leave it false.
				if(this.disabled.isLiteral())
					targetComponent.setDisabled(Boolean.valueOf((this.disabled.getValue())).booleanValue());
				else
				{
					// A Boolean result is unboxed directly. Anything else goes through its string
					// form, so a null result becomes "null" and therefore false.
					Object o = disabled.getObject(ctx);
					if(o instanceof Boolean)
					{
						targetComponent.setDisabled(((Boolean) o).booleanValue());
					}
					else
						targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)).booleanValue());
				}
			}
		}

		if (this.immediate != null) {
			if (UnifiedComponentTag.isValueExpression(this.immediate.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"immediate",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.immediate.getValue()));
			} else {
				// Follows the same text rule as disabled: only "true", ignoring case, sets
				// immediate.
				if(this.immediate.isLiteral())
					targetComponent.setImmediate(Boolean.valueOf((this.immediate.getValue())).booleanValue());
				else
				{
					Object o = immediate.getObject(ctx);
					if(o instanceof Boolean)
					{
						targetComponent.setImmediate(((Boolean) o).booleanValue());
					}
					else
						targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)).booleanValue());
				}
			}
		}

		if (this.locale != null) {
			if (UnifiedComponentTag.isValueExpression(this.locale.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"locale",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.locale.getValue()));
			} else {
				// Literal locale text is parsed by TagHelper.parseLocale; the accepted text format
				// is whatever that helper defines.
				if(this.locale.isLiteral())
					targetComponent.setLocale(TagHelper.parseLocale(this.locale.getValue()));
				else {
					Object o = locale.getObject(ctx);
					// A Locale result is kept as it is; any other result, null included, is parsed
					// from its String.valueOf form.
					if(o instanceof Locale)
					{
						targetComponent.setLocale((Locale) o);
					}
					else
						targetComponent.setLocale(TagHelper.parseLocale(String.valueOf(o)));
				}
			}
		}

		if (this.maximumFractionDigits != null) {
			if (UnifiedComponentTag.isValueExpression(this.maximumFractionDigits.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"maximumFractionDigits",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maximumFractionDigits.getValue()));
			} else {
				// Integer.parseInt accepts only a plain whole number, so "2" sets 2, while "2.5"
				// or blank text throws NumberFormatException and stops the handler.
				if(this.maximumFractionDigits.isLiteral())
					targetComponent.setMaximumFractionDigits(Integer.parseInt(this.maximumFractionDigits.getValue()));
				else
				{
					Object o = maximumFractionDigits.getObject(ctx);
					// Only an Integer is unboxed directly. A Long 3 becomes "3" and parses to 3,
					// while a null result becomes "null" and throws NumberFormatException.
					if(o instanceof Integer)
					{
						targetComponent.setMaximumFractionDigits((Integer) o);
					}
					else
						targetComponent.setMaximumFractionDigits(Integer.parseInt(String.valueOf(o)));
				}
			}
		}

		if (this.maximumIntegerDigits != null) {
			if (UnifiedComponentTag.isValueExpression(this.maximumIntegerDigits.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"maximumIntegerDigits",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maximumIntegerDigits.getValue()));
			} else {
				// Gets the same parsing and failure behaviour as maximumFractionDigits.
				if(this.maximumIntegerDigits.isLiteral())
					targetComponent.setMaximumIntegerDigits(Integer.parseInt(this.maximumIntegerDigits.getValue()));
				else
				{
					Object o = maximumIntegerDigits.getObject(ctx);
					if(o instanceof Integer)
					{
						targetComponent.setMaximumIntegerDigits((Integer) o);
					}
					else
						targetComponent.setMaximumIntegerDigits(Integer.parseInt(String.valueOf(o)));
				}
			}
		}

		if (this.maximumNumber != null) {
			if (UnifiedComponentTag.isValueExpression(this.maximumNumber.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"maximumNumber",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maximumNumber.getValue()));
			} else {
				// The bound is parsed by TagHelper.parseNumber rather than Integer.parseInt,
				// because it may be any Number, not only a digit count.
				if(this.maximumNumber.isLiteral())
					targetComponent.setMaximumNumber(TagHelper.parseNumber(this.maximumNumber.getValue()));
				else {
					Object o = this.maximumNumber.getObject(ctx);
					// Any Number subclass, such as a BigDecimal or a Long, is passed to the
					// component unchanged; other results are parsed from their string form.
					if(o instanceof Number)
					{
						targetComponent.setMaximumNumber((Number) o);
					}
					else {
						targetComponent.setMaximumNumber(TagHelper.parseNumber(String.valueOf(o)));
					}
				}
			}
		}

		if (this.minimumFractionDigits != null) {
			if (UnifiedComponentTag.isValueExpression(this.minimumFractionDigits.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"minimumFractionDigits",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minimumFractionDigits.getValue()));
			} else {
				// Gets the same parsing rules as the maximum digit counts: a plain integer, or
				// NumberFormatException.
				if(this.minimumFractionDigits.isLiteral())
					targetComponent.setMinimumFractionDigits(Integer.parseInt(this.minimumFractionDigits.getValue()));
				else
				{
					Object o = minimumFractionDigits.getObject(ctx);
					if(o instanceof Integer)
					{
						targetComponent.setMinimumFractionDigits((Integer) o);
					}
					else
						targetComponent.setMinimumFractionDigits(Integer.parseInt(String.valueOf(o)));
				}
			}
		}

		if (this.minimumIntegerDigits != null) {
			if ((UnifiedComponentTag.isValueExpression(this.minimumIntegerDigits.getValue()))) {
				targetComponent.setUnifiedValueExpression(
					"minimumIntegerDigits",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minimumIntegerDigits.getValue()));
			} else {
				// An integer-valued result is used directly, and any other result is parsed from
				// its string form, just as for the other digit counts.
				if(this.minimumIntegerDigits.isLiteral())
					targetComponent.setMinimumIntegerDigits(Integer.parseInt(this.minimumIntegerDigits.getValue()));
				else
				{
					Object o = minimumIntegerDigits.getObject(ctx);
					if(o instanceof Integer)
					{
						targetComponent.setMinimumIntegerDigits((Integer) o);
					}
					else
						targetComponent.setMinimumIntegerDigits(Integer.parseInt(String.valueOf(o)));
				}
			}
		}

		if (this.minimumNumber != null) {
			if (UnifiedComponentTag.isValueExpression(this.minimumNumber.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"minimumNumber",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minimumNumber.getValue()));
			} else {
				// Parsed with the same rules as maximumNumber.
				if(this.minimumNumber.isLiteral())
					targetComponent.setMinimumNumber(TagHelper.parseNumber(this.minimumNumber.getValue()));
				else
				{
					Object o = minimumNumber.getObject(ctx);
					if(o instanceof Number)
					{
						targetComponent.setMinimumNumber((Number) o);
					}
					else
						targetComponent.setMinimumNumber(TagHelper.parseNumber(String.valueOf(o)));
				}
			}
		}

		if (this.numberType != null) {
			if (UnifiedComponentTag.isValueExpression(this.numberType.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"numberType",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.numberType.getValue()));
			} else {
				// Literal text goes to the component unchecked, so spelling must match whatever
				// setNumberType accepts.
				if(this.numberType.isLiteral())
					targetComponent.setNumberType((this.numberType.getValue()));
				else
				{
					Object o = numberType.getObject(ctx);
					// A NumberType result is passed as its constant name. Unlike the attributes
					// above, a null result stays null here instead of becoming the text "null".
					if(o instanceof NumberType)
					{
						targetComponent.setNumberType(((NumberType) o).name());
					}
					else
						targetComponent.setNumberType(o == null ? null : o.toString());
				}
			}
		}

		if (this.parseIntegerOnly != null) {
			if (UnifiedComponentTag.isValueExpression(this.parseIntegerOnly.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"parseIntegerOnly",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.parseIntegerOnly.getValue()));
			} else {
				// Uses the same text rule as disabled, where only "true", ignoring case, gives
				// true.
				if(this.parseIntegerOnly.isLiteral())
					targetComponent.setParseIntegerOnly(Boolean.valueOf((this.parseIntegerOnly.getValue())).booleanValue());
				else
				{
					Object o = parseIntegerOnly.getObject(ctx);
					if(o instanceof Boolean)
					{
						// A Boolean result is passed as is; other results go through
						// Boolean.valueOf on their string form, so null gives false.
						targetComponent.setParseIntegerOnly((Boolean) o);
					}
					else
						targetComponent.setParseIntegerOnly(Boolean.valueOf(
							String.valueOf(o)));
				}
			}
		}

		if (this.readOnly != null) {
			if (UnifiedComponentTag.isValueExpression(this.readOnly.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"readOnly",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.readOnly.getValue()));
			} else {
				// Uses the same case-insensitive "true" rule; other text, or a null result after
				// evaluation, gives false.
				if(this.readOnly.isLiteral())
					targetComponent.setReadOnly(Boolean.valueOf(this.readOnly.getValue()));
				else
				{
					Object o = readOnly.getObject(ctx);
					if(o instanceof Boolean)
					{
						targetComponent.setReadOnly((Boolean) o);
					}
					else
						targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}

		if (this.required != null) {
			if (UnifiedComponentTag.isValueExpression(this.required.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"required",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.required.getValue()));
			} else {
				// The same Boolean text rule applies to required.
				if(this.required.isLiteral())
					targetComponent.setRequired(Boolean.valueOf((this.required.getValue())).booleanValue());
				else
				{
					Object o = required.getObject(ctx);
					if(o instanceof Boolean)
					{
						targetComponent.setRequired((Boolean) o);
					}
					else
						targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
				}
			}
		}

		if (this.shortcut != null) {
			if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"shortcut",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.shortcut.getValue()));
			} else {
				// Shortcut text is stored exactly as written, with no parsing.
				if(this.shortcut.isLiteral())
					targetComponent.setShortcut(this.shortcut.getValue());
				else
				{
					// Any non-String result is stored by toString(), and null is kept as null
					// rather than turned into "null".
					Object o = shortcut.getObject(ctx);
					if(o instanceof String)
					{
						targetComponent.setShortcut((String) o);
					}
					else
						targetComponent.setShortcut(o == null ? null : o.toString());
				}
			}
		}

		if (this.style != null) {
			if (UnifiedComponentTag.isValueExpression(this.style.getValue())) {
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
			} else {
				// Style text is passed to the component unchanged.
				if(this.style.isLiteral())
					targetComponent.setStyle(this.style.getValue());
				else
				{
					Object o = style.getObject(ctx);
					if(o instanceof String)
					{
						targetComponent.setStyle((String) o);
					}
					else
						targetComponent.setStyle(o == null ? null : o.toString());
				}
			}
		}

		if (this.styleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
			} else {
				// styleClass text is passed unchanged; an evaluated null stays null.
				if(this.styleClass.isLiteral())
					targetComponent.setStyleClass(this.styleClass.getValue());
				else
				{
					Object o = styleClass.getObject(ctx);
					if(o instanceof String)
					{
						targetComponent.setStyleClass((String) o);
					} else {
						targetComponent.setStyleClass(o == null ? null : o.toString());
					}
				}
			}
		}

		if (this.tooltip != null) {
			if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue())) {
				targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.tooltip.getValue()));
			} else {
				// Tooltip follows the same rules as the other string attributes: text as is,
				// evaluated objects by toString(), and null kept.
				if(this.tooltip.isLiteral())
					targetComponent.setTooltip(this.tooltip.getValue());
				else
				{
					Object o = tooltip.getObject(ctx);
					if(o instanceof String)
					{
						targetComponent.setTooltip((String) o);
					}
					else
						targetComponent.setTooltip(o == null ? null : o.toString());
				}
			}
		}

		// A validator is bound only when its text is an expression. Plain text has no branch here,
		// and the attribute is also ignored by the meta-ruleset, so it leaves the component
		// without a validator.
		if (this.validator != null) {
			if (UnifiedComponentTag.isValueExpression(this.validator.getValue())) {
				// The parameter types give the method binding the JSF validator signature:
				// FacesContext, the component, and the value to check.
				Class[] args = new Class[] {
					FacesContext.class,
					UIComponent.class,
					Object.class};
				targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.validator.getValue(), args));
			}
		}

		if (this.value != null) {
			if (UnifiedComponentTag.isValueExpression(this.value.getValue())) {
				targetComponent.setUnifiedValueExpression(
					"value",
					UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.value.getValue()));
			} else {
				// A literal value is stored as the raw string; turning it into a number is left to
				// the component and its converter.
				if(this.value.isLiteral())
					targetComponent.setValue(this.value.getValue());
				else
				{
					Object o = value.getObject(ctx);
					// instanceof Object is false only for null, and both branches call
					// setValue(o), so every evaluated result is stored, null included.
					if(o instanceof Object)
					{
						targetComponent.setValue(o);
					}
					else
						targetComponent.setValue(o);
				}
			}
		}

		// As with validator, only expression text is bound, to a method taking one
		// ValueChangeEvent; any other text adds no listener.
		if (this.valueChangeListener != null) {
			if (UnifiedComponentTag.isValueExpression(this.valueChangeListener.getValue())) {
				Class[] args = new Class[] {ValueChangeEvent.class};
				targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangeListener.getValue(), args));
			}
		}
	}

}
