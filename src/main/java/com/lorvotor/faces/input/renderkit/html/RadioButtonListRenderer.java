/*
 * Renders each SelectItem of an HtmlRadioButtonList as a radio button, and writes a page-load
 * initialization script only when a client-events child is present. renderSelectItem handles one
 * item at a time: it converts the item's value, picks a tooltip, builds list-level handler strings
 * keyed by the list's client id, and passes everything to renderRadioButton. Every button gets the
 * list's client id as its name, which makes them one radio group in the browser, so only one can
 * be checked. renderClientEventsInitJSCode is a separate method, so the per-item markup and the
 * list-wide script come from distinct calls.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonList;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents;
import com.lorvotor.faces.shared.component.BaseSelectItemList;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseSelectItemListRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;

/**
 * Renders html version of RadioButtonList
 */
public class RadioButtonListRenderer extends BaseSelectItemListRenderer {

	/* (non-Javadoc)
	 * @see com.lorvotor.faces.shared.renderkit.html.BaseSelectItemListRenderer#renderSelectItem(javax.faces.context.FacesContext, javax.faces.context.ResponseWriter, com.lorvotor.faces.shared.component.BaseSelectItemList, javax.faces.model.SelectItem)
	 */
	protected void renderSelectItem(FacesContext context, ResponseWriter writer, BaseSelectItemList component, SelectItem item) throws IOException {

		// cancel if any of parameters were null
		if (context == null || component == null || item == null) return;
		
		// only works with HtmlRadioButtonList
		if (!(component instanceof HtmlRadioButtonList)) return;
		
		// get the radioButtonList component
		HtmlRadioButtonList radioButtonList = (HtmlRadioButtonList) component;
		
		// get value to render
		Object value = getConvertedValue(context, radioButtonList, item.getValue());
		
		// get tooltip to use
		String tooltip = item.getDescription() != null ? item.getDescription() : component.getTooltip();

		// The handlers use the list's client id, not a per-item id, so an event from any button is
		// raised under the same list id through raiseListClientEvent.
		String onFocus = "ig.input.raiseListClientEvent(\"" + component.getClientId( context ) + "\", \"onFocus\", event);";
		String onBlur = "ig.input.raiseListClientEvent(\"" + component.getClientId( context ) + "\", \"onBlur\", event);";
		// Unlike focus and blur, this string starts with return, so the value of the call is
		// handed back to the browser's click handling.
		String onClickJS = "return ig.input.raiseListClientEvent(\"" + component.getClientId( context ) + "\", \"onRadioButtonClick\", event";
		
		// render the item
		renderRadioButton(context, writer,
				radioButtonList, radioButtonList.getClientId(context),              // IG input component and its id
				radioButtonList.getClientId(context),                               // name
				value, radioButtonList.isSelected(item), item.getLabel(),           // value and checked state, and label text
				null, null,                                                         // styling
				item.isDisabled() || radioButtonList.isDisabled(), radioButtonList.isReadOnly(), radioButtonList.getShortcut(), tooltip,    // control state and tooltip
				radioButtonList.getSmartRefreshIds(),         // attributes for smart refresh
				onFocus, onBlur, null, null, onClickJS);
		
	}
	
	/**
	 * Writes nothing when the list has no events child; unlike the single-input renderers, no null
	 * initialization is emitted.
	 */
	protected void renderClientEventsInitJSCode(FacesContext context, ResponseWriter writer, UIComponent component) throws IOException {
				
		Object obj = UIComponentHelper.getChildFromClass( component, HtmlRadioButtonListClientEvents.class);
		// Any non-null result is cast directly, so this relies on getChildFromClass returning only
		// the requested type or null.
		if( obj != null ) {
			HtmlRadioButtonListClientEvents htmlRadioButtonListClientEvents = (com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents) obj;
			
			// For list id f:opts the script reads ig.input.initWebInput("f:opts", [ followed by
			// the event list and ]);.
			String jsCode = "ig.input.initWebInput(\"" + component.getClientId(context) + "\", [" + htmlRadioButtonListClientEvents.getEventsAsList() + "]);";
			writeJavascriptEmbededOnLoad(context, writer, jsCode);		
		}
	}
	
}
