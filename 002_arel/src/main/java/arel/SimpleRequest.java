/*
 * ActionHandler2 whose constructor arguments all pass straight to the parent, plus an
 * ImportContactsTask; its error and completion callbacks both do nothing.
 */
package arel;

import java.util.ArrayList;

class SimpleRequest extends ActionHandler2 {
    final ImportContactsTask task;

    SimpleRequest(ImportContactsTask importcontactstask1, CheckDialog mychecksdialog,
                       String s, ArrayList arraylist, String s1, String s2, String s3, byte byte0) {
        super(mychecksdialog, s, arraylist, s1, s2, s3, byte0);
        task = importcontactstask1;
    }

    public void onRequestError(Exception ex) {
    }

    public void requestComplite(Response response) {
    }
}
