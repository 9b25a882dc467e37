/*
 * Facelets tag handler that applies the currency input client event attributes (initialize,
 * onBlur, onFocus, onChange, onSelect) to the component it creates. The constructor looks up each
 * attribute once. onComponentCreated then sets every present attribute using one pattern:
 * expression text is bound by property name, literal text is set unchanged, and any other
 * attribute is evaluated against the FaceletContext and converted to a String. A missing attribute
 * is skipped, so the component keeps its own value for it.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.InputCurrencyClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 *  Tag Handler for the HTML currency input client events component.
 */
public class InputCurrencyClientEventsTagHandler extends ComponentHandler {

        
    /**
     * Each TagAttribute field is filled once in the constructor and stays null when the tag omits
     * the attribute, which makes onComponentCreated skip it.
     */
    private TagAttribute initialize;
    
    
    private TagAttribute onBlur;
    
    
    private TagAttribute onFocus;
    
    
    private TagAttribute onChange;
    
    
    private TagAttribute onSelect;
    
    
    /**
	 * Constructor.
	 * <p>
	 * Handler class must implement public constructor with one
	 * parameter of ComponentConfig type
	 * @param config
	 *           ComponentConfig  
	 */
    public InputCurrencyClientEventsTagHandler(ComponentConfig config) {
        super(config);

        // Lookups happen only here; onComponentCreated reuses these TagAttribute objects for each
        // component it builds.
        this.initialize = this.getAttribute("initialize");
        
        
        this.onBlur = this.getAttribute("onBlur");
        
        
        this.onFocus = this.getAttribute("onFocus");
        
        
        this.onChange = this.getAttribute("onChange");
        
        
        this.onSelect = this.getAttribute("onSelect");
        
    }

        
    /**
	 * Component created notification.
     * <p>
     * Sets component's properties.
	 */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        // The cast throws ClassCastException if the created component is not an
        // InputCurrencyClientEvents.
        InputCurrencyClientEvents targetComponent = (InputCurrencyClientEvents)(Object)c;

        
        if (this.initialize != null) {
            
            // When isValueExpression accepts the raw text, it is bound under "initialize" so the
            // component evaluates it later.
            if (UnifiedComponentTag.isValueExpression(this.initialize.getValue())) {
                
                targetComponent.setUnifiedValueExpression("initialize",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.initialize.getValue()));
                
            } else {
            	// Literal text is set unchanged, with no evaluation.
            	if(initialize.isLiteral()) {
                    targetComponent.setInitialize(
                        this.initialize.getValue());
                } else {
                    // A non-literal attribute that is not expression text is evaluated once, now,
                    // and the result is fixed on the component.
                    Object o = initialize.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setInitialize((String) o);
                    } else {                                    	                                        
                        // A non-String result is set through toString, for example Integer 3
                        // becomes "3", and a null result stays null.
                        targetComponent.setInitialize(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same handling as initialize, writing to onBlur.
        if (this.onBlur != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onBlur.getValue())) {
                
                targetComponent.setUnifiedValueExpression("onBlur",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.onBlur.getValue()));
                
            } else {
            	if(onBlur.isLiteral()) {
                    targetComponent.setOnBlur(
                        this.onBlur.getValue());
                } else {
                    Object o = onBlur.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setOnBlur((String) o);
                    } else {                                    	                                        
                        targetComponent.setOnBlur(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same handling as initialize, writing to onFocus.
        if (this.onFocus != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onFocus.getValue())) {
                
                targetComponent.setUnifiedValueExpression("onFocus",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.onFocus.getValue()));
                
            } else {
            	if(onFocus.isLiteral()) {
                    targetComponent.setOnFocus(
                        this.onFocus.getValue());
                } else {
                    Object o = onFocus.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setOnFocus((String) o);
                    } else {                                    	                                        
                        targetComponent.setOnFocus(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same handling as initialize, writing to onChange.
        if (this.onChange != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onChange.getValue())) {
                
                targetComponent.setUnifiedValueExpression("onChange",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.onChange.getValue()));
                
            } else {
            	if(onChange.isLiteral()) {
                    targetComponent.setOnChange(
                        this.onChange.getValue());
                } else {
                    Object o = onChange.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setOnChange((String) o);
                    } else {                                    	                                        
                        targetComponent.setOnChange(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
        
        // Same handling as initialize, writing to onSelect, the last attribute applied.
        if (this.onSelect != null) {
            
            if (UnifiedComponentTag.isValueExpression(this.onSelect.getValue())) {
                
                targetComponent.setUnifiedValueExpression("onSelect",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), this.onSelect.getValue()));
                
            } else {
            	if(onSelect.isLiteral()) {
                    targetComponent.setOnSelect(
                        this.onSelect.getValue());
                } else {
                    Object o = onSelect.getObject(ctx);
                    if(o instanceof String) {
                        targetComponent.setOnSelect((String) o);
                    } else {                                    	                                        
                        targetComponent.setOnSelect(
                                o == null ? null : o.toString());
                    }
                }
            }
            
        }
        
    }
    
}
