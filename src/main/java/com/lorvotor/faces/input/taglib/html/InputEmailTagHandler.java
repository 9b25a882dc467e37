package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmail;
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

/**
 * An InputEmailTagHandler instance represents an ComponentHandler handler instance.
 * It will be used to construct an InputEmail.
 */
public class InputEmailTagHandler extends ComponentHandler {

    private TagAttribute converter = this.getAttribute("converter");
    private TagAttribute disabled = this.getAttribute("disabled");
    private TagAttribute immediate = this.getAttribute("immediate");
    private TagAttribute readOnly = this.getAttribute("readOnly");
    private TagAttribute required = this.getAttribute("required");
    private TagAttribute shortcut = this.getAttribute("shortcut");
    private TagAttribute style = this.getAttribute("style");
    private TagAttribute styleClass = this.getAttribute("styleClass");
    private TagAttribute tooltip = this.getAttribute("tooltip");
    private TagAttribute validator = this.getAttribute("validator");
    private TagAttribute value = this.getAttribute("value");
    private TagAttribute valueChangeListener = this.getAttribute("valueChangeListener");

    
    /**
     * Constructs an InputEmailTagHandler object with a specified ComponentConfig object.
     * 
     * @param config This holds the ComponentConfig object's configuration.
     */  
    public InputEmailTagHandler(ComponentConfig config) {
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
     * This method is used to set the appropriate component property values
     * from the tag attributes on the newly created component.
     * 
     * @param ctx  The FaceletContext to be used for the InputEmailTagHandler.
     * @param c  The UIComponent to be passed in.
     * @param parent  The parent UIComponent passed in.
     */  
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        
        // Declare an HtmlInputEmail instance.
        HtmlInputEmail targetComponent = (HtmlInputEmail)c;

        /* Initialize the targetComponent instance with the converter property.
         */             
        if (converter != null) {
            if (UnifiedComponentTag.isValueExpression(converter.getValue()))
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue());
                if (expr.isLiteral()){
                    targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                }else{
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), converter.getValue())); 
                    
                }
            } 
            else 
            {
                targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(converter.getValue()));
            }
            
        }

         /* Initialize the targetComponent instance with the disabled property.
         */    
        if (disabled != null) {
            if (UnifiedComponentTag.isValueExpression(disabled.getValue()))
            {
                targetComponent.setUnifiedValueExpression("disabled", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), disabled.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (disabled.isLiteral()) {
                    targetComponent.setDisabled(Boolean.valueOf(disabled.getValue()));
                }
                else {
                    // Evaluate the attribute.
                    Object o = disabled.getObject(ctx);
                    if (o instanceof Boolean) {
                        targetComponent.setDisabled((Boolean) o);
                    }
                    else {
                        targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the immediate property.
         */             
        if (immediate != null) {
            if (UnifiedComponentTag.isValueExpression(immediate.getValue()))
            {
                targetComponent.setUnifiedValueExpression("immediate", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), immediate.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (immediate.isLiteral()) {
                    targetComponent.setImmediate(Boolean.valueOf(immediate.getValue()));
                }
                else {
                    // Evaluate the attribute.
                    Object o = immediate.getObject(ctx);
                    if (o instanceof Boolean) {
                        targetComponent.setImmediate((Boolean) o);
                    }
                    else {
                        targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the readOnly property.
         */             
        if (readOnly != null) {
            if (UnifiedComponentTag.isValueExpression(readOnly.getValue()))
            {
                targetComponent.setUnifiedValueExpression("readOnly", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), readOnly.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (readOnly.isLiteral()) {
                    targetComponent.setReadOnly(Boolean.valueOf(readOnly.getValue()));
                }
                else {
                    // Evaluate the attribute.
                    Object o = readOnly.getObject(ctx);
                    if (o instanceof Boolean) {
                        targetComponent.setReadOnly((Boolean) o);
                    }
                    else {
                        targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the required property.
         */             
        if (required != null) {
            if (UnifiedComponentTag.isValueExpression(required.getValue()))
            {
                targetComponent.setUnifiedValueExpression("required", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), required.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (required.isLiteral()) {
                    targetComponent.setRequired(Boolean.valueOf(required.getValue()));
                }
                else {
                    // Evaluate the attribute.
                    Object o = required.getObject(ctx);
                    if (o instanceof Boolean) {
                        targetComponent.setRequired((Boolean) o);
                    }
                    else {
                        targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the shortcut property.
         */             
        if (shortcut != null) {
            if (UnifiedComponentTag.isValueExpression(shortcut.getValue()))
            {
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), shortcut.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (shortcut.isLiteral()) {
                    targetComponent.setShortcut(shortcut.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = shortcut.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setShortcut((String) o);
                    }
                    else {
                        targetComponent.setShortcut(o == null ? null : o.toString());
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the style property.
         */             
        if (style != null) {
            if (UnifiedComponentTag.isValueExpression(style.getValue()))
            {
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (style.isLiteral()) {
                    targetComponent.setStyle(style.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = style.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setStyle((String) o);
                    }
                    else {
                        targetComponent.setStyle(o == null ? null : o.toString());
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the styleClass property.
         */             
        if (styleClass != null) {
            if (UnifiedComponentTag.isValueExpression(styleClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (styleClass.isLiteral()) {
                    targetComponent.setStyleClass(styleClass.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = styleClass.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setStyleClass((String) o);
                    }
                    else {
                        targetComponent.setStyleClass(o == null ? null : o.toString());
                    }
                }
            }
        }

        /* Initialize the targetComponent instance with the tooltip property.
         */             
        if (tooltip != null) {
            if (UnifiedComponentTag.isValueExpression(tooltip.getValue()))
            {
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), tooltip.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (tooltip.isLiteral()) {
                    targetComponent.setTooltip(tooltip.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = tooltip.getObject(ctx);
                    if (o instanceof String) {
                        targetComponent.setTooltip((String) o);
                    }
                    else {
                        targetComponent.setTooltip(o == null ? null : o.toString());
                    }
                }
            }
        }

        
        /* Initialize the targetComponent instance with the validator property.
         */             
        if (validator != null && UnifiedComponentTag.isValueExpression(validator.getValue())) {

            Class[] args = new Class[]{FacesContext.class, 
                                               UIComponent.class, 
                                                Object.class};

            //  Create a method expression representing the bound validator method
            targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), validator.getValue(), args));
        }

        /* Initialize the targetComponent instance with the value property.
         */             
        if (value != null) {
            if (UnifiedComponentTag.isValueExpression(this.value.getValue()))
            {
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.value.getValue())); 
            }
            else
            {
                // Check for a literal value first.
                if (this.value.isLiteral()) {
                    targetComponent.setValue(this.value.getValue());
                }
                else {
                    // Evaluate the attribute.
                    Object o = this.value.getObject(ctx);
                    if (o instanceof Object) {
                        targetComponent.setValue(o);
                    }
                    else {
                        targetComponent.setValue(o);
                    }
                }
            }
        }

        
        /* Initialize the targetComponent instance with the valueChangeListener property.
         */               
        if (valueChangeListener != null && UnifiedComponentTag.isValueExpression(valueChangeListener.getValue())) {
            
            Class[] args = new Class[]{ValueChangeEvent.class};
            //  Create a method expression representing the bound listener method
            targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), valueChangeListener.getValue(), args));
        }
    }
    
}
