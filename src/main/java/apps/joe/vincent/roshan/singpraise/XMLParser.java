package apps.joe.vincent.roshan.singpraise;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Has no state; the constructor does nothing.
 */
public class XMLParser {

    // Constructor
    public XMLParser() {

    }

    /**
     * Returns the XML for the given URL, or null when it can't be fetched.
     * @param url string
     * */
    public String getXmlFromUrl(String url) {
        String xml = null;
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            xml = out.toString("UTF-8");
        } catch (IOException e) {
            // the fetch failed: xml stays null
        }
        return xml;

    }
}
