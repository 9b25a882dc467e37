/*
 * A subclass of InputEmailClientEvents that only sets its own component type and family string and
 * clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.InputEmailClientEvents;

public class HtmlInputEmailClientEvents extends InputEmailClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.InputEmailClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlInputEmailClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlInputEmailClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
