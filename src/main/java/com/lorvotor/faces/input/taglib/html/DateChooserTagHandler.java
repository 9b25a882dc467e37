/*
 * Configures an HtmlDateChooser from the attributes of its Facelets tag. The handler looks up each
 * supported attribute once, when it is constructed, and narrows the default meta ruleset so that
 * four attributes are not set automatically. After the component exists, onComponentCreated checks
 * each attribute in a fixed order and applies those present. Text that UnifiedComponentTag
 * recognises as an expression is stored on the component as a unified value or method expression
 * under the attribute's name. Literal text is converted to the setter's type, and any other
 * attribute value is evaluated against the FaceletContext and then coerced.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooser;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

public class DateChooserTagHandler extends ComponentHandler {

	/**
	 * Instance field initializers run only after super(config) returns, so getAttribute can
	 * already read the tag here. Each field holds null when the tag does not carry that attribute,
	 * and every block in onComponentCreated tests for that null before touching it.
	 */
	private TagAttribute converter = getAttribute("converter");
	private TagAttribute dayHeaderFormat = getAttribute("dayHeaderFormat");
	private TagAttribute dayHoverStyleClass = getAttribute("dayHoverStyleClass");
	private TagAttribute daySelectedStyleClass = getAttribute("daySelectedStyleClass");
	private TagAttribute dayStyleClass = getAttribute("dayStyleClass");
	private TagAttribute disabled = getAttribute("disabled");
	private TagAttribute editMasks = getAttribute("editMasks");
	private TagAttribute firstDayOfWeek = getAttribute("firstDayOfWeek");
	private TagAttribute immediate = getAttribute("immediate");
	private TagAttribute maximumDate = getAttribute("maximumDate");
	private TagAttribute minimumDate = getAttribute("minimumDate");
	private TagAttribute popupStyleClass = getAttribute("popupStyleClass");
	private TagAttribute readOnly = getAttribute("readOnly");
	private TagAttribute required = getAttribute("required");
	private TagAttribute shortcut = getAttribute("shortcut");
	private TagAttribute showDayHeader = getAttribute("showDayHeader");
	private TagAttribute showHeader = getAttribute("showHeader");
	private TagAttribute style = getAttribute("style");
	private TagAttribute styleClass = getAttribute("styleClass");
	private TagAttribute tooltip = getAttribute("tooltip");
	private TagAttribute validator = getAttribute("validator");
	private TagAttribute value = getAttribute("value");
	private TagAttribute valueChangeListener = getAttribute("valueChangeListener");
	private TagAttribute buttonText = getAttribute("buttonText");
	private TagAttribute img = getAttribute("img");
	private TagAttribute imgStyle = getAttribute("imgStyle");
	private TagAttribute imgStyleClass = getAttribute("imgStyleClass");

    /**
     * Only passes the config on; the attribute lookups in the field initializers depend on the tag
     * it carries.
     */
    public DateChooserTagHandler(ComponentConfig config) {
        super(config);
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type) {
        // Each ignore takes the attribute name exactly as written in the tag, so renaming a tag
        // attribute needs a matching change here, in the getAttribute lookups and in the property
        // name passed to setUnifiedValueExpression.
        return super.createMetaRuleset(type).ignore("maximumDate").ignore("minimumDate")
            .ignore("validator").ignore("valueChangeListener");
    }

    /**
     * The parent argument is not read. Attributes are applied in the order written, each only when
     * present. A failed conversion, such as a non-numeric firstDayOfWeek, throws out of this
     * method and leaves every later attribute unapplied.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {

        // The cast fails with ClassCastException unless the tag is registered with a component
        // type that creates an HtmlDateChooser.
        HtmlDateChooser targetComponent = (HtmlDateChooser)c;

        // A converter is turned into a Converter instance at once whenever its text can serve as a
        // converter id: plain text is used directly, and a literal expression is used through its
        // expression string. Only a non-literal expression is kept on the component as the
        // "converter" value expression.
        if (converter != null) {
        	if (UnifiedComponentTag.isValueExpression(converter.getValue())) {
				UnifiedValueExpression expr = (UnifiedValueExpression) UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), converter.getValue());
				// Here isLiteral is asked of the created expression, not of the tag attribute as
				// in the other blocks.
				if (expr.isLiteral()) {
					targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(ctx
							.getFacesContext(), converter.getValue()));
				}
        	} else {
				// Plain text is taken as a converter id, so converter="myDateConverter" asks the
				// Application for the converter registered under that id.
				targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(converter.getValue()));
        	}
        }
        if (dayHeaderFormat != null) {
        	// Every string attribute below repeats this pattern. An expression is stored under the
        	// attribute name rather than evaluated, literal text is set exactly as written, and
        	// any other attribute value is evaluated now, once, against ctx.
        	if (UnifiedComponentTag.isValueExpression(dayHeaderFormat.getValue())) {
        		targetComponent.setUnifiedValueExpression("dayHeaderFormat", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), dayHeaderFormat.getValue()));
        	} else {
				if (dayHeaderFormat.isLiteral()) {
					targetComponent.setDayHeaderFormat(dayHeaderFormat.getValue());
				} else {
					// Reached only when Facelets treats the attribute as non-literal but
					// isValueExpression did not match its text. The result is fixed when the
					// component is built and is not kept as an expression.
					Object o = dayHeaderFormat.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setDayHeaderFormat((String) o);
					} else {
						// A null result stays null instead of becoming the text "null". Other
						// objects are set through toString, so an Integer 3 becomes "3".
						targetComponent.setDayHeaderFormat(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (dayHoverStyleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(dayHoverStyleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("dayHoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), dayHoverStyleClass.getValue()));
        	} else {
				if (dayHoverStyleClass.isLiteral()) {
					targetComponent.setDayHoverStyleClass(dayHoverStyleClass.getValue());
				} else {
					Object o = dayHoverStyleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setDayHoverStyleClass((String) o);
					} else {
						targetComponent.setDayHoverStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (daySelectedStyleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(daySelectedStyleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("daySelectedStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), daySelectedStyleClass.getValue()));
        	} else {
				if (daySelectedStyleClass.isLiteral()) {
					targetComponent.setDaySelectedStyleClass(daySelectedStyleClass.getValue());
				} else {
					Object o = daySelectedStyleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setDaySelectedStyleClass((String) o);
					} else {
						targetComponent.setDaySelectedStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (dayStyleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(dayStyleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("dayStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), dayStyleClass.getValue()));
        	} else {
				if (dayStyleClass.isLiteral()) {
					targetComponent.setDayStyleClass(dayStyleClass.getValue());
				} else {
					Object o = dayStyleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setDayStyleClass((String) o);
					} else {
						targetComponent.setDayStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (disabled != null) {
        	if (UnifiedComponentTag.isValueExpression(disabled.getValue())) {
        		targetComponent.setUnifiedValueExpression("disabled", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), disabled.getValue()));
        	} else {
				if (disabled.isLiteral()) {
					// Boolean.valueOf yields true only for the text true, in any letter case, so
					// disabled="yes" or disabled="1" sets false.
					targetComponent.setDisabled(Boolean.valueOf(disabled.getValue()));
				} else {
					Object o = disabled.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setDisabled((Boolean) o);
					} else {
						// A non-Boolean result is turned into text first. A null result becomes
						// "null" and therefore false.
						targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        if (editMasks != null) {
        	if (UnifiedComponentTag.isValueExpression(editMasks.getValue())) {
        		targetComponent.setUnifiedValueExpression("editMasks", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), editMasks.getValue()));
        	} else {
				if (editMasks.isLiteral()) {
					targetComponent.setEditMasks(editMasks.getValue());
				} else {
					Object o = editMasks.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setEditMasks((String) o);
					} else {
						targetComponent.setEditMasks(o == null ? null : o.toString());
					}
				}
        	}
        }
        // firstDayOfWeek is the only integer attribute. No range check is made here, so values
        // such as 0 or 9 reach the component unchanged.
        if (firstDayOfWeek != null) {
        	if (UnifiedComponentTag.isValueExpression(firstDayOfWeek.getValue())) {
        		targetComponent.setUnifiedValueExpression("firstDayOfWeek", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), firstDayOfWeek.getValue()));
        	} else {
				if (firstDayOfWeek.isLiteral()) {
					// Integer.parseInt needs plain decimal text: "2" sets 2, while "Monday" or "
					// 2" with a leading space throws NumberFormatException out of this method.
					targetComponent.setFirstDayOfWeek(Integer.parseInt(firstDayOfWeek.getValue()));
				} else {
					Object o = firstDayOfWeek.getObject(ctx);
					if (o instanceof Integer) {
						targetComponent.setFirstDayOfWeek((Integer) o);
					} else {
						// An Integer result is passed on without parsing. A null result becomes
						// the text "null", which parseInt rejects with NumberFormatException.
						targetComponent.setFirstDayOfWeek(Integer.parseInt(String.valueOf(o)));
					}
				}
        	}
        }
        if (immediate != null) {
        	if (UnifiedComponentTag.isValueExpression(immediate.getValue())) {
        		targetComponent.setUnifiedValueExpression("immediate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), immediate.getValue()));
        	} else {
				if (immediate.isLiteral()) {
					targetComponent.setImmediate(Boolean.valueOf(immediate.getValue()));
				} else {
					Object o = immediate.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setImmediate((Boolean) o);
					} else {
						targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        // maximumDate and minimumDate share one shape: literal text and non-Date results both go
        // to TagHelper.parseDate as text, while a Date result is used as it is.
        if (maximumDate != null) {
        	if (UnifiedComponentTag.isValueExpression(maximumDate.getValue())) {
        		targetComponent.setUnifiedValueExpression("maximumDate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), maximumDate.getValue()));
        	} else {
				if (maximumDate.isLiteral()) {
					targetComponent.setMaximumDate(TagHelper.parseDate(maximumDate.getValue()));
				} else {
					Object o = maximumDate.getObject(ctx);
					if (o instanceof Date) {
						targetComponent.setMaximumDate((Date) o);
					} else {
						// A null result reaches parseDate as the four-character text "null", not
						// as a null reference.
						targetComponent.setMaximumDate(TagHelper.parseDate(String.valueOf(o)));
					}
				}
        	}
        }
        if (minimumDate != null) {
        	if (UnifiedComponentTag.isValueExpression(minimumDate.getValue())) {
        		targetComponent.setUnifiedValueExpression("minimumDate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), minimumDate.getValue()));
        	} else {
				if (minimumDate.isLiteral()) {
					targetComponent.setMinimumDate(TagHelper.parseDate(minimumDate.getValue()));
				} else {
					Object o = minimumDate.getObject(ctx);
					if (o instanceof Date) {
						targetComponent.setMinimumDate((Date) o);
					} else {
						targetComponent.setMinimumDate(TagHelper.parseDate(String.valueOf(o)));
					}
				}
        	}
        }
        if (popupStyleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(popupStyleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("popupStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), popupStyleClass.getValue()));
        	} else {
				if (popupStyleClass.isLiteral()) {
					targetComponent.setPopupStyleClass(popupStyleClass.getValue());
				} else {
					Object o = popupStyleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setPopupStyleClass((String) o);
					} else {
						targetComponent.setPopupStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (readOnly != null) {
        	if (UnifiedComponentTag.isValueExpression(readOnly.getValue())) {
        		targetComponent.setUnifiedValueExpression("readOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), readOnly.getValue()));
        	} else {
				if (readOnly.isLiteral()) {
					targetComponent.setReadOnly(Boolean.valueOf(readOnly.getValue()));
				} else {
					Object o = readOnly.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setReadOnly((Boolean) o);
					} else {
						targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        if (required != null) {
        	if (UnifiedComponentTag.isValueExpression(required.getValue())) {
        		targetComponent.setUnifiedValueExpression("required", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), required.getValue()));
        	} else {
				if (required.isLiteral()) {
					// required follows the same boolean route, so even a trailing space matters:
					// required="TRUE " gives false.
					targetComponent.setRequired(Boolean.valueOf(required.getValue()));
				} else {
					Object o = required.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setRequired((Boolean) o);
					} else {
						targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        if (shortcut != null) {
        	if (UnifiedComponentTag.isValueExpression(shortcut.getValue())) {
        		targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), shortcut.getValue()));
        	} else {
				if (shortcut.isLiteral()) {
					targetComponent.setShortcut(shortcut.getValue());
				} else {
					Object o = shortcut.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setShortcut((String) o);
					} else {
						targetComponent.setShortcut(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (showDayHeader != null) {
        	if (UnifiedComponentTag.isValueExpression(showDayHeader.getValue())) {
        		targetComponent.setUnifiedValueExpression("showDayHeader", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), showDayHeader.getValue()));
        	} else {
				if (showDayHeader.isLiteral()) {
					targetComponent.setShowDayHeader(Boolean.valueOf(showDayHeader.getValue()));
				} else {
					Object o = showDayHeader.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setShowDayHeader((Boolean) o);
					} else {
						targetComponent.setShowDayHeader(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        if (showHeader != null) {
        	if (UnifiedComponentTag.isValueExpression(showHeader.getValue())) {
        		targetComponent.setUnifiedValueExpression("showHeader", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), showHeader.getValue()));
        	} else {
				if (showHeader.isLiteral()) {
					targetComponent.setShowHeader(Boolean.valueOf(showHeader.getValue()));
				} else {
					Object o = showHeader.getObject(ctx);
					if (o instanceof Boolean) {
						targetComponent.setShowHeader((Boolean) o);
					} else {
						targetComponent.setShowHeader(Boolean.valueOf(String.valueOf(o)));
					}
				}
        	}
        }
        if (style != null) {
        	if (UnifiedComponentTag.isValueExpression(style.getValue())) {
        		targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue()));
        	} else {
				if (style.isLiteral()) {
					targetComponent.setStyle(style.getValue());
				} else {
					Object o = style.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setStyle((String) o);
					} else {
						targetComponent.setStyle(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (styleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(styleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue()));
        	} else {
				if (styleClass.isLiteral()) {
					targetComponent.setStyleClass(styleClass.getValue());
				} else {
					Object o = styleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setStyleClass((String) o);
					} else {
						targetComponent.setStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (tooltip != null) {
        	if (UnifiedComponentTag.isValueExpression(tooltip.getValue())) {
        		targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), tooltip.getValue()));
        	} else {
				if (tooltip.isLiteral()) {
					targetComponent.setTooltip(tooltip.getValue());
				} else {
					Object o = tooltip.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setTooltip((String) o);
					} else {
						targetComponent.setTooltip(o == null ? null : o.toString());
					}
				}
        	}
        }
        // Only expression text becomes a method binding. Validator text that is not an expression
        // is applied neither here nor by the meta ruleset, which ignores the attribute.
        if (validator != null) {
        	if (UnifiedComponentTag.isValueExpression(validator.getValue())) {
				// These parameter types match the JSF validator signature (FacesContext,
				// UIComponent, Object), so the bound method must accept exactly these three
				// arguments in this order.
				Class[] args = new Class[3];
				args[0] = FacesContext.class;
				args[1] = UIComponent.class;
				args[2] = Object.class;
				targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), validator.getValue(), args));
        	}
        }
        if (value != null) {
        	if (UnifiedComponentTag.isValueExpression(value.getValue())) {
        		targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), value.getValue()));
        	} else {
				if (value.isLiteral()) {
					// Literal value text is set as a raw String. No Date parsing happens here,
					// unlike minimumDate and maximumDate.
					targetComponent.setValue(value.getValue());
				} else {
					// The evaluated object, null included, is put on the component without any
					// conversion.
					Object o = value.getObject(ctx);
					if (o instanceof Object) {
						targetComponent.setValue(o);
					} else {
						targetComponent.setValue(o);
					}
				}
        	}
        }
        if (valueChangeListener != null) {
        	if (UnifiedComponentTag.isValueExpression(valueChangeListener.getValue())) {
				// The bound method must take a single ValueChangeEvent argument. As with
				// validator, only expression text is used, and the meta ruleset ignores this
				// attribute too.
				Class[] args = new Class[1];
				args[0] = ValueChangeEvent.class;
				targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), valueChangeListener.getValue(), args));
        	}
        }
        // buttonText, img, imgStyle and imgStyleClass take the same string route as the style
        // attributes and are applied after value and the listener.
        if (buttonText != null) {
        	if (UnifiedComponentTag.isValueExpression(buttonText.getValue())) {
        		targetComponent.setUnifiedValueExpression("buttonText", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), buttonText.getValue()));
        	} else {
				if (buttonText.isLiteral()) {
					targetComponent.setButtonText(buttonText.getValue());
				} else {
					Object o = buttonText.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setButtonText((String) o);
					} else {
						targetComponent.setButtonText(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (img != null) {
        	if (UnifiedComponentTag.isValueExpression(img.getValue())) {
        		targetComponent.setUnifiedValueExpression("img", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), img.getValue()));
        	} else {
				if (img.isLiteral()) {
					targetComponent.setImg(img.getValue());
				} else {
					Object o = img.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setImg((String) o);
					} else {
						targetComponent.setImg(o == null ? null : o.toString());
					}
				}
        	}
        }
        if (imgStyle != null) {
        	if (UnifiedComponentTag.isValueExpression(imgStyle.getValue())) {
        		targetComponent.setUnifiedValueExpression("imgStyle", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), imgStyle.getValue()));
        	} else {
				if (imgStyle.isLiteral()) {
					targetComponent.setImgStyle(imgStyle.getValue());
				} else {
					Object o = imgStyle.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setImgStyle((String) o);
					} else {
						targetComponent.setImgStyle(o == null ? null : o.toString());
					}
				}
        	}
        }
        // imgStyleClass is the last attribute handled, so code that must see every attribute
        // already applied belongs after this block.
        if (imgStyleClass != null) {
        	if (UnifiedComponentTag.isValueExpression(imgStyleClass.getValue())) {
        		targetComponent.setUnifiedValueExpression("imgStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), imgStyleClass.getValue()));
        	} else {
				if (imgStyleClass.isLiteral()) {
					targetComponent.setImgStyleClass(imgStyleClass.getValue());
				} else {
					Object o = imgStyleClass.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setImgStyleClass((String) o);
					} else {
						targetComponent.setImgStyleClass(o == null ? null : o.toString());
					}
				}
        	}
        }
    }
}
