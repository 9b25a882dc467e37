/*
 * A subclass of CheckBoxClientEvents that only sets its own component type and family string and
 * clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.CheckBoxClientEvents;

public class HtmlCheckBoxClientEvents extends CheckBoxClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.CheckBoxClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlCheckBoxClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlCheckBoxClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
