/*
 * A text-input component that checks entered text against a minimum length, a maximum length and a
 * regular expression. getSystemValidators names a LengthValidator and a
 * RegularExpressionValidator. configureSystemValidators later finds each one on the component and
 * copies the current limits and pattern into it, so the validators get the values resolved when
 * configuration runs. Each setting lives in a nullable field that a same-named value expression
 * can also supply. saveState and restoreState carry the raw fields in a fixed four-slot array.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.input.validator.RegularExpressionValidator;
import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import javax.faces.context.FacesContext;
import javax.faces.validator.LengthValidator;
import javax.faces.validator.Validator;

public class InputRegularExpression extends BaseInput
{
   public static String COMPONENT_FAMILY = "javax.faces.Input";
   public static final String COMPONENT_TYPE = "com.lorvotor.faces.input.InputRegularExpression";
   public static final String RENDERER_TYPE = "com.lorvotor.faces.input.InputRegularExpressionRenderer";
   
   /**
    * The maximum length of the input.
    */
   private Integer maximumLength = null;
   
   /**
    * The minimum length of the input.
    */
   private Integer minimumLength = null;
   
   /**
    * A regular expression to apply to the text
    * input.
    */
   private String regularExpression = null;
   
   public InputRegularExpression()
   {
      super();
      // Points the component at the regular-expression renderer instead of whatever renderer type
      // the base constructor set.
      this.setRendererType(RENDERER_TYPE);
   }
   
   /**
    * Pushes the resolved settings into the validators already attached to this component, leaving
    * the choice of validators to getSystemValidators.
    */
   protected void configureSystemValidators()
   {
      // Base configuration runs first, so base-level validator setup happens before the length and
      // pattern values are applied.
      super.configureSystemValidators();
      
      LengthValidator lengthValidator;
      lengthValidator = (LengthValidator)UIComponentHelper.getValidator(
                                    this, LengthValidator.class);
      // getValidator may return null when no LengthValidator is attached; the step is then
      // skipped, not failed.
      if(lengthValidator != null){
         // With nothing set and no expressions, this passes minimum 0 and maximum
         // Integer.MAX_VALUE, so the length check puts no real bound on the text.
         lengthValidator.setMinimum(this.getMinimumLength());
         lengthValidator.setMaximum(this.getMaximumLength());
      }
      
      RegularExpressionValidator regularExpressionValidator;
      regularExpressionValidator = 
         (RegularExpressionValidator)UIComponentHelper.getValidator(this, RegularExpressionValidator.class);
      if(regularExpressionValidator != null){
         regularExpressionValidator.setRegEx(this.getRegularExpression());
      }
   }
   
   public String getFamily()
   {
      return COMPONENT_FAMILY;
   }

   /**
    * Gets the maximum length of the input.
    * 
    * @return int The maximum length of the input.
    */
   public int getMaximumLength()
   {
      // The fallback here is Integer.MAX_VALUE, and the result is unboxed to int.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(),
         maximumLength,
         getUnifiedValueExpression("maximumLength"),
         Integer.MAX_VALUE);
   }

   /**
    * Gets the minimum length of the input.
    * 
    * @return int The minimum length of the input.
    */
   public int getMinimumLength()
   {
      // The fallback here is 0, so an unset minimum allows empty input.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(),
         minimumLength,
         getUnifiedValueExpression("minimumLength"),
         0);
   }

   /**
    * Gets a regular expression to apply to the text
    * input.
    * 
    * @return String A regular expression to apply to the text
    * input.
    */
   public String getRegularExpression()
   {
      // No fallback argument is passed, so the result may be null when neither the field nor an
      // expression gives a pattern.
      return DataBindingHelper.getBoundProperty(
         getFacesContext(),
         regularExpression,
         getUnifiedValueExpression("regularExpression"));
   }
   
   protected Validator[] getSystemValidators()
   {
      // A fresh pair is built on every call; the settings reach them only through
      // configureSystemValidators.
      return new Validator[] { 
         new LengthValidator(), 
         new RegularExpressionValidator()
      };
   }

   public void restoreState(FacesContext context, Object state)
   {
      // Slot order must match saveState exactly: 0 is base state, then maximum, minimum, pattern.
      Object[] stateArray = (Object[]) state;
      super.restoreState(context, stateArray[0]);
      
      maximumLength = (Integer)stateArray[1];
      minimumLength = (Integer)stateArray[2];
      regularExpression = (String)stateArray[3];      
   }
   
   public Object saveState(FacesContext context)
   {
      // Adding a property means growing this array and restoreState's reads together.
      Object[] state = new Object[4];
      state[0] = super.saveState(context);
      state[1] = maximumLength;
      state[2] = minimumLength;
      state[3] = regularExpression;
      return state;
   }

   /**
    * Sets the maximum length of the input.
    * 
    * @param maximumLength int The maximum length of the input.
    */
   public void setMaximumLength(int maximumLength)
   {
      // Boxing marks the value as explicitly set, which is how the getter tells it apart from the
      // unset null.
      this.maximumLength = new Integer(maximumLength);
   }

   /**
    * Sets the minimum length of the input.
    * 
    * @param minimumLength int The minimum length of the input.
    */
   public void setMinimumLength(int minimumLength)
   {
      this.minimumLength = new Integer(minimumLength);
   }

   /**
    * Sets a regular expression to apply to the text
    * input.
    * 
    * @param regEx
    */
   public void setRegularExpression(String regEx)
   {
      this.regularExpression = regEx;
   }
}
