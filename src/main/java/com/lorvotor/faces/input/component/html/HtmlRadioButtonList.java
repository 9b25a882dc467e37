/*
 * A list of radio buttons, one of which can be checked. It has the CSS class and inline style of
 * its element, the layout of its items ("vertical", the default, or "horizontal") and the ids of
 * the elements that a smart refresh updates.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.shared.component.BaseSelectItemList;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * Everything about the items, the chosen values and their conversion comes from
 * BaseSelectItemList; this class adds only the four display properties and their saved state.
 */
public class HtmlRadioButtonList extends BaseSelectItemList
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlRadioButtonList";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.RadioButtonListRenderer";

   private String style = null;
   private String styleClass = null;
   private String layout = null;
   private String smartRefreshIds = null;
   
   public HtmlRadioButtonList(){
      super();
      // Setting the renderer type here means each new instance is drawn by the radio button list
      // renderer unless a tag sets another type afterwards.
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }
   
   public String getStyle(){
      // Combines the locally set field with the expression that a tag registered under "style"
      // through BaseInput.setUnifiedValueExpression, so the name string must match the registered
      // property name.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), style, 
         getUnifiedValueExpression("style"));
   }

   public String getStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), styleClass, 
         getUnifiedValueExpression("styleClass"));
   }

   /**
    * No default layout is applied in this getter itself.
    */
   public String getLayout(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), layout, 
         getUnifiedValueExpression("layout"));
   }

   public String getSmartRefreshIds(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), smartRefreshIds, 
         getUnifiedValueExpression("smartRefreshIds"));
   }

   /**
    * Setters store only the local value and leave any expression registered under the same name in
    * place.
    */
   public void setStyle(String style){
      this.style = style;
   }

   public void setStyleClass(String styleClass){
      this.styleClass = styleClass;
   }

   public void setLayout(String layout){
      this.layout = layout;
   }

   public void setSmartRefreshIds(String smartRefreshIds){
      this.smartRefreshIds = smartRefreshIds;
   }

   public void restoreState(FacesContext context, Object state)
   {
      // Must read the slots in the order saveState writes them; slot 0 holds the superclass state,
      // and adding a property means growing both arrays, e.g. to six slots.
      Object[] stateArray = (Object[]) state;
      super.restoreState(context, stateArray[0]);
      style = (String)stateArray[1];
      styleClass = (String)stateArray[2];
      layout = (String)stateArray[3];
      smartRefreshIds = (String)stateArray[4];
   }
   
   public Object saveState(FacesContext context)
   {
      // Slot 0 holds the BaseSelectItemList state, which itself nests the BaseInput state; slots 1
      // to 4 hold style, styleClass, layout and smartRefreshIds.
      Object[] state = new Object[5];
      state[0] = super.saveState(context);
      state[1] = style;
      state[2] = styleClass;
      state[3] = layout;
      state[4] = smartRefreshIds;
      return state;
   }

}
