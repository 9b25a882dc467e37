/*
 * Tests how the select item list components gather their items and how a check box list converts
 * and compares submitted values. The first test builds a radio button list from child UISelectItem
 * and UISelectItems components plus a data source, and checks the order of the resulting items.
 * The second binds check box lists to request attributes and runs validation, which converts the
 * submitted strings to the bound type and fires a value change event only when the value changes.
 */
package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.input.component.html.HtmlRadioButtonList;
import com.lorvotor.faces.shared.version.UnificationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.event.ValueChangeEvent;
import javax.faces.event.ValueChangeListener;
import javax.faces.model.ListDataModel;
import javax.faces.model.SelectItem;

import org.apache.shale.test.base.AbstractJsfTestCase;

public class BaseSelectItemListTest extends AbstractJsfTestCase {

    public BaseSelectItemListTest(String name) {
        super(name);
    }

    /**
     * Joins each item's value and label, value first, so a whole item array can be compared with
     * one assertEquals; e.g. items (a,A) and (b,B) give "aAbB".
     */
    private static String values(SelectItem[] items) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < items.length; i++)
            result.append(items[i].getValue()).append(items[i].getLabel());
        return result.toString();
    }

    public void testItemsComeFromTheChildrenThenTheDataSource() {
        HtmlRadioButtonList list = new HtmlRadioButtonList();
        UISelectItem item = new UISelectItem();
        item.setItemValue("a");
        item.setItemLabel("A");
        UISelectItems items = new UISelectItems();
        // A plain object in the array, "c", becomes an item whose label equals its value, hence
        // "cc" in the expected string.
        items.setValue(new Object[] { new SelectItem("b", "B"), "c" });
        list.getChildren().add(item);
        list.getChildren().add(items);
        // a map gives its keys as the labels of its values
        UISelectItems map = new UISelectItems();
        map.setValue(Collections.singletonMap("F", "f"));
        list.getChildren().add(map);
        // The data source mixes a plain Integer, expected as "11", and a SelectItem, expected as
        // "dD".
        request.setAttribute("source", Arrays.asList(new Object[] { new Integer(1), new SelectItem("d", "D") }));
        // Data source items follow all child items: a, then b and c, then f from the map, then 1
        // and d.
        list.setUnifiedValueExpression("dataSource", UnificationHelper.createUnifiedValueExpression(facesContext, "#{source}"));
        assertEquals("aAbBccfF11dD", values(list.getSelectItems()));

        // A data source set directly takes the place of the bound one, so only "e" follows the
        // children.
        list.setDataSource(new ListDataModel(Arrays.asList(new Object[] { "e" })));
        assertEquals("aAbBccfFee", values(list.getSelectItems()));
        // The list has no value, so the first item, "a", is not selected.
        assertFalse(list.isSelected(list.getSelectItems()[0]));
    }

    /**
     * Adds the list to the view root, so that phase calls on the view root reach it, and binds its
     * value to the given expression.
     */
    private HtmlCheckBoxList bound(String expression) {
        HtmlCheckBoxList list = new HtmlCheckBoxList();
        facesContext.getViewRoot().getChildren().add(list);
        list.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(facesContext, expression));
        return list;
    }

    public void testMultipleValuesTakeTheBoundTypeAndTheSameValuesChangeNothing() {
        // An empty ArrayList as the bound value makes the converted value a List rather than an
        // array.
        request.setAttribute("names", new ArrayList());
        HtmlCheckBoxList names = bound("#{names}");
        names.setSubmittedValue(new String[] { "a", "b" });
        // Converts and validates the submitted strings; the assertion below expects them in the
        // List type of the bound attribute.
        names.processValidators(facesContext);
        assertEquals(Arrays.asList(new String[] { "a", "b" }), names.getValue());
        // isSelected compares against the converted value: b is in it, c is not.
        assertTrue(names.isSelected(new SelectItem("b")));
        assertFalse(names.isSelected(new SelectItem("c")));

        final List changes = new ArrayList();
        // Bound to a String array, so the new value is expected as a String array.
        request.setAttribute("codes", new String[0]);
        HtmlCheckBoxList codes = bound("#{codes}");
        codes.addValueChangeListener(new ValueChangeListener() {
            public void processValueChange(ValueChangeEvent event) {
                changes.add(event.getNewValue());
            }
        });
        // The same values are submitted twice: the first pass changes the empty array to {a, b}
        // and fires one event, the second finds no change, so one event is recorded.
        for (int i = 0; i < 2; i++) {
            codes.setSubmittedValue(new String[] { "a", "b" });
            facesContext.getViewRoot().processValidators(facesContext);
        }
        assertEquals(1, changes.size());
        assertEquals(Arrays.asList(new String[] { "a", "b" }), Arrays.asList((String[]) codes.getValue()));
    }
}
