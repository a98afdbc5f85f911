/*
 * Base for SOAP requests of type 23 that collect a streamed response and judge success from its
 * parsed fault state. Code 2 appends a response chunk, code 3 ends the response, and a negative
 * code before completion fails with errorMessage. On completion the buffer is parsed: success
 * calls onRequestReplaced with this request and a fault calls onError with getErrorText. Each of
 * these paths clears pending and calls finishRequest; a parse exception only calls onError.
 */
package arel;

import org.w3c.dom.Document;

public abstract class SoapRequest3 extends BaseRequest {

    /**
     * The endpoint field's null initializer runs before this body, so the value assigned here is
     * what the parameter array receives.
     */
    public SoapRequest3(String soapAction) {
        endpoint = soapAction;
        parameters = new String[3];
        this.parameters[0] = serviceUrl;
        this.parameters[1] = SoapRequest3.this.soapAction;
        this.parameters[2] = endpoint;
    }

    private String endpoint = null;

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public int getRequestType() {
        return 23;
    }

    @Override
    public String[] getRequestParameters() {
        return this.parameters;
    }

    @Override
    public void onWebSoapRequestResult(int messageCode, String message) {
        int backupSkipFlag = BaseRequest.skipFlag;

        // After completion, negative codes fall to the switch default and are ignored.
        if (messageCode < 0 && !completed) {
            failed = true;
            onError(new Exception(errorMessage));
            pending = null;
            finishRequest();
            return;
        }

        switch (messageCode) {
            case 2:
                responseBuffer = responseBuffer + message;
                if (backupSkipFlag != 0) {
                    break;
                }
                return;
            case 3:
                break;
            default:
                return;
        }

        completed = true;
        failed = false;
        try {
            // A null parsed document leaves failed false and counts as success.
            Document response = parseDocument(responseBuffer);
            if (response != null) {
                failed = hasFault(response);
            }
        }
        catch(Exception e) {
            failed = true;
            onError(e);
            return;
        }
        if (!failed) {
            onRequestReplaced(this);
            if (backupSkipFlag == 0) {
                pending = null;
                finishRequest();
                return;
            }
        }
        onError(new Exception(getErrorText()));
        pending = null;
        finishRequest();
    }

    private static final String errorMessage;

    // XOR-decodes the stored string constant
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        errorMessage = new String(chars).intern();
    }
}
