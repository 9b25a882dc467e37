/*
 * Copies five client-side event attributes from a Facelets tag onto a RadioButtonListClientEvents
 * component as soon as Facelets creates it. Every attribute is resolved the same way. Text that
 * UnifiedComponentTag.isValueExpression accepts is bound as a unified value expression under the
 * property's name. Literal text goes straight to the matching setter. Anything else is evaluated
 * once against the FaceletContext and turned into a String. An attribute missing from the tag is
 * null here and leaves the component's property untouched.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.RadioButtonListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class RadioButtonListClientEventsTagHandler extends ComponentHandler {
	
	/**
	 * Field initializers run after super(config) returns, so getAttribute reads the tag this
	 * handler was built for; each field is null when the page omits that attribute.
	 */
	private TagAttribute initialize = this.getAttribute("initialize");
	private TagAttribute onBlur = this.getAttribute("onBlur");
	private TagAttribute onFocus = this.getAttribute("onFocus");
	private TagAttribute selectedItemChanged = this.getAttribute("selectedItemChanged");
	private TagAttribute selectedItemChanging = this.getAttribute("selectedItemChanging");

    public RadioButtonListClientEventsTagHandler(ComponentConfig config) {
        super(config);
    }
    
    @Override
    protected void onComponentCreated(FaceletContext ctx, final UIComponent c, final UIComponent parent) {    	
	
		// The cast assumes the handler is only registered for this component type; any other
		// component raises ClassCastException here.
		RadioButtonListClientEvents targetComponent = (RadioButtonListClientEvents)c;
	
		if(initialize != null) {
			// The expression test runs on the raw attribute text before isLiteral, so a match
			// binds a deferred expression under "initialize" and no setter is called.
			if(UnifiedComponentTag.isValueExpression(initialize.getValue())) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), initialize.getValue()));
			} else {
				if(initialize.isLiteral()) {
					targetComponent.setInitialize(initialize.getValue());
				} else {
					// A non-literal attribute that the expression test rejected is evaluated right
					// now; an Integer 5 becomes "5", and a null result stores null.
					Object o = initialize.getObject(ctx);
					if(o instanceof String) {
						targetComponent.setInitialize((String) o);
					} else {
						targetComponent.setInitialize(o == null ? null : o.toString());                    
					} 
				}
	        }
		}
		// Same three-way resolution as initialize; only the property name and setter differ, and
		// that holds for each block down to selectedItemChanging.
		if(onBlur != null) {
			if(UnifiedComponentTag.isValueExpression(onBlur.getValue())) {
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onBlur.getValue()));
			} else {
				if(onBlur.isLiteral()) {
					targetComponent.setOnBlur(onBlur.getValue());
				} else {
					Object o = onBlur.getObject(ctx);
					if(o instanceof String) {
						targetComponent.setOnBlur((String) o);
					} else {
						targetComponent.setOnBlur(o == null ? null : o.toString());                    
					} 
				}
	        }
		}
		if(onFocus != null) {
			if(UnifiedComponentTag.isValueExpression(onFocus.getValue())) {
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), onFocus.getValue()));
			} else {
				if(onFocus.isLiteral()) {
					targetComponent.setOnFocus(onFocus.getValue());
				} else {
					Object o = onFocus.getObject(ctx);
					if(o instanceof String) {
						targetComponent.setOnFocus((String) o);
					} else {
						targetComponent.setOnFocus(o == null ? null : o.toString());                    
					} 
				}
	        }
		}
		if(selectedItemChanged != null) {
			if(UnifiedComponentTag.isValueExpression(selectedItemChanged.getValue())) {
				targetComponent.setUnifiedValueExpression("selectedItemChanged", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), selectedItemChanged.getValue()));
			} else {
				if(selectedItemChanged.isLiteral()) {
					targetComponent.setSelectedItemChanged(selectedItemChanged.getValue());
				} else {
					Object o = selectedItemChanged.getObject(ctx);
					if(o instanceof String) {
						targetComponent.setSelectedItemChanged((String) o);
					} else {
						targetComponent.setSelectedItemChanged(o == null ? null : o.toString());                    
					} 
				}
	        }
		}
		if(selectedItemChanging != null) {
			if(UnifiedComponentTag.isValueExpression(selectedItemChanging.getValue())) {
				targetComponent.setUnifiedValueExpression("selectedItemChanging", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), selectedItemChanging.getValue()));
			} else {
				if(selectedItemChanging.isLiteral()) {
					targetComponent.setSelectedItemChanging(selectedItemChanging.getValue());
				} else {
					Object o = selectedItemChanging.getObject(ctx);
					if(o instanceof String) {
						targetComponent.setSelectedItemChanging((String) o);
					} else {
						targetComponent.setSelectedItemChanging(o == null ? null : o.toString());                    
					} 
				}
	        }
		}
    }
}
