/*
 * Applies the attributes of a Facelets checkbox-list tag to the HtmlCheckBoxList component it
 * builds. Each attribute is fetched once per handler into a TagAttribute field. createMetaRuleset
 * drops validator and valueChangeListener from the generic attribute wiring, and
 * onComponentCreated then handles each of these attributes itself. For most properties it binds a
 * value expression under the property's name, parses literal text, or evaluates a non-literal
 * attribute once and stores the result as a fixed value. validator and valueChangeListener become
 * method expressions with fixed parameter types.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.MetaRuleset;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.DataModel;

/**
 *  Facelets tag handler for the {@link HtmlCheckBoxList} component.
*/

  public class CheckBoxListTagHandler
    extends ComponentHandler
  {

    /**
     * Field initializers run after super(config) has stored the tag, so getAttribute can read it
     * here; a field is null when the page leaves that attribute out, and a null field makes
     * onComponentCreated skip the property.
     */
    private TagAttribute converter = getAttribute("converter");
        
    private TagAttribute dataSource = getAttribute("dataSource");
        
    private TagAttribute  disabled = getAttribute("disabled");
        
    private TagAttribute immediate = getAttribute("immediate");
        
    private TagAttribute layout = getAttribute("layout");
        
    private TagAttribute readOnly = getAttribute("readOnly");
        
    private TagAttribute required = getAttribute("required");
        
    private TagAttribute shortcut = getAttribute("shortcut");
        
    private TagAttribute smartRefreshIds = getAttribute("smartRefreshIds");
        
    private TagAttribute style = getAttribute("style");
        
    private TagAttribute styleClass = getAttribute("styleClass");
        
    private TagAttribute tooltip = getAttribute("tooltip");
        
    private TagAttribute validator = getAttribute("validator");
        
    private TagAttribute value = getAttribute("value");
        
    private TagAttribute valueChangeListener = getAttribute("valueChangeListener");
          
    public CheckBoxListTagHandler(ComponentConfig config)
    {
        super(config);
    }

    /**
     * Leaves to {@link #onComponentCreated} the attributes that Facelets would
     * set first and wrongly: values it can not convert from text to the
     * setter's type, and method expressions it would register a second time.
     */
    protected MetaRuleset createMetaRuleset(Class type)
    {
        // Only validator and valueChangeListener are removed; every other attribute still goes
        // through the default ruleset, which Facelets applies before calling onComponentCreated,
        // so the values set there are the ones that remain.
        return super.createMetaRuleset(type).ignore("validator").ignore("valueChangeListener");
    }


    // set the properties of the checkBoxList component.
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
    {

      // Throws ClassCastException if the component created for this tag is not an
      // HtmlCheckBoxList.
      HtmlCheckBoxList targetComponent  = (HtmlCheckBoxList) c;

      if (this.converter != null)
      {
        // getValue returns the attribute's raw text, so isValueExpression judges the text itself;
        // a literal expression is resolved to a converter at once, a non-literal one is stored
        // under "converter", and other text is taken as a converter id for createConverter, which
        // throws FacesException when no converter can be created for it.
        if (UnifiedComponentTag.isValueExpression(this.converter.getValue()))
        {
          com.lorvotor.faces.shared.version.UnifiedValueExpression expr = com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue());
          if (expr.isLiteral()) {
            // The literal's text is used as the converter id, so a converter written as a literal
            // expression behaves the same as plain text.
            targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(expr.getExpressionString()));
          } else {
            targetComponent.setUnifiedValueExpression("converter", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue()));
          }
        } else {
            targetComponent.setConverter(ctx.getFacesContext().getApplication().createConverter(this.converter.getValue()));
        }
      }
          
      if (this.dataSource != null)
      {
        // dataSource accepts expression text, a non-literal attribute whose result is a String
        // that isValueExpression accepts, or one whose result is a DataModel; plain literal text,
        // other result types and null results leave the data source unset.
        if (UnifiedComponentTag.isValueExpression(this.dataSource.getValue()))
        {
          targetComponent.setUnifiedValueExpression("dataSource", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dataSource.getValue()));
        }
        else if (!this.dataSource.isLiteral())
        {
          // Evaluated now, while the tag is built; a String result is checked again and bound as
          // an expression only if isValueExpression accepts it.
          Object ref = this.dataSource.getObject(ctx);
          if (ref != null && (ref.getClass() == String.class) ) 
          {
            if (UnifiedComponentTag.isValueExpression((String)ref))
            {
              targetComponent.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), (String) ref));
            }
          }
          else if (ref instanceof DataModel)
          {
            // The DataModel is stored as a fixed value, and no expression is kept for dataSource.
            targetComponent.setDataSource((DataModel)ref);
          }
        }
      } 
        
      
      if (this.disabled != null)
      {
        // Boolean attributes take one of three routes: expression text is bound under the property
        // name, literal text is parsed with Boolean.valueOf, which yields true only for "true" in
        // any letter case, and any other attribute is evaluated once with its result fixed on the
        // component.
        if (UnifiedComponentTag.isValueExpression(this.disabled.getValue()))
        {
          targetComponent.setUnifiedValueExpression("disabled", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.disabled.getValue()));
        }
        else if (this.disabled.isLiteral())
        {
          targetComponent.setDisabled(Boolean.valueOf(this.disabled.getValue()));
        }
        else
        {
          // A Boolean result is used as is; anything else is turned to text first, so a null
          // result becomes "null" and then false, and a String "True" becomes true.
          Object o = this.disabled.getObject(ctx);
          if (o instanceof java.lang.Boolean) {
            targetComponent.setDisabled((Boolean) o);
          } else {
            targetComponent.setDisabled(Boolean.valueOf(String.valueOf(o)));
          }
        }
      }
          
      // immediate, readOnly and required repeat the disabled rules under their own names.
      if (this.immediate != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.immediate.getValue()))
        {
          targetComponent.setUnifiedValueExpression("immediate", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.immediate.getValue()));
        }
        else if (this.immediate.isLiteral())
        {
          targetComponent.setImmediate(Boolean.valueOf(this.immediate.getValue()));
        }
        else
        {
          Object o = this.immediate.getObject(ctx);
          if (o instanceof java.lang.Boolean) {
            targetComponent.setImmediate((Boolean) o);
          } else {
            targetComponent.setImmediate(Boolean.valueOf(String.valueOf(o)));
          }
        }
      }
          
      // String attributes follow the same three routes; literal text is set unchanged.
      if (this.layout != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.layout.getValue()))
        {
          targetComponent.setUnifiedValueExpression("layout", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.layout.getValue()));
        }
        else if (this.layout.isLiteral())
        {
          targetComponent.setLayout(this.layout.getValue());
        }
        else
        {
          // A non-String result is set as its toString text, for example an Integer 3 becomes "3",
          // while null sets the property to null rather than the text "null".
          Object o = this.layout.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setLayout((String) o);
          } else {
            targetComponent.setLayout(o == null ? null : o.toString());
          }
        }
      }
          
      if (this.readOnly != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.readOnly.getValue()))
        {
          targetComponent.setUnifiedValueExpression("readOnly", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.readOnly.getValue()));
        }
        else if (this.readOnly.isLiteral())
        {
          targetComponent.setReadOnly(Boolean.valueOf(this.readOnly.getValue()));
        }
        else
        {
          Object o = this.readOnly.getObject(ctx);
          if (o instanceof java.lang.Boolean) {
            targetComponent.setReadOnly((Boolean) o);
          } else {
            targetComponent.setReadOnly(Boolean.valueOf(String.valueOf(o)));
          }
        }
      }
          
      if (this.required != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.required.getValue()))
        {
          targetComponent.setUnifiedValueExpression("required", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.required.getValue()));
        }
        else if (this.required.isLiteral())
        {
          targetComponent.setRequired(Boolean.valueOf(this.required.getValue()));
        }
        else
        {
          Object o = this.required.getObject(ctx);
          if (o instanceof java.lang.Boolean) {
            targetComponent.setRequired((Boolean) o);
          } else {
            targetComponent.setRequired(Boolean.valueOf(String.valueOf(o)));
          }
        }
      }
          
      // shortcut, smartRefreshIds, style, styleClass and tooltip follow the layout rules under
      // their own names.
      if (this.shortcut != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue()))
        {
          targetComponent.setUnifiedValueExpression("shortcut", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.shortcut.getValue()));
        }
        else if (this.shortcut.isLiteral())
        {
          targetComponent.setShortcut(this.shortcut.getValue());
        }
        else
        {
          Object o = this.shortcut.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setShortcut((String) o);
          } else {
            targetComponent.setShortcut(o == null ? null : o.toString());
          }
        }
      }
          
      if (this.smartRefreshIds != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.smartRefreshIds.getValue()))
        {
          targetComponent.setUnifiedValueExpression("smartRefreshIds", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.smartRefreshIds.getValue()));
        }
        else if (this.smartRefreshIds.isLiteral())
        {
          targetComponent.setSmartRefreshIds(this.smartRefreshIds.getValue());
        }
        else
        {
          Object o = this.smartRefreshIds.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setSmartRefreshIds((String) o);
          } else {
            targetComponent.setSmartRefreshIds(o == null ? null : o.toString());
          }
        }
      }
          
      if (this.style != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.style.getValue()))
        {
          targetComponent.setUnifiedValueExpression("style", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
        }
        else if (this.style.isLiteral())
        {
          targetComponent.setStyle(this.style.getValue());
        }
        else
        {
          Object o = this.style.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setStyle((String) o);
          } else {
            targetComponent.setStyle(o == null ? null : o.toString());
          }
        }
      }
          
      if (this.styleClass != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue()))
        {
          targetComponent.setUnifiedValueExpression("styleClass", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
        }
        else if (this.styleClass.isLiteral())
        {
          targetComponent.setStyleClass(this.styleClass.getValue());
        }
        else
        {
          Object o = this.styleClass.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setStyleClass((String) o);
          } else {
            targetComponent.setStyleClass(o == null ? null : o.toString());
          }
        }
      }
          
      if (this.tooltip != null)
      {
        if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue()))
        {
          targetComponent.setUnifiedValueExpression("tooltip", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.tooltip.getValue()));
        }
        else if (this.tooltip.isLiteral())
        {
          targetComponent.setTooltip(this.tooltip.getValue());
        }
        else
        {
          Object o = this.tooltip.getObject(ctx);
          if (o instanceof java.lang.String) {
            targetComponent.setTooltip((String) o);
          } else {
            targetComponent.setTooltip(o == null ? null : o.toString());
          }
        }
      }
          
      // Only expression text becomes a validator, wrapped as a method expression with the
      // (FacesContext, UIComponent, Object) parameters of a JSF validate method; literal text sets
      // none, and createMetaRuleset has kept Facelets from handling this attribute.
      if (this.validator != null && UnifiedComponentTag.isValueExpression(this.validator.getValue())) 
      {

        final Class[] args = new Class[]{ FacesContext.class, UIComponent.class, Object.class };
	      targetComponent.setValidator(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.validator.getValue(), args));
      }
          if (this.value != null)
      {
        // Expression text is bound under "value"; literal text is stored as a String with no
        // conversion.
        if (UnifiedComponentTag.isValueExpression(this.value.getValue()))
        {
          targetComponent.setUnifiedValueExpression("value", com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.value.getValue()));
        }
        else if (this.value.isLiteral())
        {
          targetComponent.setValue(this.value.getValue());
        }
        else
        {
          // The evaluated result, null included, becomes the component's local value unchanged on
          // either branch.
          Object o = this.value.getObject(ctx);
          if (o instanceof java.lang.Object) {
            targetComponent.setValue(o);
          } else {
            targetComponent.setValue(o);
          }
        }
      }
          
      // The listener expression must name a method taking one ValueChangeEvent; literal text adds
      // no listener, and Facelets' own handling of this attribute is switched off in
      // createMetaRuleset.
      if (this.valueChangeListener != null && UnifiedComponentTag.isValueExpression(this.valueChangeListener.getValue())) 
      {
        final Class[] args = new Class[]{ ValueChangeEvent.class };
	      targetComponent.setValueChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangeListener.getValue(), args));
      }
    
    }

  }
