package com.lorvotor.faces.shared.context;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;

/**
 * Static helpers around the current request.
 */
public class FacesContextHelper {
    private static final Logger logger = Logger.getLogger("com.lorvotor.faces");

    /** Seeded with the start time, so ids differ from those of an earlier run. */
    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    /**
     * Creates an id that no other call of this class loader returns.
     * @return A new unique id.
     */
    public static long createUniqueId() {
        return lastId.incrementAndGet();
    }

    /**
     * Gets a value posted with the request.
     * @param context The current context.
     * @param paramName The name of the request parameter.
     * @return The value, or null when the request has no such parameter.
     */
    public static String getSubmittedValue(FacesContext context, String paramName) {
        return (String) context.getExternalContext().getRequestParameterMap().get(paramName);
    }

    /**
     * Logs a warning of the library.
     * @param message The text to log.
     */
    public static void logMessage(String message) {
        logger.warning(message);
    }
}
