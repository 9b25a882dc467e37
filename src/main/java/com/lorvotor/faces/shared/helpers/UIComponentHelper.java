package com.lorvotor.faces.shared.helpers;

import java.util.Iterator;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

/**
 * Static look-ups in a component tree.
 */
public class UIComponentHelper {

    /**
     * Finds the first child that is an instance of a class.
     * @param parent The component whose children are searched.
     * @param childClass The class looked for.
     * @return The child, or null when none is of that class.
     */
    public static Object getChildFromClass(UIComponent parent, Class childClass) {
        for (Iterator it = parent.getChildren().iterator(); it.hasNext(); ) {
            Object child = it.next();
            if (childClass.isInstance(child))
                return child;
        }
        return null;
    }

    /**
     * Gets the converter of a component, if it is of a class.
     * @param component The component.
     * @param converterClass The class looked for.
     * @return The converter, or null when it is missing or of another class.
     */
    public static Converter getConverter(UIComponent component, Class converterClass) {
        if (component instanceof ValueHolder) {
            Converter converter = ((ValueHolder) component).getConverter();
            if (converterClass.isInstance(converter))
                return converter;
        }
        return null;
    }

    /**
     * Finds the first validator of a component that is an instance of a class.
     * @param component The component.
     * @param validatorClass The class looked for.
     * @return The validator, or null when the component has none of that class.
     */
    public static Validator getValidator(UIComponent component, Class validatorClass) {
        if (component instanceof EditableValueHolder) {
            Validator[] validators = ((EditableValueHolder) component).getValidators();
            for (int i = 0; i < validators.length; i++) {
                if (validatorClass.isInstance(validators[i]))
                    return validators[i];
            }
        }
        return null;
    }
}
