/*
 * Carries the five client-side script attributes of a percent editor's client-events tag from the
 * page onto its component. The container passes each attribute to a setter, which only stores it.
 * setProperties later copies every non-null one to the component, either as a value expression
 * keyed by property name or as a plain string through the matching setter. release clears the
 * stored values, and getComponentType and getRendererType tell the base tag which component and
 * renderer to create, which is what makes the cast in setProperties hold.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 *
 *
 *  JSF tag for the Ultra Client Event Options for a Ultra Input Percent editor.
 *
 */
public class InputPercentClientEventsTag extends UnifiedComponentTag {

    public String getComponentType() {
        return HtmlInputPercentClientEvents.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return HtmlInputPercentClientEvents.RENDERER_TYPE;
    }

    /* (non-Javadoc)
    * @see javax.servlet.jsp.tagext.Tag#release()
    */
    public void release() {
        // Superclass cleanup runs first, then each stored attribute is set back to null so no
        // expression from one use stays on the tag instance.
        super.release();
        initialize = null;
        onBlur = null;
        onChange = null;
        onFocus = null;
        onSelect = null;
    }

    /**
     * Held as Object though the setter takes a ValueExpression; null means the attribute was
     * absent, and setProperties then leaves the component's own value for it alone.
     */
    private Object initialize;

    public void setInitialize(ValueExpression newValue) {
        this.initialize = newValue;
    }

    private Object onBlur;

    public void setOnBlur(ValueExpression newValue) {
        this.onBlur = newValue;
    }

    private Object onChange;

    public void setOnChange(ValueExpression newValue) {
        this.onChange = newValue;
    }

    private Object onFocus;

    public void setOnFocus(ValueExpression newValue) {
        this.onFocus = newValue;
    }

    private Object onSelect;

    public void setOnSelect(ValueExpression newValue) {
        this.onSelect = newValue;
    }

    /* (non-Javadoc)
    * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#setProperties(javax.faces.component.UIComponent)
    */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);

        // Throws ClassCastException unless the created component is of the type getComponentType
        // names; base attributes have already been applied by then.
        HtmlInputPercentClientEvents targetComponent = (HtmlInputPercentClientEvents) component;

        if (this.initialize != null) {
            // Unlike InputPercentTag, no literal check is made here: any expression, even a
            // constant one, is stored as a binding under the property name, and only a
            // non-expression value is cast to String and set directly.
            if (isValueExpression(this.initialize)) {
                targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.initialize));
            } else {

                targetComponent.setInitialize((String) this.initialize);

            }
        }
        if (this.onBlur != null) {
            if (isValueExpression(this.onBlur)) {
                targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onBlur));
            } else {

                targetComponent.setOnBlur((String) this.onBlur);

            }
        }
        if (this.onChange != null) {
            if (isValueExpression(this.onChange)) {
                targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onChange));
            } else {

                targetComponent.setOnChange((String) this.onChange);

            }
        }
        if (this.onFocus != null) {
            if (isValueExpression(this.onFocus)) {
                targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onFocus));
            } else {

                targetComponent.setOnFocus((String) this.onFocus);

            }
        }
        if (this.onSelect != null) {
            if (isValueExpression(this.onSelect)) {
                targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onSelect));
            } else {

                targetComponent.setOnSelect((String) this.onSelect);

            }
        }
    }
}
