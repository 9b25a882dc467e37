package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputCurrency;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
	
	JSP tag for a JSF text field component that offers currency formatting for the
	input field.
		
*/
public class InputCurrencyTag extends UnifiedComponentTag {
    /**
         The object used to convert the client data
    **/
    private Object converter;
    /**
         Sets the currency to use for display and input.
    **/
    private Object currency;
    /**
         Specifies whether the component is disabled.
    **/
    private Object disabled;
    /**
         Specifies whether event processing occurs in the Apply Request Values phase of the request processing life cycle.Options: true or false
    **/
    private Object immediate;
    /**
         Specifies which locale's number formatting conventions are used to input and display numbers.
    **/
    private Object locale;
    /**
         Specifies the maximum number of digits after the integer part when formatting numbers for display.
    **/
    private Object maximumFractionDigits;
    /**
         Specifies the maximum number of digits before the decimal point when formatting numbers for display.
    **/
    private Object maximumIntegerDigits;
    /**
         Specifies the maximum number that can be entered.
    **/
    private Object maximumNumber;
    /**
         Specifies the minimum number of digits after the integer part when formatting numbers for display.
    **/
    private Object minimumFractionDigits;
    /**
         Specifies the minimum number of digits before the decimal point when formatting numbers for display.
    **/
    private Object minimumIntegerDigits;
    /**
         Specifies the minimum number that can be entered.
    **/
    private Object minimumNumber;
    /**
         The type of Number to return
    **/
    private Object numberType;
    /**
         Specifies whether only the integer part is parsed when converting numbers.
    **/
    private Object parseIntegerOnly;
    /**
         Specifies whether the component is readonly.
    **/
    private Object readOnly;
    /**
         Specifies whether or not the user input is required before the form submits.
    **/
    private Object required;
    /**
         Specifies the access key that, when pressed, sets focus to this element
    **/
    private Object shortcut;
    /**
         Specifies the inline css style
    **/
    private Object style;
    /**
         Specifies a css style class
    **/
    private Object styleClass;
    /**
         Specifies the tooltip text that is displayed when the user delays his mouse over the editor.
    **/
    private Object tooltip;
    /**
         Method binding for validating user input.
    **/
    private Object validator;
    /**
         Value binding for getting and setting the component value.
    **/
    private Object value;
    /**
         Method binding invoked when the component value changes.
    **/
    private Object valueChangeListener;

	public String getComponentType() { return HtmlInputCurrency.COMPONENT_TYPE; }

	public String getRendererType() { return HtmlInputCurrency.RENDERER_TYPE; }

	public void release() {
		 super.release();

            converter = null;
            currency = null;
            disabled = null;
            immediate = null;
            locale = null;
            maximumFractionDigits = null;
            maximumIntegerDigits = null;
            maximumNumber = null;
            minimumFractionDigits = null;
            minimumIntegerDigits = null;
            minimumNumber = null;
            numberType = null;
            parseIntegerOnly = null;
            readOnly = null;
            required = null;
            shortcut = null;
            style = null;
            styleClass = null;
            tooltip = null;
            validator = null;
            value = null;
            valueChangeListener = null;
	}


	/**
		The object used to convert the client data
	*/
	public void setConverter( ValueExpression newValue ) { converter = newValue; }
	
	/**
		Sets the currency to use for display and input.
	*/
	public void setCurrency( ValueExpression newValue ) { currency = newValue; }
	
	/**
		Specifies whether the component is disabled.
	*/
	public void setDisabled( ValueExpression newValue ) { disabled = newValue; }
	
	/**
		Specifies whether event processing occurs in the Apply Request Values phase of the request processing life cycle.Options: true or false
	*/
	public void setImmediate( ValueExpression newValue ) { immediate = newValue; }
	
	/**
		Specifies which locale's number formatting conventions are used to input and display numbers.
	*/
	public void setLocale( ValueExpression newValue ) { locale = newValue; }
	
	/**
		Specifies the maximum number of digits after the integer part when formatting numbers for display.
	*/
	public void setMaximumFractionDigits( ValueExpression newValue ) { maximumFractionDigits = newValue; }
	
	/**
		Specifies the maximum number of digits before the decimal point when formatting numbers for display.
	*/
	public void setMaximumIntegerDigits( ValueExpression newValue ) { maximumIntegerDigits = newValue; }
	
	/**
		Specifies the maximum number that can be entered.
	*/
	public void setMaximumNumber( ValueExpression newValue ) { maximumNumber = newValue; }
	
	/**
		Specifies the minimum number of digits after the integer part when formatting numbers for display.
	*/
	public void setMinimumFractionDigits( ValueExpression newValue ) { minimumFractionDigits = newValue; }
	
	/**
		Specifies the minimum number of digits before the decimal point when formatting numbers for display.
	*/
	public void setMinimumIntegerDigits( ValueExpression newValue ) { minimumIntegerDigits = newValue; }
	
	/**
		Specifies the minimum number that can be entered.
	*/
	public void setMinimumNumber( ValueExpression newValue ) { minimumNumber = newValue; }
	
	/**
		The type of Number to return
	*/
	public void setNumberType( ValueExpression newValue ) { numberType = newValue; }
	
	/**
		Specifies whether only the integer part is parsed when converting numbers.
	*/
	public void setParseIntegerOnly( ValueExpression newValue ) { parseIntegerOnly = newValue; }
	
	/**
		Specifies whether the component is readonly.
	*/
	public void setReadOnly( ValueExpression newValue ) { readOnly = newValue; }
	
	/**
		Specifies whether or not the user input is required before the form submits.
	*/
	public void setRequired( ValueExpression newValue ) { required = newValue; }
	
	/**
		Specifies the access key that, when pressed, sets focus to this element
	*/
	public void setShortcut( ValueExpression newValue ) { shortcut = newValue; }
	
	/**
		Specifies the inline css style
	*/
	public void setStyle( ValueExpression newValue ) { style = newValue; }
	
	/**
		Specifies a css style class
	*/
	public void setStyleClass( ValueExpression newValue ) { styleClass = newValue; }
	
	/**
		Specifies the tooltip text that is displayed when the user delays his mouse over the editor.
	*/
	public void setTooltip( ValueExpression newValue ) { tooltip = newValue; }
	
	/**
		Method binding for validating user input.
	*/
	public void setValidator( ValueExpression newValue ) { validator = newValue; }
	
	/**
		Value binding for getting and setting the component value.
	*/
	public void setValue( ValueExpression newValue ) { value = newValue; }
	
	/**
		Method binding invoked when the component value changes.
	*/
	public void setValueChangeListener( ValueExpression newValue ) { valueChangeListener = newValue; }
	


	 protected void setProperties(javax.faces.component.UIComponent component) {
        	 super.setProperties(component);
        	 com.lorvotor.faces.input.component.html.HtmlInputCurrency targetComponent = (com.lorvotor.faces.input.component.html.HtmlInputCurrency)component;
        	if (converter != null) {
        		if (isValueExpression(converter)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),converter);
        			if (expr.isLiteral()) {
        				targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("converter",UnificationHelper.createUnifiedValueExpression(getFacesContext(),converter));
        			}
        		} else {
        			targetComponent.setConverter(getFacesContext().getApplication().createConverter((String)converter));
        		}
        	}
        	
           
        	if (currency != null) {
        	try {
        		if (isValueExpression(currency)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),currency);
        			if (expr.isLiteral()) {
        				targetComponent.setCurrency(com.lorvotor.faces.shared.helpers.TagHelper.parseCurrency(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("currency",expr);
        			} 
        		} else {
        			targetComponent.setCurrency(com.lorvotor.faces.shared.helpers.TagHelper.parseCurrency((String)currency));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (disabled != null) {
        	try {
        		if (isValueExpression(disabled)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),disabled);
        			if (expr.isLiteral()) {
        				targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("disabled",expr);
        			} 
        		} else {
        			targetComponent.setDisabled(Boolean.valueOf((String)disabled));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (immediate != null) {
        	try {
        		if (isValueExpression(immediate)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),immediate);
        			if (expr.isLiteral()) {
        				targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("immediate",expr);
        			} 
        		} else {
        			targetComponent.setImmediate(Boolean.valueOf((String)immediate));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (locale != null) {
        	try {
        		if (isValueExpression(locale)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),locale);
        			if (expr.isLiteral()) {
        				targetComponent.setLocale(com.lorvotor.faces.shared.helpers.TagHelper.parseLocale(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("locale",expr);
        			} 
        		} else {
        			targetComponent.setLocale(com.lorvotor.faces.shared.helpers.TagHelper.parseLocale((String)locale));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (maximumFractionDigits != null) {
        	try {
        		if (isValueExpression(maximumFractionDigits)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),maximumFractionDigits);
        			if (expr.isLiteral()) {
        				targetComponent.setMaximumFractionDigits(Integer.parseInt(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("maximumFractionDigits",expr);
        			} 
        		} else {
        			targetComponent.setMaximumFractionDigits(Integer.parseInt((String)maximumFractionDigits));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (maximumIntegerDigits != null) {
        	try {
        		if (isValueExpression(maximumIntegerDigits)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),maximumIntegerDigits);
        			if (expr.isLiteral()) {
        				targetComponent.setMaximumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("maximumIntegerDigits",expr);
        			} 
        		} else {
        			targetComponent.setMaximumIntegerDigits(Integer.parseInt((String)maximumIntegerDigits));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (maximumNumber != null) {
        	try {
        		if (isValueExpression(maximumNumber)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),maximumNumber);
        			if (expr.isLiteral()) {
        				targetComponent.setMaximumNumber(com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("maximumNumber",expr);
        			} 
        		} else {
        			targetComponent.setMaximumNumber(com.lorvotor.faces.shared.helpers.TagHelper.parseNumber((String)maximumNumber));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (minimumFractionDigits != null) {
        	try {
        		if (isValueExpression(minimumFractionDigits)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),minimumFractionDigits);
        			if (expr.isLiteral()) {
        				targetComponent.setMinimumFractionDigits(Integer.parseInt(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("minimumFractionDigits",expr);
        			} 
        		} else {
        			targetComponent.setMinimumFractionDigits(Integer.parseInt((String)minimumFractionDigits));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (minimumIntegerDigits != null) {
        	try {
        		if (isValueExpression(minimumIntegerDigits)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),minimumIntegerDigits);
        			if (expr.isLiteral()) {
        				targetComponent.setMinimumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("minimumIntegerDigits",expr);
        			} 
        		} else {
        			targetComponent.setMinimumIntegerDigits(Integer.parseInt((String)minimumIntegerDigits));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (minimumNumber != null) {
        	try {
        		if (isValueExpression(minimumNumber)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),minimumNumber);
        			if (expr.isLiteral()) {
        				targetComponent.setMinimumNumber(com.lorvotor.faces.shared.helpers.TagHelper.parseNumber(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("minimumNumber",expr);
        			} 
        		} else {
        			targetComponent.setMinimumNumber(com.lorvotor.faces.shared.helpers.TagHelper.parseNumber((String)minimumNumber));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (numberType != null) {
        	try {
        		if (isValueExpression(numberType)) {
        			targetComponent.setUnifiedValueExpression("numberType",UnificationHelper.createUnifiedValueExpression(getFacesContext(),numberType));
        		} else {
        			targetComponent.setNumberType((String)numberType);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (parseIntegerOnly != null) {
        	try {
        		if (isValueExpression(parseIntegerOnly)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),parseIntegerOnly);
        			if (expr.isLiteral()) {
        				targetComponent.setParseIntegerOnly(Boolean.valueOf(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("parseIntegerOnly",expr);
        			} 
        		} else {
        			targetComponent.setParseIntegerOnly(Boolean.valueOf((String)parseIntegerOnly));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (readOnly != null) {
        	try {
        		if (isValueExpression(readOnly)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),readOnly);
        			if (expr.isLiteral()) {
        				targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("readOnly",expr);
        			} 
        		} else {
        			targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (required != null) {
        	try {
        		if (isValueExpression(required)) {
        			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),required);
        			if (expr.isLiteral()) {
        				targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
        			} else {
        				targetComponent.setUnifiedValueExpression("required",expr);
        			} 
        		} else {
        			targetComponent.setRequired(Boolean.valueOf((String)required));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (shortcut != null) {
        	try {
        		if (isValueExpression(shortcut)) {
        			targetComponent.setUnifiedValueExpression("shortcut",UnificationHelper.createUnifiedValueExpression(getFacesContext(),shortcut));
        		} else {
        			targetComponent.setShortcut((String)shortcut);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (style != null) {
        	try {
        		if (isValueExpression(style)) {
        			targetComponent.setUnifiedValueExpression("style",UnificationHelper.createUnifiedValueExpression(getFacesContext(),style));
        		} else {
        			targetComponent.setStyle((String)style);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (styleClass != null) {
        	try {
        		if (isValueExpression(styleClass)) {
        			targetComponent.setUnifiedValueExpression("styleClass",UnificationHelper.createUnifiedValueExpression(getFacesContext(),styleClass));
        		} else {
        			targetComponent.setStyleClass((String)styleClass);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (tooltip != null) {
        	try {
        		if (isValueExpression(tooltip)) {
        			targetComponent.setUnifiedValueExpression("tooltip",UnificationHelper.createUnifiedValueExpression(getFacesContext(),tooltip));
        		} else {
        			targetComponent.setTooltip((String)tooltip);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (validator != null) {
        	try {
        		if (isValueExpression(validator)) {
               		Class[] args = {
        			FacesContext.class, UIComponent.class, Object.class
        			}; 
        			targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (value != null) {
        	try {
        		if (isValueExpression(value)) {
        			targetComponent.setUnifiedValueExpression("value",UnificationHelper.createUnifiedValueExpression(getFacesContext(),value));
        		} else {
        			targetComponent.setValue(value);
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
        	if (valueChangeListener != null) {
        	try {
        		if (isValueExpression(valueChangeListener)) {
        			Class[] args = { ValueChangeEvent.class };
        			targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(),valueChangeListener,args));
        		}
        	} catch (Exception ex) {
        		throw ex;
        	}
        	}
        	
           
	 }

}
