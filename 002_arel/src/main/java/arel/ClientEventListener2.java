package arel;

import java.util.ArrayList;

/**
 * The base of the session's client listeners ({@link ContactRegistry#addListener(CallEventListener)}):
 * every event does nothing, a listener overrides those it wants. The session's list handlers call
 * the listeners as {@link CallEventListener}s and {@link ListItem}s; here those calls lead to the
 * listener's own names (a message to {@link #handleMessage(ArlMsg)}, a card event to
 * {@link #onCardSend(CardSendEvent)} and {@link #handleNotification(CardSendEvent)}, a refresh to
 * {@link #refreshView()}, a change of the own user to {@link #onUserChanged()} and
 * {@link #updateCurrentUser()}).
 */
public abstract class ClientEventListener2 implements CallEventListener, ListItem {

	// ------------------------------------------------------------------ the listener's own events

	/** A message of the program's own from a contact. */
	public void handleMessage(ArlMsg msg) {
	}

	/** A message of the program's own from the system. */
	public void handleSystemMessage(ArlMsg msg) {
	}

	/** A line about the session's state. */
	public void handleStatus(String info) {
	}

	/** A roster user arrived. */
	public void handleUser(Contact info) {
	}

	/** A card event of a contact. */
	public void handleNotification(CardSendEvent notification) {
	}

	/** A contact's status or phone changed. */
	public void handleStatusChange(String id, String msisdn) {
	}

	/** The signed-in user is (again) known. */
	public void updateCurrentUser() {
	}

	public void refreshView() {
	}

	/** The user has been idle. */
	public void onIdle() {
	}

	public void onContactsImported(ArrayList<InviteContactsGroupUser> users) {
	}

	/** The own user's entry changed. */
	public void onUserChanged() {
	}

	public void onCardSend(CardSendEvent event) {
	}

	// ------------------------------------------------------------------ ListItem

	public void onChatMessage(JabberChatMessage message) {
	}

	public void onMessageSent(ArlMsg message) {
	}

	public void process() {
		onUserChanged();
		updateCurrentUser();
	}

	public void refresh() {
		refreshView();
	}

	public void removeUser(String userId) {
	}

	// ------------------------------------------------------------------ CallEventListener

	public void reset() {
	}

	public void onStateChanged(CardSendEvent event) {
		onCardSend(event);
		handleNotification(event);
	}

	public void onMessage(ArlMsg msg) {
		handleMessage(msg);
	}

	public void updateContact(String id, String msisdn) {
		handleStatusChange(id, msisdn);
	}

	public void addParticipant(Contact contact) {
	}

	public void removeParticipant(Contact contact) {
	}

	public void setParticipants(ArrayList participants) {
	}

	public void onInvite(String id) {
	}

	public void hangUp() {
	}

	public void notifyGroup(String tag, ArrayList entries) {
	}

	public void removeContact(String id, String group) {
	}

	public void updateGroup(String id, String name, ArrayList members) {
	}

	public void showWindow() {
	}

	public void hideWindow() {
	}

	public void startCall() {
	}

	public void endCall() {
	}

	public void mute() {
	}

	public void unmute() {
	}

	public void toggleVideo() {
	}

	public void inviteContacts(ArrayList<InviteContactsGroupUser> users) {
		onContactsImported(users);
	}
}
