/*
 * Applies the same four client-script attributes to a DropDownListClientEvents component when a
 * Facelets page builds it. The constructor looks up each TagAttribute once from the tag config.
 * onComponentCreated then handles each attribute that is present in one of three ways. Text that
 * isValueExpression accepts becomes a unified value expression under the property name, a literal
 * is set as its String, and anything else is evaluated at once against the FaceletContext and
 * stored as a String. An absent attribute leaves its property untouched.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.DropDownListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DropDownListClientEventsTagHandler extends ComponentHandler {
    /**
     * getAttribute gives null for an attribute the tag does not carry, and onComponentCreated
     * relies on those nulls to skip properties.
     */
    public DropDownListClientEventsTagHandler(ComponentConfig config) {
        super(config);
        initialize = getAttribute("initialize");
        onBlur = getAttribute("onBlur");
        onFocus = getAttribute("onFocus");
        onChange = getAttribute("onChange");
    }
    /**
     * The cast assumes this handler is configured for a DropDownListClientEvents component;
     * otherwise it throws ClassCastException. The four blocks are independent of each other, so
     * their order does not change the result.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        DropDownListClientEvents targetComponent = (DropDownListClientEvents) c;
        if (initialize != null) {
            // The expression test comes before isLiteral. Deferred text is therefore handed to the
            // component unevaluated, while only the third branch fixes a value at build time.
            if (UnifiedComponentTag.isValueExpression(initialize.getValue())) {
                targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), initialize.getValue()));
            }
            else if (initialize.isLiteral()) {
                targetComponent.setInitialize(initialize.getValue());
            }
            else {
                // This branch is reached for a non-literal attribute that isValueExpression
                // rejected. The evaluated object is stored as its toString, and a null result sets
                // the property to null. For example, an expression that yields the Integer 5 is
                // stored as the String "5".
                Object o = initialize.getObject(ctx);

                if (o instanceof java.lang.String) {
                    targetComponent.setInitialize((java.lang.String) o);
                }
                else {
                    targetComponent.setInitialize(o == null ? null : o.toString());
                }
            }
        }
        if (onBlur != null) {
            if (UnifiedComponentTag.isValueExpression(onBlur.getValue())) {
                targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onBlur.getValue()));
            }
            else if (onBlur.isLiteral()) {
                targetComponent.setOnBlur(onBlur.getValue());
            }
            else {
                // Same evaluate-now path as initialize: a non-String result is converted with
                // toString, and null stays null.
                Object o = onBlur.getObject(ctx);

                if (o instanceof java.lang.String) {
                    targetComponent.setOnBlur((java.lang.String) o);
                }
                else {
                    targetComponent.setOnBlur(o == null ? null : o.toString());
                }
            }
        }
        if (onFocus != null) {
            if (UnifiedComponentTag.isValueExpression(onFocus.getValue())) {
                targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onFocus.getValue()));
            }
            else if (onFocus.isLiteral()) {
                targetComponent.setOnFocus(onFocus.getValue());
            }
            else {
                // Same evaluate-now path as initialize; the attribute's value is resolved only
                // once, when the component is created.
                Object o = onFocus.getObject(ctx);

                if (o instanceof java.lang.String) {
                    targetComponent.setOnFocus((java.lang.String) o);
                }
                else {
                    targetComponent.setOnFocus(o == null ? null : o.toString());
                }
            }
        }
        if (onChange != null) {
            if (UnifiedComponentTag.isValueExpression(onChange.getValue())) {
                targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onChange.getValue()));
            }
            else if (onChange.isLiteral()) {
                targetComponent.setOnChange(onChange.getValue());
            }
            else {
                // Same evaluate-now path as initialize, applied to onChange.
                Object o = onChange.getObject(ctx);

                if (o instanceof java.lang.String) {
                    targetComponent.setOnChange((java.lang.String) o);
                }
                else {
                    targetComponent.setOnChange(o == null ? null : o.toString());
                }
            }
        }
    }
    /**
     * Null when the tag omits the attribute. Each field is set once in the constructor and only
     * read afterwards.
     */
    private com.sun.facelets.tag.TagAttribute initialize;
    private com.sun.facelets.tag.TagAttribute onBlur;
    private com.sun.facelets.tag.TagAttribute onFocus;
    private com.sun.facelets.tag.TagAttribute onChange;
}
