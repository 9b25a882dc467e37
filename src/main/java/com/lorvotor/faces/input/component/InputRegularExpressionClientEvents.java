/*
 * A client-events holder for the regular-expression input that only gives BaseInputClientEvents
 * its own family and type strings and a null renderer type.
 */
package com.lorvotor.faces.input.component;

public class InputRegularExpressionClientEvents extends BaseInputClientEvents {
   public static String COMPONENT_FAMILY = 
      "com.lorvotor.faces.input.InputRegularExpressionClientEvents";
   public static String COMPONENT_TYPE = 
      "com.lorvotor.faces.input.InputRegularExpressionClientEvents";
   public static String RENDERER_TYPE = null;
   
   public InputRegularExpressionClientEvents(){
      super();
      this.setRendererType(RENDERER_TYPE);
   }

   public String getFamily() {
      return COMPONENT_FAMILY;
   }
}
