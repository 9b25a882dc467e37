/*
 * A subclass of DateChooserClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.DateChooserClientEvents;

public class HtmlDateChooserClientEvents extends DateChooserClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.DateChooserClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlDateChooserClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlDateChooserClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
