/*
 * Carries the attributes of a JSP checkbox-list tag from the page onto the HtmlCheckBoxList
 * component the tag creates. The container calls one setter per attribute present, and each setter
 * stores the raw object in a field. setProperties then runs the base class's handling and walks
 * the fields in a fixed order. For each non-null field it binds a value expression under the
 * property's name, applies a literal directly, or builds a converter or method expression,
 * depending on the attribute. release clears every field so nothing carries over to the tag's next
 * use.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 *  JSP tag for the {@link HtmlCheckBoxList} component.
*/
  public class CheckBoxListTag
    extends UnifiedComponentTag
  {

    
    /**
     * Each attribute field holds whatever the matching setter received, or null when the page
     * omits the attribute; null makes setProperties skip that property and leave the component's
     * own default in place.
     */
    private Object converter;
        
    private Object  dataSource;
        
    private Object disabled;
        
    private Object immediate;
        
    private Object layout;
        
    private Object readOnly;
        
    private Object required;
        
    private Object shortcut;
        
    private Object smartRefreshIds;
        
    private Object style;
        
    private Object styleClass;
        
    private Object tooltip;
        
    private Object validator;
        
    private Object value;
        
    private Object valueChangeListener;
          
    public CheckBoxListTag()
    {
      super();
    }

    /**
     * Names the component the base tag asks the application to create; setProperties casts to
     * HtmlCheckBoxList on the strength of this type.
     */
    public String getComponentType()
    {
      return HtmlCheckBoxList.COMPONENT_TYPE;
    }

    public String getRendererType()
    {
      return HtmlCheckBoxList.RENDERER_TYPE;
    }
    
    /**
     * Resets the base class first, then every attribute field, so a handler the container reuses
     * or discards keeps none of the previous page's expressions, and an attribute omitted next
     * time stays null instead of reapplying an old value.
     */
    public void release()
    {
      super.release();

                  
        converter = null;
                          
        dataSource = null;
                          
        disabled = null;
                          
        immediate = null;
                          
        layout = null;
                          
        readOnly = null;
                          
        required = null;
                          
        shortcut = null;
                          
        smartRefreshIds = null;
                          
        style = null;
                          
        styleClass = null;
                          
        tooltip = null;
                          
        validator = null;
                          
        value = null;
                          
        valueChangeListener = null;
                  
    }
                              
    /**
     * Each setter only stores the expression; nothing is evaluated or checked until setProperties,
     * so the order in which the container calls the setters does not matter.
     */
    public void setConverter(ValueExpression newValue)
    {
      this.converter = newValue;
    }
                  
    /**
     * Only a value that isValueExpression accepts is ever used for dataSource; anything else
     * stored here is ignored by setProperties.
     */
    public void setDataSource(ValueExpression newValue)
    {
      this.dataSource = newValue;
    }
                  
    public void setDisabled(ValueExpression newValue)
    {
      this.disabled = newValue;
    }
                  
    public void setImmediate(ValueExpression newValue)
    {
      this.immediate = newValue;
    }
                  
    public void setLayout(ValueExpression newValue)
    {
      this.layout = newValue;
    }
                  
    public void setReadOnly(ValueExpression newValue)
    {
      this.readOnly = newValue;
    }
                  
    public void setRequired(ValueExpression newValue)
    {
      this.required = newValue;
    }
                  
    public void setShortcut(ValueExpression newValue)
    {
      this.shortcut = newValue;
    }
                  
    public void setSmartRefreshIds(ValueExpression newValue)
    {
      this.smartRefreshIds = newValue;
    }
                  
    public void setStyle(ValueExpression newValue)
    {
      this.style = newValue;
    }
                  
    public void setStyleClass(ValueExpression newValue)
    {
      this.styleClass = newValue;
    }
                  
    public void setTooltip(ValueExpression newValue)
    {
      this.tooltip = newValue;
    }
                  
    /**
     * Stored as is and turned into a method expression later, with the three validator parameter
     * types given in setProperties.
     */
    public void setValidator(ValueExpression newValue)
    {
      this.validator = newValue;
    }
                  
    public void setValue(ValueExpression newValue)
    {
      this.value = newValue;
    }
                  
    public void setValueChangeListener(ValueExpression newValue)
    {
      this.valueChangeListener = newValue;
    }
              
    // set the properties of the checkBoxList component.
    protected void setProperties(UIComponent component)
    {
      // Runs the base class's property handling before this tag's own attributes are applied.
      super.setProperties(component);

      // Throws ClassCastException if the component created for getComponentType is not an
      // HtmlCheckBoxList.
      HtmlCheckBoxList targetComponent  = (HtmlCheckBoxList) component;
      
      if (this.converter != null)
      {
        // A converter may arrive three ways: a literal expression has its text resolved through
        // the application right away, a non-literal expression is stored under "converter" on the
        // component, and anything isValueExpression rejects is cast to String and used as the
        // converter id; createConverter throws FacesException when no converter can be created for
        // that id.
        if (UnifiedComponentTag.isValueExpression(this.converter)) {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.converter);
          if (expr.isLiteral()) {
            targetComponent.setConverter(this.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("converter", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
          }
        } else {
            targetComponent.setConverter(this.getFacesContext().getApplication().createConverter((String)this.converter));
        }
      }
      
      // dataSource has no literal form: it is bound only when isValueExpression accepts it, and
      // otherwise no data source is set at all.
      if (this.dataSource != null && UnifiedComponentTag.isValueExpression(this.dataSource)) 
      {
        UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.dataSource);
        targetComponent.setUnifiedValueExpression("dataSource", expr);
      }
                  
      if (this.disabled != null)
      {
        // For boolean flags a literal expression is parsed on the spot: Boolean.valueOf gives true
        // only for "true" in any letter case, so "TRUE" sets true while "yes" or "1" set false; a
        // non-literal expression is kept under "disabled" on the component instead of a fixed
        // value.
        if (UnifiedComponentTag.isValueExpression(disabled)) {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.disabled);
          if (expr.isLiteral()) {
            targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("disabled", expr);
          }
        } else {
          targetComponent.setDisabled(Boolean.valueOf((String)disabled));
        }
      }
                    
      // immediate, readOnly and required follow the same three-way rule as disabled, each bound
      // under its own property name when not literal.
      if (this.immediate != null)
      {
        if (UnifiedComponentTag.isValueExpression(immediate)) {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.immediate);
          if (expr.isLiteral()) {
            targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("immediate", expr);
          }
        } else {
          targetComponent.setImmediate(Boolean.valueOf((String)immediate));
        }
      }
                    
      if (this.layout != null)
      {
        // String properties have no literal special case: any value expression, literal or not, is
        // bound under "layout", and only a value isValueExpression rejects is cast to String and
        // set directly.
        if (UnifiedComponentTag.isValueExpression(this.layout)) {
          targetComponent.setUnifiedValueExpression("layout", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.layout));
        } else {
          targetComponent.setLayout((String)this.layout);
        }
      }
                    
      if (this.readOnly != null)
      {
        if (UnifiedComponentTag.isValueExpression(readOnly)) {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.readOnly);
          if (expr.isLiteral()) {
            targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("readOnly", expr);
          }
        } else {
          targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
        }
      }
                    
      if (this.required != null)
      {
        if (UnifiedComponentTag.isValueExpression(required)) {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.required);
          if (expr.isLiteral()) {
            targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("required", expr);
          }
        } else {
          targetComponent.setRequired(Boolean.valueOf((String)required));
        }
      }
                    
      // shortcut, smartRefreshIds, style, styleClass and tooltip repeat the layout pattern under
      // their own names.
      if (this.shortcut != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.shortcut)) {
          targetComponent.setUnifiedValueExpression("shortcut", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.shortcut));
        } else {
          targetComponent.setShortcut((String)this.shortcut);
        }
      }
                    
      if (this.smartRefreshIds != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.smartRefreshIds)) {
          targetComponent.setUnifiedValueExpression("smartRefreshIds", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.smartRefreshIds));
        } else {
          targetComponent.setSmartRefreshIds((String)this.smartRefreshIds);
        }
      }
                    
      if (this.style != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.style)) {
          targetComponent.setUnifiedValueExpression("style", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.style));
        } else {
          targetComponent.setStyle((String)this.style);
        }
      }
                    
      if (this.styleClass != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.styleClass)) {
          targetComponent.setUnifiedValueExpression("styleClass", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.styleClass));
        } else {
          targetComponent.setStyleClass((String)this.styleClass);
        }
      }
                    
      if (this.tooltip != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.tooltip)) {
          targetComponent.setUnifiedValueExpression("tooltip", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.tooltip));
        } else {
          targetComponent.setTooltip((String)this.tooltip);
        }
      }
                    
      // A validator is wrapped as a method expression whose parameters are (FacesContext,
      // UIComponent, Object), the signature of a JSF validate method; a value isValueExpression
      // rejects is ignored, so no validator is set.
      if (this.validator != null && UnifiedComponentTag.isValueExpression(this.validator)) 
      {
        final Class[] args = new Class[]{ FacesContext.class, UIComponent.class, Object.class };
	      targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.validator, args));
      }
                    // value is bound as an expression when accepted; otherwise the stored object
                    // itself becomes the component's local value without conversion.
                    if (value != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.value)) {
          targetComponent.setUnifiedValueExpression("value", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.value));
        } else {
          targetComponent.setValue(this.value);
        }
      }
                    
      // The listener method expression expects a single ValueChangeEvent parameter; as with the
      // validator, nothing is set unless isValueExpression accepts the stored value.
      if (this.valueChangeListener != null && UnifiedComponentTag.isValueExpression(this.valueChangeListener)) 
      {
        final Class[] args = new Class[]{ ValueChangeEvent.class };
	      targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.valueChangeListener, args));
      }
      
    }

  }
