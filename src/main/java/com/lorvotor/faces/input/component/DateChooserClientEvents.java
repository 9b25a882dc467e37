/*
 * Holds the client-side script handler strings for a date chooser's seven events: blur, change,
 * focus, and the four popup opening and closing phases. Each event owns a numbered slot placed
 * after the slots of ClientEventsBase. A setter writes a literal string into its slot with
 * setProperty. A getter reads that slot and passes it, together with the value expression
 * registered under the event's name, to DataBindingHelper.getBoundProperty. The constructor
 * registers the local event names, and NumberOfProperties reports the combined slot count to the
 * base class.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

public class DateChooserClientEvents extends ClientEventsBase
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.DateChooserClientEvents"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.DateChooserClientEvents"; //$NON-NLS-1$
	public static String RENDERER_TYPE = null;
	
	/**
	 * The names are listed in the same order as the ID offsets 0 to 6 below, so "popupClosing"
	 * sits at index 3 just as OnPopupClosingID is base + 3.
	 */
	private static String[] _namesLocal =
	{
		"onBlur", //$NON-NLS-1$
		"onChange", //$NON-NLS-1$
		"onFocus", //$NON-NLS-1$
		"popupClosing", //$NON-NLS-1$
		"popupClosed", //$NON-NLS-1$
		"popupOpening", //$NON-NLS-1$
		"popupOpened" //$NON-NLS-1$
	};
	
	/**
	 * Offsets start at the base class's slot count so these slots never overlap the base's. For
	 * example, if the base had 2 slots, onBlur would take slot 2 and popupOpened slot 8.
	 */
	private static final int OnBlurID = ClientEventsBase.NumberOfProperties + 0,
		OnChangeID = ClientEventsBase.NumberOfProperties + 1,
		OnFocusID = ClientEventsBase.NumberOfProperties + 2,
		OnPopupClosingID = ClientEventsBase.NumberOfProperties + 3,
		OnPopupClosedID = ClientEventsBase.NumberOfProperties + 4,
		OnPopupOpeningID = ClientEventsBase.NumberOfProperties + 5,
		OnPopupOpenedID = ClientEventsBase.NumberOfProperties + 6;
		
	/**
	 * Must equal the number of IDs above and the number of names in _namesLocal, which is seven.
	 */
	private final static int NumberOfPropertiesLocal = 7;		
	/**
	 * This is the total slot count of the base plus this class. A subclass can start its own IDs
	 * here, the same way this class starts at ClientEventsBase.NumberOfProperties.
	 */
	protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties +  NumberOfPropertiesLocal;

	@Override
	protected int getNumberOfProperties() {
		return NumberOfProperties;
	}
	
	public DateChooserClientEvents()
	{
		addNames(_namesLocal);
		// RENDERER_TYPE is null, so no renderer type is assigned to this component.
		setRendererType(RENDERER_TYPE);
	}
	
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}
	
	/**
	* <strong>Client Event</strong><br>
	* The onblur event handler sets the JavaScript event handler(s) that will run when the <code>Blur</code> event occurs. A blur event happens when moving out of the input text part even if the value was not changed.
	*
	*/
	public String getOnBlur()
	{
		// The locally stored slot value and any value expression bound under "onBlur" are both
		// handed to DataBindingHelper, which decides the returned string.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnBlurID),
			this.getUnifiedValueExpression("onBlur")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* Script to execute onchange of input.
	*
	*/
	public String getOnChange()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnChangeID),
			this.getUnifiedValueExpression("onChange")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* The onFocus event handler sets the JavaScript event handler(s) that will run when the <code>Focus</code> event occurs. A focus event happens when moving in to the input text.
	*
	*/
	public String getOnFocus()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnFocusID),
			this.getUnifiedValueExpression("onFocus")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* Event fired when the date chooser drop down has finished closing.
	*
	*/
	public String getPopupClosed()
	{
		// The expression name here is "popupClosed", with no "on" prefix, unlike the blur, change
		// and focus getters. It must match the entry in _namesLocal.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnPopupClosedID),
			this.getUnifiedValueExpression("popupClosed")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* Event fired before the date chooser drop down has begun to close.
	*
	*/
	public String getPopupClosing()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnPopupClosingID),
			this.getUnifiedValueExpression("popupClosing")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* Event fired when the date chooser drop down has finished opening.
	*
	*/
	public String getPopupOpened()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnPopupOpenedID),
			this.getUnifiedValueExpression("popupOpened")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* Event fired before the date chooser drop down has begun to open.
	*
	*/
	public String getPopupOpening()
	{
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnPopupOpeningID),
			this.getUnifiedValueExpression("popupOpening")); //$NON-NLS-1$
	}
	
	/**
	* [ClientEvent] Sets the onblur event handler. Sets the JavaScript event handler(s) that will run when the <code>Blur</code> event occurs. A blur event happens when moving out of the input text part even if the value was not changed.
	*
	*/
	public void setOnBlur(String onBlur)
	{
		// Only the local slot is written; a value expression bound under "onBlur" is left
		// untouched.
		setProperty(OnBlurID, onBlur);
	}
	
	/**
	* [ClientEvent] Sets the onChange event handler.
	*
	*/
	public void setOnChange(String onChange)
	{
		setProperty(OnChangeID, onChange);
	}
	
	/**
	* [ClientEvent] <br>
	* The onFocus event handler sets the JavaScript event handler(s) that will run when the <code>Focus</code> event occurs. A focus event happens when moving in to the input text.
	*
	*/
	public void setOnFocus(String onFocus)
	{
		setProperty(OnFocusID, onFocus);
	}
	
	/**
	* [ClientEvent] Sets the PopupClosed event handler.
	*
	*/
	public void setPopupClosed(String popupClosed)
	{
		// Writes to OnPopupClosedID, which is base + 4, the same slot that getPopupClosed reads.
		setProperty(OnPopupClosedID, popupClosed);
	}
	
	/**
	* [ClientEvent] Sets the PopupClosing event handler.
	*
	*/
	public void setPopupClosing(String popupClosing)
	{
		setProperty(OnPopupClosingID, popupClosing);
	}
	
	/**
	* [ClientEvent] Sets the PopupOpened event handler.
	*
	*/
	public void setPopupOpened(String popupOpened)
	{
		setProperty(OnPopupOpenedID, popupOpened);
	}
	
	/**
	* [ClientEvent] Sets the PopupOpening event handler.
	*
	*/
	public void setPopupOpening(String popupOpening)
	{
		setProperty(OnPopupOpeningID, popupOpening);
	}
	
}
