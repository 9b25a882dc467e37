/*
 * Copies the client-side script attributes of a Facelets tag onto a newly created
 * InputRegularExpressionClientEvents component. The constructor looks up the five attributes once
 * from the tag configuration. onComponentCreated, which Facelets calls after it builds the
 * component, then resolves each attribute that was present. Each one is tried against the same
 * three cases in the same order. Text that the shared helper treats as an expression is bound
 * under the property's name. Literal text is set as it stands. Anything else is evaluated against
 * the current FaceletContext and set as a string.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.InputRegularExpressionClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * <p>
 * <strong>InputRegularExpressionClientEventsTagHandler</strong> is tag handler of
 * InputRegularExpression component that supported client-side events.
 * </p>
 */
public class InputRegularExpressionClientEventsTagHandler extends
        ComponentHandler {

    /**
     * Null when the tag omits the attribute, and onComponentCreated then leaves the component's
     * property untouched; the other four fields follow the same rule.
     */
    private TagAttribute initialize;

    private TagAttribute onBlur;

    private TagAttribute onFocus;

    private TagAttribute onChange;

    private TagAttribute onSelect;

    /**
     * <p>
     * Creates the handler and reads the client event attributes.
     * </p>
     */
    public InputRegularExpressionClientEventsTagHandler(ComponentConfig config) {
        super(config);

        this.initialize = getAttribute("initialize");
        this.onBlur = getAttribute("onBlur");
        this.onFocus = getAttribute("onFocus");
        this.onChange = getAttribute("onChange");
        this.onSelect = getAttribute("onSelect");
    }

    protected void onComponentCreated(FaceletContext ctx, UIComponent c,
            UIComponent parent) {
        // The cast assumes this handler builds only InputRegularExpressionClientEvents components;
        // any other component type raises ClassCastException here, before any attribute is
        // applied.
        InputRegularExpressionClientEvents targetComponent = (InputRegularExpressionClientEvents) c;

        if (this.initialize != null) {
            // The expression test runs before isLiteral, so the helper's view of the raw text
            // decides first, and matching text is kept on the component as an expression instead
            // of being fixed as a string at build time.
            if (UnifiedComponentTag.isValueExpression(this.initialize
                    .getValue())) {
                targetComponent.setUnifiedValueExpression("initialize",
                        UnificationHelper.createUnifiedValueExpression(ctx
                                .getFacesContext(), this.initialize.getValue()));
            } else if (this.initialize.isLiteral()) {
                targetComponent.setInitialize(this.initialize.getValue());
            } else {
                
            // Evaluated once, when the component is created: a String result is used directly, any
            // other object is converted with toString, and a null result sets the property to
            // null.
            Object o = this.initialize.getObject(ctx);
                if (o instanceof String) {
                targetComponent.setInitialize((String) o);
                }
                else {
                    targetComponent.setInitialize(o == null ? null : o.toString());
                }

            }
        }

        if (this.onBlur != null) {
            if (UnifiedComponentTag.isValueExpression(this.onBlur.getValue())) {
                targetComponent.setUnifiedValueExpression("onBlur",
                        UnificationHelper.createUnifiedValueExpression(ctx
                                .getFacesContext(), this.onBlur.getValue()));
            } else if (this.onBlur.isLiteral()) {
                targetComponent.setOnBlur(this.onBlur.getValue()
                        );
            } else {     
                
            // onBlur is resolved the same way as initialize, and onFocus, onChange and onSelect
            // repeat it with their own property name and setter.
            Object o = this.onBlur.getObject(ctx);
                if (o instanceof String) {
                targetComponent.setOnBlur((String) o);
                }
                else {
                    targetComponent.setOnBlur(o == null ? null : o.toString());
                }
            }
        }

        if (this.onFocus != null) {
            if (UnifiedComponentTag.isValueExpression(this.onFocus.getValue())) {
                targetComponent.setUnifiedValueExpression("onFocus",
                        UnificationHelper.createUnifiedValueExpression(ctx
                                .getFacesContext(), this.onFocus.getValue()));
            } else if (this.onFocus.isLiteral()) {
                targetComponent.setOnFocus(this.onFocus.getValue()
                        );
            } else {
                
            Object o = this.onFocus.getObject(ctx);
                if (o instanceof String) {
               targetComponent.setOnFocus((String) o);
                }
                else {
                    targetComponent.setOnFocus(o == null ? null : o.toString());
                }
            }
        }

        if (this.onChange != null) {
            if (UnifiedComponentTag.isValueExpression(this.onChange.getValue())) {
                targetComponent.setUnifiedValueExpression("onChange",
                        UnificationHelper.createUnifiedValueExpression(ctx
                                .getFacesContext(), this.onChange.getValue()));
            } else if (this.onChange.isLiteral()) {
                targetComponent.setOnChange(this.onChange.getValue()
                        );
            } else {
               
                Object o = this.onChange.getObject(ctx);
                if (o instanceof String) {
                    targetComponent.setOnChange((String) o);

                } else {
                    targetComponent.setOnChange(o == null ? null : o.toString());

                }
                
            }
        }

        if (this.onSelect != null) {
            if (UnifiedComponentTag.isValueExpression(this.onSelect.getValue())) {
                targetComponent.setUnifiedValueExpression("onSelect",
                        UnificationHelper.createUnifiedValueExpression(ctx
                                .getFacesContext(), this.onSelect.getValue()));
            } else if (this.onSelect.isLiteral()) {
                targetComponent.setOnSelect(this.onSelect.getValue()
                        );
            } else {
              
            Object o = this.onSelect.getObject(ctx);
            if (o instanceof String) {
                targetComponent.setOnSelect((String) o);
            }
            else {
                targetComponent.setOnSelect(o == null ? null : o.toString());
            }
            }
        }
    }
}
