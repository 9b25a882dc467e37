package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlDropDownList;
import com.lorvotor.faces.input.component.html.HtmlDropDownListClientEvents;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseSelectItemListRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * This renderer is responsible for rendering the drop down list component
 */
public class DropDownListRenderer extends BaseSelectItemListRenderer {
	
	/**
	 * This should be called when rendering begin. Its job is to render the
	 * beginning tag of the component and all its attributes
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component to be rendered
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		
		if (null == context || null == component) {
			return;
		}
		if (!component.isRendered()) {
	      // According to the JSF specification, we shouldn't render anything
	      // if the "rendered() attribute of this component is false.
	      return;
		}
		
		if (!(component instanceof HtmlDropDownList)) {
			return;
		}
		
		HtmlDropDownList dropDownComponent = (HtmlDropDownList)component;
		ResponseWriter writer = context.getResponseWriter();
		
		this.checkLicense(context, "WebInput");
		
		writeIgfBootstrap(context, writer);
		
		String targetIds = dropDownComponent.getSmartRefreshIds();
		
		String jsCodeOnFocus = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onFocus', event);";
		String jsCodeOnBlur = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onBlur', event);";
		String jsCodeOnChange = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onChange', event);";
		
		this.renderDropDownList(context, writer, dropDownComponent, dropDownComponent.getClientId(context), 
				dropDownComponent.getClientId(context), this.getCurrentCssStyle(dropDownComponent), this.getCurrentCssClass(dropDownComponent), 
				dropDownComponent.isDisabled(), dropDownComponent.isReadOnly(), dropDownComponent.getShortcut(), dropDownComponent.getTooltip(),
				targetIds, dropDownComponent.getSelectItems(), dropDownComponent.getSelectedValues(), 
				dropDownComponent.getConverter(), 
				jsCodeOnFocus, jsCodeOnBlur, jsCodeOnChange, 
				null, null);
		
		this.renderClientEventsInitJSCode(context, writer, component);
	}
	
	/**
	 * Renders nothing; the whole component is rendered in encodeBegin.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component to be rendered
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
	
	}
	
	/**
	 * Renders nothing; the children are not rendered by this renderer.
	 * 
	 * @param context
	 * the JSF context
	 * @param component
	 * the component to be rendered
	 * @throws IOException
	 * indicates the occurrence of an I/O exception in the rendering process
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
	  
	}
	
	protected void renderClientEventsInitJSCode(FacesContext context, ResponseWriter writer, UIComponent component) throws IOException {
		Object obj = UIComponentHelper.getChildFromClass(component, HtmlDropDownListClientEvents.class);
		if (obj != null) {
			HtmlDropDownListClientEvents clientEvents = (HtmlDropDownListClientEvents)obj;
			
			String jsCode = "ig.input.initWebInput(\"" + component.getClientId(context) + "\", [" + clientEvents.getEventsAsList() + "]);";
			
			writeJavascriptEmbededOnLoad(context, writer, jsCode);
		}
	}
}
