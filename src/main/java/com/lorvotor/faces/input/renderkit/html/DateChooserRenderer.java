/*
 * Renders a date chooser as one div that carries the client widget's settings as attributes. Those
 * settings are CSS class names, the selected, minimum and maximum dates as yyyyMMdd strings, edit
 * masks, first day of week, and locale-specific day and month names. The div holds a text input
 * and a trigger input, which is an image when an image path is set and a plain button otherwise.
 * encodeBegin does all the writing in one pass, calling the private list and date helpers to build
 * comma-joined strings from DateFormatSymbols for the component's locale. After the div closes, an
 * on-load init script is emitted only when a client-events child is attached.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooser;
import com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents;
import com.lorvotor.faces.input.converter.DateTimeConverter;
import com.lorvotor.faces.shared.helpers.JsfResourceBundle;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * This renderer is responsible for rendering the date chooser component
 */
public class DateChooserRenderer extends BaseHtmlInputRenderer {
	// These are CSS classes definitions
	
	protected final static String ATTRIBUTE_DAY_HOVER_STYLE                   = "dayHoverStyle";
	protected final static String ATTRIBUTE_DAY_SELECTED_STYLE		       	   = "daySelectedStyle";
	protected final static String ATTRIBUTE_DAY_STYLE		       			   = "dayStyle";
	protected final static String ATTRIBUTE_POPUP_STYLE			       	   	   = "popupStyle";
	/**
	 * Passed as the default class by getCssClass_dayHeader, with no user-set class.
	 */
	protected final static String CALENDAR_DAY_HEADER                          = "igCalendarDayHeader";
	protected final static String CALENDAR_POPUP_ID                            = "igCalendarPopup";
	
	/**
	 * Fallback classes handed to getCssClass by the getCssClass_* helpers;
	 * DEFAULT_CSSCLASS_DAY_DISABLED is also written directly as the disabled-date class.
	 */
	protected final static String DEFAULT_CSSCLASS_CALENDAR_POPUP              = "igCalendar";
	protected final static String DEFAULT_CSSCLASS_DAY_DEFAULT                 = "igCalendarDay";
	protected final static String DEFAULT_CSSCLASS_DAY_DISABLED                = "igCalendarDisabledDay";
	protected final static String DEFAULT_CSSCLASS_DAY_HEADER                  = "igCalendarDayHeader";
	protected final static String DEFAULT_CSSCLASS_DAY_HOVER                   = "igCalendarDayHover";
	protected final static String DEFAULT_CSSCLASS_DAY_SELECTED                = "igCalendarDaySelected";
	protected final static String DEFAULT_CSSCLASS_HEADER                      = "igCalendarHeader";
	protected final static String DEFAULT_CSSCLASS_NOT_CURRENT_MONTH           = "igCalendarDayNotCurrentMonth";
	
	// Properties of JS widget.
	protected final static String PROPERTY_DAY_HEADER_CLASS                    = "ocssdh";
	/**
	 * Attribute names written on the outer div in encodeBegin, one per widget setting; each value
	 * comes from the component or from the list and date helpers below.
	 */
	protected final static String PROPERTY_DAY_LIST                            = "odl";
	protected final static String PROPERTY_DISABLED_DATE_CLASS                 = "odscCalendarDate";
	protected final static String PROPERTY_EDIT_MASKS                          = "odem";
	protected final static String PROPERTY_EDIT_MASKS_SEPARATOR                = "odems";
	protected final static String PROPERTY_FIRST_DAY_OF_WEEK                   = "ofdow";
	protected final static String PROPERTY_HEADER_CLASS                        = "ocssh";
	protected final static String PROPERTY_ICON_NEXT_YEAR                      = "oiny";
	protected final static String PROPERTY_ICON_PREVIOUS_YEAR                  = "oipy";
	protected final static String PROPERTY_LONG_DAY_LIST                       = "oldl";
	protected final static String PROPERTY_MAX_DATE                            = "omxd";
	protected final static String PROPERTY_MIN_DATE                            = "omnd";
	protected final static String PROPERTY_MONTH_LIST                          = "oml";
	protected final static String PROPERTY_NOT_CURRENT_MONTH                   = "odcncm";
	protected final static String PROPERTY_SHORT_DAY_LIST                      = "osdl";
	protected final static String PROPERTY_SHORT_MONTH_LIST                    = "osml";
	protected final static String PROPERTY_SHOW_DAY_HEADER                     = "osdh";
	protected final static String PROPERTY_SHOW_HEADER                         = "osh";
	protected final static String PROPERTY_IMAGE                               = "oi";
	protected final static String PROPERTY_IMAGE_STYLE                         = "ois";
	protected final static String PROPERTY_IMAGE_STYLE_CLASS                   = "oisc";
	protected final static String PROPERTY_TODAY_TRANSLATE                     = "tdt";
	
	/**
	 * Used as the value attribute of the plain button, so the button text shows as its label.
	 */
	protected final static String ATTRIBUTE_BUTTON_VALUE                       = "value";
	
	// These are the JS type of the webinput
	protected final static String TYPE_DATE_CHOOSER                            = "DateChooser";
	
	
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
		// A null context or component ends rendering with nothing written.
		if (null == context || null == component) {
			return;
		}
		if (!component.isRendered()) {
	      // According to the JSF specification, we shouldn't render anything
	      // if the "rendered() attribute of this component is false.
	      return;
		}
		
		// A component of any other type is skipped silently, since every later step needs the
		// HtmlDateChooser getters.
		if (!(component instanceof HtmlDateChooser)) {
			return;
		}
		
		ResponseWriter writer = context.getResponseWriter();
		
		// cast the component to our concrete class
		HtmlDateChooser dateChooser = (HtmlDateChooser) component;
		
		// The license check and bootstrap run before the div is opened, so anything the bootstrap
		// writes comes before the component's markup.
		this.checkLicense(context, "WebInput");
		
		writeIgfBootstrap(context, writer);
		
		writer.startElement("div", component);
		// Called while the div is the open element, tagging it with the "DateChooser" widget type.
		writeJsUiComponent(writer, context, component, TYPE_DATE_CHOOSER);

		        
		// Render the default attributes of all components
		writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
		writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");
		// odsbld is written only when disabled; an enabled chooser carries no such attribute at
		// all.
		if (dateChooser.isDisabled()) {
			writeAttribute(writer, "odsbld", "true", null);
		}
        // Every div attribute from here down to the today label must be written before the first
        // child startElement, because a ResponseWriter attaches attributes only to the element
        // still open.
        writeAttribute(writer, "odcCalendarPopup", this.getCssClass_popup(dateChooser), null);
        writeAttribute(writer, "odcCalendarDay",this.getCssClass_day(dateChooser), null);
        writeAttribute(writer, "ohcCalendarDay", this.getCssClass_dayHover(dateChooser), null);
        // No user-set class is passed here, so the not-current-month class comes from getCssClass
        // with only the default.
        writeAttribute(writer, PROPERTY_NOT_CURRENT_MONTH, this.getCssClass(dateChooser, null, DEFAULT_CSSCLASS_NOT_CURRENT_MONTH), null);
        writeAttribute(writer, "oscCalendarDay", this.getCssClass_daySelected(dateChooser), null);
        // The disabled-date class is always the fixed default; the component offers no override
        // for it.
        writeAttribute(writer, PROPERTY_DISABLED_DATE_CLASS, DEFAULT_CSSCLASS_DAY_DISABLED, null);
        writeAttribute(writer, PROPERTY_HEADER_CLASS, this.getCssClass_header(dateChooser), null);
        writeAttribute(writer, PROPERTY_DAY_HEADER_CLASS, this.getCssClass_dayHeader(dateChooser), null);
        
        // A null value, or one whose toString is empty, leaves osd unwritten, so the widget starts
        // with no selected date.
        if (dateChooser.getValue() != null && dateChooser.getValue().toString().length() > 0) {
        	// The value goes through the component's conversion first, so a string value must
        	// convert to a Date or the result is null.
        	writeAttribute(writer, "osd", this.getFormattedDate(context, dateChooser, dateChooser.getValue()), null);
        }
		
		// Written as a plain integer string, as returned by getFirstDayOfWeek.
		writeAttribute(writer, DateChooserRenderer.PROPERTY_FIRST_DAY_OF_WEEK, Integer.toString(dateChooser.getFirstDayOfWeek()), null);
		
		if (dateChooser.getMinimumDate() != null) {
	       	// Unlike osd, the minimum and maximum are already Dates and are formatted directly as
	       	// yyyyMMdd without conversion.
	       	writeAttribute(writer, DateChooserRenderer.PROPERTY_MIN_DATE, this.getFormattedDate(dateChooser.getMinimumDate()), null);
        }
        
       	if (dateChooser.getMaximumDate() != null) {
       		writeAttribute(writer, DateChooserRenderer.PROPERTY_MAX_DATE, this.getFormattedDate(dateChooser.getMaximumDate()), null);
        }
       	
        writeAttribute(writer, DateChooserRenderer.PROPERTY_EDIT_MASKS, dateChooser.getEditMasks(), null);
        // The separator comes from DateTimeConverter, so the client splits the mask list on the
        // same separator the converter uses.
        writeAttribute(writer, DateChooserRenderer.PROPERTY_EDIT_MASKS_SEPARATOR, DateTimeConverter.EDIT_MASKS_SEPARATOR, null);
        
        // Four weekday lists and two month lists are sent, each comma-joined and starting with
        // Sunday or January.
        writeAttribute(writer, DateChooserRenderer.PROPERTY_DAY_LIST, this.getDayList(dateChooser), null);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_LONG_DAY_LIST, this.getLongDayList(dateChooser), null);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_MONTH_LIST, this.getMonthList(dateChooser), null);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_SHORT_DAY_LIST, this.getShortDayList(dateChooser), null);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_SHORT_MONTH_LIST, this.getShortMonthList(dateChooser), null);
        // Booleans are written as the strings "true" or "false".
        writeAttribute(writer, DateChooserRenderer.PROPERTY_SHOW_HEADER, Boolean.toString(dateChooser.getShowHeader()), null);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_SHOW_DAY_HEADER, Boolean.toString(dateChooser.getShowDayHeader()), null);
     
        // Requires an EL variable msg that resolves to a JsfResourceBundle; the today label is
        // that bundle's entry for the key passed to get.
        JsfResourceBundle msg = (JsfResourceBundle)context.getApplication().createValueBinding("#{msg}").getValue(context);
        writeAttribute(writer, DateChooserRenderer.PROPERTY_TODAY_TRANSLATE, msg.get("AUJOURDHUI"), null);
        
		String jsCodeOnFocus;
		String jsCodeOnBlur;
		String jsCodeOnChange;
		
		// Render the child input element
		writer.startElement("input", component);
		
		// Render the attributes of the input element
		writeAttribute(writer, "type", "text", null);
		// The same suffixed name is used for id and name, keeping the text input's id apart from
		// the component client id.
		writeAttribute(writer, "id", this.getSubmittedName(context, component), null);
		writeAttribute(writer, "name", this.getSubmittedName(context, component), null);
		
		// The text shown in the box comes from getDisplayedValue, independent of the yyyyMMdd osd
		// attribute written on the div.
		String value = this.getDisplayedValue(context, component);
		writeAttribute(writer, "value", value, "value");

		// Render the common input attributes
		writeCommonInputAttributes(
				context, writer, 
				dateChooser.isDisabled(), 
				dateChooser.isReadOnly(), 
				dateChooser.getShortcut(),
				dateChooser.getTooltip());
		
		// Render some of the events as HTML attributes
		jsCodeOnFocus = "ig.input.raiseCalendarClientEvent('" + component.getClientId(context) + "', 'onFocus', event);";
		// Each handler passes the component client id, not the input's suffixed id, together with
		// the event name and the DOM event.
		writeAttribute(writer, "onfocus", jsCodeOnFocus, "onfocus");
		
		jsCodeOnBlur = "ig.input.raiseCalendarClientEvent('" + component.getClientId(context) + "', 'onBlur', event);";
		writeAttribute(writer, "onblur", jsCodeOnBlur, "onblur");
		
		jsCodeOnChange = "ig.input.raiseCalendarClientEvent('" + component.getClientId(context) + "', 'onChange', event);";
		writeAttribute(writer, "onchange", jsCodeOnChange, "onchange");
		
		// Close the input element
		writer.endElement("input");
		
		// Render Img or Button
		// Render the child input element
		writer.startElement("input", component);
		
		
		// Check if the Img property is set
		if (dateChooser.getImg() != null && !"".equals(dateChooser.getImg())) {
			// Render the attributes of the input element
			writeAttribute(writer, "type", "image", null);
			
			// The image path is appended to the context path, so a context path of /app and an
			// image of /img/cal.gif give /app/img/cal.gif.
			String imgUrl = context.getExternalContext().getRequestContextPath() + dateChooser.getImg();
			writeAttribute(writer, "src", imgUrl, "");
			// An input of type image submits its form when clicked; returning false cancels that
			// default action.
			writeAttribute(writer, "onclick", "return false;", null);
			
			// cache default style
			String initialStyle = "display:inline;vertical-align:middle;";
			
	        // check for style or styleclass
			if (dateChooser.getImgStyle() != null || dateChooser.getImgStyleClass() != null) {
				// If either imgStyle or imgStyleClass is set, both are written and the inline
				// default style is dropped.
				writeAttribute(writer, "style", dateChooser.getImgStyle(), null);
				writeAttribute(writer, "class", dateChooser.getImgStyleClass(), null);
			} else {
				// The default keeps the image inline and vertically centred beside the text box.
				writeAttribute(writer, "style", initialStyle, "style");
			}
		} else {
			// Render the attributes of the input element
			writeAttribute(writer, "type", "button", null);
			// Without an image, the trigger is a button labelled with getButtonText.
			writeAttribute(writer, ATTRIBUTE_BUTTON_VALUE, dateChooser.getButtonText(), null);
		}
		// Marks this input as the date chooser button
		writeAttribute(writer, "oflg", "owidcb", null);
		// Render the common input attributes
		writeCommonInputAttributes(
				context, writer, 
				dateChooser.isDisabled() || dateChooser.isReadOnly(), 
				dateChooser.isReadOnly(), 
				null,
				dateChooser.getTooltip());
		
		// Close the input element
		writer.endElement("input");	
					
		// The div closes here, after both inputs, so the init script below is written outside the
		// component's markup.
		writer.endElement("div");
		
		String jsCode;
		// if needed render calendar init script 
		Object obj = UIComponentHelper.getChildFromClass(component, HtmlDateChooserClientEvents.class);
		// The init script is emitted only when an HtmlDateChooserClientEvents child exists;
		// without one, no script is written.
		if (obj != null) {
			HtmlDateChooserClientEvents clientEvents = (HtmlDateChooserClientEvents)obj;
	    
			// getEventsAsList is placed inside brackets, so its text must be valid JavaScript
			// array content.
			jsCode = "ig.input.initDateChooser(\"" + component.getClientId(context) + "\", [" + clientEvents.getEventsAsList() + "]);";
			
			writeJavascriptEmbededOnLoad(context, writer, jsCode);
		}	
	}
	
	// These are the CSS classes rendered by default, which can be overwritten by the user.
	
	protected String getCssClass_day(HtmlDateChooser dateChooser) { 
		// Passes the user-set day class together with the default to getCssClass.
		return this.getCssClass(dateChooser, dateChooser.getDayStyleClass(), DateChooserRenderer.DEFAULT_CSSCLASS_DAY_DEFAULT);
	}
	/**
	 * Picks the class for one calendar cell, with rules checked in the order minimum, maximum,
	 * selected, default; it returns null if the chooser, the cell date or the selected date is
	 * null.
	 */
	protected String getCssClass_day(HtmlDateChooser dateChooser, Date curDate, Date selectedDate, Date minDate, Date maxDate) { 
		String css = null;
		if (dateChooser != null && curDate != null && selectedDate != null) {
			// A cell date before minDate is disabled; for example, with minDate on the 10th, a
			// cell on the 9th gives a positive compareTo and gets the disabled class.
			if (minDate != null && minDate.compareTo(curDate) > 0) {
				css = DateChooserRenderer.DEFAULT_CSSCLASS_DAY_DISABLED;
			}
			if (css == null) {
				if (maxDate != null && maxDate.compareTo(curDate) < 0) {
					css = DateChooserRenderer.DEFAULT_CSSCLASS_DAY_DISABLED;
				}
			}
			if (css == null) {
				// Date.compareTo compares milliseconds, so the cell counts as selected only when
				// both Dates hold the same instant.
				if (selectedDate.compareTo(curDate) == 0) {
					css = this.getCssClass_daySelected(dateChooser);
				} 
			}
			if (css == null) {
				// Reached only when the cell is neither out of range nor selected.
				css = this.getCssClass_day(dateChooser);
			}
		}
		return css; 
	}
	protected String getCssClass_dayHeader(HtmlDateChooser dateChooser) {
		return this.getCssClass(dateChooser, null, DateChooserRenderer.CALENDAR_DAY_HEADER);
	}
	/**
	 * Same pattern as the other getCssClass_* helpers: the user-set class or null, and the
	 * default.
	 */
	protected String getCssClass_dayHover(HtmlDateChooser dateChooser) {
		return getCssClass(dateChooser, dateChooser.getDayHoverStyleClass(), DateChooserRenderer.DEFAULT_CSSCLASS_DAY_HOVER);
	}
	protected String getCssClass_daySelected(HtmlDateChooser dateChooser) {
		return getCssClass(dateChooser, dateChooser.getDaySelectedStyleClass(), DateChooserRenderer.DEFAULT_CSSCLASS_DAY_SELECTED);
	}
	protected String getCssClass_header(HtmlDateChooser dateChooser) {
		return getCssClass(dateChooser, null, DateChooserRenderer.DEFAULT_CSSCLASS_HEADER);
	}
	protected String getCssClass_popup(HtmlDateChooser dateChooser) {
		return getCssClass(dateChooser, dateChooser.getPopupStyleClass(), DateChooserRenderer.DEFAULT_CSSCLASS_CALENDAR_POPUP);
	}
	
	/**
	 * Joins the seven header names from getDayListArray with commas, Sunday first; it returns null
	 * only when the array is null.
	 */
	private String getDayList(HtmlDateChooser dateChooser) {
	    String result = null;
	    String[] dayList = this.getDayListArray(dateChooser);
	    
	    if (dayList != null) {
	        result = dayList[0] + "," + dayList[1] + "," + dayList[2] + "," + dayList[3] + "," + dayList[4] + "," + dayList[5] + "," + dayList[6];
	    }
	    return result;
	}
	
	/**
	 * Builds the day-header names in the form chosen by getDayHeaderFormat, in the component's
	 * locale, indexed by Calendar constants.
	 */
	private String[] getDayListArray(HtmlDateChooser dateChooser) {
	    String[] dayList = null;
	
	    if (dateChooser != null) {
	        String[] weekdays = null;
	        DateFormatSymbols dfs = new DateFormatSymbols(dateChooser.getLocale());
	        String format = dateChooser.getDayHeaderFormat();
	        
	        // The check ignores case, and a null format is equal to neither string, so it also
	        // falls into this first-letter branch.
	        if (!"medium".equalsIgnoreCase(format) && !"long".equalsIgnoreCase(format)) {
	          // "short", and any other format: first letter of each short weekday name
	          weekdays = dfs.getShortWeekdays();
	          for(int i = 0; i < weekdays.length; i++) {
	            String day = weekdays[i];
	            // DateFormatSymbols weekday arrays leave index 0 empty because Calendar.SUNDAY is
	            // 1; the length check keeps substring from failing on that slot.
	            if (day.length() > 0) {
	              day = day.substring(0,1);
	            }
	            weekdays[i] = day;
	          }
	        } else if ("medium".equalsIgnoreCase(format)) {
	          weekdays = dfs.getShortWeekdays();
	        } else if ("long".equalsIgnoreCase(format)) {
	          weekdays = dfs.getWeekdays();
	        }
	        // Reorders into a seven-element array from Sunday to Saturday; in English, short gives
	        // S,M,T,W,T,F,S, medium gives Sun..Sat and long gives Sunday..Saturday.
	        dayList = new String[] {weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY], weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY]};
	    }
	    return dayList;
	}
	
	/**
	 * Formats as a four-digit year, then a two-digit month and day, so day 5 of month 3 ends in
	 * 0305; it uses a new formatter on each call.
	 */
	private String getFormattedDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}
	
	/**
	 * Returns null both when conversion throws and when the converted value is not a Date, since
	 * any exception is swallowed.
	 */
	private String getFormattedDate(FacesContext context, UIComponent component, Object date) {
		String result = null;
		
		try {
			Object cv = this.getConvertedValue(context, component, date);
			if (cv instanceof Date) {
				result = this.getFormattedDate((Date)cv);
			}
		} catch (Exception e) {
			// do nothing
		}
		
		return result;
	}
	

	
	/**
	 * Joins the full weekday names, Sunday first, into one comma-separated string.
	 */
	private String getLongDayList(HtmlDateChooser dateChooser) {
	    String result = null;
	    String[] longDayList = this.getLongDayListArray(dateChooser);
	    
	    if (longDayList != null) {
	        result = longDayList[0] + "," + longDayList[1] + "," + longDayList[2] + "," + longDayList[3] + "," + longDayList[4] + "," + longDayList[5] + "," + longDayList[6];
	    }
	    return result;
	}
	
	/**
	 * weekdays stays null only when dateChooser is null, and then the method returns null.
	 */
	private String[] getLongDayListArray(HtmlDateChooser dateChooser) {
	    String[] longDayList = null;
	    String[] weekdays = null;
	
	    if (dateChooser != null) {
	        DateFormatSymbols dfs = new DateFormatSymbols(dateChooser.getLocale());
	        
	        weekdays = dfs.getWeekdays();
	    }
	
	    if (weekdays != null) {
	       longDayList = new String[]{ weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY], weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY] };
	    }
	    return longDayList;
	}
	
	/**
	 * getMonths returns thirteen entries, the last empty for the Gregorian calendar, so only the
	 * first twelve are joined; for English this gives January,...,December with no trailing comma.
	 */
	private String getMonthList(HtmlDateChooser dateChooser) {
	    String result = "";
	    String[] monthList = this.getMonthListArray(dateChooser);
	    
	    if (monthList != null) {
	        for (int i = 0; i < 12 ; i++) {
	        	result += monthList[i];
	        	if (i < 11) {result += ",";}
	        }
	        return result;
	    }
	    // Unlike the day lists, a missing array gives an empty string rather than null.
	    return result;
	}
	
	private String[] getMonthListArray(HtmlDateChooser dateChooser) {
	    String[] monthList = null;
	    if (dateChooser != null) {
	        DateFormatSymbols dfs = new DateFormatSymbols(dateChooser.getLocale());
	        monthList = dfs.getMonths();
	    }
	    
	    return monthList;
	}
	
	/**
	 * Joins abbreviated weekday names, Sunday first, e.g. Sun,Mon,...,Sat in English.
	 */
	private String getShortDayList(HtmlDateChooser dateChooser) {
	    String result = null;
	    String[] shortDayList = this.getShortDayListArray(dateChooser);
	    
	    if (shortDayList != null) {
	        result = shortDayList[0] + "," + shortDayList[1] + "," + shortDayList[2] + "," + shortDayList[3] + "," + shortDayList[4] + "," + shortDayList[5] + "," + shortDayList[6];
	    }
	    return result;
	}
	
	/**
	 * Unlike the short header format, these names are kept whole, not cut to one letter.
	 */
	private String[] getShortDayListArray(HtmlDateChooser dateChooser) {
	    String[] shortDayList = null;
	    String[] weekdays = null;
	    if (dateChooser != null) {
	        DateFormatSymbols dfs = new DateFormatSymbols(dateChooser.getLocale());
	        
	        weekdays = dfs.getShortWeekdays();
	    }
	    
	    if (weekdays != null) {
	       shortDayList = new String[] { weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY], weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY] };
	    }
	
	    return shortDayList;
	}
	
	/**
	 * Joins the first twelve abbreviated month names, skipping the thirteenth entry that
	 * DateFormatSymbols provides.
	 */
	private String getShortMonthList(HtmlDateChooser dateChooser) {
	    String result = "";
	    String[] shortMonthList = this.getShortMonthListArray(dateChooser);
	    
	    if (shortMonthList != null) {
	        for (int i = 0; i < 12 ; i++) {
	        	result += shortMonthList[i];
	        	if (i < 11) {result += ",";}
	        }
	        return result;
	    }
	    return result;
	}
	
	private String[] getShortMonthListArray(HtmlDateChooser dateChooser) {
	    String[] shortMonthList = null;
	    if (dateChooser != null) {
	        DateFormatSymbols dfs = new DateFormatSymbols(dateChooser.getLocale());
	        shortMonthList = dfs.getShortMonths();
	    }
	    
	    return shortMonthList;
	}
	
	@Override
	protected String getSubmittedName(FacesContext context, UIComponent component) {
		String result = null;
		if (context != null && component != null) {
			// Adds the suffix to the client id, so form:dc becomes form:dc_v; it returns null if
			// either argument is null.
			result = component.getClientId(context) + "_v";
		}
		return result;
	}


}
