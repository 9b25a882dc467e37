/*
 * A drop-down list with the CSS class and inline style of its element and the ids of the
 * elements that a smart refresh updates.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.DropDownList;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * Adds an inline style, a CSS class and the smart refresh ids to DropDownList. Each can be set
 * locally or through a value expression, and all are saved with the view state.
 */
public class HtmlDropDownList extends DropDownList
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlDropDownList";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.DropDownListRenderer";

   private String style = null;
   private String styleClass = null;
   private String smartRefreshIds = null;
   
   public HtmlDropDownList(){
      super();
      // Called after super(), so this renderer type is the one the component keeps.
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

   public String getSmartRefreshIds(){
      // DataBindingHelper is handed the local field and the expression bound to "smartRefreshIds".
      // setSmartRefreshIds sets only the local field.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), smartRefreshIds, 
         getUnifiedValueExpression("smartRefreshIds"));
   }

   public void setStyle(String style){
      this.style = style;
   }

   public void setStyleClass(String styleClass){
      this.styleClass = styleClass;
   }

   public void setSmartRefreshIds(String smartRefreshIds){
      this.smartRefreshIds = smartRefreshIds;
   }

   public void restoreState(FacesContext context, Object state)
   {
      Object[] stateArray = (Object[]) state;
      // The slots follow saveState: the inherited state at 0, then style, styleClass and
      // smartRefreshIds at 1 to 3. A state array shorter than four slots throws
      // ArrayIndexOutOfBoundsException.
      super.restoreState(context, stateArray[0]);
      style = (String)stateArray[1];
      styleClass = (String)stateArray[2];
      smartRefreshIds = (String)stateArray[3];
   }
   
   public Object saveState(FacesContext context)
   {
      // Four slots: one for each local field plus one for the state of DropDownList.
      Object[] state = new Object[4];
      state[0] = super.saveState(context);
      state[1] = style;
      state[2] = styleClass;
      state[3] = smartRefreshIds;
      return state;
   }

}
