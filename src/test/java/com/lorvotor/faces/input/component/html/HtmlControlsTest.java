/*
 * Tests each input control in a mock JSF context by binding its value to a request-scoped Bean and
 * running it through validation and model update. setUp puts a fresh Bean under the request
 * attribute "bean" and sets the view locale to US; the German tests override that locale. join
 * adds a control to the view root and binds its "value". submit sets the submitted value, runs
 * processValidators and then processUpdates, and returns only the message added by that call. It
 * finds that message by counting the control's messages beforehand. Each test then checks both the
 * message and whether the bean property changed.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.converter.NumberConverter;
import com.lorvotor.faces.input.renderkit.html.CheckBoxRenderer;
import com.lorvotor.faces.input.renderkit.html.RadioButtonRenderer;
import com.lorvotor.faces.shared.component.BaseInput;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIInput;
import javax.faces.convert.IntegerConverter;
import javax.faces.validator.LengthValidator;

import org.apache.shale.test.base.AbstractJsfTestCase;
import org.apache.shale.test.mock.MockExternalContext12;

/**
 * Each control as its tag sets it up: a submitted value goes through
 * validation and model update into the bean, and a bad one gives a message
 * and leaves the bean alone.
 */
public class HtmlControlsTest extends AbstractJsfTestCase {

    /**
     * Holds the properties the tests read after each submit. a and b start at false and true, so
     * the check box and radio tests can see them flip; items supplies the three strings the lists
     * use as their data source.
     */
    public static class Bean {
        private Object value;
        private Boolean a = Boolean.FALSE, b = Boolean.TRUE;
        // the mock EL gives the type of the current value as the type of the property
        private Integer[] ids = new Integer[0];
        /**
         * Starts at zero, not null, so the radio button list test gets an Integer back from the
         * submitted "2".
         */
        private Integer count = new Integer(0);
        private Date date;
        /**
         * With this data source, each list has three items, whose values are x, y and z; the
         * drop-down test expects the first one to be selected while the bound value is still null.
         */
        private List items = Arrays.asList(new Object[] { "x", "y", "z" });
        public Object getValue() { return value; }
        public void setValue(Object value) { this.value = value; }
        public Boolean getA() { return a; }
        public void setA(Boolean a) { this.a = a; }
        public Boolean getB() { return b; }
        public void setB(Boolean b) { this.b = b; }
        public Integer[] getIds() { return ids; }
        public void setIds(Integer[] ids) { this.ids = ids; }
        public Integer getCount() { return count; }
        public void setCount(Integer count) { this.count = count; }
        public Date getDate() { return date; }
        public void setDate(Date date) { this.date = date; }
        public List getItems() { return items; }
    }

    /**
     * Replaced in setUp before every test, so no test sees another's values.
     */
    private Bean bean;

    public HtmlControlsTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        bean = new Bean();
        // Lets "#{bean...}" resolve to this instance, so the assertions read the same object the
        // controls write to.
        request.setAttribute("bean", bean);
        // US is the default for parsing and message formats; the date and decimal tests switch to
        // GERMANY, where "1.234,5" reads as 1234.5.
        facesContext.getViewRoot().setLocale(Locale.US);
        // the converters by type that the JSF implementation registers
        application.addConverter(Integer.class, IntegerConverter.class.getName());
    }

    /**
     * Builds the expression from text through the application's expression factory, in the form
     * setUnifiedValueExpression takes from a tag.
     */
    private UnifiedValueExpression expr(String text) {
        return UnificationHelper.createUnifiedValueExpression(facesContext, text);
    }

    /** Puts the control in the view and binds its value, as the tags do. */
    private BaseInput join(BaseInput input, String id, String value) {
        input.setId(id);
        // The control needs a place in the view to get a client id, and submit looks up messages
        // under that id.
        facesContext.getViewRoot().getChildren().add(input);
        input.setUnifiedValueExpression("value", expr(value));
        return input;
    }

    /** Validation and model update of a submitted value; returns the new message of the control. */
    private String submit(UIInput input, Object submitted) {
        // A failed earlier submit leaves the control invalid, and UIInput skips the model update
        // while it is invalid, so each call starts out valid.
        input.setValid(true);
        // Null keeps whatever decode already set; the check box and radio tests decode first and
        // pass null.
        if (submitted != null)
            input.setSubmittedValue(submitted);
        // Messages pile up in the faces context across the submits of one test, so this count
        // marks where the new ones begin.
        int before = count(input);
        // Conversion and validation run first, and the update writes to the bean only if they
        // passed. Reversing the two would skip the check.
        input.processValidators(facesContext);
        input.processUpdates(facesContext);
        String result = null;
        Iterator it = facesContext.getMessages(input.getClientId(facesContext));
        // Keeps the last summary at an index of at least before. With no new message it returns
        // null; with two new messages it returns the later one.
        for (int i = 0; it.hasNext(); i++) {
            String summary = ((FacesMessage) it.next()).getSummary();
            if (i >= before)
                result = summary;
        }
        return result;
    }

    /**
     * Counts by walking the iterator, because getMessages gives no size.
     */
    private int count(UIInput input) {
        int n = 0;
        for (Iterator it = facesContext.getMessages(input.getClientId(facesContext)); it.hasNext(); it.next())
            n++;
        return n;
    }

    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time of day and milliseconds, so the result equals a Date
        // parsed from day-only text.
        c.clear();
        // Calendar months start at 0, so a month given as 1 is stored as 0.
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public void testCheckBoxIsCheckedByItsSubmittedValueAndARequiredOneMustBe() {
        HtmlCheckBox box = (HtmlCheckBox) join(new HtmlCheckBox(), "c", "yes");
        box.setUnifiedValueExpression("checked", expr("#{bean.a}"));
        ((MockExternalContext12) externalContext).addRequestParameterMap("cc", "yes");
        // Decode reads the posted parameter "cc" for the box with id c and sets its submitted
        // value, so submit passes null.
        new CheckBoxRenderer().decode(facesContext, box);
        assertNull(submit(box, null));
        assertEquals(Boolean.TRUE, bean.getA());

        HtmlCheckBox required = (HtmlCheckBox) join(new HtmlCheckBox(), "r", "yes");
        required.setUnifiedValueExpression("checked", expr("#{bean.b}"));
        required.setRequired(true);
        // Nothing is posted for this box, so the required check fails and b keeps its earlier
        // true.
        new CheckBoxRenderer().decode(facesContext, required);
        assertNotNull(submit(required, null));
        assertEquals(Boolean.TRUE, bean.getB());
    }

    public void testRadioButtonGroupChecksOnlyThePostedButton() {
        HtmlRadioButton a = (HtmlRadioButton) join(new HtmlRadioButton(), "a", "va");
        HtmlRadioButton b = (HtmlRadioButton) join(new HtmlRadioButton(), "b", "vb");
        a.setUnifiedValueExpression("checked", expr("#{bean.a}"));
        b.setUnifiedValueExpression("checked", expr("#{bean.b}"));
        // Both buttons share group g, and the single posted "gr" carries "va", the value of a. So
        // a ends up checked and b unchecked.
        a.setGroupName("g");
        b.setGroupName("g");
        bean.setA(Boolean.FALSE);
        bean.setB(Boolean.TRUE);
        ((MockExternalContext12) externalContext).addRequestParameterMap("gr", "va");
        new RadioButtonRenderer().decode(facesContext, a);
        new RadioButtonRenderer().decode(facesContext, b);
        assertNull(submit(a, null));
        assertNull(submit(b, null));
        assertEquals(Boolean.TRUE, bean.getA());
        assertEquals(Boolean.FALSE, bean.getB());
    }

    public void testCheckBoxListConvertsEachValueToTheBoundArrayType() {
        HtmlCheckBoxList list = (HtmlCheckBoxList) join(new HtmlCheckBoxList(), "l", "#{bean.ids}");
        list.setUnifiedValueExpression("dataSource", expr("#{bean.items}"));
        assertEquals("x", list.getSelectItems()[0].getValue());
        // Each submitted string becomes an Integer because ids is an Integer array, using the
        // converter registered in setUp. "1" and "3" become 1 and 3.
        assertNull(submit(list, new String[] { "1", "3" }));
        assertEquals(Arrays.asList(new Integer[] { new Integer(1), new Integer(3) }), Arrays.asList(bean.getIds()));
        // The selection now compares against the converted new value, so an item of Integer 3
        // counts as selected.
        assertTrue(list.isSelected(new javax.faces.model.SelectItem(new Integer(3))));

        // "x" fails the conversion, so ids keeps the two values from the earlier submit.
        assertNotNull(submit(list, new String[] { "1", "x" }));
        assertEquals(2, bean.getIds().length);
    }

    public void testRadioButtonListConvertsToTheBoundType() {
        HtmlRadioButtonList list = (HtmlRadioButtonList) join(new HtmlRadioButtonList(), "l", "#{bean.count}");
        // The bound type is Integer, so "2" is stored as 2. "two" then fails, and count stays 2.
        assertNull(submit(list, "2"));
        assertEquals(new Integer(2), bean.getCount());
        assertNotNull(submit(list, "two"));
        assertEquals(new Integer(2), bean.getCount());
    }

    public void testDropDownListSelectsItsFirstItemUntilAValueIsSubmitted() {
        HtmlDropDownList list = (HtmlDropDownList) join(new HtmlDropDownList(), "l", "#{bean.value}");
        list.setUnifiedValueExpression("dataSource", expr("#{bean.items}"));
        // While the bound value is null, the first item's value "x" is the only selected one.
        assertEquals(Arrays.asList(new Object[] { "x" }), Arrays.asList(list.getSelectedValues()));
        assertTrue(list.isSelected(list.getSelectItems()[0]));

        assertNull(submit(list, "y"));
        assertEquals("y", bean.getValue());
        assertEquals(Arrays.asList(new Object[] { "y" }), Arrays.asList(list.getSelectedValues()));

        list.setRequired(true);
        // An empty submission fails once the list is required, and the bean keeps y.
        assertNotNull(submit(list, ""));
        assertEquals("y", bean.getValue());
    }

    public void testDateChooserParsesInTheViewsLocaleAndChecksItsMinimum() {
        facesContext.getViewRoot().setLocale(Locale.GERMANY);
        HtmlDateChooser input = (HtmlDateChooser) join(new HtmlDateChooser(), "d", "#{bean.date}");
        input.setMinimumDate(day(2000, 1, 1));
        // Read with the German pattern, day.month.year. The first day of the week also comes from
        // the German locale, which is Monday.
        assertNull(submit(input, "31.12.20"));
        assertEquals(day(2020, 12, 31), bean.getDate());
        assertEquals(Calendar.MONDAY, input.getFirstDayOfWeek());

        // The date lies before the minimum, so the message says "less than" and the bean keeps its
        // earlier date.
        String message = submit(input, "31.12.1999");
        assertTrue(message, message.indexOf("less than") > 0);
        assertEquals(day(2020, 12, 31), bean.getDate());
    }

    public void testInputDecimalConvertsInTheViewsLocaleAndChecksTheRange() {
        facesContext.getViewRoot().setLocale(Locale.GERMANY);
        HtmlInputDecimal input = (HtmlInputDecimal) join(new HtmlInputDecimal(), "d", "#{bean.value}");
        input.setMaximumNumber(new BigDecimal("10000"));
        // In German the dot groups digits and the comma marks the decimals, so this text is
        // 1234.5, stored as a Double.
        assertNull(submit(input, "1.234,5"));
        assertEquals(new Double(1234.5), bean.getValue());

        // "10.001" is 10001, which is above the maximum; the limit is printed as a double.
        assertEquals("d: the value must not be greater than 10000.0.", submit(input, "10.001"));
        assertEquals(new Double(1234.5), bean.getValue());
        // A null value is shown as empty text.
        assertEquals("", input.getConverter().getAsString(facesContext, input, null));
    }

    public void testRangeMessages() {
        HtmlInputDecimal input = (HtmlInputDecimal) join(new HtmlInputDecimal(), "d", "#{bean.value}");
        input.setMinimumNumber(new Integer(5));
        // With only a minimum set, the message names it as a double, 5.0.
        assertEquals("d: the value must not be less than 5.0.", submit(input, "4"));
        input.setMaximumNumber(new Integer(9));
        input.setNumberType("INTEGER");
        // With both bounds set and the INTEGER type, the message switches to the between form with
        // whole numbers.
        assertEquals("d: the value must be between 5 and 9.", submit(input, "10"));
        assertNull(bean.getValue());
    }

    public void testInputDecimalGivesEachNumberType() {
        // Each entry holds the value expected for the type at the same index in types.
        Object[] expected = { new BigDecimal("12"), new BigInteger("12"), new Double(12), new Float(12),
                new Byte((byte) 12), new Short((short) 12), new Integer(12), new Long(12) };
        String[] types = { "BIGDECIMAL", "BIGINTEGER", "DOUBLE", "FLOAT", "BYTE", "SHORT", "INTEGER", "LONG" };
        for (int i = 0; i < types.length; i++) {
            // A new control and id for each type, so one pass's messages never count toward the
            // next.
            HtmlInputDecimal input = (HtmlInputDecimal) join(new HtmlInputDecimal(), "d" + i, "#{bean.value}");
            input.setNumberType(types[i]);
            assertNull(submit(input, "12"));
            assertEquals(types[i], expected[i], bean.getValue());
        }
        HtmlInputDecimal input = (HtmlInputDecimal) join(new HtmlInputDecimal(), "i", "#{bean.value}");
        input.setNumberType("INTEGER");
        // INTEGER rejects a fraction by default; the bean keeps Long 12 from the last loop pass.
        assertEquals("i: \"2.5\" is not a valid number.", submit(input, "2.5"));
        assertEquals(new Long(12), bean.getValue());
        input.setParseIntegerOnly(true);
        assertNull(submit(input, "-2.5"));
        // The expected -3 shows the fraction is not simply cut toward zero, which would give -2.
        assertEquals(new Integer(-3), bean.getValue());
    }

    public void testInputPercentShowsAPercentageUnlessThePageSetsAConverter() {
        HtmlInputPercent input = (HtmlInputPercent) join(new HtmlInputPercent(), "p", "#{bean.value}");
        assertNull(submit(input, "25%"));
        assertEquals(new Double(25), bean.getValue());
        // A stored 25 formats back as "25%".
        assertEquals("25%", input.getConverter().getAsString(facesContext, input, bean.getValue()));
        assertNotNull(submit(input, "lots"));
        assertEquals(new Double(25), bean.getValue());

        // A converter the page sets replaces the percentage one, so 30 formats back as plain "30".
        input.setConverter(NumberConverter.getDecimalConverter());
        assertNull(submit(input, "30"));
        assertEquals("30", input.getConverter().getAsString(facesContext, input, bean.getValue()));
    }

    public void testInputCurrencyReadsAnAmountInItsCurrency() {
        HtmlInputCurrency input = (HtmlInputCurrency) join(new HtmlInputCurrency(), "c", "#{bean.value}");
        input.setCurrency(Currency.getInstance("USD"));
        assertNull(submit(input, "$1,234.50"));
        assertEquals(new Double(1234.5), bean.getValue());
        // A currency sign with no amount is refused, and the bean keeps 1234.5.
        assertNotNull(submit(input, "$"));
        assertEquals(new Double(1234.5), bean.getValue());
    }

    public void testInputEmailRefusesWhatIsNotAnAddress() {
        HtmlInputEmail input = (HtmlInputEmail) join(new HtmlInputEmail(), "e", "#{bean.value}");
        assertNull(submit(input, "ann.lee@example.org"));
        assertEquals("ann.lee@example.org", bean.getValue());
        // The second text is the first one without its ending; it gets the format message, and the
        // bean keeps the accepted address.
        assertEquals("e: \"ann.lee@example\" is not in the expected format.", submit(input, "ann.lee@example"));
        assertEquals("ann.lee@example.org", bean.getValue());
    }

    public void testInputRegularExpressionChecksItsPatternAndLengthBeforeThePagesValidators() {
        HtmlInputRegularExpression input =
            (HtmlInputRegularExpression) join(new HtmlInputRegularExpression(), "r", "#{bean.value}");
        // The pattern and minimum length are set on the control itself, while the page's
        // LengthValidator adds a maximum of 3.
        input.setRegularExpression("[0-9]+");
        input.setMinimumLength(2);
        LengthValidator page = new LengthValidator();
        page.setMaximum(3);
        input.addValidator(page);
        assertNull(submit(input, "123"));
        assertEquals("123", bean.getValue());
        assertEquals("r: \"12a\" is not in the expected format.", submit(input, "12a"));
        // "1" is below the minimum length of 2, and "1234" is above the page's maximum of 3.
        assertNotNull(submit(input, "1"));
        assertNotNull(submit(input, "1234"));
        assertEquals("123", bean.getValue());
    }
}
