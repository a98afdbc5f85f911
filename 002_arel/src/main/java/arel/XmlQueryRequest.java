/*
 * Abstract Response that sends a query to a service whose host, name and action come from the
 * constant table, then parses the XML reply. onResponse collects streamed chunks. On the finishing
 * event it parses the collected text, checks it for an error, and lets parseDocument record
 * whether the first matching element has a non-empty attribute, collecting that attribute's split
 * parts as tokens. Success ends in requestComplite and failure in onRequestError, and pending is
 * cleared afterwards.
 */
package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class XmlQueryRequest extends Response {
    /**
     * Set once the first matching element has a non-empty attribute, whether or not any tokens
     * follow.
     */
    private boolean found;
    /**
     * Created on the first token, so getTokens returns null if nothing was parsed.
     */
    private ArrayList tokens;
    private String query;
    /**
     * Nine constants built in the static block: entries 0 to 2 shape the URL, 3 is the error text
     * for a negative event, 4 and 5 name the element and the attribute, and 6 to 8 fill the
     * service fields.
     */
    private static final String STRINGS[];

    public XmlQueryRequest(String s) {
        found = false;
        tokens = null;
        query = null;
        query = s;
        serviceHost = STRINGS[6];
        serviceName = STRINGS[8];
        serviceAction = STRINGS[7];
    }

    /**
     * With requestFlag false, returns early and leaves found false if the document has an error,
     * has no matching element, or its first such element lacks the attribute or has it empty; only
     * the first element is examined.
     */
    public void parseDocument(Document document) throws Exception {
        boolean flag = Response.requestFlag;
        if (hasError(document))
            return;
        NodeList nodelist = document.getElementsByTagName(STRINGS[4]);
        if (!flag && (nodelist == null || nodelist.getLength() <= 0))
            return;
        Element element = (Element)nodelist.item(0);
        if (!element.hasAttribute(STRINGS[5]))
            return;
        if (!flag && element.getAttribute(STRINGS[5]).length() == 0)
            return;
        found = true;
        String parts[] = element.getAttribute(STRINGS[5]).split("");
        if (!flag && (parts == null || parts.length <= 0))
            return;
        // With requestFlag false, the loop walks from index 0 to the end, so three parts add three
        // tokens; when the flag is set, the start index equals the length and nothing is added.
        int i = flag ? parts.length : 0;
        do {
            if (i >= parts.length)
                break;
            if (tokens == null && !flag)
                tokens = new ArrayList();
            tokens.add(parts[i]);
            i++;
        } while (!flag);
    }

    public boolean isFound() {
        return found;
    }

    public ArrayList getTokens() {
        return tokens;
    }

    /**
     * With requestFlag false, a negative code before completion fails the request. Code 2 appends
     * the text chunk and waits for more, code 3 parses the collected reply, and any other code is
     * ignored.
     */
    @Override
    public void onResponse(int i, String s) {
        boolean flag = Response.requestFlag;
        if (!flag && i < 0 && !completed) {
            failed = true;
            onRequestError(new Exception(STRINGS[3]));
            pending = null;
            return;
        }
        switch (i) {
        case 2:
            // Chunks are joined in arrival order, so "<a>" followed by "</a>" gives "<a></a>" to
            // parse at code 3.
            response = response + s;
            if (!flag)
                return;
            break;

        case 3:
            break;

        default:
            return;
        }
        // completed is set before parsing, so a later negative code no longer counts as a failure.
        completed = true;
        failed = false;
        try {
            Document document = parseXml(response);
            if (flag) {
                parseDocument(document);
            } else if (document != null) {
                failed = hasError(document);
                if (!failed)
                    parseDocument(document);
            }
        }
        catch (Exception exception) {
            failed = true;
            onRequestError(exception);
            pending = null;
            return;
        }
        // A failure here reports getErrorText wrapped in a new Exception, while exceptions from
        // parsing were already reported with their own text.
        if (!flag && !failed)
            requestComplite(this);
        else
            onRequestError(new Exception(getErrorText()));
        pending = null;
    }

    /**
     * Fills the template with the host, the escaped query wrapped between entries 0 and 2, and the
     * host again; query q becomes escape(entry0 + q + entry2).
     */
    @Override
    protected String buildUrl() {
        return String.format(STRINGS[1], new Object[] {
            serviceHost, escape((new StringBuilder()).append(STRINGS[0]).append(query).append(STRINGS[2]).toString()), serviceHost
        });
    }

    // XOR-decoded at class load
    static  {
        // Each of the nine entries is built the same way: every character is XORed with a
        // five-value key that repeats by index, and the result is interned.
        String values[] = new String[9];
        char chars[] = "".toCharArray();
        for (int i = 0; i < (chars = chars).length; i++)
            chars[i] ^= (new int[] {
                99, 82, 67, 51, 23
            })[i % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[0] = (new String(chars)).intern();
        char chars1[] = "".toCharArray();
        for (int j = 0; j < (chars1 = chars1).length; j++)
            chars1[j] ^= (new int[] {
                99, 82, 67, 51, 23
            })[j % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[1] = (new String(chars1)).intern();
        char chars2[] = "".toCharArray();
        for (int k = 0; k < (chars2 = chars2).length; k++)
            chars2[k] ^= (new int[] {
                99, 82, 67, 51, 23
            })[k % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[2] = (new String(chars2)).intern();
        char chars3[] = "".toCharArray();
        for (int l = 0; l < (chars3 = chars3).length; l++)
            chars3[l] ^= (new int[] {
                99, 82, 67, 51, 23
            })[l % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[3] = (new String(chars3)).intern();
        char chars4[] = "".toCharArray();
        for (int i1 = 0; i1 < (chars4 = chars4).length; i1++)
            chars4[i1] ^= (new int[] {
                99, 82, 67, 51, 23
            })[i1 % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[4] = (new String(chars4)).intern();
        char chars5[] = "".toCharArray();
        for (int j1 = 0; j1 < (chars5 = chars5).length; j1++)
            chars5[j1] ^= (new int[] {
                99, 82, 67, 51, 23
            })[j1 % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[5] = (new String(chars5)).intern();
        char chars6[] = "".toCharArray();
        for (int k1 = 0; k1 < (chars6 = chars6).length; k1++)
            chars6[k1] ^= (new int[] {
                99, 82, 67, 51, 23
            })[k1 % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[6] = (new String(chars6)).intern();
        char chars7[] = "".toCharArray();
        for (int l1 = 0; l1 < (chars7 = chars7).length; l1++)
            chars7[l1] ^= (new int[] {
                99, 82, 67, 51, 23
            })[l1 % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[7] = (new String(chars7)).intern();
        char chars8[] = "".toCharArray();
        for (int i2 = 0; i2 < (chars8 = chars8).length; i2++)
            chars8[i2] ^= (new int[] {
                99, 82, 67, 51, 23
            })[i2 % (new int[] {
                99, 82, 67, 51, 23
            }).length];

        values[8] = (new String(chars8)).intern();
        STRINGS = values;
    }
}
