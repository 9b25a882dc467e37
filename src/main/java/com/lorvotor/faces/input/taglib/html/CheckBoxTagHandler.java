/*
 * Applies the checkbox tag's attributes to an HtmlCheckBox when Facelets builds the component
 * tree. Each attribute is looked up once per handler, and onComponentCreated sets the matching
 * property on each new component. An attribute follows one of three paths. Text that
 * isValueExpression accepts is bound under the property's name. A literal attribute is parsed from
 * its text. Any other attribute is evaluated in the Facelet context and converted to the
 * property's type. The validator and value-change listener are built here as method expressions.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBox;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

public class CheckBoxTagHandler extends ComponentHandler {

	/**
	 * Field initializers run after super(config) returns, so getAttribute reads the tag given in
	 * the config. Each field is null when the page omits that attribute, and onComponentCreated
	 * then skips it.
	 */
	private TagAttribute checked = getAttribute("checked");
	private TagAttribute converter = getAttribute("converter");
	private TagAttribute disabled = getAttribute("disabled");
	private TagAttribute immediate = getAttribute("immediate");
	private TagAttribute label = getAttribute("label");
	private TagAttribute readOnly = getAttribute("readOnly");
	private TagAttribute required = getAttribute("required");
	private TagAttribute shortcut = getAttribute("shortcut");
	private TagAttribute smartRefreshIds = getAttribute("smartRefreshIds");
	private TagAttribute style = getAttribute("style");
	private TagAttribute styleClass = getAttribute("styleClass");
	private TagAttribute tooltip = getAttribute("tooltip");
	private TagAttribute validator = getAttribute("validator");
	private TagAttribute value = getAttribute("value");
	private TagAttribute valueChangeListener = getAttribute("valueChangeListener");

	public CheckBoxTagHandler(ComponentConfig config) {
		super(config);
	}

	/**
	 * Leaves to {@link #onComponentCreated} the attributes that Facelets would
	 * set first and wrongly: values it can not convert from text to the
	 * setter's type, and method expressions it would register a second time.
	 */
	protected MetaRuleset createMetaRuleset(Class type) {
		return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
	}

	/**
	 * The cast to HtmlCheckBox assumes the handler is used only for that component type; any other
	 * component throws ClassCastException.
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent c,
										UIComponent parent) {
		HtmlCheckBox targetComponent = (HtmlCheckBox) c;

		if (null != this.checked) {
			// Expression text recognized by isValueExpression is wrapped and stored under
			// "checked" for evaluation at each use, not read now.
			if (UnifiedComponentTag.isValueExpression(this.checked.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"checked",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.checked.getValue()));
			} else if (this.checked.isLiteral()) {
				// A literal is parsed with Boolean.valueOf, so "true" in any letter case gives
				// true and any other text gives false.
				targetComponent.setChecked(Boolean.valueOf(
							this.checked.getValue()));
			} else {
				// In the remaining case the attribute is evaluated with getObject. A Boolean
				// result is used as is, and anything else is turned into text first. For example,
				// null becomes "null" and Integer 1 becomes "1", and both give false.
				Object o = this.checked.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setChecked((Boolean) o);
				} else {
					targetComponent.setChecked(Boolean.valueOf(
								String.valueOf(o)));
				}
			}
		}

		if (null != this.converter) {
			// Converter expression text is bound under "converter" for later evaluation. There is
			// no literal check here, so even a literal expression is not turned into a converter
			// now.
			if (UnifiedComponentTag.isValueExpression(this.converter.getValue())) {
				targetComponent
						.setUnifiedValueExpression(
								"converter",
								UnificationHelper
										.createUnifiedValueExpression(
												ctx.getFacesContext(),
												this.converter.getValue()));
			} else {
				// The raw attribute text is used as a converter id, and createConverter builds the
				// converter now.
				targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(this.converter.getValue()));
			}
		}

		if (null != this.disabled) {
			if (UnifiedComponentTag.isValueExpression(this.disabled.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"disabled",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.disabled.getValue()));
			} else if (this.disabled.isLiteral()) {
				targetComponent.setDisabled(Boolean.valueOf(
							this.disabled.getValue()));
			} else {
				Object o = this.disabled.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setDisabled((Boolean) o);
				} else {
					targetComponent.setDisabled(Boolean.valueOf(
								String.valueOf(o)));
				}
			}
		}

		if (null != this.immediate) {
			if (UnifiedComponentTag.isValueExpression(this.immediate.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"immediate",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.immediate.getValue()));
			} else if (this.immediate.isLiteral()) {
				targetComponent.setImmediate(Boolean.valueOf(
							this.immediate.getValue()));
			} else {
				Object o = this.immediate.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setImmediate((Boolean) o);
				} else {
					targetComponent.setImmediate(Boolean.valueOf(
								String.valueOf(o)));
				}
			}
		}

		// Text properties follow the same three paths. A non-String result from getObject is
		// turned into text with toString, and null stays null rather than becoming "null".
		if (null != this.label) {
			if (UnifiedComponentTag.isValueExpression(this.label.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"label",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.label.getValue()));
			} else if (this.label.isLiteral()) {
				targetComponent.setLabel(this.label.getValue());
			} else {
				Object o = this.label.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setLabel((String) o);
				} else {
					targetComponent.setLabel(o == null ? null : o.toString());
				}
			}

		}

		if (null != this.readOnly) {
			if (UnifiedComponentTag.isValueExpression(this.readOnly.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"readOnly",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.readOnly.getValue()));
			} else if (this.readOnly.isLiteral()) {
				targetComponent.setReadOnly(Boolean.valueOf(
							this.readOnly.getValue()));
			} else {
				Object o = this.readOnly.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setReadOnly((Boolean) o);
				} else {
					targetComponent.setReadOnly(Boolean.valueOf(
								String.valueOf(o)));
				}
			}
		}

		if (null != this.required) {
			if (UnifiedComponentTag.isValueExpression(this.required.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"required",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.required.getValue()));
			} else if (this.required.isLiteral()) {
				targetComponent.setRequired(Boolean.valueOf(
							this.required.getValue()));
			} else {
				Object o = this.required.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setRequired((Boolean) o);
				} else {
					targetComponent.setRequired(Boolean.valueOf(
								String.valueOf(o)));
				}
			}
		}

		if (null != this.shortcut) {
			if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"shortcut",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.shortcut.getValue()));
			} else if (this.shortcut.isLiteral()) {
				targetComponent.setShortcut(this.shortcut.getValue());
			} else {
				Object o = this.shortcut.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setShortcut((String) o);
				} else {
					targetComponent.setShortcut(o == null ? null : o.toString());
				}
			}
		}

		if (null != this.smartRefreshIds) {
			if (UnifiedComponentTag.isValueExpression(this.smartRefreshIds.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"smartRefreshIds",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.smartRefreshIds.getValue()));
			} else if (this.smartRefreshIds.isLiteral()) {
				targetComponent.setSmartRefreshIds(this.smartRefreshIds.getValue());
			} else {
				Object o = this.smartRefreshIds.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setSmartRefreshIds((String) o);
				} else {
					targetComponent.setSmartRefreshIds(o == null ? null : o.toString());
				}
			}
		}

		if (null != this.style) {
			if (UnifiedComponentTag.isValueExpression(this.style.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"style",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.style.getValue()));
			} else if (this.style.isLiteral()) {
				targetComponent.setStyle(this.style.getValue());
			} else {
				Object o = this.style.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyle((String) o);
				} else {
					targetComponent.setStyle(o == null ? null : o.toString());
				}
			}
		}

		if (null != this.styleClass) {
			if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"styleClass",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.styleClass.getValue()));
			} else if (this.styleClass.isLiteral()) {
				targetComponent.setStyleClass(this.styleClass.getValue());
			} else {
				Object o = this.styleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyleClass((String) o);
				} else {
					targetComponent.setStyleClass(o == null ? null : o.toString());
				}
			}
		}

		if (null != this.tooltip) {
			if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"tooltip",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.tooltip.getValue()));
			} else if (this.tooltip.isLiteral()) {
				targetComponent.setTooltip(this.tooltip.getValue());
			} else {
				Object o = this.tooltip.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setTooltip((String) o);
				} else {
					targetComponent.setTooltip(o == null ? null : o.toString());
				}
			}
		}

		// Only expression text is wired. The method expression must accept FacesContext,
		// UIComponent and the value as Object, the shape of a JSF validator method.
		if (null != this.validator) {
			if (UnifiedComponentTag.isValueExpression(this.validator.getValue())) {
				Class[] args = new Class[3];
				args[0] = FacesContext.class;
				args[1] = UIComponent.class;
				args[2] = Object.class;
				targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.validator.getValue(), args));
			}
		}

		// The value is stored untyped. Literal text goes in as a String, and an evaluated
		// attribute goes in as whatever object getObject returns, including null.
		if (null != this.value) {
			if (UnifiedComponentTag.isValueExpression(this.value.getValue())) {
				targetComponent.setUnifiedValueExpression(
						"value",
						UnificationHelper.createUnifiedValueExpression(
								ctx.getFacesContext(), this.value.getValue()));
			} else if (this.value.isLiteral()) {
				targetComponent.setValue(this.value.getValue());
			} else {
				Object o = this.value.getObject(ctx);
				if (o instanceof Object) {
					targetComponent.setValue(o);
				} else {
					targetComponent.setValue(o);
				}
			}
		}

		// The listener method expression takes one ValueChangeEvent argument.
		if (null != this.valueChangeListener) {
			if (UnifiedComponentTag.isValueExpression(this.valueChangeListener.getValue())) {
				Class[] args = new Class[1];
				args[0] = ValueChangeEvent.class;
				targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangeListener.getValue(), args));
			}
		}

	}

}
