package arel;

import java.util.ArrayList;

/**
 * Only fixes the signatures of list and card operations; what each call does is up to the
 * implementation.
 */
public interface ContactActionCallback {
    void onRefresh();
    void onClear();
    void onContactAdded(Contact entry);
    void onContactBlocked(Contact entry);
    void onMessageReceived(String left, String right);
    void onMessageReceivedFrom(String field1, String field2, String field3);
    void onMessageSent(String original, String updated);
    void onContactDeleted(Contact entry);
    void onConnect();
    void onDisconnect();
    void onGroupChanged(ContactsArray list, short mode);
    void onGroupAdded(ContactsArray list);
    void onGroupRemoved(ContactsArray list);
    void onGroupCleared(ContactsArray list);
    void onGroupUpdated(ContactsArray list);
    void onGroupMerged(ContactsArray list);
    void onContactAddedWithStatus(Contact entry, short mode);
    void onContactMoved(Contact entry);
    void onContactRemoved(Contact entry);
    void onGroupSplit(ContactsArray list);
    void onContactUpdated(Contact entry);
    void onContactSelected(Contact entry);
    void onContactStatusChanged(Contact entry, short mode);
    void onContactLevelChanged(Contact user, short type);
    void onContactTypeChanged(Contact user, short type);
    void onContactOnline(Contact entry);
    void onContactOffline(Contact entry);
    void onContactJoined(Contact entry);
    void onContactKicked(Contact entry);
    void onContactDisconnected(Contact entry);
    void onCountChanged(int value);
    void activate(Contact entry);
    void deactivate(Contact entry);
    void onError(String name);
    void onStatusText(String name, short mode);
    /**
     * items is a raw ArrayList, so element types are not checked at compile time; replaceFlag is a
     * byte, not a boolean.
     */
    void importList(ArrayList items, String nickname, String systemName, String configPath, byte replaceFlag);
    void publish(Contact entry);
    /**
     * All four record methods take three strings and a mode in the same order, so callers must
     * keep that order across them.
     */
    void onEventAdded(String field1, String field2, String field3, short mode);
    void onEventUpdated(String field1, String field2, String field3, short mode);
    void onEventRemoved(String field1, String field2, String field3, short mode);
    void onEventCompleted(String field1, String field2, String field3, short mode);
}
