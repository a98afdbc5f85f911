/*
 * Callback that passes a contact-list operation's error flag to the message's contact listener,
 * then toggles the message's dock window.
 */
package arel.vod;

import arel.BoolCallback;

class ContactListListener implements BoolCallback {

    ContactListListener(final VodMessage window) {
        message = window;
    }

    public void onResult(boolean error) {
        message.getContactListener().onContactListOperationEvent(error);
        message.toggleDockWindow();
    }

    private final VodMessage message;
}
