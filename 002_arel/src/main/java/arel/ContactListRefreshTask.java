package arel;

import java.util.ArrayList;

class ContactListRefreshTask implements Runnable {
    final ControllerCallbacks source;

    ContactListRefreshTask(ControllerCallbacks source) {
        this.source = source;
    }

    public void run() {
        try {
            ArrayList contacts = VideoCallController.forOwner(this.source.owner).getContacts();
            VideoCallController.getListView().update(contacts);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
