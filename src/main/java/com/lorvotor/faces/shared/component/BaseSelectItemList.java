package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.model.DataModel;
import javax.faces.model.SelectItem;

/**
 * Base of the input components that offer a list of items to choose from.
 * The items come from the child <code>UISelectItem</code> and
 * <code>UISelectItems</code> components, followed by those of the data
 * source: a <code>DataModel</code> set with {@link #setDataSource} or, else,
 * the value of the expression registered as <code>dataSource</code>. A data
 * source, like the value of a <code>UISelectItems</code>, is a
 * <code>SelectItem</code>, an array, a collection, a <code>Map</code> (of
 * labels to values) or a <code>DataModel</code>; an element that is not a
 * <code>SelectItem</code> becomes an item whose value it is.
 * <p>
 * The value of the list is one value, or, for a list where several items can
 * be chosen (the renderer then submits a <code>String[]</code>), an array or
 * a <code>List</code>.
 */
public class BaseSelectItemList extends BaseInput {

    /** The data source set as a data model. */
    private DataModel dataSource = null;

    public BaseSelectItemList() {
        super();
    }

    /**
     * Sets the items as a data model whose rows are the items or their values.
     * @param dataSource The data model.
     */
    public void setDataSource(DataModel dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Indicates whether, when no value is chosen, the value of the first item
     * counts as chosen ({@link #getSelectedValues()}). The default is false.
     * @return true to take the first item's value as the default value.
     */
    protected boolean getProvideDefaultValueFromDataSource() {
        return false;
    }

    /**
     * (Get) The items of the list: those of the child components, then those
     * of the data source.
     * @return The items; empty when there are none.
     */
    public SelectItem[] getSelectItems() {
        List items = new ArrayList();
        for (Iterator it = this.getChildren().iterator(); it.hasNext(); ) {
            UIComponent child = (UIComponent) it.next();
            if (child instanceof UISelectItem) {
                UISelectItem item = (UISelectItem) child;
                Object value = item.getValue();
                if (value == null)
                    value = new SelectItem(item.getItemValue(), item.getItemLabel(),
                                           item.getItemDescription(), item.isItemDisabled());
                addItems(items, value);
            }
            else if (child instanceof UISelectItems) {
                addItems(items, ((UISelectItems) child).getValue());
            }
        }

        Object source = this.dataSource;
        if (source == null) {
            UnifiedValueExpression expression = this.getUnifiedValueExpression("dataSource");
            if (expression != null)
                source = expression.getValue(this.getFacesContext());
        }
        addItems(items, source);

        return (SelectItem[]) items.toArray(new SelectItem[items.size()]);
    }

    private static void addItems(List items, Object source) {
        if (source == null)
            return;
        if (source instanceof SelectItem) {
            items.add(source);
        }
        else if (source.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(source); i++)
                addItems(items, Array.get(source, i));
        }
        else if (source instanceof Collection) {
            for (Iterator it = ((Collection) source).iterator(); it.hasNext(); )
                addItems(items, it.next());
        }
        else if (source instanceof Map) {
            for (Iterator it = ((Map) source).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                items.add(new SelectItem(entry.getValue(), String.valueOf(entry.getKey())));
            }
        }
        else if (source instanceof DataModel) {
            DataModel model = (DataModel) source;
            int previous = model.getRowIndex();
            for (int i = 0; ; i++) {
                model.setRowIndex(i);
                if (!model.isRowAvailable())
                    break;
                addItems(items, model.getRowData());
            }
            model.setRowIndex(previous);
        }
        else {
            items.add(new SelectItem(source));
        }
    }

    /**
     * (Get) The chosen values: the elements of an array or collection value,
     * or the single value; while a submitted value is pending (it failed
     * conversion or validation), the submitted values. Without a value, the first item's value when
     * {@link #getProvideDefaultValueFromDataSource()} is true, else null.
     * @return The chosen values, or null when none is chosen.
     */
    public Object[] getSelectedValues() {
        Object submitted = this.getSubmittedValue();
        Object[] result = toArray(submitted != null ? submitted : this.getValue());
        if (result == null && this.getProvideDefaultValueFromDataSource()) {
            SelectItem[] items = this.getSelectItems();
            if (items.length > 0)
                result = new Object[] { items[0].getValue() };
        }
        return result;
    }

    /**
     * Indicates whether an item is chosen: its value equals one of the chosen
     * values, or both have the same text through the converter.
     * @param item The item.
     * @return true if the item is chosen.
     */
    public boolean isSelected(SelectItem item) {
        Object[] values = this.getSelectedValues();
        if (values == null || item == null)
            return false;
        Object itemValue = item.getValue();
        for (int i = 0; i < values.length; i++) {
            if (itemValue == null ? values[i] == null
                                  : itemValue.equals(values[i]) || this.sameText(itemValue, values[i]))
                return true;
        }
        return false;
    }

    private boolean sameText(Object a, Object b) {
        if (b == null)
            return false;
        FacesContext context = this.getFacesContext();
        Converter converter = this.getConverter();
        String textA = (a instanceof String || converter == null) ? a.toString() : converter.getAsString(context, this, a);
        String textB = (b instanceof String || converter == null) ? b.toString() : converter.getAsString(context, this, b);
        return textA.equals(textB);
    }

    /**
     * Converts the values submitted for a multi-valued list, a
     * <code>String[]</code>, each with the converter of
     * {@link #getConverter()} or, without one, the converter of the element
     * type of the bound value. The result has the type of the bound value: a
     * <code>List</code> or an array (an <code>Object[]</code> without a
     * bound type). Other submitted values are converted as by BaseInput.
     */
    protected Object getConvertedValue(FacesContext context, Object submittedValue) throws ConverterException {
        if (!(submittedValue instanceof String[]))
            return super.getConvertedValue(context, submittedValue);

        this.configureSystemConverter();
        String[] texts = (String[]) submittedValue;
        Class type = this.getValueType(context);
        boolean list = (type != null && List.class.isAssignableFrom(type));
        Class elementType = (type != null && type.isArray()) ? type.getComponentType() : Object.class;

        Converter converter = this.getConverter();
        if (converter == null)
            converter = this.getConverterForType(context, elementType);

        Object result = list ? null : Array.newInstance(elementType, texts.length);
        List values = new ArrayList();
        for (int i = 0; i < texts.length; i++) {
            Object value = (converter == null) ? texts[i] : converter.getAsObject(context, this, texts[i]);
            if (list)
                values.add(value);
            else
                Array.set(result, i, value);
        }
        return list ? values : result;
    }

    /**
     * Compares the chosen values, so that a multi-valued list with the same
     * values in the same order is unchanged.
     */
    protected boolean compareValues(Object previous, Object value) {
        return !Arrays.equals(toArray(previous), toArray(value));
    }

    /**
     * Gets the elements of an array or collection, or the value alone.
     * @return The values, or null for null or no element.
     */
    private static Object[] toArray(Object value) {
        Object[] result;
        if (value == null)
            return null;
        if (value.getClass().isArray()) {
            result = new Object[Array.getLength(value)];
            for (int i = 0; i < result.length; i++)
                result[i] = Array.get(value, i);
        }
        else if (value instanceof Collection) {
            result = ((Collection) value).toArray();
        }
        else {
            result = new Object[] { value };
        }
        return (result.length == 0) ? null : result;
    }

    public Object saveState(FacesContext context) {
        Object[] values = new Object[2];
        values[0] = super.saveState(context);
        values[1] = this.dataSource;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        this.dataSource = (DataModel) values[1];
    }
}
