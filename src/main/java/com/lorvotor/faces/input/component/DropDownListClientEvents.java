/*
 * Holds the client-side script handler strings for a drop-down list's focus, blur and change
 * events. Each event owns a numbered slot placed after the slots of ClientEventsBase. Setters
 * store a literal string in that slot. Getters combine the slot with the value expression of the
 * same name through DataBindingHelper.getBoundProperty. The constructor registers the three names,
 * and NumberOfProperties reports the combined slot count.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

public class DropDownListClientEvents extends ClientEventsBase
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.DropDownListClientEvents"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.DropDownListClientEvents"; //$NON-NLS-1$
	public static String RENDERER_TYPE = null;
	
	/**
	 * The order here (focus, blur, change) matches the ID offsets 0, 1 and 2 below. It differs
	 * from the date chooser's order, so the IDs must be read from this class, not copied across.
	 */
	private static String[] _namesLocal =
	{
		"onFocus", //$NON-NLS-1$
		"onBlur", //$NON-NLS-1$
		"onChange" //$NON-NLS-1$
	};
	
	/**
	 * Offsets begin at the base's slot count, so onFocus is base + 0 and onChange is base + 2,
	 * clear of the base's own slots.
	 */
	private static final int OnFocusID = ClientEventsBase.NumberOfProperties + 0,
		OnBlurID = ClientEventsBase.NumberOfProperties + 1,
		OnChangeID = ClientEventsBase.NumberOfProperties + 2;
		
	/**
	 * Must match the three IDs and the three names above.
	 */
	private final static int NumberOfPropertiesLocal = 3;		
	/**
	 * The base count plus three; a subclass can start its own IDs here.
	 */
	protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties +  NumberOfPropertiesLocal;

	@Override
	protected int getNumberOfProperties() {
		return NumberOfProperties;
	}
	
	public DropDownListClientEvents()
	{
		addNames(_namesLocal);
		// RENDERER_TYPE is null, so no renderer type is assigned.
		setRendererType(RENDERER_TYPE);
	}
	
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}
	
	/**
	* <strong>Client Event</strong><br>
	* The onblur event handler sets the JavaScript event handler(s) that will run when the <code>Blur</code> event occurs. A blur event happens when moving out of the list part even if the value was not changed.
	*
	*/
	public String getOnBlur()
	{
		// The slot value and any expression bound under "onBlur" are resolved together by
		// DataBindingHelper.
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnBlurID),
			this.getUnifiedValueExpression("onBlur")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* The onChange event handler of the list.
	*
	*/
	public String getOnChange()
	{
		// Reads OnChangeID, which is base + 2, with expression name "onChange".
		return DataBindingHelper.getBoundProperty(
			this.getFacesContext(),
			getProperty(OnChangeID),
			this.getUnifiedValueExpression("onChange")); //$NON-NLS-1$
	}
	
	/**
	* <strong>Client Event</strong><br>
	* The onFocus event handler sets the JavaScript event handler(s) that will run when the <code>Focus</code> event occurs. A focus event happens when moving in to the list.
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
	* [ClientEvent] Sets the onblur event handler. Sets the JavaScript event handler(s) that will run when the <code>Blur</code> event occurs. A blur event happens when moving out of the list part even if the value was not changed.
	*
	*/
	public void setOnBlur(String onBlur)
	{
		// Writes only the local slot; a bound "onBlur" expression is not changed.
		setProperty(OnBlurID, onBlur);
	}
	
	/**
	* [ClientEvent] Sets the onChange event handler of the list.
	*
	*/
	public void setOnChange(String onChange)
	{
		setProperty(OnChangeID, onChange);
	}
	
	/**
	* [ClientEvent] <br>
	* The onFocus event handler sets the JavaScript event handler(s) that will run when the <code>Focus</code> event occurs. A focus event happens when moving in to the list.
	*
	*/
	public void setOnFocus(String onFocus)
	{
		// Writes OnFocusID, which is base + 0, the same slot getOnFocus reads.
		setProperty(OnFocusID, onFocus);
	}
	
}
