package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.component.BaseSelectItemList;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.model.SelectItem;

/**
 * Base of the renderers of the controls made of a list of select items: the
 * check box list, the radio button list and the drop-down list.
 */
public class BaseSelectItemListRenderer extends BaseHtmlInputRenderer {

	/** The layout that puts the items side by side; any other layout puts them one under another. */
	protected final static String LAYOUT_HORIZONTAL = "horizontal";

	/**
	 * Renders the list as a table of its items, laid out by the list's
	 * "layout" attribute ("vertical" by default, or "horizontal"), then the
	 * script that sets up its client events.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the list to be rendered
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		if (context == null || component == null) return;
		if (!component.isRendered()) return;
		if (!(component instanceof BaseSelectItemList)) return;

		BaseSelectItemList list = (BaseSelectItemList) component;
		ResponseWriter writer = context.getResponseWriter();
		writeIgfBootstrap(context, writer);

		String clientId = component.getClientId(context);
		boolean horizontal = LAYOUT_HORIZONTAL.equalsIgnoreCase((String) component.getAttributes().get("layout"));

		writer.startElement("table", component);
		writer.writeAttribute("id", clientId, "id");
		writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
		writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");
		if (horizontal) {
			writer.startElement("tr", component);
		}

		// the items get the list's id followed by their index
		Map requestMap = context.getExternalContext().getRequestMap();
		requestMap.put(ITEM_COUNTER_KEY + clientId, Integer.valueOf(0));
		SelectItem[] items = list.getSelectItems();
		for (int i = 0; items != null && i < items.length; i++) {
			if (!horizontal) {
				writer.startElement("tr", component);
			}
			writer.startElement("td", component);
			renderSelectItem(context, writer, list, items[i]);
			writer.endElement("td");
			if (!horizontal) {
				writer.endElement("tr");
			}
		}
		requestMap.remove(ITEM_COUNTER_KEY + clientId);

		if (horizontal) {
			writer.endElement("tr");
		}
		writer.endElement("table");

		renderClientEventsInitJSCode(context, writer, component);
	}

	/**
	 * Renders one item of the list. Renders nothing here.
	 * 
	 * @param context
	 * the JSF context
	 * @param writer
	 * the response writer
	 * @param list
	 * the list
	 * @param item
	 * the item to render
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	protected void renderSelectItem(FacesContext context, ResponseWriter writer, BaseSelectItemList list, SelectItem item) throws IOException {
	}

	/**
	 * Writes the script that sets up the client events of the list. Writes
	 * nothing here.
	 * 
	 * @param context
	 * the JSF context
	 * @param writer
	 * the response writer
	 * @param component
	 * the list
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	protected void renderClientEventsInitJSCode(FacesContext context, ResponseWriter writer, UIComponent component) throws IOException {
	}

	/**
	 * Tells whether several items of the list may be selected at once.
	 * 
	 * @return false: one item at most
	 */
	protected boolean allowManyValues() {
		return false;
	}

	/**
	 * Stores the submitted value: with several values allowed, all the
	 * request values of the list (an empty array when none is selected),
	 * otherwise the single request value.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the list
	 */
	protected void setSubmittedValue(FacesContext context, UIComponent component) {
		if (!allowManyValues()) {
			super.setSubmittedValue(context, component);
			return;
		}
		String[] values = (String[]) context.getExternalContext().getRequestParameterValuesMap().get(getSubmittedName(context, component));
		((EditableValueHolder) component).setSubmittedValue(values == null ? new String[0] : values);
	}

	/**
	 * Renders a drop-down list: a select element with an option for each
	 * item, the selected values being selected.
	 * 
	 * @param selectedValues
	 * the values of the selected items, may be null
	 * @param converter
	 * the converter that writes the values, or null for the one of each value's class
	 * @param onFocus
	 * complete script run on focus, may be null
	 * @param onBlur
	 * complete script run on blur, may be null
	 * @param onChange
	 * complete script run on change, may be null
	 * @param onMouseOver
	 * not used by the current callers, written when not null
	 * @param onMouseOut
	 * not used by the current callers, written when not null
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	protected void renderDropDownList(FacesContext context, ResponseWriter writer, UIComponent component, String id, String name, String style, String styleClass, boolean disabled, boolean readOnly, String shortcut, String tooltip, String smartRefreshIds, SelectItem[] items, Object[] selectedValues, Converter converter, String onFocus, String onBlur, String onChange, String onMouseOver, String onMouseOut) throws IOException {
		writer.startElement("select", component);
		writer.writeAttribute("id", id, "id");
		writeAttribute(writer, "name", name, null);
		writer.writeAttribute("size", "1", null);
		writeAttribute(writer, "style", style, "style");
		writeAttribute(writer, "class", styleClass, "styleClass");
		// a select element has no read only state
		writeCommonInputAttributes(context, writer, disabled || readOnly, false, shortcut, tooltip);
		if (smartRefreshIds != null && smartRefreshIds.length() > 0) {
			writer.writeAttribute(ATTRIBUTE_SMART_REFRESH_IDS, smartRefreshIds, "smartRefreshIds");
		}
		writeAttribute(writer, "onfocus", onFocus, null);
		writeAttribute(writer, "onblur", onBlur, null);
		writeAttribute(writer, "onchange", onChange, null);
		writeAttribute(writer, "onmouseover", onMouseOver, null);
		writeAttribute(writer, "onmouseout", onMouseOut, null);

		String[] selected = new String[selectedValues == null ? 0 : selectedValues.length];
		for (int i = 0; i < selected.length; i++) {
			selected[i] = getFormattedValue(context, component, selectedValues[i], converter);
		}
		for (int i = 0; items != null && i < items.length; i++) {
			String value = getFormattedValue(context, component, items[i].getValue(), converter);
			writer.startElement("option", component);
			writeAttribute(writer, "value", value, null);
			for (int j = 0; j < selected.length; j++) {
				if (selected[j] != null && selected[j].equals(value)) {
					writer.writeAttribute("selected", "selected", null);
					break;
				}
			}
			if (items[i].isDisabled()) {
				writer.writeAttribute("disabled", "disabled", null);
			}
			writeAttribute(writer, "title", items[i].getDescription(), null);
			writer.writeText(items[i].getLabel() == null ? "" : items[i].getLabel(), null);
			writer.endElement("option");
		}
		writer.endElement("select");
	}
}
