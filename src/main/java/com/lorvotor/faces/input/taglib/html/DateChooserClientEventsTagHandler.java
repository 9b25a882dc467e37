/*
 * Applies the eight client-event attributes of a Facelets tag to a newly created
 * DateChooserClientEvents component. Each attribute is fetched once as a TagAttribute when the
 * handler is built, and onComponentCreated then goes through them in a fixed order, skipping any
 * the tag omits. For each attribute that is present, the raw text is first tested with
 * UnifiedComponentTag.isValueExpression. Matches are wrapped by UnificationHelper and attached to
 * the component under the attribute's name. Other values go through the matching string setter,
 * either verbatim or after evaluation against the FaceletContext.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.DateChooserClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DateChooserClientEventsTagHandler extends ComponentHandler {

	/**
	 * Field initializers run after super(config), so getAttribute can already read the tag's
	 * config; a null field means the attribute is absent from the tag.
	 */
	private TagAttribute initialize = getAttribute( "initialize" );
	private TagAttribute onBlur = getAttribute( "onBlur" );
	private TagAttribute onFocus = getAttribute( "onFocus" );
	private TagAttribute onChange = getAttribute( "onChange" );
	private TagAttribute popupClosed = getAttribute( "popupClosed" );
	private TagAttribute popupClosing = getAttribute( "popupClosing" );
	private TagAttribute popupOpened = getAttribute( "popupOpened" );
	private TagAttribute popupOpening = getAttribute( "popupOpening" );

	public DateChooserClientEventsTagHandler( ComponentConfig config ) {
		super( config );
	}
	
	/**
	 * The cast throws ClassCastException if the created component is not a
	 * DateChooserClientEvents.
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
		DateChooserClientEvents targetComponent = (DateChooserClientEvents)c;

		if (null != this.initialize) {
			// The raw text is tested before isLiteral, so text that isValueExpression accepts is
			// stored as an expression under the property name rather than resolved here.
			if (UnifiedComponentTag.isValueExpression(this.initialize.getValue())) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.initialize.getValue()));
			} else {
				// Literal text goes to the setter unchanged.
				if (this.initialize.isLiteral()) {
					targetComponent.setInitialize( this.initialize.getValue() );
				} else {
					// A non-literal attribute that isValueExpression rejected is evaluated now,
					// once, against the Facelet context. Its result is turned into a String, and
					// null is kept as null; for example, an evaluated Integer 5 is stored as "5".
					Object o = this.initialize.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setInitialize((String) o);
					} else {
						targetComponent.setInitialize( o == null ? null : o.toString() );
					}
				}
			}
		}

		// Same three-way choice as for initialize (stored expression, literal text, or evaluated
		// value), applied to onBlur.
		if (null != this.onBlur) {
			if (UnifiedComponentTag.isValueExpression(this.onBlur.getValue())) {
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onBlur.getValue()));
			} else {
				if (this.onBlur.isLiteral()) {
					targetComponent.setOnBlur( this.onBlur.getValue() );
				} else {
					Object o = this.onBlur.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setOnBlur((String) o);
					} else {
						targetComponent.setOnBlur( o == null ? null : o.toString() );
					}
				}
			}
		}

		// onFocus follows the same expression, literal or evaluated path.
		if (null != this.onFocus) {
			if (UnifiedComponentTag.isValueExpression(this.onFocus.getValue())) {
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onFocus.getValue()));
			} else {
				if (this.onFocus.isLiteral()) {
					targetComponent.setOnFocus( this.onFocus.getValue() );
				} else {
					Object o = this.onFocus.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setOnFocus((String) o);
					} else {
						targetComponent.setOnFocus( o == null ? null : o.toString() );
					}
				}
			}
		}

		// onChange follows the same path; the order of these blocks differs from the setter order
		// in the JSP tag but does not change the result, since each block touches only its own
		// property.
		if (null != this.onChange) {
			if (UnifiedComponentTag.isValueExpression(this.onChange.getValue())) {
				targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.onChange.getValue()));
			} else {
				if (this.onChange.isLiteral()) {
					targetComponent.setOnChange( this.onChange.getValue() );
				} else {
					Object o = this.onChange.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setOnChange((String) o);
					} else {
						targetComponent.setOnChange( o == null ? null : o.toString() );
					}
				}
			}
		}

		// popupClosed uses the same three cases.
		if (null != this.popupClosed) {
			if (UnifiedComponentTag.isValueExpression(this.popupClosed.getValue())) {
				targetComponent.setUnifiedValueExpression("popupClosed", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.popupClosed.getValue()));
			} else {
				if (this.popupClosed.isLiteral()) {
					targetComponent.setPopupClosed( this.popupClosed.getValue() );
				} else {
					Object o = this.popupClosed.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setPopupClosed((String) o);
					} else {
						targetComponent.setPopupClosed( o == null ? null : o.toString() );
					}
				}
			}
		}

		// popupClosing uses the same three cases.
		if (null != this.popupClosing) {
			if (UnifiedComponentTag.isValueExpression(this.popupClosing.getValue())) {
				targetComponent.setUnifiedValueExpression("popupClosing", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.popupClosing.getValue()));
			} else {
				if (this.popupClosing.isLiteral()) {
					targetComponent.setPopupClosing( this.popupClosing.getValue() );
				} else {
					Object o = this.popupClosing.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setPopupClosing((String) o);
					} else {
						targetComponent.setPopupClosing( o == null ? null : o.toString() );
					}
				}
			}
		}

		// popupOpened uses the same three cases.
		if (null != this.popupOpened) {
			if (UnifiedComponentTag.isValueExpression(this.popupOpened.getValue())) {
				targetComponent.setUnifiedValueExpression("popupOpened", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.popupOpened.getValue()));
			} else {
				if (this.popupOpened.isLiteral()) {
					targetComponent.setPopupOpened( this.popupOpened.getValue() );
				} else {
					Object o = this.popupOpened.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setPopupOpened((String) o);
					} else {
						targetComponent.setPopupOpened( o == null ? null : o.toString() );
					}
				}
			}
		}

		// popupOpening is the last attribute handled; an omitted attribute leaves the component's
		// property untouched.
		if (null != this.popupOpening) {
			if (UnifiedComponentTag.isValueExpression(this.popupOpening.getValue())) {
				targetComponent.setUnifiedValueExpression("popupOpening", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.popupOpening.getValue()));
			} else {
				if (this.popupOpening.isLiteral()) {
					targetComponent.setPopupOpening( this.popupOpening.getValue() );
				} else {
					Object o = this.popupOpening.getObject(ctx);
					if (o instanceof String) {
						targetComponent.setPopupOpening((String) o);
					} else {
						targetComponent.setPopupOpening( o == null ? null : o.toString() );
					}
				}
			}
		}
	}	
}
