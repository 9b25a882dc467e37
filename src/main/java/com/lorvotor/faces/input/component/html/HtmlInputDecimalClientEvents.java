/*
 * A subclass of InputDecimalClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.InputDecimalClientEvents;

public class HtmlInputDecimalClientEvents extends InputDecimalClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.InputDecimalClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlInputDecimalClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlInputDecimalClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
