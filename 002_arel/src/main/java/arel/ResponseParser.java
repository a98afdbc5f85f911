/*
 * Base for XML requests that send a query together with the session id and read back a token.
 * onResponse collects text while the state is 2 and finishes at state 3 by parsing and checking
 * the XML. It then calls requestComplite or onRequestError and clears connection. Tag, service,
 * action and format strings come from a table built at class load.
 */
package arel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class ResponseParser extends Response {
    private String token = null;
    private String query = null;

    public ResponseParser(String query) {
        try {
            this.query=query;
            requestTag = strings[7];
            serviceName = strings[5];
            actionName = strings[6];
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first element whose tag is named by strings[3]. The token is set only when that
     * element has a non-empty attribute named by strings[2], so an absent or empty attribute
     * leaves the previous token.
     */
    public void parseResponse(Document doc) throws Exception {
        NodeList nl = doc.getElementsByTagName(strings[3]);
        if (nl!=null && nl.getLength()>0) {
            Element element = (Element)nl.item(0);
            if (element.hasAttribute(strings[2]) && element.getAttribute(strings[2]).length()!=0)
                token = element.getAttribute(strings[2]);
        }
    }

    @Override
    protected String buildQuery() {
        // strings[0] receives the tag, the encoded inner text and the tag again; strings[1]
        // combines the session id and the query before encoding.
        return String.format(strings[0], requestTag, encode(String.format(strings[1], getSessionId(), query)), requestTag);
    }

    public String getToken() {
        return token;
    }

    @Override
    public void onResponse(int state, String text) {
        // A negative state reports an error only if the request has not already completed.
        if (state<0) {
            if (!completed) {
                failed = true;
                onRequestError(new Exception(strings[4]));
                connection = null;
            }
            return;
        }
        // The switch falls through: state 2 appends the text and then returns via default, and any
        // state other than 2 or 3 just returns. Only state 3 goes on to parse the whole
        // accumulated responseText.
        switch (state) {
        case 2: responseText+=text;
        default: return;
        case 3: break;
        }
        completed = true;
        failed = false;
        try {
            Document doc = parseXml(responseText);
            if (doc!=null) {
                // hasError decides failure. If parseXml returns null, failed stays false and the
                // request is reported complete without calling parseResponse.
                failed = hasError(doc);
                if (!failed)
                    parseResponse(doc);
            }
        }
        catch(Exception e) {
            failed = true;
            onRequestError(e);
            connection = null;
            return;
        }
        if (!failed) {
            requestComplite(this);
            connection = null;
            return;
        }
        onRequestError(new Exception(getErrorMessage()));
        connection = null;
    }

    private static final String[] strings;
    // XOR-decoded string table
    static {
        String[] encoded = { "", "", "", "", "", "", "", "" };
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int m;
                switch (i % 5) {
                case 0:
                    m = 115;
                    break;
                case 1:
                    m = 73;
                    break;
                case 2:
                    m = 71;
                    break;
                case 3:
                    m = 49;
                    break;
                default:
                    m = 28;
                }
                chars[i] = (char) (chars[i] ^ m);
            }
            encoded[k] = new String(chars).intern();
        }
        strings = encoded;
    }
}
