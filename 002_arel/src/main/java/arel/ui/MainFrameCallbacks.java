package arel.ui;

import arel.ChangePictureCard;
import arel.ChatViewCallbacks;
import arel.Contact;
import arel.ContactItem;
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
            ChangePictureCard changepicturecard = ChangePictureCard.getChangePictureCard();
            if (changepicturecard.isVisible()) {
                changepicturecard.onCloseClick();
            }
            if (SeeUMainFrame._access$300(frame) != null && SeeUMainFrame._access$300(frame).isVisible()) {
                SeeUMainFrame._access$300(frame).onVCallOpened();
            }
        } catch (Exception ignored) {}
    }

    public void disposeView() {
        try {
            frame.updateGUI();
            MessageBox.closeOpenedVideoCallMessages();
            SendFilesPanel.updateAllWindowsView(false);
            SendingFilesDialog.updateAllWindowsView(false);
            if (SeeUMainFrame._access$300(frame) != null) {
                if (SeeUMainFrame._access$300(frame).isVisible()) {
                    SeeUMainFrame._access$300(frame).onVCallClosed();
                }
            }
            SeeUMainFrame._access$402(frame, null);
        } catch (Exception ignored) {}
    }

    public void addMessage(String s) {
        frame.doOpenChatInstead(s);
    }

    public void setUsers(ArrayList arraylist) {
        try {
            if (arraylist != null) {
                SeeUMainFrame._access$500(frame, arraylist);
            } else {
                SeeUMainFrame._access$600(frame);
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
                ContactsArray contactsarray = null;
                for (int i = 0; i < arraylist.size(); i++) {
                    Contact contact1 = (Contact)arraylist.get(i);
                    if (contact1 != null) {
                        if (contactsarray == null)
                            contactsarray = new ContactsArray();
                        contactsarray.addContact(new ContactItem(contact1));
                    }
                }

                arraylist.clear();
                if (contactsarray != null)
                    SeeUMainFrame._access$700(frame, contactsarray);
            } else {
                SeeUMainFrame._access$800(frame);
            }
        } catch (Exception ignored) {}
    }

    public void setAvatar(String s, Image image) {
        SeeUMainFrame._access$900(frame, s, image);
    }

    public void removeUser(String s) {
        SeeUMainFrame._access$1000(frame, s, (short) 6);
    }

    public void updateLayout() {
        frame.onHideCallAnswerWindow();
    }

    public void showWindow() {
        frame.onHideCallAnswerWindowOnEnd();
    }

    public void setRoomState(Contact theonerequired, boolean flag) {
        SeeUMainFrame._access$1200(frame, theonerequired, flag);
    }

    public void removeRoom(Contact contact) {
        SeeUMainFrame._access$1300(frame, contact);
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
