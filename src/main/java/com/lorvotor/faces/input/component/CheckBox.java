package com.lorvotor.faces.input.component;

import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.helpers.Bundle;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.FacesException;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * A BaseInput that, when displayed using an appropriate renderer, takes the
 * form of a checkbox.
 */
public class CheckBox extends BaseInput {
    private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.input.Messages",
                                                 CheckBox.class.getClassLoader());

    /** The family for automatic renderer lookup. */
    public static String COMPONENT_FAMILY = "javax.faces.Input";
    /** The type for component-type mapping in faces-config. */
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.CheckBox";
    /** The type for renderer-type mapping in faces-config. */
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.CheckBoxRenderer";


    /** The locally configured value of the {@see #setChecked} property. */
    private Boolean checked = null;
    /** The locally configured value of the {@see #setLabel} property. */
    private String label = null;
    /** The locally configured value of the {@see #setSmartRefreshIds} property. */
    private String smartRefreshIds = null;

	//--------------------------------------------------------------------//
    // CONSTRUCTOR
    //--------------------------------------------------------------------//
    /** Creates a new instance of the <code>CheckBox</code>. */
    public CheckBox() {
        setRendererType(RENDERER_TYPE);        
    }
    
    //--------------------------------------------------------------------//
    // PROPERTIES
    //--------------------------------------------------------------------//
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    /**
     * (Get) The label text to display. This property may be bound to a
     * value expression.
     * @return The label text.
     */
    public String getLabel() {
        return DataBindingHelper.getBoundProperty( this.getFacesContext(), 
                                                   this.label, 
                                                   this.getUnifiedValueExpression("label") );
    }
    
    /**
     * (Get) Specifies which elements should be impacted by a smart refresh.
     * This property may be bound to a value expression.
     * 
     * @return The IDs of elements to refresh.
     */
    public String getSmartRefreshIds() {
        return DataBindingHelper.getBoundProperty( this.getFacesContext(), 
                                                   this.smartRefreshIds, 
                                                   this.getUnifiedValueExpression("smartRefreshIds") );
    }

    /**
     * (Get) Indicates whether the <code>CheckBox</code> is currently checked. This
     * property may be bound to a value expression.
     * @return true if the <code>CheckBox</code> is currently checked.
     */
    public boolean isChecked() {      
        return DataBindingHelper.getBoundProperty( this.getFacesContext(), 
                                                   this.checked, 
                                                   this.getUnifiedValueExpression("checked"),
                                                   false
                                                  );
    }

    //--------------------------------------------------------------------//
    // METHODS
    //--------------------------------------------------------------------//
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.checked = (Boolean)values[1];
        this.label = (String)values[2];
        this.smartRefreshIds = (String)values[3];
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[4];
        values[0] = super.saveState(context);
        values[1] = this.checked;
        values[2] = this.label;
        values[3] = this.smartRefreshIds;
        return values;
    }

    /**
     * Specifies whether the <code>CheckBox</code> is currently checked.
     * @param checked Whether the <code>CheckBox</code> is currently checked
     */
    public void setChecked(boolean checked) {
        this.checked = new Boolean(checked);
    }

    /**
     * Specifies the label text to display. 
     * @param strLabel The label text to display.
     */
    public void setLabel(String strLabel) {
        this.label = strLabel;
    }

    /**
     * Specifies which elements should be impacted by a smart refresh.
     * @param strSmartRefreshIds  The IDs of elements to refresh. 
     */
    public void setSmartRefreshIds(String strSmartRefreshIds) {
        this.smartRefreshIds = strSmartRefreshIds;
    }

    /**
     * Strips the trailing "_" from the submitted value and validates it. The
     * box is checked when the submitted value matches this instance's value;
     * a change of the checked state queues a <code>ValueChangeEvent</code>.
     * 
     * @param context The context being processed.
     */
    public void validate(FacesContext context) {
        if ( context != null ) {
            String str = (String)this.getSubmittedValue();
            if ( str != null )
                str = str.substring(0, str.length() - 1);

            this.validateValue(context, str);

            boolean bSet   = ( str != null && str.equalsIgnoreCase(this.getStringValue()) );
            boolean bCheck = this.isChecked();

            if ( bSet != bCheck ) {
                this.setChecked(bSet);            
                this.queueEvent(new ValueChangeEvent(this, this.getValue(), this.getValue()));
            }
            else {
                if ( null != this.getUnifiedValueExpression("checked") )
                    this.checked = null;
            }
        }
    }
    
    /**
     * Returns the value of this instance, assigning a generated unique id
     * when none is set.
     *  
     * @return The value of this instance.
     */
    public Object getValue() {
        Object oResult = super.getValue();

        if ( oResult == null ) {
            oResult = Long.toString(FacesContextHelper.createUniqueId());
            this.setValue(oResult);
        }

        return oResult;
    }

    /**
     * Gets the value of getValue as a String.
     * @return the value of getValue as a string, or null if a string value can't be retrieved.
     */
    protected String getStringValue() {
        String strResult = null;
        Object oValue = this.getValue();

        if ( oValue instanceof String )
            strResult = (String)oValue;

        return strResult;
    }
    
    /**
     * Calls the super method and then <code>updateModel</code>, requesting
     * the render-response phase on failure.
     * 
     * @param context The context whose state is being maintained and updated.
     */    
    public void processUpdates(FacesContext context) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (!isRendered()) {
            return;
        }
        
        super.processUpdates(context);
        
        try {
            this.updateModel(context);
        } 
        catch (RuntimeException e) {
            context.renderResponse();
            throw e;
        }

        if (!isValid())
            context.renderResponse();
    }
    
    
    /**
     * Pushes the locally held checked state to the "checked" value
     * expression, if one is bound. Failures are reported as conversion
     * messages and mark this component invalid.
     * 
     * @param context The context that the component is being rendered within.
     */
    public void updateModel(FacesContext context) {
        if (context == null) { 
            throw new NullPointerException(); 
        }
        
        if (isValid() && isLocalValueSet()) {
            UnifiedValueExpression expr = this.getUnifiedValueExpression("checked");
            if (expr != null) {
                try {
                    if ( this.checked == null )
                        return;

                    expr.setValue(context, this.checked);
                    this.checked = null;
                } catch (FacesException e) {
                    // Setting the value in the source property resulted in an exception ...
                    FacesMessage message = CheckBox.bundle.getMessage(context, "javax.faces.component.UIInput.CONVERSION");
                    message.setDetail(e.getMessage());
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    context.addMessage(this.getClientId(context), message);
                    this.setValid(false);
                } catch (IllegalArgumentException e) {
                    // Setting the value in the source property resulted in an exception ...
                    FacesMessage message = CheckBox.bundle.getMessage(context, "javax.faces.component.UIInput.CONVERSION");
                    message.setDetail(e.getMessage());
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    context.addMessage(this.getClientId(context), message);
                    this.setValid(false);
                } catch (Exception e) {
                    // Setting the value in the source property resulted in an exception ...
                    FacesMessage message = CheckBox.bundle.getMessage(context, "javax.faces.component.UIInput.CONVERSION");
                    message.setDetail(e.getMessage());
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    context.addMessage(this.getClientId(context), message);
                    this.setValid(false);
                }
            }
        }
    }

    /** 
     * Appends the "_" character to the submitted value, if not null.
     *  
     * @param submittedValue The new value. 
     */
    public void setSubmittedValue(Object submittedValue) {
        if (submittedValue != null)
            submittedValue = submittedValue.toString() + "_";

        super.setSubmittedValue(submittedValue);
    }
}
