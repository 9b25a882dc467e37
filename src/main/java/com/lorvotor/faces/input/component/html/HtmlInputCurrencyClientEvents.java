/*
 * A subclass of InputCurrencyClientEvents that only sets its own component type and family string
 * and clears the renderer type to null after the parent constructor runs.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.component.InputCurrencyClientEvents;

public class HtmlInputCurrencyClientEvents extends InputCurrencyClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.InputCurrencyClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.HtmlInputCurrencyClientEvents";
   public static String RENDERER_TYPE = null;

   public HtmlInputCurrencyClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily(){
      return COMPONENT_FAMILY;
   }
}
