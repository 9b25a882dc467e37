/*
 * A subclass of RadioButtonListClientEvents that only sets its own component type and family
 * string and clears the renderer type to null after the parent constructor runs. Its family string
 * is the same as the parent's.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.RadioButtonListClientEvents;

public class HtmlRadioButtonListClientEvents extends RadioButtonListClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.RadioButtonListClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlRadioButtonListClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlRadioButtonListClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
