/*
 * Holds the JSP attribute values of the email input tag and copies them onto a new HtmlInputEmail
 * component. The container calls the JSF 1.2 setters, each storing a ValueExpression in its field,
 * then calls setProperties, which sends each non-null field down one of three paths: a value
 * expression stored on the component for later evaluation, a literal expression converted at once,
 * or a plain value cast to String and set directly. release clears the fields so a reused tag
 * instance starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmail;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 *  Defines the custom component tag that processes the JSP document to
 *  create the (JavaServer Faces) UI component (InputEmail).
 */
public class InputEmailTag extends UnifiedComponentTag{
   /**
    * Each field stays null until its setter runs, and setProperties skips null fields, so
    * attributes left off the tag keep the component's own defaults.
    */
   private  Object converter;
   private  Object disabled;
   private  Object immediate;
   private  Object readOnly;
   private  Object required;
   private  Object shortcut;
   private  Object style;
   private  Object styleClass;
   private  Object tooltip;
   private  Object validator;
   private  Object value;
   private  Object valueChangeListener;

    /**
     *  Retrieves the component type of this tag.
     *
     *  @return The component type.
     */
    public String getComponentType(){
        // The JSF application creates the component from this type, so setProperties can cast it
        // to HtmlInputEmail.
        return HtmlInputEmail.COMPONENT_TYPE;
    }
    
    /**
     *  Retrieves the renderer type for this tag.
     *
     *  @return The renderer type.
     */
    public String getRendererType(){
        // Ties the component to the renderer registered under the same HtmlInputEmail constant.
        return HtmlInputEmail.RENDERER_TYPE;
    }
    
    /**
     * Resets everything to default configuration
     */
    public void release(){
        // The base class is reset before the fields are cleared. Clearing every field matters
        // because setProperties treats any non-null field as set, so a value left from an earlier
        // use would be copied to the next component.
        super.release();        
        converter =  null;
        disabled =  null;
        immediate =  null;
        readOnly =  null;
        required =  null;
        shortcut =  null;
        style =  null;
        styleClass =  null;
        tooltip =  null;
        validator =  null;
        value =  null;
        valueChangeListener =  null;
     
    }
    
   	/// Setters for JavaServer Faces 1.2
    public void setConverter(ValueExpression newValue){
        converter = newValue;
    }
    public void setDisabled(ValueExpression newValue){
        disabled = newValue;
    }
    public void setImmediate(ValueExpression newValue){
        immediate = newValue;
    }
    public void setReadOnly(ValueExpression newValue){
        readOnly = newValue;
    }
    public void setRequired(ValueExpression newValue){
        required = newValue;
    }
    public void setShortcut(ValueExpression newValue){
        shortcut = newValue;
    }
    public void setStyle(ValueExpression newValue){
        style = newValue;
    }
    public void setStyleClass(ValueExpression newValue){
        styleClass = newValue;
    }
    public void setTooltip(ValueExpression newValue){
        tooltip = newValue;
    }
    public void setValidator(ValueExpression newValue){
        validator = newValue;
    }
    public void setValue(ValueExpression newValue){
        value = newValue;
    }
    public void setValueChangeListener(ValueExpression newValue){
        valueChangeListener = newValue;
    }
    
    
   // Sets the component properties from the tag attributes
    protected void setProperties(UIComponent component ){
        // Lets the base tag apply its own attributes before the properties specific to
        // HtmlInputEmail are set.
        super.setProperties(component);

           // Cast the component to the specific component class instance
        HtmlInputEmail targetComponent = (HtmlInputEmail) component;
            
           // Set the component property values
        if (converter != null) {
            // A literal expression names a converter id and gets a converter instance at once; any
            // other expression is kept on the component under "converter" and evaluated later.
            if (UnifiedComponentTag.isValueExpression(converter)){
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
            
                if (expr.isLiteral()){
                    // The expression text itself is used as the converter id passed to the
                    // application.
                    targetComponent.setConverter(getFacesContext().getApplication().createConverter(expr.getExpressionString()));
                }else{
                    
                    targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter)); 
                }
            }else{ 
                targetComponent.setConverter(getFacesContext().getApplication().createConverter((String)converter));	
            }
        }
        // The four boolean attributes share one pattern: a literal expression is converted now,
        // and a dynamic one is stored on the component unevaluated.
        if (disabled != null) {
            if (UnifiedComponentTag.isValueExpression(disabled)){
        
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
                // Boolean.valueOf is true only for the text "true" in any letter case, so "TRUE"
                // gives true while "yes" or "1" gives false.
                if (expr.isLiteral()) 
                    targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
                else 
                    targetComponent.setUnifiedValueExpression("disabled", expr); 
                        
            }else{ 
                targetComponent.setDisabled(Boolean.valueOf((String)disabled));
            }
                     
        }
        if (immediate != null) {
            if (UnifiedComponentTag.isValueExpression(immediate)){
        
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
                if (expr.isLiteral()) 
                    targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
                else 
                    targetComponent.setUnifiedValueExpression("immediate", expr); 
                        
            }else{ 
                targetComponent.setImmediate(Boolean.valueOf((String)immediate));
            }
                     
        }
        if (readOnly != null) {
            if (UnifiedComponentTag.isValueExpression(readOnly)){
        
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
                if (expr.isLiteral()) 
                    targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
                else 
                    targetComponent.setUnifiedValueExpression("readOnly", expr); 
                        
            }else{ 
                targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
            }
                     
        }
        if (required != null) {
            if (UnifiedComponentTag.isValueExpression(required)){
        
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
                if (expr.isLiteral()) 
                    targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
                else 
                    targetComponent.setUnifiedValueExpression("required", expr); 
                        
            }else{ 
                targetComponent.setRequired(Boolean.valueOf((String)required));
            }
                     
        }
        if (shortcut != null) {
            // Unlike the boolean and converter attributes, string attributes have no literal
            // check, so every expression, even a constant one, is stored on the component as an
            // expression.
            if (UnifiedComponentTag.isValueExpression(shortcut))
            {
                targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut)); 
            }else 
                targetComponent.setShortcut((String)shortcut);
        }
        if (style != null) {
            if (UnifiedComponentTag.isValueExpression(style))
            {
                targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style)); 
            }else 
                targetComponent.setStyle((String)style);
        }
        if (styleClass != null) {
            if (UnifiedComponentTag.isValueExpression(styleClass))
            {
                targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass)); 
            }else 
                targetComponent.setStyleClass((String)styleClass);
        }
        if (tooltip != null) {
            if (UnifiedComponentTag.isValueExpression(tooltip))
            {
                targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip)); 
            }else 
                targetComponent.setTooltip((String)tooltip);
        }
        // A validator is applied only when given as an expression; other validator values are
        // passed over without a message.
        if (validator != null && UnifiedComponentTag.isValueExpression(validator)) {
               // Create a method expression representing the bound validator method
            Class[] args = new Class[]{FacesContext.class, 
                                               UIComponent.class, 
                                                Object.class};
            targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args));
        }
        if (value != null) {
            // A value expression binds the component's value for later reads and writes; otherwise
            // the stored object is passed as it is, with no cast to String.
            if (UnifiedComponentTag.isValueExpression(value)){
                targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value)); 
            }else{
                targetComponent.setValue(value);
            }
        }
        // As with the validator, a listener is bound only when given as an expression.
        if (valueChangeListener != null && UnifiedComponentTag.isValueExpression(valueChangeListener)) {
               // Create a method expression representing the bound listener method
            Class[] args = new Class[]{ValueChangeEvent.class};
            targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args));
        }
    }
    
}
