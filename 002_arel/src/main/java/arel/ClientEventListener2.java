package arel;

import java.util.ArrayList;

// Listener to be used with CallEventListener
//
public class ClientEventListener2 implements CallEventListener, ListItem {

    @Override
    public void reset() {
    }

    @Override
    public void onStateChanged(CardSendEvent e) {
        onCardSend(e);
        handleNotification(e);
    }

    @Override
    public void onChatMessage(JabberChatMessage s) {

    }

    @Override
    public void onMessage(ArlMsg n) {
        handleMessage(n);
    }

    @Override
    public void onMessageSent(ArlMsg n) {

    }

    @Override
    public void updateContact(String name, String value) {
        handleStatusChange(name, value);
    }

    @Override
    public void addParticipant(Contact c) {

    }

    @Override
    public void removeParticipant(Contact c) {

    }

    @Override
    public void onInvite(String to) {

    }

    @Override
    public void hangUp() {

    }

    @Override
    public void showWindow() {

    }

    @Override
    public void hideWindow() {

    }

    @Override
    public void startCall() {

    }

    @Override
    public void notifyGroup(String element, ArrayList analyzer) {

    }

    @Override
    public void removeUser(String query) {

    }

    @Override
    public void removeContact(String name, String value) {

    }

    @Override
    public void updateGroup(String suiteTitle, String id, ArrayList softTags) {

    }

    @Override
    public void endCall() {

    }

    @Override
    public void unmute() {

    }

    @Override
    public void mute() {

    }

    @Override
    public void setParticipants(ArrayList participants) {
    }

    @Override
    public void toggleVideo() {
    }

    @Override
    public void inviteContacts(ArrayList<InviteContactsGroupUser> users) {
        onContactsImported(users);
    }

    @Override
    public void process() {
        onUserChanged();
        updateCurrentUser();
    }

    @Override
    public void refresh() {
        refreshView();
    }

    public void handleMessage(ArlMsg msg) {
    }

    public void handleSystemMessage(ArlMsg msg) {
    }

    public void handleStatus(String info) {
    }

    public void handleUser(Contact info) {
    }

    public void handleNotification(CardSendEvent notification) {
    }

    public void handleStatusChange(String id, String msisdn) {
    }

    public void updateCurrentUser() {
    }

    public void refreshView() {
    }

    public void onIdle() {
    }

    public void onContactsImported(ArrayList<InviteContactsGroupUser> users) {
    }

    public void onUserChanged() {
    }

    public void onCardSend(CardSendEvent event) {
    }
}
