/*
 * Tests the running example application over HTTP. Each test fetches a page in its JSP and
 * Facelets form, then posts it back with its own fields added to the hidden inputs scraped from
 * the fetched markup, and checks the status and the rendered markup. The default cookie handler
 * set before the tests keeps the session cookie across requests, so the posted view state is found
 * again. request does the HTTP exchange, form builds a post body, and attribute, value and count
 * read the markup with regular expressions.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the example pages in the web application started by the build (Jetty
 * with JSF 1.2 and Facelets): the pages of the lists render and post their
 * values through the JSP and the Facelets tags, and a licensed control
 * refuses to render.
 */
public class ExamplePagesIT {

    /**
     * Matches one input start tag, ending at the first '>' after "<input".
     */
    private static final Pattern INPUT = Pattern.compile("<input\\b[^>]*>");

    private static String base;

    @BeforeClass
    public static void setUp() {
        // Pages are appended directly to this base, so a value given through example.url must end
        // with a slash.
        base = System.getProperty("example.url", "http://127.0.0.1:8080/");
        // the views are kept in the session
        CookieHandler.setDefault(new CookieManager());
    }

    @Test
    public void checkBoxListPostsThroughJspAndFacelets() throws IOException {
        for (String page : new String[] { "faces/checkBoxList.jsp", "faces/checkBoxList.xhtml" }) {
            Response get = request(page, null);
            assertEquals(page, 200, get.status);
            assertTrue(page, attribute(get.body, "input", "form:colors", "type").equals("checkbox"));
            assertTrue(page + ": initial value checked",
                    Pattern.compile("<input[^>]*value=\"red\"[^>]*checked").matcher(get.body).find());

            // The post reuses the hidden fields of the GET response, so it answers the view that
            // page rendered.
            Response post = request(page, form(get.body, "form:colors=green&form:colors=blue"));
            assertEquals(page, 200, post.status);
            assertTrue(page + ": " + post.body, post.body.contains("<span id=\"form:current\">green, blue</span>"));
            assertTrue(page, Pattern.compile("<input[^>]*value=\"blue\"[^>]*checked").matcher(post.body).find());
            assertTrue(page, !Pattern.compile("<input[^>]*value=\"red\"[^>]*checked").matcher(post.body).find());

            // Three colours break the limit of two. The message must appear exactly once, and the
            // current value must still read red, as on the first GET.
            Response bad = request(page, form(get.body, "form:colors=red&form:colors=green&form:colors=blue"));
            assertEquals(page, 200, bad.status);
            assertEquals(page + ": the validator runs once", 1, count(bad.body, "Choose at most two colours."));
            assertTrue(page, bad.body.contains("<span id=\"form:current\">red</span>"));
        }
    }

    @Test
    public void radioButtonListPostsThroughJspAndFacelets() throws IOException {
        for (String page : new String[] { "faces/radioButtonList.jsp", "faces/radioButtonList.xhtml" }) {
            Response get = request(page, null);
            assertEquals(page, 200, get.status);
            assertTrue(page, Pattern.compile("<input[^>]*value=\"M\"[^>]*checked").matcher(get.body).find());

            Response post = request(page, form(get.body, "form:size=L"));
            assertTrue(page + ": " + post.body, post.body.contains("<span id=\"form:current\">L</span>"));

            Response bad = request(page, form(get.body, "form:size=XL"));
            assertEquals(page, 1, count(bad.body, "Size XL is sold out."));
            assertTrue(page, bad.body.contains("<span id=\"form:current\">M</span>"));
        }
    }

    /**
     * The currency page also gives literal locale, currency and number
     * attributes, which the Facelets handler must take before the control
     * renders.
     */
    @Test
    public void licensedControlRefusesToRender() throws IOException {
        for (String page : new String[] { "faces/inputCurrency.jsp", "faces/inputCurrency.xhtml" }) {
            Response get = request(page, null);
            // The refusal shows as a server error, whose body request reads from the error stream.
            assertEquals(page, 500, get.status);
            assertTrue(page + ": " + get.body, get.body.contains("No licence for the product WebInput"));
        }
    }

    /**
     * Builds the body of a post of the form "form": its hidden fields (the
     * view state and the form's marker), the submit button and the given
     * fields.
     */
    private static String form(String page, String fields) throws IOException {
        // The given fields are appended as they are, so they must already be URL-encoded.
        StringBuilder body = new StringBuilder(fields).append("&form:submit=Submit");
        Matcher m = INPUT.matcher(page);
        while (m.find()) {
            String input = m.group();
            // An input without a type attribute gives null here and is skipped like any input that
            // is not hidden.
            if ("hidden".equals(value(input, "type"))) {
                body.append('&').append(URLEncoder.encode(value(input, "name"), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value(input, "value"), "UTF-8"));
            }
        }
        return body.toString();
    }

    private static String attribute(String page, String element, String name, String attribute) {
        // Finds the first tag of that element whose name attribute equals the quoted name, and
        // returns null when none does.
        Matcher m = Pattern.compile("<" + element + "\\b[^>]*name=\"" + Pattern.quote(name) + "\"[^>]*>").matcher(page);
        return m.find() ? value(m.group(), attribute) : null;
    }

    private static String value(String tag, String attribute) {
        // The leading whitespace stops a match inside a longer attribute name, e.g. "type" inside
        // "xtype". Only "&amp;" is unescaped, so value="a&amp;b" gives "a&b".
        Matcher m = Pattern.compile("\\s" + attribute + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one past the last match, so overlapping matches count: "aa" is
        // found twice in "aaa".
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    private static Response request(String path, String post) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // A null post makes a GET. Turning output on makes HttpURLConnection send a POST with the
        // form-encoded body.
        if (post != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(post.getBytes("UTF-8"));
            out.close();
        }
        Response r = new Response();
        r.status = c.getResponseCode();
        // Statuses of 400 and above are read from the error stream, which can be null. The loop
        // then reads nothing and the body is empty.
        InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8, whatever charset the response declares.
        r.body = bytes.toString("UTF-8");
        return r;
    }

    private static class Response {
        int status;
        String body;
    }
}
