/*
 * Adapts registry history callbacks for ManageRecFiles. A general history update, a new
 * recorded-files list, and a change to one recorded-file item (a string and an int) each go to the
 * matching static handler, together with the owner.
 */
package arel;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class ManageRecFilesHistoryListener extends HistoryAdapter {

    final ManageRecFiles owner;

    ManageRecFilesHistoryListener(ManageRecFiles managerecfiles) {
        super();
        this.owner = managerecfiles;
    }

    public void historyUpdated() {
        ManageRecFiles.onHistoryUpdated(this.owner);
    }

    public void historyRecordedFilesUpdated(ArrayList arraylist) {
        ManageRecFiles.onRecordedFilesUpdated(this.owner, arraylist);
    }

    public void historyRecordedFilesItemUpdated(String s,int i) {
        ManageRecFiles.onRecordedFileItemUpdated(this.owner, s,i);
    }
}
