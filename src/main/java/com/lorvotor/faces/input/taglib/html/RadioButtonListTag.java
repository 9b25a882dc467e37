/*
 * JSP tag class for the HTML radio button list component. The container hands each attribute to a
 * setter as a ValueExpression, which is stored without being evaluated. After the base class has
 * done its work, setProperties pushes every non-null field onto the HtmlRadioButtonList. Boolean
 * flags that hold a literal expression are parsed once, and non-literal ones are bound as unified
 * value expressions. Text properties are bound or set as given, the converter is built from its
 * id, and validator and valueChangeListener become method expressions. release clears all fields
 * so a reused tag instance starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

public class RadioButtonListTag extends UnifiedComponentTag {
	
	/**
	 * Typed Object so setProperties can test each value with isValueExpression and treat anything
	 * else as plain String text; the setters below only ever store ValueExpression instances.
	 */
	private Object converter;
	private Object dataSource;
	private Object disabled;
	private Object immediate;
	private Object layout;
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
	 * The component type and renderer type both come from HtmlRadioButtonList constants, so tag
	 * and component agree on what gets created and how it renders.
	 */
	public String getComponentType() {
	    return HtmlRadioButtonList.COMPONENT_TYPE;
	}
	
	public String getRendererType() {
	    return HtmlRadioButtonList.RENDERER_TYPE;
	}
	
	/**
	 * The base state is released first, then all fifteen attribute fields are nulled; a new
	 * attribute field has to be cleared here too or it leaks into the next use.
	 */
	public void release() {
	  super.release();
	  converter = null;
	  dataSource = null;
	  disabled = null;
	  immediate = null;
	  layout = null;
	  readOnly = null;
	  required = null;
	  shortcut = null;
	  smartRefreshIds = null;
	  style = null;
	  styleClass = null;
	  tooltip = null;
	  validator = null;
	  value = null;
	  valueChangeListener = null;
	}
	
	/**
	 * Each setter only records the expression; nothing is evaluated until setProperties runs.
	 */
	public void setConverter(ValueExpression newValue) {
	      this.converter = newValue;
	}
	
	public void setDataSource(ValueExpression newValue) {
	      this.dataSource = newValue;
	}
	
	public void setDisabled(ValueExpression newValue) {
	      this.disabled = newValue;
	}
	
	public void setImmediate(ValueExpression newValue) {
	      this.immediate = newValue;
	}
	
	public void setLayout(ValueExpression newValue) {
	      this.layout = newValue;
	}
	
	public void setReadOnly(ValueExpression newValue) {
	      this.readOnly = newValue;
	}
	
	public void setRequired(ValueExpression newValue) {
	      this.required = newValue;
	}
	
	public void setShortcut(ValueExpression newValue) {
	      this.shortcut = newValue;
	}
	
	public void setSmartRefreshIds(ValueExpression newValue) {
	      this.smartRefreshIds = newValue;
	}
	
	public void setStyle(ValueExpression newValue) {
	      this.style = newValue;
	}
	
	public void setStyleClass(ValueExpression newValue) {
	      this.styleClass = newValue;
	}
	
	public void setTooltip(ValueExpression newValue) {
	      this.tooltip = newValue;
	}
	
	public void setValidator(ValueExpression newValue) {
	      this.validator = newValue;
	}
	
	public void setValue(ValueExpression newValue) {
	      this.value = newValue;
	}
	
	public void setValueChangeListener(ValueExpression newValue) {
	      this.valueChangeListener = newValue;
	}
	
	/**
	 * Base-class properties are applied before the list-specific ones below.
	 */
	protected void setProperties(UIComponent component) {
	    super.setProperties(component);
	    
	 	// The cast requires the component created from getComponentType to be an
	 	// HtmlRadioButtonList.
	 	HtmlRadioButtonList targetComponent = (HtmlRadioButtonList)component;

        if (converter != null) {
			// A literal expression's text is used as a converter id, for example
			// "javax.faces.Integer" goes to Application.createConverter; a non-literal expression
			// is bound under "converter" and resolved later.
			if(UnifiedComponentTag.isValueExpression(converter)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);    
				if (expr.isLiteral()) {
		            targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
		        } else {
		    		targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
		        }
			} else {
	            targetComponent.setConverter(getFacesContext().getApplication().createConverter((String) converter));
			}
        }
		// dataSource is only ever bound as an expression; a non-expression value is silently
		// ignored since there is no plain setter call.
		if(dataSource != null && UnifiedComponentTag.isValueExpression(dataSource)) {
    		targetComponent.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataSource));
		}
        if (disabled != null) {
			if(UnifiedComponentTag.isValueExpression(disabled)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);    
				// Boolean.valueOf yields true only for the text "true" in any letter case, so
				// "TRUE" gives true while "yes" or "1" give false.
				if (expr.isLiteral()) {
		            targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
		        } else {
		    		// A non-literal flag is bound so the component evaluates it whenever it reads
		    		// the property, not once at tag time.
		    		targetComponent.setUnifiedValueExpression("disabled", expr);
		        }
			} else {
		        targetComponent.setDisabled(Boolean.valueOf((String) disabled));
			}
        }
        // Same literal-versus-bound handling as disabled, here for immediate.
        if (immediate != null) {
			if(UnifiedComponentTag.isValueExpression(immediate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);    
				if (expr.isLiteral()) {
		            targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
		        } else {
		    		targetComponent.setUnifiedValueExpression("immediate", expr);
		        }
			} else {
		        targetComponent.setImmediate(Boolean.valueOf((String) immediate));
			}
        }
        // For layout and the following text properties there is no literal check: any expression
        // is bound, and other values are set as String directly.
        if (layout != null) {
			if(UnifiedComponentTag.isValueExpression(layout)) {
	    		targetComponent.setUnifiedValueExpression("layout", UnificationHelper.createUnifiedValueExpression(getFacesContext(), layout));
			} else {
		        targetComponent.setLayout((String) layout);
			}
        }
        if (readOnly != null) {
			if(UnifiedComponentTag.isValueExpression(readOnly)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);    
				if (expr.isLiteral()) {
		            targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
		        } else {
		    		targetComponent.setUnifiedValueExpression("readOnly", expr);
		        }
			} else {
		        targetComponent.setReadOnly(Boolean.valueOf((String) readOnly));
			}
        }
        // required follows the same rule as disabled, so a literal "true" fixes the flag and a
        // bean expression is bound.
        if (required != null) {
			if(UnifiedComponentTag.isValueExpression(required)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);    
				if (expr.isLiteral()) {
		            targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
		        } else {
		    		targetComponent.setUnifiedValueExpression("required", expr);
		        }
			} else {
		        targetComponent.setRequired(Boolean.valueOf((String) required));
			}
        }
        if (shortcut != null) {
			if(UnifiedComponentTag.isValueExpression(shortcut)) {
	    		targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
			} else {
		        targetComponent.setShortcut((String) shortcut);
			}
        }
        if (smartRefreshIds != null) {
			if(UnifiedComponentTag.isValueExpression(smartRefreshIds)) {
	    		targetComponent.setUnifiedValueExpression("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(getFacesContext(), smartRefreshIds));
			} else {
		        targetComponent.setSmartRefreshIds((String) smartRefreshIds);
			}
        }
        if (style != null) {
			if(UnifiedComponentTag.isValueExpression(style)) {
	    		targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
			} else {
		        targetComponent.setStyle((String) style);
			}
        }
        if (styleClass != null) {
			if(UnifiedComponentTag.isValueExpression(styleClass)) {
	    		targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
			} else {
		        targetComponent.setStyleClass((String) styleClass);
			}
        }
        if (tooltip != null) {
			if(UnifiedComponentTag.isValueExpression(tooltip)) {
	    		targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
			} else {
		        targetComponent.setTooltip((String) tooltip);
			}
        }
       	// The validator method expression is built for the signature (FacesContext, UIComponent,
       	// Object); a non-expression validator value is ignored.
       	if (validator != null && UnifiedComponentTag.isValueExpression(validator)) {
			Class[] args = new Class[] {
		    		
					FacesContext.class,
					UIComponent.class,
					Object.class,
			};	
			targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
		}
        // A non-expression value is passed through as the raw object, without the String cast used
        // elsewhere.
        if (value != null) {
			if(UnifiedComponentTag.isValueExpression(value)) {
	    		targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
			} else {
		        targetComponent.setValue(value);
			}
        }
       	// The listener method expression expects a single ValueChangeEvent parameter; a
       	// non-expression value is ignored.
       	if (valueChangeListener != null && UnifiedComponentTag.isValueExpression(valueChangeListener)) {
			Class[] args = new Class[] {
		    		
					ValueChangeEvent.class,
			};	
			targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
		}
	}

}
