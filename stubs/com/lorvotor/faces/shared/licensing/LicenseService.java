/*
 * Stand-in for the vendor's licence service, which is not available.
 * It always refuses: no product is licensed, whatever is asked.
 */
package com.lorvotor.faces.shared.licensing;

import javax.faces.context.FacesContext;

public class LicenseService {

    /**
     * Asks whether a product may be used.
     * @param context The current context.
     * @param product The name of the product.
     * @return Always false.
     */
    public static boolean isLicensed(FacesContext context, String product) {
        return false;
    }
}
