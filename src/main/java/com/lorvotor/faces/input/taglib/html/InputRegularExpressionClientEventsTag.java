/*
 * JSP tag that stores five client-side event attributes and copies them onto an
 * HtmlInputRegularExpressionClientEvents component. The container calls the setters, then
 * setProperties when it creates the component, and release before the tag instance is reused. Each
 * setter keeps the ValueExpression it receives in an Object field, and setProperties stores that
 * expression on the component under the property's name, or casts the field to String when it is
 * not judged an expression.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpressionClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class InputRegularExpressionClientEventsTag extends UnifiedComponentTag {
  public String getComponentType() {
    return HtmlInputRegularExpressionClientEvents.COMPONENT_TYPE;
  }

  public String getRendererType() {
    return HtmlInputRegularExpressionClientEvents.RENDERER_TYPE;
  }

  /**
   * JSP containers may pool and reuse tag instances, so every field is cleared here or a later use
   * of this instance would copy a previous page's handler expressions.
   */
  public void release() {
    super.release();

    initialize = null;
    onBlur = null;
    onChange = null;
    onFocus = null;
    onSelect = null;
  }

  /**
   * Null means the attribute was not given, and setProperties then leaves the component's property
   * untouched.
   */
  private Object initialize;

  public void setInitialize(ValueExpression v) {
    
    this.initialize = v;
  }

  private Object onBlur;

  public void setOnBlur(ValueExpression v) {
    
    this.onBlur = v;
  }

  private Object onChange;

  public void setOnChange(ValueExpression v) {
    
    this.onChange = v;
  }

  private Object onFocus;

  public void setOnFocus(ValueExpression v) {
    
    this.onFocus = v;
  }

  private Object onSelect;

  public void setOnSelect(ValueExpression v) {
    
    this.onSelect = v;
  }

  /**
   * super.setProperties runs first so the base tag's common properties are set before the event
   * attributes.
   */
  protected void setProperties(UIComponent component) {
    super.setProperties(component);

    HtmlInputRegularExpressionClientEvents targetComponent = (HtmlInputRegularExpressionClientEvents)component;


    if (this.initialize!=null)
    {
      if (isValueExpression(this.initialize))
      {
        targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.initialize));
      }
      else
      {
        // This branch runs only when isValueExpression rejects the stored object, and the cast
        // throws ClassCastException if that object is not a String.
        targetComponent.setInitialize((String)this.initialize);
      }
    }

    if (this.onBlur!=null)
    {
      if (isValueExpression(this.onBlur))
      {
        targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onBlur));
      }
      else
      {
        targetComponent.setOnBlur((String)this.onBlur);
      }
    }

    if (this.onChange!=null)
    {
      if (isValueExpression(this.onChange))
      {
        targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onChange));
      }
      else
      {
        targetComponent.setOnChange((String)this.onChange);
      }
    }

    if (this.onFocus!=null)
    {
      if (isValueExpression(this.onFocus))
      {
        targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onFocus));
      }
      else
      {
        targetComponent.setOnFocus((String)this.onFocus);
      }
    }

    if (this.onSelect!=null)
    {
      if (isValueExpression(this.onSelect))
      {
        targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onSelect));
      }
      else
      {
        targetComponent.setOnSelect((String)this.onSelect);
      }
    }
  }
}
