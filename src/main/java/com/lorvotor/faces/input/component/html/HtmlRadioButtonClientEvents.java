/*
 * A subclass of RadioButtonClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.RadioButtonClientEvents;

public class HtmlRadioButtonClientEvents extends RadioButtonClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.RadioButtonClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlRadioButtonClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlRadioButtonClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
