/*
 * Keeps a date input's calendar settings (limits, locale, time zone, edit masks and header
 * options) in nullable fields. Each getter passes its field and a same-named value expression to
 * DataBindingHelper.getBoundProperty, often with a fixed or locale-derived default.
 * getSystemConverter and getSystemValidators supply a new DateTimeConverter and RangeValidator.
 * The configure hooks look up the attached instances and copy the current locale, masks, time zone
 * and date limits onto them. saveState and restoreState carry every field in a twelve-slot array
 * of fixed order.
 */
package com.lorvotor.faces.input.component;

import com.lorvotor.faces.input.converter.DateTimeConverter;
import com.lorvotor.faces.input.validator.RangeValidator;
import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

/**
 * Date input component. Its value is converted by a
 * {@link DateTimeConverter} and checked against the minimum and
 * maximum dates by a {@link RangeValidator}.
 */

public class DateChooser extends BaseInput {
	public static String COMPONENT_FAMILY = "javax.faces.Input";
	public static final String COMPONENT_TYPE = "com.lorvotor.faces.input.DateChooser";
	public static final String DAY_HEADER_FORMAT_LONG = "long";
	public static final String DAY_HEADER_FORMAT_MEDIUM = "medium";
	public static final String DAY_HEADER_FORMAT_SHORT = "short";
	public static final String RENDERER_TYPE = "com.lorvotor.faces.input.DateChooserRenderer";
	
    /**
     * Each field stays null until its setter runs, and restoreState can also put null back.
     */
    private String dayHeaderFormat = null;
    private Integer firstDayOfWeek = null;
    private Date maximumDate = null;
    private Date minimumDate = null;
    private Boolean showDayHeader = null;
    private Boolean showHeader = null;
    private String buttonText = null;
    private String img = null;
    private TimeZone timeZone = null;
    private Locale locale = null;
    private String editMasks = null;
    
	//--------------------------------------------------------------------//
    // CONSTRUCTOR
    //--------------------------------------------------------------------//  
    public DateChooser(){
    	this.setRendererType(RENDERER_TYPE);
    }  

	//--------------------------------------------------------------------//
	// PROPERTIES
	//--------------------------------------------------------------------//
    
    @Override
    protected void configureSystemConverter() {
    	super.configureSystemConverter();
    	
    	// This acts only when a DateTimeConverter is found on the component; otherwise nothing
    	// changes. The values come from the getters, so bindings and locale fallbacks are resolved
    	// at the time of configuration.
    	DateTimeConverter dtConverter = (DateTimeConverter)UIComponentHelper.getConverter(this, DateTimeConverter.class);
    	if (dtConverter != null) {
    		dtConverter.setLocale(this.getLocale());
    		dtConverter.setEditMasks(this.getEditMasks());
    		dtConverter.setTimeZone(this.getTimeZone());
    	}
    }
    
   @Override
    protected void configureSystemValidators() {
    	super.configureSystemValidators();
    	
    	// Null limits are passed through unchanged, so an unset minimum or maximum reaches the
    	// validator as null.
    	RangeValidator rValidator = (RangeValidator)UIComponentHelper.getValidator(this, RangeValidator.class);
    	if (rValidator != null) {
    		rValidator.setMaximum(this.getMaximumDate());
    		rValidator.setMinimum(this.getMinimumDate());
    	}
    }

    public String getDayHeaderFormat() {
        // The default is "short", one of the three values setDayHeaderFormat accepts.
        return DataBindingHelper.getBoundProperty(getFacesContext(), dayHeaderFormat, getUnifiedValueExpression("dayHeaderFormat"), "short");
    }

    public String getEditMasks() {
        // The fallback runs only when the result is null, so an empty string from the field or a
        // binding is returned as it is.
        String masks = DataBindingHelper.getBoundProperty(getFacesContext(), this.editMasks, getUnifiedValueExpression("editMasks"));
        // fall back to the locale's short date pattern
        return masks == null ? this.getDefaultEditMask() : masks;
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public int getFirstDayOfWeek(){
        // The default comes from Calendar for the effective locale, for example Calendar.SUNDAY
        // (1) for Locale.US and Calendar.MONDAY (2) for Locale.GERMANY, so values follow Calendar
        // numbering.
        return DataBindingHelper.getBoundProperty(getFacesContext(), this.firstDayOfWeek, getUnifiedValueExpression("firstDayOfWeek"), this.getDefaultFirstDayOfWeek() );
    }

    public Locale getLocale() {
        // This result also drives the default edit mask, the default first day of week and the
        // converter's locale, so all three follow it.
        Locale result = DataBindingHelper.getBoundProperty(getFacesContext(), this.locale, getUnifiedValueExpression("locale"));
        // without a locale, the view's locale
        return result != null ? result : getFacesContext().getViewRoot().getLocale();
    }
   
    public Date getMaximumDate() {
        return DataBindingHelper.getBoundProperty(getFacesContext(), this.maximumDate, getUnifiedValueExpression("maximumDate"));
    }
    
    public Date getMinimumDate() {
        return DataBindingHelper.getBoundProperty(getFacesContext(), this.minimumDate, getUnifiedValueExpression("minimumDate"));
    }

    public boolean getShowDayHeader() {
        // Both header flags default to true.
        return DataBindingHelper.getBoundProperty(getFacesContext(), this.showDayHeader, getUnifiedValueExpression("showDayHeader"), true );
    }

    public boolean getShowHeader() {
        return DataBindingHelper.getBoundProperty(getFacesContext(), this.showHeader, getUnifiedValueExpression("showHeader"), true ); 
    }
    
    public String getButtonText(){
    	// The default button label is "...".
    	return DataBindingHelper.getBoundProperty(getFacesContext(), this.buttonText, getUnifiedValueExpression("buttonText"), "..." );
    }
    
    protected Converter getSystemConverter() {
		// Returns a fresh, unconfigured converter on each call; its locale, masks and time zone
		// are set in configureSystemConverter on the converter found on the component.
		return new DateTimeConverter();    	
    }
    
    protected Validator[] getSystemValidators() {
    	// The single validator gets its limits later, in configureSystemValidators.
    	return new Validator[] { new RangeValidator() };
    }
    
    public TimeZone getTimeZone(){
    	return DataBindingHelper.getBoundProperty(getFacesContext(), this.timeZone, getUnifiedValueExpression("timeZone"));
    }
    
    public String getImg(){
    	return DataBindingHelper.getBoundProperty(getFacesContext(), this.img, getUnifiedValueExpression("img"));
    }
 
    //--------------------------------------------------------------------//
    // METHODS
    //--------------------------------------------------------------------//

    public void restoreState(FacesContext context, Object state) {
        // The indexes must match saveState exactly, so a change to one needs the same change in
        // the other.
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        dayHeaderFormat = (String) values[1];
        editMasks = (String) values[2];
        firstDayOfWeek = (Integer) values[3];
        maximumDate = (Date) values[4];
        minimumDate = (Date)values[5];
        showDayHeader = (Boolean)values[6];
        showHeader = (Boolean)values[7];
        // The locale goes through restoreAttachedState because saveState stored it with
        // saveAttachedState; the other slots hold the raw field values.
        this.locale = (Locale)restoreAttachedState(context, values[8]);
        buttonText = (String)values[9];
        img = (String)values[10];
        timeZone = (TimeZone)values[11];
    }
    
    public Object saveState(FacesContext context) {
        // Slot 0 holds the superclass state, and slots 1 to 11 hold the fields in the order
        // restoreState reads them.
        Object values[] = new Object[12];
        values[0] = super.saveState(context);
        values[1] = this.dayHeaderFormat;
        values[2] = this.editMasks;
        values[3] = this.firstDayOfWeek;
        values[4] = this.maximumDate;
        values[5] = this.minimumDate;
        values[6] = this.showDayHeader;
        values[7] = this.showHeader;
        values[8] = saveAttachedState(context, this.locale);
        values[9] = this.buttonText;
        values[10] = this.img;
        values[11] = this.timeZone;
        return values;
    }
    
	/**
	 * Any other converter, null included, is ignored without error, so the current converter stays
	 * in place.
	 */
	public void setConverter(Converter converter) 
	{
		// Converter needs to be a date/time converter
		if ( converter instanceof DateTimeConverter ){
			super.setConverter(converter);
		}		
	}
    
    public void setDayHeaderFormat(String dayHeaderFormat) {
        // The match ignores case, but the value is stored as given, so "LONG" stays "LONG". Any
        // other value, null included, leaves the previous setting.
        if ( "short".equalsIgnoreCase(dayHeaderFormat) ||
             "medium".equalsIgnoreCase(dayHeaderFormat) ||
             "long".equalsIgnoreCase(dayHeaderFormat) ) 
        {
            this.dayHeaderFormat = dayHeaderFormat;
        }
    }
    
    public void setEditMasks(String editMasks){
    	this.editMasks = editMasks;
    }
 
    public void setFirstDayOfWeek(int dayOfWeek){
        this.firstDayOfWeek = new Integer(dayOfWeek);
    }

    public void setLocale(Locale locale){
    	this.locale = locale;
    }
    
    public void setMaximumDate(Date maximumDate) {
        this.maximumDate = maximumDate;
    }

    public void setMinimumDate(Date minimumDate) {
        this.minimumDate = minimumDate;
    }

    public void setShowDayHeader(boolean showDayHeader) {
        this.showDayHeader = new Boolean(showDayHeader);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader  = new Boolean(showHeader );
    }

    public void setTimeZone(TimeZone timeZone){
    	this.timeZone = timeZone;
    }
    
    public void setButtonText(String buttonText){
    	this.buttonText = buttonText;
    }
    
    public void setImg(String imgUrl){
    	this.img = imgUrl; 
    }
    //--------------------------------------------------------------------//
    // HELPER METHODS
    //--------------------------------------------------------------------//
    
    private String getDefaultEditMask(){
    	// toPattern gives the pattern text of the locale's short date style, for example M/d/yy
    	// for Locale.US.
    	SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, this.getLocale());
    	return formatter.toPattern();
    }
    
    private int getDefaultFirstDayOfWeek(){
    	// A Calendar built for the effective locale supplies that locale's first day of the week.
    	Calendar c = java.util.Calendar.getInstance(this.getLocale());
    	return c.getFirstDayOfWeek();
    }
}
