/*
 * A SOAP request base that collects a streamed response, parses it as XML once the final status
 * arrives, and extracts a list of items from an attribute of the first matching element. Status 2
 * appends a chunk and status 3 ends the stream. A negative status before completion fails the
 * request, and other statuses are ignored. Success notifies handlers through notifySuccess and
 * failures through notifyError. Except when parsing throws, the handler is then dropped and finish
 * is called.
 */
package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class XmlSoapRequest extends BaseRequest {

    private boolean itemsFound = false;
    private ArrayList items = null;

    public XmlSoapRequest() {
        // A new two-element array receives the inherited header name and value.
        headers = new String[2];
        headers[0] = headerName;
        headers[1] = headerValue;
    }

    public void parseItems(Document doc) throws Exception {
		// The flow state is read once. When it is nonzero the item loop never runs, so items stay
		// null.
		final int state = BaseRequest.flowState;

        // A document that checkError flags yields no items.
        if (!checkError(doc)) {
            try {
                if ((doc.getElementsByTagName(tagNames[0]) != null)
                        && (doc.getElementsByTagName(tagNames[0]).getLength() > 0)) {
                    Element dataRubricsElement = (Element) doc
                            .getElementsByTagName(tagNames[0]).item(0);
                    if ((dataRubricsElement.hasAttribute(tagNames[1])) && (dataRubricsElement.getAttribute(tagNames[1]).length() > 0)) {
                        String[] rubrics = dataRubricsElement.getAttribute(tagNames[1]).trim().split("");

                        if (rubrics != null) {
                            for (int i = 0; (i < rubrics.length && state == 0); i++) {
                                // The list is created with the first item, so getItems returns
                                // null and hasItemsFlag returns false when nothing was found.
                                if (items == null) {
                                    items = new ArrayList();
                                    itemsFound = true;
                                }

                                items.add(rubrics[i]);
                                if (state != 0)
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure clears the flag but keeps any items already added to the list.
                itemsFound = false;
            }
        }
    }

    public boolean hasItemsFlag() {
        return itemsFound;
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public int getRequestType() {
        return 7;
    }

    @Override
    public void onWebSoapRequestResult(int status, String partialResult) {
		final int state = BaseRequest.flowState;

        // Once completed is set, a negative status falls to the default case below and is ignored.
        if (status < 0 && !completed) {
            failed = true;
            notifyError(new Exception(tagNames[2]));
            handler = null;
            finish();
            return;
        }

        switch (status) {
            case 2:
                // Chunks are appended as they arrive. With a nonzero flow state, each chunk also
                // triggers parsing of the response received so far.
                response = response + partialResult;
				if (state != 0) break;
                return;

            case 3:
                break;

            default:
                return;
        }

        // completed is set before parsing, so a later negative status is not reported as an error.
        completed = true;
        failed = false;
        try {
            Document doc = parseXml(response);
            if (doc != null) {
                // failed comes from checkError, and parseItems then runs its own checkError on the
                // same document.
                failed = checkError(doc);
                if (!failed) {
                    parseItems(doc);
                }
            }
        } catch (Exception e) {
            failed = true;
            notifyError(e);
            // A parse exception reports the error and returns without dropping the handler or
            // calling finish.
            return;
        }

        if (!failed) {
            notifySuccess(this);

            // With a nonzero flow state, a success also falls through to the error notification
            // below.
            if (state == 0) {
                handler = null;
                finish();
                return;
            }
        }

        // Reached when checkError found an error or, with a nonzero flow state, after a success.
        notifyError(new Exception(getErrorMessage()));
        handler = null;
        finish();
    }

	private static final String[] tagNames;
	static {
		String[] m = new String[3];
		m[0] = "".intern();
		m[1] = "".intern();
		m[2] = "".intern();
		tagNames = m;
	}
}
