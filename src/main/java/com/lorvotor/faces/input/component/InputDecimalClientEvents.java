/*
 * A client-event component for decimal input that defines no events of its own. Its handler slots
 * and names all come from BaseInputClientEvents.
 */
package com.lorvotor.faces.input.component;

public class InputDecimalClientEvents extends BaseInputClientEvents
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.InputDecimalClientEvents"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.InputDecimalClientEvents"; //$NON-NLS-1$
	public static String RENDERER_TYPE = null;
	
	public InputDecimalClientEvents()
	{
		// RENDERER_TYPE is null, so no renderer type is assigned.
		setRendererType(RENDERER_TYPE);
	}
	
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}
	
}
