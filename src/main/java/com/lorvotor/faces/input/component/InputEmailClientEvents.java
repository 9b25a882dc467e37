/*
 * A client-event component for email input that defines no events of its own. Its handler slots
 * and names all come from BaseInputClientEvents.
 */
package com.lorvotor.faces.input.component;

public class InputEmailClientEvents extends BaseInputClientEvents
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.InputEmailClientEvents"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.InputEmailClientEvents"; //$NON-NLS-1$
	public static String RENDERER_TYPE = null;
	
	public InputEmailClientEvents()
	{
		// RENDERER_TYPE is null, so no renderer type is assigned.
		setRendererType(RENDERER_TYPE);
	}
	
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}
	
}
