/*
 * A percentage input with the CSS class and inline style of its element. Its system converter
 * is the percent converter, which shows the value 25 as "25%" and reads "25%" as 25.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.InputNumber;
import com.lorvotor.faces.input.converter.NumberConverter;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Adds an inline style and a CSS class to InputNumber, saves them with the view state, and
 * replaces the inherited system converter with the percent converter.
 */
public class HtmlInputPercent extends InputNumber
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlInputPercent";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.InputNumberRenderer";

   private String style = null;
   private String styleClass = null;
   
   public HtmlInputPercent(){
      super();
      // Set after super(), so this renderer type is kept. It is the same type HtmlInputDecimal
      // uses, so the two differ only in the converter.
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }
   
   public String getStyle(){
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

   protected Converter getSystemConverter()
   {
      // Overrides the inherited getSystemConverter. The converter comes from the NumberConverter
      // factory method rather than being built here.
      return NumberConverter.getPercentConverter();
   }

   public void restoreState(FacesContext context, Object state)
   {
      Object[] stateArray = (Object[]) state;
      // InputNumber restores slot 0 first, then the local fields come from slots 1 and 2.
      super.restoreState(context, stateArray[0]);
      style = (String)stateArray[1];
      styleClass = (String)stateArray[2];
   }
   
   public Object saveState(FacesContext context)
   {
      // The layout must match restoreState: inherited state, then style, then styleClass.
      Object[] state = new Object[3];
      state[0] = super.saveState(context);
      state[1] = style;
      state[2] = styleClass;
      return state;
   }

}
