/*
 * A date-chooser input that adds CSS class and inline-style settings for the days, popup, body and
 * image on top of DateChooser. Each setting is a nullable field. Its getter resolves it through
 * DataBindingHelper together with a value expression of the same name, so either a set value or a
 * bound expression can supply it. saveState and restoreState carry the raw fields in a nine-slot
 * array after the parent's state.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.DateChooser;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

public class HtmlDateChooser extends DateChooser
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlDateChooser";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.DateChooserRenderer";

   
   /**
    * These stay null until set; the getters then rely on the bound expression, and no fallback
    * argument is passed.
    */
   private String dayHoverStyleClass = null;
   private String daySelectedStyleClass = null;
   private String dayStyleClass = null;
   private String popupStyleClass = null;
   private String style = null;
   private String styleClass = null;
   private String imgStyle = null;
   private String imgStyleClass = null;
   
   public HtmlDateChooser(){
      super();
      // Overrides the renderer type from the parent constructor with the date-chooser renderer.
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }
   
   public String getDayHoverStyleClass(){
      // Resolution is identical for all eight getters; only the field and the expression name
      // differ.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), dayHoverStyleClass, 
         getUnifiedValueExpression("dayHoverStyleClass"));
   }
   
   public String getDaySelectedStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), daySelectedStyleClass, 
         getUnifiedValueExpression("daySelectedStyleClass"));
   }
   
   public String getDayStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), dayStyleClass, 
         getUnifiedValueExpression("dayStyleClass"));
   }
   
   public String getPopupStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), popupStyleClass, 
         getUnifiedValueExpression("popupStyleClass"));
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
   
   public String getImgStyle(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), imgStyle, 
         getUnifiedValueExpression("imgStyle"));
   }
   
   public String getImgStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), imgStyleClass, 
         getUnifiedValueExpression("imgStyleClass"));
   }
   
   public void setDayHoverStyleClass(String cssClass){
      dayHoverStyleClass = cssClass;
   }
   
   public void setDaySelectedStyleClass(String cssClass){
      daySelectedStyleClass = cssClass;
   }
   
   public void setDayStyleClass(String cssClass){
      dayStyleClass = cssClass;
   }
   
   public void setPopupStyleClass(String cssClass){
      popupStyleClass = cssClass;
   }
   
   public void setStyle(String style){
      this.style = style;
   }
   
   public void setStyleClass(String cssClass){
      styleClass = cssClass;
   }
   
   public void setImgStyle(String imgStyle){
      this.imgStyle = imgStyle;
   }
   
   public void setImgStyleClass(String imgStyleClass){
      this.imgStyleClass = imgStyleClass;
   }
   
   public void restoreState(FacesContext context, Object state)
   {
      // Slot positions must mirror saveState: 0 is parent state, 1 to 8 follow the field order in
      // saveState.
      Object[] stateArray = (Object[]) state;
      super.restoreState(context, stateArray[0]);
      
      dayHoverStyleClass = (String)stateArray[1];
      daySelectedStyleClass = (String)stateArray[2];
      dayStyleClass = (String)stateArray[3];
      popupStyleClass = (String)stateArray[4];
      style = (String)stateArray[5];
      styleClass = (String)stateArray[6];
      imgStyle = (String)stateArray[7];
      imgStyleClass = (String)stateArray[8];
      
   }
   
   public Object saveState(FacesContext context)
   {
      // Nine slots: the parent's state plus eight style fields. A new field needs a new slot here
      // and a matching read in restoreState.
      Object[] state = new Object[9];
      state[0] = super.saveState(context);
      state[1] = dayHoverStyleClass;
      state[2] = daySelectedStyleClass;
      state[3] = dayStyleClass;
      state[4] = popupStyleClass;
      state[5] = style;
      state[6] = styleClass;
      state[7] = imgStyle;
      state[8] = imgStyleClass;
      return state;
   }

}
