/*
 * An e-mail address input with the CSS class and inline style of its element. A value that is
 * not an e-mail address is refused by its system RegularExpressionValidator.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.validator.RegularExpressionValidator;
import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;

/**
 * Adds an inline style and a CSS class to BaseInput, plus a system validator that checks the value
 * against EMAIL_PATTERN. The two styling properties are saved with the view state.
 */
public class HtmlInputEmail extends BaseInput
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static String COMPONENT_TYPE =
      "com.lorvotor.faces.input.HtmlInputEmail";
   public static String RENDERER_TYPE =
      "com.lorvotor.faces.input.InputEmailRenderer";

   /**
    * The pattern of an e-mail address: a local part, "@", and a domain name of at least two labels.
    */
   public static final String EMAIL_PATTERN =
      "[A-Za-z0-9!#$%&'*+/=?^_`{|}~.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z0-9-]{2,}";

   private String style = null;
   private String styleClass = null;
   
   public HtmlInputEmail(){
      super();
      // Set after super(), so this renderer type is the one kept.
      this.setRendererType(RENDERER_TYPE);
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }
   
   public String getStyle(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), style, 
         getUnifiedValueExpression("style"));
   }

   public String getStyleClass(){
      return DataBindingHelper.getBoundProperty(
         getFacesContext(), styleClass, 
         getUnifiedValueExpression("styleClass"));
   }

   public void setStyle(String style){
      this.style = style;
   }

   public void setStyleClass(String styleClass){
      this.styleClass = styleClass;
   }

   protected Validator[] getSystemValidators()
   {
      // Supplies one RegularExpressionValidator built with no arguments. configureSystemValidators
      // below gives it EMAIL_PATTERN.
      return new Validator[] { new RegularExpressionValidator() };
   }

   protected void configureSystemValidators()
   {
      // The inherited configuration runs first. The pattern is then set on the validator of this
      // class that UIComponentHelper finds on the component, and nothing is set when it finds
      // none.
      super.configureSystemValidators();

      RegularExpressionValidator validator =
         (RegularExpressionValidator)UIComponentHelper.getValidator(this, RegularExpressionValidator.class);
      if(validator != null){
         validator.setRegEx(EMAIL_PATTERN);
      }
   }

   public void restoreState(FacesContext context, Object state)
   {
      Object[] stateArray = (Object[]) state;
      // Slot 0 holds the BaseInput state; slots 1 and 2 hold the local fields.
      super.restoreState(context, stateArray[0]);
      style = (String)stateArray[1];
      styleClass = (String)stateArray[2];
   }
   
   public Object saveState(FacesContext context)
   {
      Object[] state = new Object[3];
      state[0] = super.saveState(context);
      state[1] = style;
      state[2] = styleClass;
      return state;
   }

}
