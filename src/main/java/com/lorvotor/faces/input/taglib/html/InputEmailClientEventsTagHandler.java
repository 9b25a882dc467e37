package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.InputEmailClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * An InputEmailClientEventsTagHandler instance represents an ComponentHandler handler instance.
 * It will be used to construct an InputEmailClientEvents.
 */
public class InputEmailClientEventsTagHandler extends ComponentHandler {

    private TagAttribute initialize = this.getAttribute("initialize");
    private TagAttribute onBlur = this.getAttribute("onBlur");
    private TagAttribute onFocus = this.getAttribute("onFocus");
    private TagAttribute onChange = this.getAttribute("onChange");
    private TagAttribute onSelect = this.getAttribute("onSelect");
    
    /**
     * Constructs an InputEmailClientEventsTagHandler object with a specified ComponentConfig object.
     * 
     * @param config This holds the ComponentConfig object's configuration.
     */
    public InputEmailClientEventsTagHandler(ComponentConfig config) {
        super(config);
    }
    
    /**
     * This method is used to set the appropriate component property values
     * from the tag attributes on the newly created component.
     * 
     * @param ctx  The FaceletContext to be used for the InputEmailClientEventsTagHandler.
     * @param c  The UIComponent to be passed in.
     * @param parent  The parent UIComponent passed in.
     */      
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        
        // Declare an InputEmailClientEvents instance.
        InputEmailClientEvents targetComponent = (InputEmailClientEvents)c;
 
        /* Initialize the targetComponent instance with the initialize property.
         * 
         * @param initialize This is a customizable JavaScript for the
         * initialize client event.
         */       
        if (initialize != null) {
            if (UnifiedComponentTag.isValueExpression(initialize.getValue()))
            {
                targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), initialize.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (initialize.isLiteral()) {
                    targetComponent.setInitialize(initialize.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = initialize.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setInitialize((String) o);
                    }
                    else {
                        targetComponent.setInitialize(o == null ? null : o.toString());
                    }
                }
            }
        }
        
        /* Initialize the targetComponent instance with the onBlur property.
         * 
         * @param onBlur  This is a customizable JavaScript that the 
         * InputEmailClientEvents class will execute when this component
         * loses focus.
         */             
        if (onBlur != null) {
            if (UnifiedComponentTag.isValueExpression(onBlur.getValue()))
            {
                targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onBlur.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (onBlur.isLiteral()) {
                    targetComponent.setOnBlur(onBlur.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = onBlur.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setOnBlur((String) o);
                    }
                    else {
                        targetComponent.setOnBlur(o == null ? null : o.toString());
                    }
                }
            }
        }
        
        /* Initialize the targetComponent instance with the onFocus property.
         * 
         * @param onFocus  This is a customizable JavaScript that the 
         * InputEmailClientEvents class will execute when this component
         * gains focus.
         */             
        if (onFocus != null) {
            if (UnifiedComponentTag.isValueExpression(onFocus.getValue()))
            {
                targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onFocus.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (onFocus.isLiteral()) {
                    targetComponent.setOnFocus(onFocus.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = onFocus.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setOnFocus((String) o);
                    }
                    else {
                        targetComponent.setOnFocus(o == null ? null : o.toString());
                    }
                }
            }
        }
        
        /* Initialize the targetComponent instance with the onChange property.
         * 
         * @param onChange  This is a customizable JavaScript that the 
         * InputEmailClientEvents class will execute when this component's
         * value changes.
         */             
        if (onChange != null) {
            if (UnifiedComponentTag.isValueExpression(onChange.getValue()))
            {
                targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onChange.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (onChange.isLiteral()) {
                    targetComponent.setOnChange(onChange.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = onChange.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setOnChange((String) o);
                    }
                    else {
                        targetComponent.setOnChange(o == null ? null : o.toString());
                    }
                }
            }
        }
        
        /* Initialize the targetComponent instance with the onSelect property.
         * 
         * @param onSelect  This is a customizable JavaScript that the 
         * InputEmailClientEvents class will execute when this component's text is
         * highlighted.
         */             
        if (onSelect != null) {
            if (UnifiedComponentTag.isValueExpression(onSelect.getValue()))
            {
                targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onSelect.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (onSelect.isLiteral()) {
                    targetComponent.setOnSelect(onSelect.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = onSelect.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setOnSelect((String) o);
                    }
                    else {
                        targetComponent.setOnSelect(o == null ? null : o.toString());
                    }
                }
            }
        }        
    }
}
