/*
 * A drop-down selection component in the standard javax.faces.Input family that takes its item
 * handling from BaseSelectItemList. It wraps the base state in a one-element array. When nothing
 * is selected, it reports the first item's value as the selection.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.BaseSelectItemList;

import java.lang.reflect.Array;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

public class DropDownList extends BaseSelectItemList {

	public static String COMPONENT_FAMILY = "javax.faces.Input"; //$NON-NLS-1$
	public static String COMPONENT_TYPE = "com.lorvotor.faces.input.DropDownList"; //$NON-NLS-1$
	public static String RENDERER_TYPE = "com.lorvotor.faces.input.DropDownListRenderer"; //$NON-NLS-1$

	public DropDownList() {
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	/**
	 * Always answers true, so the base class is told to take a default value from the data source.
	 */
	protected boolean getProvideDefaultValueFromDataSource() {
	    return true;
	}
	
	@Override
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		// Reads index 0 because saveState puts the base state there.
		super.restoreState(context, values[0]);
	}

	@Override
	public Object saveState(FacesContext context) {
		// A one-element array is used even though only the base state is stored; restoreState
		// unwraps it.
		Object[] values = new Object[1];
		values[0] = super.saveState(context);
		return values;
	}
	
	@Override
	public Object[] getSelectedValues() {
	    Object[] result = super.getSelectedValues();
	    if (null == result) {
	        // Without a selection, the first item's value is selected
	        SelectItem[] items = this.getSelectItems();
	        // If the item list is null or empty, result stays null and null is returned.
	        if (items != null && items.length > 0) {
	            Object o = items[0].getValue();
	            // The array's element type is the runtime class of the first value, or Object for a
	            // null value. For example, a String value yields a String[] of length 1, which can
	            // then be cast to Object[].
	            Object ret = Array.newInstance(o == null ? Object.class : o.getClass(), 1);
		        Array.set(ret, 0, o);
		        result = (Object[])ret;
	        }
	    }
	    return result;
	}

}
