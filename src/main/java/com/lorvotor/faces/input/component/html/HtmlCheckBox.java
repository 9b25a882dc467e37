/*
 * A check box with the CSS class and inline style of its element.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.CheckBox;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * Adds an inline style and a CSS class to CheckBox, each settable locally or through a value
 * expression, and keeps them in the view state after the inherited state.
 */
public class HtmlCheckBox extends CheckBox
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlCheckBox";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.CheckBoxRenderer";

   private String style = null;
   private String styleClass = null;
   
   public HtmlCheckBox(){
      super();
      // Set after super(), so this renderer type replaces any the superclass constructor chose.
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }
   
   public String getStyle(){
      // The result comes from DataBindingHelper, given the local field and the expression bound to
      // "style". The setter changes only the local field.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), style, 
         getUnifiedValueExpression("style"));
   }

   public String getStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), styleClass, 
         getUnifiedValueExpression("styleClass"));
   }

   public void setStyle(String style){
      this.style = style;
   }

   public void setStyleClass(String styleClass){
      this.styleClass = styleClass;
   }

   public void restoreState(FacesContext context, Object state)
   {
      Object[] stateArray = (Object[]) state;
      // Slot 0 holds the inherited state and slots 1 and 2 hold the local fields, in the order
      // saveState writes them.
      super.restoreState(context, stateArray[0]);
      style = (String)stateArray[1];
      styleClass = (String)stateArray[2];
   }
   
   public Object saveState(FacesContext context)
   {
      Object[] state = new Object[3];
      state[0] = super.saveState(context);
      state[1] = style;
      state[2] = styleClass;
      return state;
   }

}
