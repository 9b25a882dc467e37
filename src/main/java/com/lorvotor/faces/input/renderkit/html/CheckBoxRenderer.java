/*
 * Renders a single checkbox input and then writes an on-load script that initializes it on the
 * client. encodeBegin returns early unless it gets an HtmlCheckBox that is rendered. It then calls
 * checkLicense and writes the bootstrap before any markup. Focus, blur and change handler strings
 * are built only for events set on an optional HtmlCheckBoxClientEvents child. Markup goes to
 * renderCheckbox, using the field name from getSubmittedName. The init script always follows and
 * passes null when there is no events child.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class CheckBoxRenderer extends com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer {

	public CheckBoxRenderer() {
		super();
	}

	public void encodeBegin(FacesContext context_p, UIComponent component_p) throws IOException {
		// Null arguments, unrendered components and other component types write nothing, not even
		// the init script.
		if(context_p == null || component_p == null )
			return;
		if(!(component_p.isRendered()))
			return;
		if((component_p instanceof com.lorvotor.faces.input.component.html.HtmlCheckBox) == false)	
			return;
		com.lorvotor.faces.input.component.html.HtmlCheckBox checkbox = 
			 (com.lorvotor.faces.input.component.html.HtmlCheckBox)component_p;
		String smartRefreshIds = checkbox.getSmartRefreshIds();
		ResponseWriter writer = context_p.getResponseWriter();
		checkLicense(context_p, "WebInput");
		writeIgfBootstrap(context_p, writer);


	    Object temp = UIComponentHelper.getChildFromClass(component_p, com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents.class);
	    HtmlCheckBoxClientEvents clientEvents = null;
	    String onFocusHandlerFunction = null, onBlurHandlerFunction = null;
	    String onClickHandlerFunction = null;
	    // The instanceof test also rejects a null result, so a missing events child leaves every
	    // handler null.
	    if(temp instanceof HtmlCheckBoxClientEvents){
	    	clientEvents = (HtmlCheckBoxClientEvents)temp;
	    	if(clientEvents.getOnFocus() != null)
	    		onFocusHandlerFunction = "ig.input.raiseClientEvent(\"" + component_p.getClientId(context_p) + "\", \"onFocus\", event);";
	    	if(clientEvents.getOnBlur() != null)
	    		onBlurHandlerFunction = "ig.input.raiseClientEvent(\"" + component_p.getClientId(context_p) + "\", \"onBlur\", event);";
	    	// onChange is wired to the click handler, so a client change is raised each time the
	    	// box is clicked.
	    	if(clientEvents.getOnChange() != null)
	    		onClickHandlerFunction = "ig.input.raiseClientEvent(\"" + component_p.getClientId(context_p) + "\", \"onChange\", event";
	    }
		
		renderCheckbox(context_p, writer, checkbox, component_p.getClientId(context_p), getSubmittedName(context_p, checkbox), checkbox.getValue(), checkbox.isChecked(), checkbox.getLabel(), 
				getCurrentCssStyle(checkbox), getCurrentCssClass(checkbox), checkbox.isDisabled(), checkbox.isReadOnly(), 	checkbox.getShortcut(), 
				checkbox.getTooltip(),smartRefreshIds, onFocusHandlerFunction,onBlurHandlerFunction, null , null , onClickHandlerFunction);


	     String jsCode = "ig.input.initWebInput(";
	     jsCode += "\"" + component_p.getClientId(context_p) + "\", ";
	     // Without an events child the client gets null instead of an event list, e.g.
	     // ig.input.initWebInput("form:cb", null);
	     if(clientEvents == null)
	    	 jsCode += "null";
	     else
	    	 jsCode += "[" + clientEvents.getEventsAsList() + "]";
	     jsCode += ");";
	     writeJavascriptEmbededOnLoad(context_p, writer, jsCode);
	}

	
	// the submitted field name is the client id with a "c" suffix
	protected String getSubmittedName(FacesContext context_p, UIComponent comp_p){
		// For example, client id "form:agree" gives the field name "form:agreec", which differs
		// from the rendered element id.
		return comp_p.getClientId(context_p) + "c";
	}


	
}
