package apps.joe.vincent.roshan.singpraise;

/**
 * Has no state; the constructor does nothing.
 */
public class XMLParser {

    // Constructor
    public XMLParser() {

    }

    /**
     * Returns the XML for the given URL; always null here.
     * @param url string
     * */
    public String getXmlFromUrl(String url) {
        String xml = null;
        return xml;

    }
}
