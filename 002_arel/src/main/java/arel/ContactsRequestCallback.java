package arel;

import java.util.ArrayList;

class ContactsRequestCallback extends FlushTask {
    final RequestSender store;

    ContactsRequestCallback(RequestSender store) {
        this.store = store;
    }

    @Override
    public void onRequestError(Exception ex) {
        try {
            ((InviteListener) getListener()).onInviteContacts((ArrayList) null);
        } catch (Exception castEx) {
        }
    }

    @Override
    protected void onContactsLoaded(ArrayList<InviteContactsGroupUser> contacts) {
        try {
            RequestSender.writeUsers(this.store, contacts);
            ((InviteListener) getListener()).onInviteContacts(contacts);
        } catch (Exception ex) {
        }
    }

    @Override
    public void requestComplite(Response response) {
        ((InviteListener) getListener()).onInviteContacts((ArrayList) null);
    }
}
