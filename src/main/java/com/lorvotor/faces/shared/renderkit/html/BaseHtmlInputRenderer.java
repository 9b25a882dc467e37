package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.licensing.LicenseService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.render.Renderer;

/**
 * Base of the renderers of the input controls: decoding of the submitted
 * value, the client script, and the markup shared by several controls.
 */
public class BaseHtmlInputRenderer extends Renderer {

	/** The client script, a resource beside this class. */
	protected final static String SCRIPT_RESOURCE = "ig_input.js";

	/** Request map key telling that the client script was written. */
	protected final static String BOOTSTRAP_KEY = BaseHtmlInputRenderer.class.getName() + ".BOOTSTRAP";

	/** Request map key prefix of the item counter of a list being rendered (followed by the list's id). */
	protected final static String ITEM_COUNTER_KEY = BaseHtmlInputRenderer.class.getName() + ".ITEM.";

	/** HTML attribute holding the ids of the elements that a smart refresh replaces. */
	protected final static String ATTRIBUTE_SMART_REFRESH_IDS = "smartRefreshIds";

	/** HTML attribute holding the script widget type of an element. */
	protected final static String ATTRIBUTE_JS_TYPE = "jstype";

	private static String script;

	/**
	 * Checks that the product may be used; the answer comes from the licence service.
	 * 
	 * @param context
	 * the JSF context
	 * @param product
	 * the name of the product
	 * @throws FacesException
	 * when the licence service refuses
	 */
	protected final void checkLicense(FacesContext context, String product) {
		if (!LicenseService.isLicensed(context, product)) {
			throw new FacesException("No licence for the product " + product);
		}
	}

	/**
	 * Takes the value that the request holds for the component, unless the
	 * component is disabled.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component to decode
	 */
	public void decode(FacesContext context, UIComponent component) {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
		if (!(component instanceof EditableValueHolder)) {
			return;
		}
		if (Boolean.TRUE.equals(component.getAttributes().get("disabled"))) {
			// a disabled control posts nothing
			return;
		}
		setSubmittedValue(context, component);
	}

	/**
	 * Stores the request value found under {@link #getSubmittedName} as the
	 * submitted value of the component.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component to decode
	 */
	protected void setSubmittedValue(FacesContext context, UIComponent component) {
		String value = FacesContextHelper.getSubmittedValue(context, getSubmittedName(context, component));
		((EditableValueHolder) component).setSubmittedValue(value);
	}

	/**
	 * Gets the name of the request parameter that holds the component's value.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component
	 * @return the client id of the component
	 */
	protected String getSubmittedName(FacesContext context, UIComponent component) {
		return component.getClientId(context);
	}

	/**
	 * Applies the component's converter to a String; any other value is
	 * returned as it is.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component
	 * @param value
	 * the value to convert
	 * @return the converted value
	 */
	public Object getConvertedValue(FacesContext context, UIComponent component, Object value) {
		Converter converter = (component instanceof ValueHolder) ? ((ValueHolder) component).getConverter() : null;
		if (converter != null && value instanceof String) {
			return converter.getAsObject(context, component, (String) value);
		}
		return value;
	}

	/**
	 * Gets the text shown in the control: the submitted value when there is
	 * one, otherwise the component's value through its converter.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component
	 * @return the text, or null when there is no value
	 */
	protected String getDisplayedValue(FacesContext context, UIComponent component) {
		if (component instanceof EditableValueHolder) {
			Object submitted = ((EditableValueHolder) component).getSubmittedValue();
			if (submitted != null) {
				return submitted.toString();
			}
		}
		if (!(component instanceof ValueHolder)) {
			return null;
		}
		ValueHolder valueHolder = (ValueHolder) component;
		return getFormattedValue(context, component, valueHolder.getValue(), valueHolder.getConverter());
	}

	/**
	 * Turns a value into the text written in the page.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component
	 * @param value
	 * the value
	 * @param converter
	 * the converter to use, or null for the one of the value's class
	 * @return the text, or null for a null value
	 */
	protected String getFormattedValue(FacesContext context, UIComponent component, Object value, Converter converter) {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return (String) value;
		}
		if (converter == null) {
			converter = context.getApplication().createConverter(value.getClass());
		}
		if (converter != null) {
			return converter.getAsString(context, component, value);
		}
		return value.toString();
	}

	/**
	 * Writes an attribute, unless its value is null.
	 * 
	 * @param writer
	 * the response writer
	 * @param name
	 * the name of the attribute
	 * @param value
	 * the value, may be null
	 * @param property
	 * the component property the value comes from, may be null
	 * @throws IOException
	 * on a write failure
	 */
	protected void writeAttribute(ResponseWriter writer, String name, Object value, String property) throws IOException {
		if (value != null) {
			writer.writeAttribute(name, value, property);
		}
	}

	/**
	 * Writes the attributes shared by the input elements: disabled, read only,
	 * access key and title.
	 * 
	 * @param context
	 * the JSF context
	 * @param writer
	 * the response writer
	 * @param disabled
	 * whether the element is disabled
	 * @param readOnly
	 * whether the element is read only
	 * @param shortcut
	 * the access key, may be null
	 * @param tooltip
	 * the title, may be null
	 * @throws IOException
	 * on a write failure
	 */
	protected void writeCommonInputAttributes(FacesContext context, ResponseWriter writer, boolean disabled, boolean readOnly, String shortcut, String tooltip) throws IOException {
		if (disabled) {
			writer.writeAttribute("disabled", "disabled", "disabled");
		}
		if (readOnly) {
			writer.writeAttribute("readonly", "readonly", "readOnly");
		}
		writeAttribute(writer, "accesskey", shortcut, "shortcut");
		writeAttribute(writer, "title", tooltip, "tooltip");
	}

	/**
	 * Writes the id of the element that the client script works on, and the
	 * script widget type of that element.
	 * 
	 * @param writer
	 * the response writer
	 * @param context
	 * the JSF context
	 * @param component
	 * the component
	 * @param jsType
	 * the script widget type, such as "Input" or "DateChooser"
	 * @throws IOException
	 * on a write failure
	 */
	protected void writeJsUiComponent(ResponseWriter writer, FacesContext context, UIComponent component, String jsType) throws IOException {
		writer.writeAttribute("id", component.getClientId(context), "id");
		writeAttribute(writer, ATTRIBUTE_JS_TYPE, jsType, null);
	}

	/**
	 * Gets the style of the component.
	 * 
	 * @param component
	 * the component
	 * @return its "style" attribute, or null
	 */
	protected String getCurrentCssStyle(UIComponent component) {
		Object style = component.getAttributes().get("style");
		return style == null ? null : style.toString();
	}

	/**
	 * Gets the CSS class of the component.
	 * 
	 * @param component
	 * the component
	 * @return its "styleClass" attribute, or null
	 */
	protected String getCurrentCssClass(UIComponent component) {
		Object styleClass = component.getAttributes().get("styleClass");
		return styleClass == null ? null : styleClass.toString();
	}

	/**
	 * Chooses a CSS class.
	 * 
	 * @param component
	 * the component
	 * @param userClass
	 * the class given by the page, may be null
	 * @param defaultClass
	 * the class used when the page gives none
	 * @return the class to write
	 */
	protected String getCssClass(UIComponent component, String userClass, String defaultClass) {
		return (userClass != null && userClass.length() > 0) ? userClass : defaultClass;
	}

	/**
	 * Renders a check box and its label. Within a list, each item gets the id
	 * of the list followed by ":" and its index.
	 * 
	 * @param onMouseOver
	 * not used by the current callers, written when not null
	 * @param onMouseOut
	 * not used by the current callers, written when not null
	 * @param onClick
	 * script run on a click, may be left without its closing parenthesis
	 * @throws IOException
	 * on a write failure
	 */
	protected void renderCheckbox(FacesContext context, ResponseWriter writer, UIComponent component, String id, String name, Object value, boolean checked, String label, String style, String styleClass, boolean disabled, boolean readOnly, String shortcut, String tooltip, String smartRefreshIds, String onFocus, String onBlur, String onMouseOver, String onMouseOut, String onClick) throws IOException {
		renderToggle(context, writer, "checkbox", component, id, name, value, checked, label, style, styleClass, disabled, readOnly, shortcut, tooltip, smartRefreshIds, onFocus, onBlur, onMouseOver, onMouseOut, onClick);
	}

	/**
	 * Renders a radio button and its label. Within a list, each item gets the
	 * id of the list followed by ":" and its index.
	 * 
	 * @param onMouseOver
	 * not used by the current callers, written when not null
	 * @param onMouseOut
	 * not used by the current callers, written when not null
	 * @param onClick
	 * script run on a click, may be left without its closing parenthesis
	 * @throws IOException
	 * on a write failure
	 */
	protected void renderRadioButton(FacesContext context, ResponseWriter writer, UIComponent component, String id, String name, Object value, boolean checked, String label, String style, String styleClass, boolean disabled, boolean readOnly, String shortcut, String tooltip, String smartRefreshIds, String onFocus, String onBlur, String onMouseOver, String onMouseOut, String onClick) throws IOException {
		renderToggle(context, writer, "radio", component, id, name, value, checked, label, style, styleClass, disabled, readOnly, shortcut, tooltip, smartRefreshIds, onFocus, onBlur, onMouseOver, onMouseOut, onClick);
	}

	private void renderToggle(FacesContext context, ResponseWriter writer, String type, UIComponent component, String id, String name, Object value, boolean checked, String label, String style, String styleClass, boolean disabled, boolean readOnly, String shortcut, String tooltip, String smartRefreshIds, String onFocus, String onBlur, String onMouseOver, String onMouseOut, String onClick) throws IOException {
		// inside a list, the items share the list's id: number them
		Map requestMap = context.getExternalContext().getRequestMap();
		Integer index = (Integer) requestMap.get(ITEM_COUNTER_KEY + id);
		if (index != null) {
			requestMap.put(ITEM_COUNTER_KEY + id, Integer.valueOf(index.intValue() + 1));
			id = id + ":" + index;
		}

		writer.startElement("span", component);
		writeAttribute(writer, "style", style, "style");
		writeAttribute(writer, "class", styleClass, "styleClass");

		writer.startElement("input", component);
		writer.writeAttribute("type", type, null);
		writer.writeAttribute("id", id, "id");
		writeAttribute(writer, "name", name, null);
		Converter converter = (component instanceof ValueHolder) ? ((ValueHolder) component).getConverter() : null;
		writeAttribute(writer, "value", getFormattedValue(context, component, value, converter), "value");
		if (checked) {
			writer.writeAttribute("checked", "checked", null);
		}
		writeCommonInputAttributes(context, writer, disabled, readOnly, shortcut, tooltip);
		if (smartRefreshIds != null && smartRefreshIds.length() > 0) {
			writer.writeAttribute(ATTRIBUTE_SMART_REFRESH_IDS, smartRefreshIds, "smartRefreshIds");
		}
		writeAttribute(writer, "onfocus", onFocus, null);
		writeAttribute(writer, "onblur", onBlur, null);
		writeAttribute(writer, "onmouseover", onMouseOver, null);
		writeAttribute(writer, "onmouseout", onMouseOut, null);
		if (readOnly) {
			// a read only box keeps its state
			writer.writeAttribute("onclick", "return false;", null);
		} else if (onClick != null) {
			String js = onClick.trim();
			if (!js.endsWith(";") && !js.endsWith(")")) {
				js = js + ");";
			}
			writer.writeAttribute("onclick", js, null);
		}
		writer.endElement("input");

		if (label != null) {
			writer.startElement("label", component);
			writer.writeAttribute("for", id, null);
			writer.writeText(label, "label");
			writer.endElement("label");
		}
		writer.endElement("span");
	}

	/**
	 * Writes the client script, once per request.
	 * 
	 * @param context
	 * the JSF context
	 * @param writer
	 * the response writer
	 * @throws IOException
	 * on a write failure, or when the script resource is missing
	 */
	protected void writeIgfBootstrap(FacesContext context, ResponseWriter writer) throws IOException {
		Map requestMap = context.getExternalContext().getRequestMap();
		if (requestMap.containsKey(BOOTSTRAP_KEY)) {
			return;
		}
		requestMap.put(BOOTSTRAP_KEY, Boolean.TRUE);
		writeScript(writer, getScript());
	}

	/**
	 * Writes a script that runs once the page has loaded (at once if it has
	 * loaded already).
	 * 
	 * @param context
	 * the JSF context
	 * @param writer
	 * the response writer
	 * @param js
	 * the script to run
	 * @throws IOException
	 * on a write failure
	 */
	protected void writeJavascriptEmbededOnLoad(FacesContext context, ResponseWriter writer, String js) throws IOException {
		writeScript(writer, "(function(){var f=function(){" + js + "};"
			+ "if(document.readyState==\"complete\"){f();}"
			+ "else if(window.addEventListener){window.addEventListener(\"load\",f,false);}"
			+ "else{window.attachEvent(\"onload\",f);}})();");
	}

	private void writeScript(ResponseWriter writer, String js) throws IOException {
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		// the comment markers keep the script intact in XHTML pages
		writer.write("\n//<![CDATA[\n");
		writer.write(js);
		writer.write("\n//]]>\n");
		writer.endElement("script");
	}

	private static synchronized String getScript() throws IOException {
		if (script == null) {
			InputStream in = BaseHtmlInputRenderer.class.getResourceAsStream(SCRIPT_RESOURCE);
			if (in == null) {
				throw new IOException("Missing resource " + SCRIPT_RESOURCE);
			}
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
				script = out.toString("UTF-8");
			} finally {
				in.close();
			}
		}
		return script;
	}
}
