/*
 * Writes an HtmlInputEmail component as one text input element followed by a script embedded to
 * run on page load. encodeBegin checks its arguments, calls the base renderer's license check and
 * bootstrap writer, then writes the element's attributes in a fixed order between startElement and
 * endElement. An optional client-events child found among the component's children decides which
 * DOM handlers go on the element. The same child supplies the event list passed to the load-time
 * initialization call, which receives null when no such child exists.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmail;
import com.lorvotor.faces.input.component.html.HtmlInputEmailClientEvents;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders html version of InputEmail
 */
public class InputEmailRenderer extends BaseHtmlInputRenderer {

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		// cancel if any of parameters were null, or component was not rendered
		if (context == null || component == null) return;
		// A component that is not rendered produces neither the input element nor the
		// initialization script.
		if (!component.isRendered()) return;

		// only works with HtmlInputEmail
		if (!(component instanceof HtmlInputEmail)) return;
		
		// get the response writer and the inputEmail component
		ResponseWriter writer = context.getResponseWriter();
		// The cast relies on the instanceof check just above; any other component type has already
		// returned with no output.
		HtmlInputEmail inputEmailComponent = (HtmlInputEmail) component;
		
		checkLicense(context, "WebInput");		
		
		// Called before startElement, so whatever it writes ends up outside the input element
		// rather than inside it.
		writeIgfBootstrap(context, writer);

		/*******************************************************************
		 * Start the html rendering
		 *******************************************************************/

		// handle the toplevel "<input> element
		writer.startElement("input", component);		
		
		// input type
		writeAttribute(writer, "type", "text", null);

		writeJsUiComponent(writer, context, component, "Input");		

		// The state is read from the component and passed as plain values, so the shared base
		// method needs no knowledge of the email type.
		writeCommonInputAttributes(context, writer, inputEmailComponent.isDisabled(), inputEmailComponent.isReadOnly(), inputEmailComponent.getShortcut(), inputEmailComponent.getTooltip());		

		// write name attribute, needed for submitting values		
		writeAttribute(writer, "name", getSubmittedName(context, component), null);

		// write styling
		writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
		// Both style and class come from base-class helpers rather than straight from the
		// component's properties.
		writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");

		// write the value attribute		
		String value = getDisplayedValue(context, component);
		// The value comes from getDisplayedValue, not directly from the component's value
		// property.
		writeAttribute(writer, "value", value, "value");
		
		//get and write client events;
		Object obj = UIComponentHelper.getChildFromClass( component, HtmlInputEmailClientEvents.class );

		// Stays null when no events child is found; the script built after endElement uses it
		// again to choose between null and an event list.
		HtmlInputEmailClientEvents inputEmailClientEvents = null;
		if( obj instanceof HtmlInputEmailClientEvents ) {
			inputEmailClientEvents = (HtmlInputEmailClientEvents) obj;			

			// Only the presence of each event value is checked; the value itself is never written.
			// The attribute holds a call carrying the client id, the event name and the DOM event,
			// e.g. for id f:mail it is ig.input.raiseClientEvent('f:mail', 'onFocus', event);
			if( inputEmailClientEvents.getOnFocus() != null) {
				String onFocus = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onFocus', event);";			
				writeAttribute(writer, "onfocus", onFocus, "onFocus");
			}
			
			if( inputEmailClientEvents.getOnBlur() != null ) {
				String onBlur = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onBlur', event);";
				writeAttribute(writer, "onblur", onBlur, "onBlur");
			}
			
			if( inputEmailClientEvents.getOnChange() != null ) {
				String onChange = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onChange', event);";			
				writeAttribute(writer, "onchange", onChange, "onChange");				
			}
			
			if( inputEmailClientEvents.getOnSelect() != null ) {												
				String onSelect = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onSelect', event);";
				writeAttribute(writer, "onselect", onSelect, "onSelect");							
			}
		}
		
		// end the html
		writer.endElement("input");
		
		// write need initialization
		String jsCode = "ig.input.initWebInput(";
		// The client id is wrapped in double quotes, so for id f:mail and no events child the
		// finished script reads ig.input.initWebInput("f:mail", null);
		jsCode += "\"" + component.getClientId(context) + "\", ";		
		
		if( inputEmailClientEvents == null )
			jsCode += "null";		
		else
			jsCode += "[" + inputEmailClientEvents.getEventsAsList() + "]";		
		
		jsCode += ");";		
		
		// Emitted after endElement so the script lands after the input element instead of inside
		// it.
		writeJavascriptEmbededOnLoad(context, writer, jsCode);

	}

}
