/*
 * Copies four client-side script attributes of a drop-down list (initialize, onBlur, onChange,
 * onFocus) from a JSP tag onto its component. The container calls the setters with each attribute
 * as a ValueExpression. setProperties then copies each non-null field to the component: a field
 * that isValueExpression accepts becomes a unified value expression stored under the property
 * name, and any other field is cast to String and passed to the typed setter. release clears all
 * four fields so a reused tag instance does not carry values into its next use.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDropDownListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class DropDownListClientEventsTag extends UnifiedComponentTag {
     public String getComponentType() {
         return HtmlDropDownListClientEvents.COMPONENT_TYPE;
     }

     public String getRendererType() {
         return HtmlDropDownListClientEvents.RENDERER_TYPE;
     }

     /**
      * super.release() runs first, then the fields are reset to null. Because setProperties skips
      * null fields, an attribute left off the next tag leaves the component's property untouched.
      */
     public void release() {
         super.release();
         initialize = null;
         onBlur = null;
         onChange = null;
         onFocus = null;
     }

     public void setInitialize(ValueExpression newValue) {
         initialize = newValue;
     }

     public void setOnBlur(ValueExpression newValue) {
         onBlur = newValue;
     }

     public void setOnChange(ValueExpression newValue) {
         onChange = newValue;
     }

     public void setOnFocus(ValueExpression newValue) {
         onFocus = newValue;
     }

     /**
      * The base tag's properties are applied first. The cast throws ClassCastException if the
      * component created from getComponentType is not an HtmlDropDownListClientEvents.
      */
     protected void setProperties(UIComponent component) {
         super.setProperties(component);

         HtmlDropDownListClientEvents targetComponent = (HtmlDropDownListClientEvents) component;

         // Null means the page gave no such attribute, and the property is then left as it is. In
         // the else branch the field is cast to String, so a value that is neither an expression
         // nor a String would throw ClassCastException.
         if (initialize != null) {
             if (UnifiedComponentTag.isValueExpression(initialize)) {
                 targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
             } else {
                 targetComponent.setInitialize((String) initialize);
             }
         }

         if (onBlur != null) {
             if (UnifiedComponentTag.isValueExpression(onBlur)) {
                 targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
             } else {
                 targetComponent.setOnBlur((String) onBlur);
             }
         }

         if (onChange != null) {
             if (UnifiedComponentTag.isValueExpression(onChange)) {
                 targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
             } else {
                 targetComponent.setOnChange((String) onChange);
             }
         }

         if (onFocus != null) {
             if (UnifiedComponentTag.isValueExpression(onFocus)) {
                 targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
             } else {
                 targetComponent.setOnFocus((String) onFocus);
             }
         }
     }

     // Private Members //

     private Object initialize;
     /**
      * These fields are typed Object, not ValueExpression, because setProperties first tests each
      * one with isValueExpression and otherwise casts it to String.
      */
     private Object onBlur;
     private Object onChange;
     private Object onFocus;
}
