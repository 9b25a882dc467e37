/*
 * A subclass of DropDownListClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.DropDownListClientEvents;

public class HtmlDropDownListClientEvents extends DropDownListClientEvents{
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.DropDownListClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlDropDownListClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlDropDownListClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
