/*
 * Tag handler that gathers the attributes of a date chooser tag and copies them onto an
 * HtmlDateChooser component. Each setter only stores the value it receives in an Object field.
 * When setProperties runs, each attribute that is present is either bound to the component as a
 * value expression or converted from literal text (boolean, integer, date, converter id) and set
 * directly. The expected order is setters, then setProperties, then release, which clears every
 * field so a reused instance does not apply old attributes.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooser;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * Date Chooser tag class
 */
public class DateChooserTag extends UnifiedComponentTag {

    /**
     * Gets <code>UIComponent</code> type
     * 
     * @return <code>UIComponent</code> type
     */
    @Override
    public String getComponentType() {
        // Together with getRendererType, this tells the framework which component to create for
        // the tag, so the cast to HtmlDateChooser in setProperties depends on this constant.
        return HtmlDateChooser.COMPONENT_TYPE;
    }

    /**
     * Gets renderer type
     * 
     * @return Renderer type
     */
    @Override
    public String getRendererType() {
        // Uses the renderer type declared on the component class, so the tag and the component
        // stay paired through one constant rather than a separate string here.
        return HtmlDateChooser.RENDERER_TYPE;
    }

    /**
     * Nulls every attribute field after the base class has released its own state; setProperties
     * skips null fields, so this keeps a reused tag from applying attributes left over from its
     * previous use.
     */
    @Override
    public void release() {
        super.release();
        converter = null;
        dayHeaderFormat = null;
        dayHoverStyleClass = null;
        daySelectedStyleClass = null;
        dayStyleClass = null;
        disabled = null;
        editMasks = null;
        firstDayOfWeek = null;
        immediate = null;
        maximumDate = null;
        minimumDate = null;
        popupStyleClass = null;
        readOnly = null;
        required = null;
        shortcut = null;
        showDayHeader = null;
        showHeader = null;
        style = null;
        styleClass = null;
        tooltip = null;
        validator = null;
        value = null;
        valueChangeListener = null;
        buttonText = null;
        img = null;
        imgStyle = null;
        imgStyleClass = null;
    }

    /**
     * Setters only store the expression; nothing is evaluated or checked here, and a bad literal
     * surfaces later in setProperties, for example as a NumberFormatException from firstDayOfWeek.
     */
    public void setConverter(javax.el.ValueExpression newValue) {
        converter = newValue;
    }
    public void setDayHeaderFormat(javax.el.ValueExpression newValue) {
        dayHeaderFormat = newValue;
    }
    public void setDayHoverStyleClass(javax.el.ValueExpression newValue) {
        dayHoverStyleClass = newValue;
    }
    public void setDaySelectedStyleClass(javax.el.ValueExpression newValue) {
        daySelectedStyleClass = newValue;
    }
    public void setDayStyleClass(javax.el.ValueExpression newValue) {
        dayStyleClass = newValue;
    }
    public void setDisabled(javax.el.ValueExpression newValue) {
        disabled = newValue;
    }
    public void setEditMasks(javax.el.ValueExpression newValue) {
        editMasks = newValue;
    }
    public void setFirstDayOfWeek(javax.el.ValueExpression newValue) {
        firstDayOfWeek = newValue;
    }
    public void setImmediate(javax.el.ValueExpression newValue) {
        immediate = newValue;
    }
    public void setMaximumDate(javax.el.ValueExpression newValue) {
        maximumDate = newValue;
    }
    public void setMinimumDate(javax.el.ValueExpression newValue) {
        minimumDate = newValue;
    }
    public void setPopupStyleClass(javax.el.ValueExpression newValue) {
        popupStyleClass = newValue;
    }
    public void setReadOnly(javax.el.ValueExpression newValue) {
        readOnly = newValue;
    }
    public void setRequired(javax.el.ValueExpression newValue) {
        required = newValue;
    }
    public void setShortcut(javax.el.ValueExpression newValue) {
        shortcut = newValue;
    }
    public void setShowDayHeader(javax.el.ValueExpression newValue) {
        showDayHeader = newValue;
    }
    public void setShowHeader(javax.el.ValueExpression newValue) {
        showHeader = newValue;
    }
    public void setStyle(javax.el.ValueExpression newValue) {
        style = newValue;
    }
    public void setStyleClass(javax.el.ValueExpression newValue) {
        styleClass = newValue;
    }
    public void setTooltip(javax.el.ValueExpression newValue) {
        tooltip = newValue;
    }
    public void setValidator(javax.el.ValueExpression newValue) {
        validator = newValue;
    }
    public void setValue(javax.el.ValueExpression newValue) {
        value = newValue;
    }
    public void setValueChangeListener(javax.el.ValueExpression newValue) {
        valueChangeListener = newValue;
    }
    /**
     * The parameter has the same name as the field, so this is needed here to assign the field
     * rather than the parameter.
     */
    public void setButtonText(javax.el.ValueExpression buttonText) {
        this.buttonText = buttonText;
    }
    public void setImg(javax.el.ValueExpression newValue) {
        img = newValue;
    }
    public void setImgStyle(javax.el.ValueExpression newValue) {
        imgStyle = newValue;
    }
    public void setImgStyleClass(javax.el.ValueExpression newValue) {
        imgStyleClass = newValue;
    }

	/**
	 * Sets properties to component
	 * 
	 * @param component <code>UIComponent</code>
	 */
	protected void setProperties(UIComponent component) {
		// Base class properties are applied first, then the cast assumes the component was created
		// from getComponentType; a component of another type would fail here with
		// ClassCastException.
		super.setProperties(component);
		HtmlDateChooser targetComponent = (HtmlDateChooser)component;
		// converter
		if (converter != null) {
			// A literal converter expression is treated as a converter id and resolved now through
			// Application.createConverter; a non-literal one is stored as an expression under the
			// name "converter" so the component resolves it later.
			if (UnifiedComponentTag.isValueExpression(converter)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
				if (expr.isLiteral()) {
					targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
				}
			} else {
				targetComponent.setConverter(getFacesContext().getApplication().createConverter((String)converter));
			}
		}
		// dayHeaderFormat
		if (dayHeaderFormat != null) {
			// String attributes skip the isLiteral check: any value expression, literal or not, is
			// bound by property name, and only a non-expression value is cast to String and set
			// directly.
			if (UnifiedComponentTag.isValueExpression(dayHeaderFormat)) {
				targetComponent.setUnifiedValueExpression("dayHeaderFormat", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayHeaderFormat));
			} else {
				targetComponent.setDayHeaderFormat((String)dayHeaderFormat);
			}
		}
		// dayHoverStyleClass
		if (dayHoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(dayHoverStyleClass)) {
				targetComponent.setUnifiedValueExpression("dayHoverStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayHoverStyleClass));
			} else {
				targetComponent.setDayHoverStyleClass((String)dayHoverStyleClass);
			}
		}
		// daySelectedStyleClass
		if (daySelectedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(daySelectedStyleClass)) {
				targetComponent.setUnifiedValueExpression("daySelectedStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), daySelectedStyleClass));
			} else {
				targetComponent.setDaySelectedStyleClass((String)daySelectedStyleClass);
			}
		}
		// dayStyleClass
		if (dayStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(dayStyleClass)) {
				targetComponent.setUnifiedValueExpression("dayStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayStyleClass));
			} else {
				targetComponent.setDayStyleClass((String)dayStyleClass);
			}
		}
		// disabled
		if (disabled != null) {
			if (UnifiedComponentTag.isValueExpression(disabled)) {
				// Boolean attributes with literal text are converted once here: Boolean.valueOf
				// gives true only for "true" in any letter case, so "True" yields true while "yes"
				// or "1" yields false rather than an error.
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
				if (expr.isLiteral()) {
					targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
				} else {
					// A non-literal expression such as a bean reference is kept as an expression,
					// so the disabled state can change between requests instead of being fixed
					// when the tag runs.
					targetComponent.setUnifiedValueExpression("disabled", expr);
				}
			} else {
				targetComponent.setDisabled(Boolean.valueOf((String)disabled));
			}
		}
		// editMasks
		if (editMasks != null) {
			if (UnifiedComponentTag.isValueExpression(editMasks)) {
				targetComponent.setUnifiedValueExpression("editMasks", UnificationHelper.createUnifiedValueExpression(getFacesContext(), editMasks));
			} else {
				targetComponent.setEditMasks((String)editMasks);
			}
		}
		// firstDayOfWeek
		if (firstDayOfWeek != null) {
			if (UnifiedComponentTag.isValueExpression(firstDayOfWeek)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), firstDayOfWeek);
				if (expr.isLiteral()) {
					// Literal text is parsed with Integer.parseInt, so "1" becomes 1 while text
					// such as "one" or an empty string throws NumberFormatException from this
					// method.
					targetComponent.setFirstDayOfWeek(Integer.parseInt(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("firstDayOfWeek", expr);
				}
			} else {
				targetComponent.setFirstDayOfWeek(Integer.parseInt((String)firstDayOfWeek));
			}
		}
		// immediate
		if (immediate != null) {
			if (UnifiedComponentTag.isValueExpression(immediate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
				if (expr.isLiteral()) {
					targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("immediate", expr);
				}
			} else {
				targetComponent.setImmediate(Boolean.valueOf((String)immediate));
			}
		}
		// maximumDate
		if (maximumDate != null) {
			if (UnifiedComponentTag.isValueExpression(maximumDate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumDate);
				if (expr.isLiteral()) {
					// Literal date text is converted by TagHelper.parseDate before it is set, so
					// the component receives a parsed value rather than the raw string; the same
					// path is used for minimumDate below.
					targetComponent.setMaximumDate(TagHelper.parseDate(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("maximumDate", expr);
				}
			} else {
				targetComponent.setMaximumDate(TagHelper.parseDate((String)maximumDate));
			}
		}
		// minimumDate
		if (minimumDate != null) {
			if (UnifiedComponentTag.isValueExpression(minimumDate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumDate);
				if (expr.isLiteral()) {
					targetComponent.setMinimumDate(TagHelper.parseDate(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("minimumDate", expr);
				}
			} else {
				targetComponent.setMinimumDate(TagHelper.parseDate((String)minimumDate));
			}
		}
		// popupStyleClass
		if (popupStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(popupStyleClass)) {
				targetComponent.setUnifiedValueExpression("popupStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupStyleClass));
			} else {
				targetComponent.setPopupStyleClass((String)popupStyleClass);
			}
		}
		// readOnly
		if (readOnly != null) {
			if (UnifiedComponentTag.isValueExpression(readOnly)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
				if (expr.isLiteral()) {
					targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("readOnly", expr);
				}
			} else {
				targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
			}
		}
		// required
		if (required != null) {
			if (UnifiedComponentTag.isValueExpression(required)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
				if (expr.isLiteral()) {
					targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("required", expr);
				}
			} else {
				targetComponent.setRequired(Boolean.valueOf((String)required));
			}
		}
		// shortcut
		if (shortcut != null) {
			if (UnifiedComponentTag.isValueExpression(shortcut)) {
				targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
			} else {
				targetComponent.setShortcut((String)shortcut);
			}
		}
		// showDayHeader
		if (showDayHeader != null) {
			if (UnifiedComponentTag.isValueExpression(showDayHeader)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), showDayHeader);
				if (expr.isLiteral()) {
					targetComponent.setShowDayHeader(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("showDayHeader", expr);
				}
			} else {
				targetComponent.setShowDayHeader(Boolean.valueOf((String)showDayHeader));
			}
		}
		// showHeader
		if (showHeader != null) {
			if (UnifiedComponentTag.isValueExpression(showHeader)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), showHeader);
				if (expr.isLiteral()) {
					targetComponent.setShowHeader(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("showHeader", expr);
				}
			} else {
				targetComponent.setShowHeader(Boolean.valueOf((String)showHeader));
			}
		}
		// style
		if (style != null) {
			if (UnifiedComponentTag.isValueExpression(style)) {
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
			} else {
				targetComponent.setStyle((String)style);
			}
		}
		// styleClass
		if (styleClass != null) {
			if (UnifiedComponentTag.isValueExpression(styleClass)) {
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
			} else {
				targetComponent.setStyleClass((String)styleClass);
			}
		}
		// tooltip
		if (tooltip != null) {
			if (UnifiedComponentTag.isValueExpression(tooltip)) {
				targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
			} else {
				targetComponent.setTooltip((String)tooltip);
			}
		}
		// validator
		if ((validator != null) && UnifiedComponentTag.isValueExpression(validator)) {
			Class[] args = { FacesContext.class, UIComponent.class, Object.class };
			targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
		}
		// value
		if (value != null) {
			if (UnifiedComponentTag.isValueExpression(value)) {
				targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
			} else {
				// Unlike the other attributes, a non-expression value is passed to setValue as the
				// stored object, without a cast to String.
				targetComponent.setValue(value);
			}
		}
		// valueChangeListener
		if ((valueChangeListener != null) && UnifiedComponentTag.isValueExpression(valueChangeListener)) {
			Class[] args = { ValueChangeEvent.class };
			targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
		}
		// buttonText
		if (buttonText != null) {
			// Button text follows the same rule as the other string attributes: an expression is
			// bound under "buttonText", otherwise the value is cast to String.
			if (UnifiedComponentTag.isValueExpression(buttonText)) {
				targetComponent.setUnifiedValueExpression("buttonText", UnificationHelper.createUnifiedValueExpression(getFacesContext(), buttonText));
			} else {
				targetComponent.setButtonText((String)buttonText);
			}
		}
		// img
		if (img != null) {
			// The image attributes here and below are handled like the other strings, each bound
			// under the same name as its property so the component can look the expression up by
			// that name.
			if (UnifiedComponentTag.isValueExpression(img)) {
				targetComponent.setUnifiedValueExpression("img", UnificationHelper.createUnifiedValueExpression(getFacesContext(), img));
			} else {
				targetComponent.setImg((String)img);
			}
		}
		// imgStyle
		if (imgStyle != null) {
			if (UnifiedComponentTag.isValueExpression(imgStyle)) {
				targetComponent.setUnifiedValueExpression("imgStyle", UnificationHelper.createUnifiedValueExpression(getFacesContext(), imgStyle));
			} else {
				targetComponent.setImgStyle((String)imgStyle);
			}
		}
		// imgStyleClass
		if (imgStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(imgStyleClass)) {
				targetComponent.setUnifiedValueExpression("imgStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), imgStyleClass));
			} else {
				targetComponent.setImgStyleClass((String)imgStyleClass);
			}
		}
	}

    /**
     * Fields are typed Object so that each can hold either a value expression or plain text; null
     * means the attribute was not given, and setProperties leaves that property of the component
     * unchanged.
     */
    private Object converter, dayHeaderFormat, dayHoverStyleClass, daySelectedStyleClass, dayStyleClass, disabled;
    private Object editMasks, firstDayOfWeek, immediate, maximumDate, minimumDate, popupStyleClass, readOnly;
    private Object required, shortcut, showDayHeader, showHeader, style, styleClass, tooltip, validator;
    private Object value, valueChangeListener, buttonText, img, imgStyle, imgStyleClass;

}
