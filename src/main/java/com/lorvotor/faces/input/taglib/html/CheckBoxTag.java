/*
 * Carries the attributes of a checkbox tag into a newly built HtmlCheckBox component. The setters
 * receive each attribute the page supplies. setProperties then copies every non-null field onto
 * the component, and release clears the fields afterwards. An attribute that isValueExpression
 * accepts is either read once as a fixed value, when it is literal, or stored on the component
 * under the property's name for later evaluation. Any other attribute is cast to String and used
 * directly. Boolean properties are parsed from text, and the validator and value-change listener
 * become method expressions with fixed parameter types.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBox;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

public class CheckBoxTag extends UnifiedComponentTag {

	public CheckBoxTag() {
		super();
	}

	/**
	 * The component created for this tag must be an HtmlCheckBox, because setProperties casts the
	 * component to that class.
	 */
	public String getComponentType() {
		return HtmlCheckBox.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlCheckBox.RENDERER_TYPE;
	}

	/**
	 * Each field holds the raw attribute exactly as its setter received it. Null means the
	 * attribute was absent, and setProperties then leaves that property untouched. The fields are
	 * typed Object because setProperties also handles plain String values in them.
	 */
	private Object checked;
	private Object converter;
	private Object disabled;
	private Object immediate;
	private Object label;
	private Object readOnly;
	private Object required;
	private Object shortcut;
	private Object smartRefreshIds;
	private Object style;
	private Object styleClass;
	private Object tooltip;
	private Object validator;
	private Object value;
	private Object valueChangeListener;

	/**
	 * Nulls every field so that a reused tag instance does not carry an attribute from an earlier
	 * use into setProperties, which treats any non-null field as set.
	 */
	public void release() {
		super.release();

		this.checked = null;
		this.converter = null;
		this.disabled = null;
		this.immediate = null;
		this.label = null;
		this.readOnly = null;
		this.required = null;
		this.shortcut = null;
		this.smartRefreshIds = null;
		this.style = null;
		this.styleClass = null;
		this.tooltip = null;
		this.validator = null;
		this.value = null;
		this.valueChangeListener = null;
	}

	/**
	 * The setters only store the expression. Nothing reaches the component until setProperties
	 * runs.
	 */
	public void setChecked(ValueExpression checked) {
		this.checked = checked;
	}

	public void setConverter(ValueExpression converter) {
		this.converter = converter;
	}

	public void setDisabled(ValueExpression disabled) {
		this.disabled = disabled;
	}

	public void setImmediate(ValueExpression immediate) {
		this.immediate = immediate;
	}

	public void setLabel(ValueExpression label) {
		this.label = label;
	}

	public void setReadOnly(ValueExpression readOnly) {
		this.readOnly = readOnly;
	}

	public void setRequired(ValueExpression required) {
		this.required = required;
	}

	public void setShortcut(ValueExpression shortcut) {
		this.shortcut = shortcut;
	}

	public void setSmartRefreshIds(ValueExpression smartRefreshIds) {
		this.smartRefreshIds = smartRefreshIds;
	}

	public void setStyle(ValueExpression style) {
		this.style = style;
	}

	public void setStyleClass(ValueExpression styleClass) {
		this.styleClass = styleClass;
	}

	public void setTooltip(ValueExpression tooltip) {
		this.tooltip = tooltip;
	}

	public void setValidator(ValueExpression validator) {
		this.validator = validator;
	}

	public void setValue(ValueExpression value) {
		this.value = value;
	}

	public void setValueChangeListener(ValueExpression valueChangeListener) {
		this.valueChangeListener = valueChangeListener;
	}

	/**
	 * The base class applies its own properties first, and then each checkbox attribute is handled
	 * in turn.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// The cast throws ClassCastException if the component type above maps to another class.
		HtmlCheckBox targetComponent = (HtmlCheckBox) component;

		if (null != this.checked) {
			// A literal expression is read once here. Boolean.valueOf gives true only for "true"
			// in any letter case, so "TRUE" gives true while "yes" or "1" give false. A
			// non-literal expression is kept so the component can evaluate it at each use.
			if (isValueExpression(this.checked)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.checked);
				if (expr.isLiteral()) {
					targetComponent.setChecked(Boolean.valueOf(
							expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression(
							"checked", expr);
				}
			} else {
				// A plain value must be a String here, or the cast throws ClassCastException.
				targetComponent.setChecked(Boolean.valueOf(
							(String)this.checked));
			}
		}

		if (null != this.converter) {
			if (isValueExpression(this.converter)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.converter);
				// A literal converter expression is taken as a converter id and passed to the
				// application's createConverter, which builds the converter instance now.
				if (expr.isLiteral()) {
					targetComponent.setConverter(getFacesContext().getApplication()
							.createConverter(expr.getExpressionString()));
				} else {
					// A non-literal converter expression is stored on the component under
					// "converter" for later evaluation.
					targetComponent.setUnifiedValueExpression(
							"converter",
							UnificationHelper
									.createUnifiedValueExpression(
											getFacesContext(),
											this.converter));
				}
			} else {
				targetComponent.setConverter(getFacesContext().getApplication()
						.createConverter((String)this.converter));
			}
		}

		if (null != this.disabled) {
			if (isValueExpression(this.disabled)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.disabled);
				if (expr.isLiteral()) {
					targetComponent.setDisabled(Boolean.valueOf(
							expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression(
							"disabled", expr);
				}
			} else {
				targetComponent.setDisabled(Boolean.valueOf(
							(String)this.disabled));
			}
		}

		if (null != this.immediate) {
			if (isValueExpression(this.immediate)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.immediate);
				if (expr.isLiteral()) {
					targetComponent.setImmediate(Boolean.valueOf(
							expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression(
							"immediate", expr);
				}
			} else {
				targetComponent.setImmediate(Boolean.valueOf(
							(String)this.immediate));
			}
		}

		// Text properties skip the literal check. Any expression, literal or not, is stored on the
		// component, and only a plain value is set directly.
		if (null != this.label) {
			if (isValueExpression(this.label)) {
				targetComponent.setUnifiedValueExpression(
						"label",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.label));
			} else {
				targetComponent.setLabel((String) this.label);
			}
		}

		if (null != this.readOnly) {
			if (isValueExpression(this.readOnly)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.readOnly);
				if (expr.isLiteral()) {
					targetComponent.setReadOnly(Boolean.valueOf(
							expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression(
							"readOnly", expr);
				}
			} else {
				targetComponent.setReadOnly(Boolean.valueOf(
							(String)this.readOnly));
			}
		}

		if (null != this.required) {
			if (isValueExpression(this.required)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								this.required);
				if (expr.isLiteral()) {
					targetComponent.setRequired(Boolean.valueOf(
							expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression(
							"required", expr);
				}
			} else {
				targetComponent.setRequired(Boolean.valueOf(
							(String)this.required));
			}
		}

		if (null != this.shortcut) {
			if (isValueExpression(this.shortcut)) {
				targetComponent.setUnifiedValueExpression(
						"shortcut",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.shortcut));
			} else {
				targetComponent.setShortcut((String) this.shortcut);
			}
		}

		if (null != this.smartRefreshIds) {
			if (isValueExpression(this.smartRefreshIds)) {
				targetComponent.setUnifiedValueExpression(
						"smartRefreshIds",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.smartRefreshIds));
			} else {
				targetComponent.setSmartRefreshIds((String) this.smartRefreshIds);
			}
		}

		if (null != this.style) {
			if (isValueExpression(this.style)) {
				targetComponent.setUnifiedValueExpression(
						"style",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.style));
			} else {
				targetComponent.setStyle((String) this.style);
			}
		}

		if (null != this.styleClass) {
			if (isValueExpression(this.styleClass)) {
				targetComponent.setUnifiedValueExpression(
						"styleClass",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.styleClass));
			} else {
				targetComponent.setStyleClass((String) this.styleClass);
			}
		}

		if (null != this.tooltip) {
			if (isValueExpression(this.tooltip)) {
				targetComponent.setUnifiedValueExpression(
						"tooltip",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.tooltip));
			} else {
				targetComponent.setTooltip((String) this.tooltip);
			}
		}

		// The validator is wired only from an expression. It becomes a method expression taking
		// FacesContext, UIComponent and the value being validated as Object, which is the shape of
		// a JSF validator method.
		if (null != this.validator) {
			if (isValueExpression(this.validator)) {
				Class[] args = new Class[3];
				args[0] = FacesContext.class;
				args[1] = UIComponent.class;
				args[2] = Object.class;
				targetComponent.setValidator(UnificationHelper
						.createUnifiedMethodExpression(getFacesContext(),
									this.validator, args));
			}
		}

		if (null != this.value) {
			if (isValueExpression(this.value)) {
				targetComponent.setUnifiedValueExpression(
						"value",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), this.value));
			} else {
				// A plain value is passed to setValue as it is, with no conversion or cast.
				targetComponent.setValue(this.value);
			}
		}

		if (null != this.valueChangeListener) {
			if (isValueExpression(this.valueChangeListener)) {
				// The listener method expression is built to take a single ValueChangeEvent
				// argument.
				Class[] args = new Class[1];
				args[0] = ValueChangeEvent.class;
				targetComponent.setValueChangeListener(UnificationHelper
						.createUnifiedMethodExpression(getFacesContext(),
									this.valueChangeListener, args));
			}
		}

	}

}
