/*
 * Backs the example pages. Each field holds the value of one control, the get...Items methods
 * build the choices those controls list, and two validator methods refuse some posted values. The
 * colours arrive as an array or a collection, so validateColors and getColorsText both pass them
 * through asList to count or print them. Each validator throws ValidatorException, so JSF marks
 * the input invalid and does not write the refused value to this bean.
 */
package com.lorvotor.faces.example;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

/**
 * The values shown and edited by the example pages, one property per
 * control, with the select items of the lists.
 */
public class ExampleBean {

    private Boolean agreed = Boolean.FALSE;
    private Boolean express = Boolean.FALSE;
    /** The checked colours: an array or a collection, as the list hands it over. */
    private Object colors = new String[] { "red" };
    /**
     * Starts as "M", the value of the "Medium" item, so that button is checked on the first view.
     */
    private String size = "M";
    private String country = "FR";
    private Date date = new Date();
    private Double amount = Double.valueOf(1234.5);
    private Double rate = Double.valueOf(0.25);
    private Double price = Double.valueOf(99.99);
    private String email = "someone@example.com";
    private String code = "ABC-123";

    /**
     * Builds a new array on each call. The first argument of each item is the value posted and
     * compared with the field; the second is the label shown.
     */
    public SelectItem[] getColorItems() {
        return new SelectItem[] { new SelectItem("red", "Red"), new SelectItem("green", "Green"),
                new SelectItem("blue", "Blue") };
    }

    public SelectItem[] getSizeItems() {
        return new SelectItem[] { new SelectItem("S", "Small"), new SelectItem("M", "Medium"),
                new SelectItem("L", "Large"), new SelectItem("XL", "Extra large") };
    }

    public SelectItem[] getCountryItems() {
        return new SelectItem[] { new SelectItem("DE", "Germany"), new SelectItem("FR", "France"),
                new SelectItem("IT", "Italy") };
    }

    /**
     * At most two colours may be checked.
     */
    public void validateColors(FacesContext context, UIComponent component, Object value) {
        // A null value counts as an empty list and passes. For example red, green and blue give a
        // size of 3 and are refused, while any two pass.
        if (asList(value).size() > 2) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Choose at most two colours.", null));
        }
    }

    /**
     * The largest size is sold out.
     */
    public void validateSize(FacesContext context, UIComponent component, Object value) {
        // The constant comes first, so a null value passes instead of throwing.
        if ("XL".equals(value)) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Size XL is sold out.", null));
        }
    }

    /**
     * @return the checked colours, comma separated
     */
    public String getColorsText() {
        StringBuilder text = new StringBuilder();
        for (Object color : asList(this.colors)) {
            // The separator is added only once the text is non-empty, so green and blue give
            // "green, blue" with no leading comma.
            text.append(text.length() == 0 ? "" : ", ").append(color);
        }
        return text.toString();
    }

    /**
     * Turns a posted value into a collection. An object array becomes a fixed-size list backed by
     * it, a collection is returned as is, null becomes an empty list, and any other value becomes
     * a one-element list.
     */
    private static Collection<?> asList(Object value) {
        // Checked first so a String[] is listed element by element rather than wrapped as one
        // item. A primitive array is not an Object[], so it ends up as a single element.
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        return value == null ? Arrays.asList() : Arrays.asList(value);
    }

    public Boolean getAgreed() {
        return this.agreed;
    }

    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
    }

    public Boolean getExpress() {
        return this.express;
    }

    public void setExpress(Boolean express) {
        this.express = express;
    }

    public Object getColors() {
        return this.colors;
    }

    public void setColors(Object colors) {
        this.colors = colors;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Double getAmount() {
        return this.amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getRate() {
        return this.rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
