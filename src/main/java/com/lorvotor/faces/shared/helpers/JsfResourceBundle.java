package com.lorvotor.faces.shared.helpers;

import javax.faces.context.FacesContext;

/**
 * The texts of the library's resource bundle for pages and renderers, in
 * the locale of the current view. The library registers an instance as the
 * managed bean <code>msg</code>.
 */
public class JsfResourceBundle {
    private final Bundle bundle = Bundle.getBundle();

    /**
     * Gets a text.
     * @param key The key of the text.
     * @return The text, or null when the bundle has no such key.
     */
    public String get(String key) {
        return this.bundle.getString(FacesContext.getCurrentInstance(), key);
    }
}
