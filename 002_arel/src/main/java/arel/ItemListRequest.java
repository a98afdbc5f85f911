package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An abstract class for requests that expect a response containing a list of items.
 * It extends {@link Response} to handle the server response and parse
 * the item list from an attribute of the XML response.
 */
public abstract class ItemListRequest extends Response {

    /**
     * Flag indicating whether the item list was created.
     */
    private boolean listCreated = false;

    /**
     * The list of items parsed from the response.
     */
    private ArrayList items = null;

    /**
     * Initializes the request settings inherited from {@link Response}.
     */
    public ItemListRequest() {
        super();
        requestAction = xorStrings[0];
        requestUrl = xorStrings[1];
        requestTag = xorStrings[2];
    }

    /**
     * Parses the XML document to extract the list of items from an attribute
     * of the first matching element.
     *
     * @param responseDocument The parsed XML response document.
     * @throws Exception if parsing fails.
     */
    public void parseItems(Document responseDocument) throws Exception {
        boolean altFlow = Response.flowFlag;
        if (hasServerError(responseDocument)) {
            return;
        }

        try {
            NodeList elements = responseDocument.getElementsByTagName(xorStrings[5]);
            if (!altFlow) {
                if (elements == null) {
                    return;
                }
                elements = responseDocument.getElementsByTagName(xorStrings[5]);
                if (elements.getLength() <= 0) {
                    return;
                }
                elements = responseDocument.getElementsByTagName(xorStrings[5]);
            }
            Element itemElement = (Element) elements.item(0);

            if (!itemElement.hasAttribute(xorStrings[6])) {
                return;
            }
            String itemsAttribute = itemElement.getAttribute(xorStrings[6]);
            if (!altFlow) {
                if (itemsAttribute.length() <= 0) {
                    return;
                }
                itemsAttribute = itemElement.getAttribute(xorStrings[6]);
            }
            String[] itemsArray = itemsAttribute.trim().split("");
            if (itemsArray != null) {
                int i = 0;
                do {
                    if (i >= itemsArray.length) {
                        return;
                    }
                    if (!altFlow) {
                        if (items == null) {
                            items = new ArrayList<>();
                            listCreated = true;
                        }
                    }
                    items.add(itemsArray[i]);
                    i++;
                } while (!altFlow);
            }
        } catch (Exception e) {
            listCreated = false;
        }
    }

    /**
     * Checks if the item list was created.
     * @return {@code true} if the item list was created, {@code false} otherwise.
     */
    public boolean isListCreated() {
        return listCreated;
    }

    /**
     * Retrieves the list of parsed items.
     * @return The list of items.
     */
    public ArrayList getItems() {
        return items;
    }

    /**
     * Handles the server response for the list of items. Parses the data and updates the request state.
     *
     * @param responseState The state code of the response.
     * @param responseData The string data returned from the server.
     */
    @Override
    public void onResponse(int responseState, String responseData) {
        boolean altFlow = Response.flowFlag;
        if (!altFlow) {
            // A negative state before the response was completed is an error
            if (responseState < 0 && !completed) {
                hasError = true;
                onRequestError(new Exception(xorStrings[4]));
                connection = null;
                release();
                return;
            }
        }

        switch (responseState) {
            case 2: // Partial data
                responseText = responseText + responseData;
                if (altFlow) {
                    break;
                }
                return;

            case 3: // Complete
                break;

            default:
                return;
        }

        completed = true;
        hasError = false;

        try {
            // 1. Parse the text stream into a DOM document
            Document document = parseXml(responseText);
            if (altFlow) {
                parseItems(document);
            } else if (document != null) {
                // 2. Check for server-side application error
                hasError = hasServerError(document);
                if (!hasError) {
                    // 3. Parse the list of items
                    parseItems(document);
                }
            }
        } catch (Exception exception) {
            // 4. Handle parsing errors
            hasError = true;
            onRequestError(exception);
            return;
        }

        // 5. If no error, notify completion
        if (!altFlow && !hasError) {
            requestComplite(this);
            connection = null;
            release();
        } else {
            onRequestError(new Exception(getErrorMessage()));
            connection = null;
            release();
        }
    }

    /**
     * Constructs the complete URL for the server request.
     *
     * @return The fully constructed request URL string.
     */
    @Override
    protected String buildUrl() {
        return String.format(xorStrings[3], requestUrl, userId, sessionKey, requestUrl);
    }

    // Static string array used for XML parsing and URL construction.
    private static final String[] xorStrings;

    static {
        String[] tempStrings = new String[7];

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[0] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[1] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[2] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[3] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[4] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[5] = new String(chars).intern();
        }

        {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= (i % 5 == 0) ? 'S' :
                        (i % 5 == 1) ? 'L' :
                                (i % 5 == 2) ? 'l' :
                                        (i % 5 == 3) ? '~' : 'v';
            }
            tempStrings[6] = new String(chars).intern();
        }

        xorStrings = tempStrings;
    }
}
