/*
 * A subclass of InputPercentClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.InputPercentClientEvents;

public class HtmlInputPercentClientEvents extends InputPercentClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.InputPercentClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlInputPercentClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlInputPercentClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
