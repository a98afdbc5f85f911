/*
 * Implements ChatViewCallbacks by forwarding callbacks to the main frame, most of them as a single
 * call. scrollToEnd and disposeView refresh the GUI and every open file-sending window, passing
 * true or false. They also notify a visible message-settings window through onVCallOpened or
 * onVCallClosed. setRooms converts incoming Contact2 entries into Contact objects collected in a
 * ContactsArray before handing them to the frame. Several callbacks swallow every exception, so a
 * step that throws silently skips the rest of that callback.
 */
package arel.ui;

import arel.ChangePictureCard;
import arel.ChatViewCallbacks;
import arel.Contact;
import arel.Contact2;
import arel.ContactsArray;
import arel.MessageBox;
import arel.SendFilesPanel;
import arel.SendingFilesDialog;

import java.awt.Image;
import java.util.ArrayList;

/**
 * Callbacks handled by the main frame
 */
class MainFrameCallbacks implements ChatViewCallbacks {
    final SeeUMainFrame frame;

    MainFrameCallbacks(SeeUMainFrame seeuframe) {
        frame = seeuframe;
    }

    public void scrollToEnd() {
        try {
            frame.updateGUI();
            SendFilesPanel.updateAllWindowsView(true);
            SendingFilesDialog.updateAllWindowsView(true);
            // A visible change-picture card is closed through its own close handler.
            ChangePictureCard changepicturecard = ChangePictureCard.getChangePictureCard();
            if (changepicturecard.isVisible()) {
                changepicturecard.onCloseClick();
            }
            // The settings window may not exist yet, hence the null check before isVisible.
            if (frame.mMsgSettings != null && frame.mMsgSettings.isVisible()) {
                frame.mMsgSettings.onVCallOpened();
            }
        } catch (Exception ignored) {}
    }

    public void disposeView() {
        try {
            frame.updateGUI();
            MessageBox.closeOpenedVideoCallMessages();
            SendFilesPanel.updateAllWindowsView(false);
            SendingFilesDialog.updateAllWindowsView(false);
            if (frame.mMsgSettings != null) {
                if (frame.mMsgSettings.isVisible()) {
                    frame.mMsgSettings.onVCallClosed();
                }
            }
            // Reset as the last step, so it stays set if any earlier step throws.
            frame.userOnAccept = null;
        } catch (Exception ignored) {}
    }

    public void addMessage(String s) {
        frame.doOpenChatInstead(s);
    }

    public void setUsers(ArrayList arraylist) {
        try {
            // A null list clears the frame's chat users rather than setting an empty list.
            if (arraylist != null) {
                frame.setChatUsers(arraylist);
            } else {
                frame.clearChatUsers();
            }
        } catch (Exception ignored) {}
    }

    public void selectRoom(Contact contact) {
        try {
            frame.doRequestStatusInfo(contact);
        } catch (Exception ignored) {}
    }

    public void setRooms(ArrayList arraylist) {
        try {
            if (arraylist != null) {
                // Created lazily, so a list holding only nulls leaves it null and frame.setRooms
                // is not called. The frame's rooms then stay as they were, because clearRooms runs
                // only for a null list.
                ContactsArray contactsarray = null;
                for (int i = 0; i < arraylist.size(); i++) {
                    // Each element must be a Contact2. Any other type throws ClassCastException,
                    // which the catch swallows, so the rest of the list is skipped and the list is
                    // not cleared.
                    Contact2 contact1 = (Contact2)arraylist.get(i);
                    if (contact1 != null) {
                        if (contactsarray == null)
                            contactsarray = new ContactsArray();
                        contactsarray.addContact(new Contact(contact1));
                    }
                }

                // The caller's list is emptied after its entries are copied.
                arraylist.clear();
                if (contactsarray != null)
                    frame.setRooms(contactsarray);
            } else {
                frame.clearRooms();
            }
        } catch (Exception ignored) {}
    }

    public void setAvatar(String s, Image image) {
        frame.setAvatar(s, image);
    }

    /** A chat session began: its chat opens (the session names the user it is with). */
    public void onStartChatSession(Object session) {
        // Only String sessions are handled; any other object is ignored.
        if (session instanceof String) {
            frame.doOpenChatInstead((String) session);
        }
    }

    public void removeUser(String s) {
        // Rather than removing the user from a list, this sets its contact level to 6 through the
        // frame.
        frame.setContactLevel(s, (short) 6);
    }

    public void updateLayout() {
        frame.onHideCallAnswerWindow();
    }

    public void showWindow() {
        frame.onHideCallAnswerWindowOnEnd();
    }

    public void setRoomState(Contact theonerequired, boolean flag) {
        frame.setRoomState(theonerequired, flag);
    }

    public void removeRoom(Contact contact) {
        frame.removeRoom(contact);
    }

    public void clearMessages() {
        frame._sessionBeginOpened();
    }

    public void refreshView() {
        frame._sessionOpenEnd();
    }

    public void hideWindow() {
        frame.doSendWebCallLink();
    }
}
