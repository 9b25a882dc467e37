/*
 * Writes an InputNumber component as a text input element plus a script that runs on page load, in
 * the same sequence as the other single-value input renderers here. It finds its client-events
 * holder by walking the component's direct children and taking the first that is a
 * BaseInputClientEvents. That holder controls which focus, blur, change and select handlers are
 * written on the element, and which event list reaches the initialization call. The name attribute
 * is the client id itself, and it is written before the shared disabled, read-only, shortcut and
 * tooltip attributes.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.BaseInputClientEvents;
import com.lorvotor.faces.input.component.InputNumber;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders html version of InputNumber
 */
public class InputNumberRenderer extends BaseHtmlInputRenderer {

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		// cancel if any of parameters were null, or component was not rendered
		if (context == null || component == null) return;
		if (!component.isRendered()) return;

		// only works with InputNumber
		if (!(component instanceof InputNumber)) return;
		
		// get the response writer and the inputNumber component
		ResponseWriter writer = context.getResponseWriter();
		// The cast relies on the instanceof check above; it lets the InputNumber getters feed the
		// shared attribute writer.
		InputNumber inputNumberComponent = (InputNumber) component;
		
		checkLicense(context, "WebInput");		
		
		writeIgfBootstrap(context, writer);

		/*******************************************************************
		 * Start the html rendering
		 *******************************************************************/

		// handle the toplevel "<input> element
		writer.startElement("input", component);		
		
		// input type
		writeAttribute(writer, "type", "text", null);

		// Receives the cast component rather than the raw UIComponent; both refer to the same
		// object.
		writeJsUiComponent(writer, context, inputNumberComponent, "Input");
				
		// write name attribute, needed for submitting values
		writeAttribute(writer, "name", component.getClientId(context), null);

		// Disabled, read-only, shortcut and tooltip are read here and passed as values, so the
		// base method does not inspect the component itself.
		writeCommonInputAttributes(context, writer, inputNumberComponent.isDisabled(), inputNumberComponent.isReadOnly(), inputNumberComponent.getShortcut(), inputNumberComponent.getTooltip());		

		// write styling
		writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
		writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");

		// write the value attribute		
		String value = getDisplayedValue(context, component);
		writeAttribute(writer, "value", value, "value");

		//get and write client events;
		BaseInputClientEvents inputNumberClientEvents = null;
		// Only direct children are scanned, and the loop stops at the first match, so if two event
		// holders are present the first in child order wins.
		List children = component.getChildren();
		for( int i=0; i<children.size(); i++ ) {
			Object obj = children.get(i);
			if( obj instanceof BaseInputClientEvents ) {
				inputNumberClientEvents = (BaseInputClientEvents) obj;
				break;
			}
		}
		
		// When no holder was found, the element gets no event attributes and the script later
		// passes null.
		if( inputNumberClientEvents != null ) {
			
			// A handler is written only when the matching getter returns non-null, and an empty
			// string still counts as set. The attribute calls ig.input.raiseClientEvent with the
			// client id, the event name and the DOM event rather than holding the getter's value.
			if( inputNumberClientEvents.getOnFocus() != null) {
				String onFocus = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onFocus', event);";			
				writeAttribute(writer, "onfocus", onFocus, "onFocus");
			}
			
			if( inputNumberClientEvents.getOnBlur() != null ) {
				String onBlur = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onBlur', event);";
				writeAttribute(writer, "onblur", onBlur, "onBlur");
			}
			
			if( inputNumberClientEvents.getOnChange() != null ) {
				String onChange = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onChange', event);";			
				writeAttribute(writer, "onchange", onChange, "onChange");				
			}
			
			if( inputNumberClientEvents.getOnSelect() != null ) {												
				String onSelect = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onSelect', event);";
				writeAttribute(writer, "onselect", onSelect, "onSelect");							
			}
		}
		
		// end the html
		writer.endElement("input");
		
		// write need initialization
		String jsCode = "ig.input.initWebInput(";
		// For client id f:qty with an events holder, the script becomes
		// ig.input.initWebInput("f:qty", [ followed by the holder's event list and ]);.
		jsCode += "\"" + component.getClientId(context) + "\", ";		
		
		if( inputNumberClientEvents == null )
			jsCode += "null";		
		else
			jsCode += "[" + inputNumberClientEvents.getEventsAsList() + "]";		
		
		jsCode += ");";		
		
		// Placed after endElement so the script is emitted after the closed input element.
		writeJavascriptEmbededOnLoad(context, writer, jsCode);

	}

}
