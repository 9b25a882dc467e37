/*
 * Carries five client-side event script attributes from a JSP tag to an HtmlInputEmailClientEvents
 * component. The JSP container calls the setters with value expressions and then calls
 * setProperties. setProperties runs the superclass setup first, then copies each attribute that
 * was set onto the component, either as a unified value expression under the property name or as a
 * plain String. release clears the fields so a reused tag instance starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmailClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class InputEmailClientEventsTag
    extends UnifiedComponentTag
{	
    /**
     * The fields are typed Object so that setProperties can tell an expression from plain text
     * with isValueExpression. Each stays null until its setter is called, and null means the
     * attribute is left unset on the component.
     */
    private Object initialize;
    private Object onBlur;
    private Object onChange;
    private Object onFocus;
    private Object onSelect;

    public String getComponentType() {
        return HtmlInputEmailClientEvents.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return HtmlInputEmailClientEvents.RENDERER_TYPE;
    }

    /**
     * Clears all five fields after the superclass release, so a reused tag instance does not carry
     * one page's scripts into the next.
     */
    public void release() {
        super.release();
        initialize = null;
        onBlur = null;
        onChange = null;
        onFocus = null;
        onSelect = null;
    }

    public void setInitialize(ValueExpression newValue) 
    {
        initialize = newValue;
    }

    public void setOnBlur(ValueExpression newValue) 
    {
        onBlur = newValue;
    }

    public void setOnChange(ValueExpression newValue) 
    {
        onChange = newValue;
    }

    public void setOnFocus(ValueExpression newValue) 
    {
        onFocus = newValue;
    }

    public void setOnSelect(ValueExpression newValue) 
    {
        onSelect = newValue;
    }

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);

        // The cast throws ClassCastException if the created component is not an
        // HtmlInputEmailClientEvents.
        HtmlInputEmailClientEvents targetComponent = (HtmlInputEmailClientEvents)component;

        if (initialize != null) {
            // An expression is stored under the same property name so that the component can
            // evaluate it later. Any other object has to be a String, or the cast in the else
            // branch throws ClassCastException.
            if ( UnifiedComponentTag.isValueExpression(initialize)) {
                targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
            } else {
                targetComponent.setInitialize((String) initialize);
            }
        }
        if (onBlur != null) {
            if ( UnifiedComponentTag.isValueExpression(onBlur)) {
                targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
            } else {
                targetComponent.setOnBlur((String) onBlur);
            }
        }
        if (onChange != null) {
            if ( UnifiedComponentTag.isValueExpression(onChange)) {
                targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
            } else {
                targetComponent.setOnChange((String) onChange);
            }
        }
        if (onFocus != null) {
            if ( UnifiedComponentTag.isValueExpression(onFocus)) {
                targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
            } else {
                targetComponent.setOnFocus((String) onFocus);
            }
        }
        if (onSelect != null) {
            if ( UnifiedComponentTag.isValueExpression(onSelect)) {
                targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onSelect));
            } else {
                targetComponent.setOnSelect((String) onSelect);
            }
        }
    }

}
