/*
 * Writes an HtmlInputRegularExpression component as a text input element and a page-load
 * initialization script. The element also carries three extra attributes holding the minimum
 * length, maximum length and pattern, read from the component. The steps follow the other input
 * renderers: argument checks, license and bootstrap calls, shared and styling attributes, the
 * displayed value, then the validation attributes. After those come event handlers drawn from an
 * optional client-events child, then the closing tag and the script. The event child's presence
 * decides both which handlers are written and whether the script gets an event list or null.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpression;
import com.lorvotor.faces.input.component.html.HtmlInputRegularExpressionClientEvents;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
  * Renders html version of InputRegularExpression
  */
 public class InputRegularExpressionRenderer extends BaseHtmlInputRenderer {

     // property names
     protected static final String MAX_LENGTH = "oMaxLength";
     /**
      * These names become attribute names on the input element itself, so the validation settings
      * travel in the markup next to the standard attributes.
      */
     protected static final String MIN_LENGTH = "oMinLength";
     protected static final String REG_EX = "oRegEx";

     /* (non-Javadoc)
      * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
      */
     public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
         
         // cancel if any of parameters were null, or component was not rendered
         if (context == null || component == null) return;
         // Returning here skips the element and the script, so a hidden component leaves nothing
         // in the response.
         if (!component.isRendered()) return;

         // only works with InputRegularExpression
         if (!(component instanceof HtmlInputRegularExpression)) return;

         // get the response writer and the inputRegularExpression component
         ResponseWriter writer = context.getResponseWriter();
         // The cast relies on the instanceof check above; it gives access to the length and
         // pattern getters used below.
         HtmlInputRegularExpression inputRegularExpression = (HtmlInputRegularExpression) component;

         checkLicense(context, "WebInput");         

         // Runs before startElement, so its output stays outside the input element.
         writeIgfBootstrap(context, writer);
         
         /*********************************************************************
          * Start the html rendering
          ********************************************************************/

         // handle the toplevel "<input> element
         writer.startElement("input", component);        

         // input type
         writeAttribute(writer, "type", "text", null);

         // Called with the raw component and the same "Input" label the other input renderers use.
         writeJsUiComponent(writer, context, component, "Input");       
         
         // The shared state attributes are passed as plain values read from the component.
         writeCommonInputAttributes(context, writer, inputRegularExpression.isDisabled(), inputRegularExpression.isReadOnly(), inputRegularExpression.getShortcut(), inputRegularExpression.getTooltip());       
         
         // write name attribute, needed for submitting values
         writeAttribute(writer, "name", component.getClientId(context), null);

         // write styling
         writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
         // Style and class both come from base-class helpers.
         writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");

         // write the value attribute     
         String value = getDisplayedValue(context, component);

         // Written before the validation attributes; the order has no effect on how the browser
         // reads them.
         writeAttribute(writer, "value", value, "value");
                  
         //write validation properties
         writeAttribute(writer, MIN_LENGTH, Integer.toString( inputRegularExpression.getMinimumLength() ), null);
         // Both lengths are ints converted to decimal text and always passed to writeAttribute,
         // including zero; a maximum of 50 becomes oMaxLength="50".
         writeAttribute(writer, MAX_LENGTH, Integer.toString( inputRegularExpression.getMaximumLength() ), null);
         // The pattern is passed exactly as the component returns it, with no escaping done here.
         writeAttribute(writer, REG_EX, inputRegularExpression.getRegularExpression(), null);
         
         //get and write client events;
         Object obj = UIComponentHelper.getChildFromClass( component, HtmlInputRegularExpressionClientEvents.class );

         // Remains null when no events child exists, and the script below reuses it to choose null
         // or a bracketed list.
         HtmlInputRegularExpressionClientEvents inputRegularExpressionClientEvents = null;
         // The instanceof test also rejects a null result, so a missing child simply skips every
         // handler.
         if( obj instanceof HtmlInputRegularExpressionClientEvents ) {
             inputRegularExpressionClientEvents = (HtmlInputRegularExpressionClientEvents) obj;            

             // Only non-null is checked, so an empty value still produces the handler. The written
             // call uses the client id and event name, not the getter's value.
             if( inputRegularExpressionClientEvents.getOnFocus() != null) {
                 String onFocus = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onFocus', event);";            
                 writeAttribute(writer, "onfocus", onFocus, "onFocus");
             }
             
             if( inputRegularExpressionClientEvents.getOnBlur() != null ) {
                 String onBlur = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onBlur', event);";
                 writeAttribute(writer, "onblur", onBlur, "onBlur");
             }
                        
             // The change handler fires from the browser's change event and is raised under the
             // name onChange.
             if( inputRegularExpressionClientEvents.getOnChange() != null ) {
                 String onChange = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onChange', event);";            
                 writeAttribute(writer, "onchange", onChange, "onChange");            
             }
             
             // Select maps to the browser's select event on the text field.
             if( inputRegularExpressionClientEvents.getOnSelect() != null ) {                                                
                 String onSelect = "ig.input.raiseClientEvent('" + component.getClientId(context) + "', 'onSelect', event);";
                 writeAttribute(writer, "onselect", onSelect, "onSelect");                           
             }
         }
         
         // end the html
         writer.endElement("input");
         
         // write need initialization
         String jsCode = "ig.input.initWebInput(";
         // For id f:code and no events child the finished script is
         // ig.input.initWebInput("f:code", null);
         jsCode += "\"" + component.getClientId(context) + "\", ";
         
         if( inputRegularExpressionClientEvents == null )
             jsCode += "null";
         else
             jsCode += "[" + inputRegularExpressionClientEvents.getEventsAsList() + "]";            
         
         // Closes the call opened above; the bracketed list or null is always the second and last
         // argument.
         jsCode += ");";        
         
         // Emitted after endElement so the script follows the closed input.
         writeJavascriptEmbededOnLoad(context, writer, jsCode);
     }
     
 }
