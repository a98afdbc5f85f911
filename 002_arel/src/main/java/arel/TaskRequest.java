/*
 * List request whose outcome goes to its listener, cast to ContactListProvider: an error or failed
 * response reaches onResult as an Exception, and a successful one hands getResult to setContacts.
 */
package arel;

import java.util.ArrayList;

final class TaskRequest extends ListRequest {

    TaskRequest(ArrayList arraylist) {
        super(arraylist);
    }

    public void onRequestError(Exception ex) {
        try {
            ((ContactListProvider) getListener()).onResult(ex);
        } catch (Exception _ex) {
            ((ContactListProvider) getListener()).onResult(_ex);
        }
    }
    
    public void requestComplite(Response response) {
        boolean j = Response.flowGuard;
        try {
            ContactListProvider provider = null;
            if (!j) {
                // A response flagged with an error reports getErrorText wrapped in an Exception
                // and returns before setContacts.
                if (hasError()) {
                    ((ContactListProvider) getListener()).onResult(new Exception(getErrorText()));
                    if (!j) {
                        return;
                    }
                }
                provider = (ContactListProvider) getListener();
            }
            provider.setContacts(getResult());
        } catch (Exception _ex) {
            ((ResultCallback) getListener()).onResult(_ex);
        }
    }
}
