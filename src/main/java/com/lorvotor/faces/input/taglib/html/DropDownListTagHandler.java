/*
 * Facelets tag handler that copies the drop-down tag's attributes onto the HtmlDropDownList it
 * builds. The constructor looks up each attribute once, and onComponentCreated applies every one
 * that is present when the component is created. When UnifiedComponentTag.isValueExpression
 * accepts an attribute's raw text, that text is bound under the property name as a unified value
 * expression, so the component evaluates it later. Otherwise literal text is set directly (flags
 * go through Boolean.valueOf), and a non-literal attribute is evaluated once with the
 * FaceletContext and its result is set. Validator and valueChangeListener are handled only here,
 * as method expressions, because createMetaRuleset keeps them out of the default attribute
 * handling.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDropDownList;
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
import javax.faces.model.DataModel;

/**
 *  Tag Handler for the HTML drop-down list component.
 */
public class DropDownListTagHandler extends ComponentHandler {

        
    /**
     * Like every TagAttribute field below, this is filled once in the constructor and stays null
     * when the tag omits the attribute, and onComponentCreated then skips it.
     */
    private TagAttribute converter;
    
    
    /**
     * Accepts expression text, or a non-literal attribute whose evaluated result is expression
     * text or a DataModel; a literal that is not expression text sets nothing.
     */
    private TagAttribute dataSource;
    
    
    private TagAttribute disabled;
    
    
    private TagAttribute immediate;
    
    
    private TagAttribute readOnly;
    
    
    private TagAttribute required;
    
    
    private TagAttribute shortcut;
    
    
    private TagAttribute smartRefreshIds;
    
    
    private TagAttribute style;
    
    
    private TagAttribute styleClass;
    
    
    private TagAttribute tooltip;
    
    
    private TagAttribute validator;
    
    
    /**
     * Bound as an expression, or set as raw text or as the evaluated object; this handler does no
     * type conversion on it.
     */
    private TagAttribute value;
    
    
    private TagAttribute valueChangeListener;
    
    
    /**
	 * Constructor.
	 * <p>
	 * Handler class must implement public constructor with one
	 * parameter of ComponentConfig type
	 * @param config
	 *           ComponentConfig  
	 */
    public DropDownListTagHandler(ComponentConfig config) {
        super(config);

        // Lookups happen only here, so onComponentCreated reads the stored TagAttribute objects
        // each time a component is built from this handler.
        this.converter = this.getAttribute("converter");
        
        
        this.dataSource = this.getAttribute(
            "dataSource");
        
        
        this.disabled = this.getAttribute("disabled");
        
        
        this.immediate = this.getAttribute("immediate");
        
        
        this.readOnly = this.getAttribute("readOnly");
        
        
        this.required = this.getAttribute("required");
        
        
        this.shortcut = this.getAttribute("shortcut");
        
        
        this.smartRefreshIds = this.getAttribute("smartRefreshIds");
        
        
        this.style = this.getAttribute("style");
        
        
        this.styleClass = this.getAttribute("styleClass");
        
        
        this.tooltip = this.getAttribute("tooltip");
        
        
        this.validator = this.getAttribute("validator");
        
        
        this.value = this.getAttribute("value");
        
        
        this.valueChangeListener = this.getAttribute(
            "valueChangeListener");
        
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type) {
        // Only these two names are taken out of the default ruleset, so onComponentCreated is what
        // turns them into method expressions with fixed argument types; the other attributes stay
        // in the ruleset.
        return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
    }

        
    /**
	 * Component created notification.
     * <p>
     * Sets component's properties.
	 */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        // The cast throws ClassCastException if this handler creates a component that is not an
        // HtmlDropDownList.
        HtmlDropDownList targetComponent = (HtmlDropDownList)c;

        
        if (this.converter != null) {
            
            // Converter text takes three paths: literal expression text names a converter id,
            // other expression text is bound for later evaluation, and plain text is a converter
            // id resolved right away.
            if (UnifiedComponentTag.isValueExpression(this.converter.getValue())) {
                
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(
                    ctx.getFacesContext(), this.converter.getValue());
                if(expr.isLiteral()) {
                    // When the unified expression reports itself literal, its expression string is
                    // passed to the Application as a converter id, and the converter instance is
                    // created now instead of being bound.
                    targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                } else {
                    // A non-literal converter expression is stored by name, so the component
                    // resolves the converter object from it later; this builds a second expression
                    // from the same text.
                    targetComponent.setUnifiedValueExpression("converter",
                            UnificationHelper.createUnifiedValueExpression(
                                    ctx.getFacesContext(), this.converter.getValue()));
                }

            } else {
                // Plain text is taken as a converter id; createConverter runs at build time, so an
                // id the Application does not know shows up here.
                targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(this.converter.getValue()));
            }
            
        }
        
        
        
        if (this.dataSource != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.dataSource.getValue())) {
                
                targetComponent.setUnifiedValueExpression("dataSource",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.dataSource.getValue()));
                
            } else if(! this.dataSource.isLiteral()) {
                
                // The attribute is not expression text but still needs evaluation, so it is
                // resolved now against the FaceletContext.
                Object ref = this.dataSource.getObject(ctx);
                if(ref != null && ref instanceof String) {
                	// A String result is used only if it is itself expression text, which is then
                	// bound like a direct expression; any other string sets nothing.
                	if(UnifiedComponentTag.isValueExpression((String)ref)) {
	                	UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(
	                			ctx.getFacesContext(), (String)ref);
	                	targetComponent.setUnifiedValueExpression("dataSource", expr);
                	}                	
                } else if(ref instanceof DataModel) {
                	// A DataModel result is set directly; a null result or any other type leaves
                	// dataSource unset.
                	targetComponent.setDataSource((DataModel)ref);
                }  
            }            
        }
        
        
        // The same three-way pattern serves disabled, immediate, readOnly and required: expression
        // text is bound, literal text goes through Boolean.valueOf, and other attributes are
        // evaluated when the component is built.
        if (this.disabled != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.disabled.getValue())) {
                
                targetComponent.setUnifiedValueExpression("disabled",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.disabled.getValue()));
                
            } else {
            	if(disabled.isLiteral()) {
                    // Boolean.valueOf ignores case and treats any text except "true" as false, so
                    // "TRUE" gives true while "yes" or "1" give false.
                    targetComponent.setDisabled(
                            Boolean.valueOf(this.disabled.getValue()));
                } else {
                	Object o = disabled.getObject(ctx);
                    if(o instanceof Boolean) {
                        targetComponent.setDisabled((Boolean) o);
                    } else {                                    	                                        
	                    // A result that is not a Boolean is turned into text first, so a String
	                    // "true" gives true, and a null result becomes "null" and so false.
	                    targetComponent.setDisabled(
	                        Boolean.valueOf(
	                            String.valueOf(o)));
                    }
                }
            }
            
        }
        
        
        // Same handling as disabled, writing to the immediate property.
        if (this.immediate != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.immediate.getValue())) {
                
                targetComponent.setUnifiedValueExpression("immediate",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.immediate.getValue()));
                
            } else {
            	if(immediate.isLiteral()) {
                    targetComponent.setImmediate(
                        Boolean.valueOf(this.immediate.getValue()));
                } else {
                    Object o = immediate.getObject(ctx);
                    if(o instanceof Boolean) {
                        targetComponent.setImmediate((Boolean) o);
                    } else {                                    	                                        
                        targetComponent.setImmediate(
                        		Boolean.valueOf(
                        				String.valueOf(o)));
                    }
                }
            }
            
        }
        
        
        // Same handling as disabled, writing to the readOnly property.
        if (this.readOnly != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.readOnly.getValue())) {
                
                targetComponent.setUnifiedValueExpression("readOnly",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.readOnly.getValue()));
                
            } else {
            	if(readOnly.isLiteral()) {
                    targetComponent.setReadOnly(
                        Boolean.valueOf(this.readOnly.getValue()));
                } else {
                    Object o = readOnly.getObject(ctx);
                    if(o instanceof Boolean) {
                        targetComponent.setReadOnly((Boolean) o);
                    } else {                                    	                                        
	                    targetComponent.setReadOnly(
	                        Boolean.valueOf(
	                            String.valueOf(o)));
                    }
                }
            }
            
        }
        
        
        // Same handling as disabled, writing to the required property.
        if (this.required != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.required.getValue())) {
                
                targetComponent.setUnifiedValueExpression("required",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.required.getValue()));
                
            } else {
            	if(required.isLiteral()) {
                    targetComponent.setRequired(
                            Boolean.valueOf(this.required.getValue()));
                } else {
                    Object o = required.getObject(ctx);
                    if(o instanceof Boolean) {
                        targetComponent.setRequired((Boolean) o);
                    } else {                                    	                                        
	                    targetComponent.setRequired(
	                        Boolean.valueOf(
	                            String.valueOf(o)));
                    }
                }
            }
            
        }
        
        
        // Shortcut, smartRefreshIds, style, styleClass and tooltip share a string pattern:
        // expression text is bound, literal text is set unchanged, and an evaluated result is set
        // as a String.
        if (this.shortcut != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue())) {
                
                targetComponent.setUnifiedValueExpression("shortcut",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.shortcut.getValue()));
                
            } else {
            	if(shortcut.isLiteral()) {
                    targetComponent.setShortcut(
                        this.shortcut.getValue());
                } else {
                    Object o = shortcut.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setShortcut((String) o);
                    } else {                                    	                                        
                        // A non-String result is set through toString, for example Integer 5
                        // becomes "5", and a null result stays null instead of becoming "null".
                        targetComponent.setShortcut(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same string handling as shortcut, writing to smartRefreshIds.
        if (this.smartRefreshIds != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.smartRefreshIds.getValue())) {
                
                targetComponent.setUnifiedValueExpression("smartRefreshIds",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.smartRefreshIds.getValue()));
                
            } else {
            	if(smartRefreshIds.isLiteral()) {
                    targetComponent.setSmartRefreshIds(
                        this.smartRefreshIds.getValue());
                } else {
                    Object o = smartRefreshIds.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setSmartRefreshIds((String) o);
                    } else {                                    	                                        
                        targetComponent.setSmartRefreshIds(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same string handling as shortcut, writing to style.
        if (this.style != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.style.getValue())) {
                
                targetComponent.setUnifiedValueExpression("style",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.style.getValue()));
                
            } else {
            	if(style.isLiteral()) {
                    targetComponent.setStyle(
                        this.style.getValue());
                } else {
                    Object o = style.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setStyle((String) o);
                    } else {                                    	                                        
                        targetComponent.setStyle(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same string handling as shortcut, writing to styleClass.
        if (this.styleClass != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
                
                targetComponent.setUnifiedValueExpression("styleClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.styleClass.getValue()));
                
            } else {
            	if(styleClass.isLiteral()) {
                    targetComponent.setStyleClass(
                        this.styleClass.getValue());
                } else {
                    Object o = styleClass.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setStyleClass((String) o);
                    } else {                                    	                                        
                        targetComponent.setStyleClass(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same string handling as shortcut, writing to tooltip.
        if (this.tooltip != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue())) {
                
                targetComponent.setUnifiedValueExpression("tooltip",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.tooltip.getValue()));
                
            } else {
            	if(tooltip.isLiteral()) {
                    targetComponent.setTooltip(
                        this.tooltip.getValue());
                } else {
                    Object o = tooltip.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setTooltip((String) o);
                    } else {                                    	                                        
                        targetComponent.setTooltip(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Only expression text is used for the validator; any other validator text sets nothing on
        // the component.
        if (this.validator != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.validator.getValue())) {
                
                // These argument types match the JSF validator method signature,
                // validate(FacesContext, UIComponent, Object), so the bound method must accept
                // exactly these parameters.
                Class[] args = { 
                	FacesContext.class,
            		UIComponent.class, 
            			Object.class };
                
                targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.validator.getValue(), args));
                
            } 
            
        }
        
        
        
        // Value follows the shared three-way pattern but keeps the type of whatever it receives.
        if (this.value != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.value.getValue())) {
                
                targetComponent.setUnifiedValueExpression("value",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.value.getValue()));
                 
            } else {
            	if(this.value.isLiteral()) {
                    // Literal text is stored as a String; turning it into the bound type is left
                    // to the component's converter.
                    targetComponent.setValue(
                        this.value.getValue());
                } else {
                    // The evaluated object is stored as it is, null included, and both branches
                    // below do the same thing.
                    Object o = this.value.getObject(ctx);
                    if(o instanceof Object) {
                        targetComponent.setValue(o);
                    } else {                                    	                                        
                        targetComponent.setValue(o);
                    }
                }
                
            }
            
        }
        
        
        // Only expression text is used for the listener; any other valueChangeListener text sets
        // nothing.
        if (this.valueChangeListener != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.valueChangeListener.getValue())) {
                
                // The bound listener method must take one ValueChangeEvent parameter, the
                // signature JSF uses for value change listener methods.
                Class[] args = { 
                	ValueChangeEvent.class
            		};
                
                targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangeListener.getValue(), args));
                
            } 
            
        }
        
    }
    
}
