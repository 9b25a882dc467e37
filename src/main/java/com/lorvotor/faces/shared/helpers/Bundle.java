package com.lorvotor.faces.shared.helpers;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * The messages of a resource bundle, in the locale of the current view.
 * A message key may have a detail text under the key followed by
 * <code>_detail</code>; without one, the detail is the summary.
 */
public class Bundle {
    /** The bundle of the library's own messages, for {@link #getBundle()}. */
    public static final String DEFAULT_BASE_NAME = "com.lorvotor.faces.input.Messages";

    private static final String DETAIL_SUFFIX = "_detail";

    private final String baseName;
    private final ClassLoader loader;

    private Bundle(String baseName, ClassLoader loader) {
        this.baseName = baseName;
        this.loader = loader;
    }

    /**
     * Gets the messages of a bundle.
     * @param baseName The base name of the bundle.
     * @param loader The class loader that finds it.
     * @return The bundle.
     */
    public static Bundle getBundle(String baseName, ClassLoader loader) {
        return new Bundle(baseName, loader);
    }

    /**
     * Gets the library's own messages, {@link #DEFAULT_BASE_NAME}.
     * @return The bundle.
     */
    public static Bundle getBundle() {
        return getBundle(DEFAULT_BASE_NAME, Bundle.class.getClassLoader());
    }

    /**
     * Creates an error message without parameters.
     * @param context The current context.
     * @param key The key of the message.
     * @return The message.
     */
    public FacesMessage getMessage(FacesContext context, String key) {
        return getMessage(context, null, key, null);
    }

    /**
     * Creates an error message. The label of the component, or else its
     * client id, is appended to the parameters, so that a text may name
     * the field after the parameters that the caller gives.
     * @param context The current context.
     * @param component The component that the message is about, or null.
     * @param key The key of the message.
     * @param params The parameters of the message text, or null.
     * @return The message.
     */
    public FacesMessage getMessage(FacesContext context, UIComponent component, String key, Object[] params) {
        Object[] args = (params == null) ? new Object[0] : params;
        if (component != null) {
            Object label = component.getAttributes().get("label");
            args = new Object[args.length + 1];
            if (params != null)
                System.arraycopy(params, 0, args, 0, params.length);
            args[args.length - 1] = (label != null) ? label : component.getClientId(context);
        }
        String summary = getString(context, key);
        String detail = getString(context, key + DETAIL_SUFFIX);
        summary = (summary == null) ? key : MessageFormat.format(summary, args);
        detail = (detail == null) ? summary : MessageFormat.format(detail, args);
        return new FacesMessage(FacesMessage.SEVERITY_ERROR, summary, detail);
    }

    /**
     * Gets a text of the bundle in the locale of the current view.
     * @param context The current context.
     * @param key The key of the text.
     * @return The text, or null when the bundle has no such key.
     */
    public String getString(FacesContext context, String key) {
        Locale locale = null;
        if (context != null && context.getViewRoot() != null)
            locale = context.getViewRoot().getLocale();
        if (locale == null)
            locale = Locale.getDefault();
        try {
            return ResourceBundle.getBundle(this.baseName, locale, this.loader).getString(key);
        }
        catch (MissingResourceException e) {
            return null;
        }
    }
}
