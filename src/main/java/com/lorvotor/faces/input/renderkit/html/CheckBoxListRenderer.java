/*
 * Renders a checkbox list component as one checkbox per select item, each wired to client events
 * that are raised against the list's client id. renderSelectItem overrides the base per-item hook
 * and passes each item's converted value, selection state and label to renderCheckbox.
 * allowManyValues reports that several boxes may be checked at once. renderClientEventsInitJSCode
 * writes an on-load init script only when the list has an HtmlCheckBoxListClientEvents child.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.shared.component.BaseSelectItemList;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseSelectItemListRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;

public class CheckBoxListRenderer extends BaseSelectItemListRenderer {

	public CheckBoxListRenderer() {
		super();
	}

	protected void renderSelectItem(FacesContext context_p, ResponseWriter writer_p, BaseSelectItemList selectItemList_p, SelectItem si_p) throws IOException{
		// A null context, list or item, or a list that is not an HtmlCheckBoxList, renders nothing
		// for that item instead of failing.
		if(context_p == null || selectItemList_p == null  || si_p == null ) return;
		if(!(selectItemList_p instanceof HtmlCheckBoxList)) return;
		HtmlCheckBoxList cbl = (HtmlCheckBoxList)selectItemList_p;
		// The rendered value comes from the list's conversion of the item value, not from the raw
		// SelectItem value.
		Object value = getConvertedValue(context_p, cbl, si_p.getValue());
		
		String description = null;
		String checkBoxId = cbl.getClientId(context_p);
		// Every item uses the list's client id as its input name, so all checked boxes submit
		// under one name.
		String inputName = cbl.getClientId(context_p);
		String labelText = si_p.getLabel();
		boolean selectItemDisabledInit = si_p.isDisabled();
		boolean selectItemListDisabled = cbl.isDisabled();
		boolean readonly = cbl.isReadOnly();
		String shortcut = cbl.getShortcut();
		// The item's own description wins, and the list tooltip is the fallback; for example, an
		// item with no description shows the list's tooltip.
		description = (si_p.getDescription() != null) ? si_p.getDescription() : cbl.getTooltip();

		boolean selected = cbl.isSelected(si_p);
		String smartRefreshIds = cbl.getSmartRefreshIds();
		
		// Focus and blur are raised against the list's client id rather than the single box, so
		// client handlers see list-level events.
		String onFocusHandlerFunction = "ig.input.raiseListClientEvent(\"" + cbl.getClientId(context_p) + "\", \"onFocus\", event);";
		String onBlurHandlerFunction =  "ig.input.raiseListClientEvent(\"" + cbl.getClientId(context_p) + "\", \"onBlur\", event);";
		// An item is disabled when either the item or the whole list is disabled; style and class
		// arguments are passed as null.
		renderCheckbox(context_p, writer_p, cbl, checkBoxId, inputName, value, selected, labelText, null, null, selectItemDisabledInit || selectItemListDisabled, readonly, shortcut, description,smartRefreshIds,onFocusHandlerFunction,onBlurHandlerFunction, null, null,  "return ig.input.raiseListClientEvent(\"" + cbl.getClientId(context_p) + "\", \"onCheckBoxClick\", event");
	}

	
	protected boolean allowManyValues() {
		return true;  // several checkboxes of the list may be checked at once
	}


	  protected void renderClientEventsInitJSCode(FacesContext context_p, ResponseWriter writer_p, UIComponent comp_p) throws IOException{
		  	// When there is no events child, no init script is written at all for the list.
		  	Object temp = UIComponentHelper.getChildFromClass(comp_p, com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents.class);
		    HtmlCheckBoxListClientEvents clientEvents = null;
		    if(temp != null){
		    	clientEvents = (HtmlCheckBoxListClientEvents)temp;
			     String jsCode = "ig.input.initWebInput(\"" + comp_p.getClientId(context_p) + "\", [" + clientEvents.getEventsAsList() + "]);";
			     writeJavascriptEmbededOnLoad(context_p, writer_p, jsCode);
		    }
	  }
}
