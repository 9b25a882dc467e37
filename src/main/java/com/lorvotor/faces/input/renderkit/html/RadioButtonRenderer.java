package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.RadioButton;
import com.lorvotor.faces.input.component.html.HtmlRadioButton;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonClientEvents;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders html version of RadioButton
 */
public class RadioButtonRenderer extends BaseHtmlInputRenderer {

	/* (non-Javadoc)
	 * @see com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer#setSubmittedValue(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	protected void setSubmittedValue(FacesContext context, UIComponent component) {

		// cancel if any of parameters were null
		if (context == null || component == null) return;

		// convert to proper value holding component type
		EditableValueHolder evh = (EditableValueHolder) component;
		
		// get the submitted name used as key for the submitted value
		String key = getSubmittedName(context, component);
		
		String submittedvalue = FacesContextHelper.getSubmittedValue(context, key);
		
		// only the checked radio button of a group keeps its submitted value
		if(submittedvalue != null && submittedvalue.equals(evh.getValue())) {
			// store value with control
			evh.setSubmittedValue(submittedvalue);	
		}else{
			evh.setSubmittedValue(null);
		}
		
	}

	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		// cancel if any of parameters were null, or component was not rendered
		if (context == null || component == null) return;
		if (!component.isRendered()) return;

		// only works with HtmlRadioButton
		if (!(component instanceof HtmlRadioButton)) return;
		
		// get the response writer
		ResponseWriter writer = context.getResponseWriter();
		
		checkLicense(context, "WebInput");
		
		writeIgfBootstrap(context, writer);

		/*******************************************************************
		 * Start the html rendering
		 *******************************************************************/
		
		Object obj = UIComponentHelper.getChildFromClass( component, HtmlRadioButtonClientEvents.class );

		HtmlRadioButtonClientEvents inputRadioButtonClientEvents = null;

		String onFocus = null;
		String onBlur = null;
		String onClick = null;
		
		if( obj instanceof HtmlRadioButtonClientEvents ) {
			inputRadioButtonClientEvents = (HtmlRadioButtonClientEvents) obj;			

			if( inputRadioButtonClientEvents.getOnFocus() != null && !("").equals(inputRadioButtonClientEvents.getOnFocus()) )
				onFocus = "ig.input.raiseClientEvent(\"" + component.getClientId(context) + "\", \"onFocus\", event);";			
			if( inputRadioButtonClientEvents.getOnBlur() != null && !("").equals(inputRadioButtonClientEvents.getOnBlur()) )
				onBlur = "ig.input.raiseClientEvent(\"" + component.getClientId(context) + "\", \"onBlur\", event);";			
			if( inputRadioButtonClientEvents.getOnChange() != null && !("").equals(inputRadioButtonClientEvents.getOnChange()) )
				onClick = "ig.input.raiseClientEvent(\"" + component.getClientId(context) + "\", \"onChange\", event";			
		}

		//render the radio button
		HtmlRadioButton rb = (HtmlRadioButton)component;
		renderRadioButton(context, writer,rb,rb.getClientId(context),
		                      getSubmittedName(context,rb),rb.getValue(), 
		                      rb.isChecked(),rb.getLabel(),
		                      getCurrentCssStyle(rb),getCurrentCssClass(rb),
		                      rb.isDisabled(),rb.isReadOnly(),
		                      rb.getShortcut(),rb.getTooltip(),rb.getSmartRefreshIds(), 
		                      onFocus, onBlur, null, null, onClick);
		
		// write need initialization
		String jsCode = "ig.input.initWebInput(";
		jsCode += "\"" + component.getClientId(context) + "\", ";
		
		if( inputRadioButtonClientEvents == null )
			jsCode += "null";		
		else
			jsCode += "[" + inputRadioButtonClientEvents.getEventsAsList() + "]";		
			
		jsCode += ");";		
		
		writeJavascriptEmbededOnLoad( context, writer, jsCode );
	}

	/* (non-Javadoc)
	 * @see com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer#getSubmittedName(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	protected String getSubmittedName(FacesContext context, UIComponent component) {

		// result to return
		String result = null;

		// cancel if any of parameters were null
		if (context == null || component == null) return result;

		// should only work with RadioButton
		if (!(component instanceof RadioButton)) return result;

		//cast control to basic type
		RadioButton radioButton = (RadioButton) component;

		// get user defined group name
		result = radioButton.getGroupName();

		// if that was not set then use client id
		if (result == null) {
			result = radioButton.getClientId(context);
		}

		// append "r" to the end of the name
		result += "r";		

		// return what we have
		return result;
	}

}
