/*
 * A subclass of CheckBoxListClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.CheckBoxListClientEvents;

public class HtmlCheckBoxListClientEvents extends CheckBoxListClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.CheckBoxListClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlCheckBoxListClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlCheckBoxListClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
