/*
 * Serves as the base for requests whose reply is XML. It builds the URL, collects response chunks
 * as they arrive, and parses the whole text once the response ends. Each element with one tag name
 * is searched for elements with another, and that element's values of one attribute go to
 * onAttributesParsed, which subclasses implement. A negative state before completion reports a
 * connect failure, and an error found in the document reports a generic error.
 */
package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class XmlRequest extends Response {

    public XmlRequest(){
        primaryValue = s[6];
        requestKey = s[5];
        secondaryValue = s[7];
    }

    @Override
    protected String buildUrl(){
        // The request argument is formatted into one pattern and encoded, then placed into a
        // second pattern between two copies of requestKey.
        String url = String.format(s[1], getRequestArgument());
        return String.format(s[0], requestKey, encode(url), requestKey);
    }

    @Override
    public void onResponse(int state, String response) {
        try {
            // A negative state counts as a failure only before completion; once state 3 has set
            // completed, such a state reaches the default case and is ignored.
            if (state < 0 && completed == false) {
                failed = true;
                onRequestError(new ConnectFailedException());
                connection = null;
                release();
                return;
            }
            String strToParse = "";

            // state 2 delivers another chunk of the response, state 3 ends it
            switch (state) {
                // Chunks are only appended to data here, and nothing is parsed until state 3
                // arrives.
                case 2:
                    strToParse = data;
                    strToParse += response;
                    data = strToParse;
                    return;
                case 3:
                    completed = true;
                    failed = false;
                    try {
                        strToParse = data;

                        // Blank accumulated text skips parsing but still falls through to
                        // requestComplite and release below.
                        if (strToParse == null || strToParse.trim().length() == 0) {
                            break;
                        }

                        Document xml = parseXml(data);

                        // After the error branch, control still leaves through the break to
                        // requestComplite and a second release.
                        if (hasError(xml) == false) {
                            parseDocument(xml);
                        } else {
                            connection = null;
                            release();
                            this.onRequestError(new Exception(s[8]));
                        }
                    } catch (Exception ex) {
                        // A parse failure marks the request failed and returns without calling
                        // requestComplite, onRequestError or release.
                        failed = true;
                        connection = null;
                        return;
                    }

                    break;
                default:
                    return;
            }
            requestComplite(this);
            connection = null;
            release();
        } catch (Exception ex) {
            this.onRequestError(new Exception(s[8]));
            ex.printStackTrace();
            return;
        }
    }
    
    /**
     * getElementsByTagName searches all descendants, not only children. Each outer element with at
     * least one inner element triggers one onAttributesParsed call with the values in document
     * order, and an outer element with none triggers no call.
     */
    protected void parseDocument(Document xml) throws Exception {
        NodeList arguments = xml.getDocumentElement().getElementsByTagName(s[4]);

        if (arguments == null || arguments.getLength() <= 0)
            return;

        for (int i = 0; i < arguments.getLength(); i++) {

            Element item = (Element) arguments.item(i);

            ArrayList<String> res = new ArrayList<String>();

            NodeList attrs = item.getElementsByTagName(s[2]);

            if (attrs != null && attrs.getLength() > 0) {
                for (int i1 = 0; i1 < attrs.getLength(); i1++) {
                    Element at = (Element) attrs.item(i1);
                    res.add(at.getAttribute(s[3]));
                }

                onAttributesParsed(res);
            }
        }
    }
    
    protected abstract void onAttributesParsed(ArrayList<String> attributes);
    
    /**
     * The default completion does nothing, so subclasses that need the parsed result override it.
     */
    @Override    
    public void requestComplite(Response request) {        
    }
    
    private static final String[] s = new String[9];
    
    static {        
        s[0] = "".intern();
        s[1] = "".intern();
        s[2] = "".intern();
        s[3] = "".intern();
        s[4] = "".intern();
        s[5] = "".intern();
        s[6] = "".intern();
        s[7] = "".intern();
        s[8] = "".intern();
    } 
}
