/*
 * Declares the callbacks that a call controller or call window implements: call-state changes,
 * chat and protocol messages in and out, participant, contact and group updates, window
 * visibility, and call controls such as start, end, mute and video toggling. The interface itself
 * fixes no order between these calls.
 */
package arel;

import java.util.ArrayList;

public abstract interface CallEventListener
{
  public abstract void reset();

  public abstract void onStateChanged(CardSendEvent paramCardSendEvent);

  public abstract void onChatMessage(JabberChatMessage paramJabberChatMessage);

  public abstract void onMessage(ArlMsg paramArlMsg);

  public abstract void onMessageSent(ArlMsg paramArlMsg);

  public abstract void updateContact(String paramString1, String paramString2);

  public abstract void addParticipant(Contact paramContact);

  public abstract void removeParticipant(Contact paramContact);

  /**
   * Takes a raw list, so the element type is fixed only by callers, unlike inviteContacts below,
   * whose list is typed.
   */
  public abstract void setParticipants(ArrayList paramArrayList);

  public abstract void onInvite(String paramString);

  public abstract void hangUp();

  public abstract void notifyGroup(String paramString, ArrayList paramArrayList);

  public abstract void removeUser(String paramString);

  public abstract void removeContact(String paramString1, String paramString2);

  public abstract void updateGroup(String paramString1, String paramString2, ArrayList paramArrayList);

  public abstract void showWindow();

  public abstract void hideWindow();

  public abstract void startCall();

  public abstract void endCall();

  public abstract void mute();

  public abstract void unmute();

  public abstract void toggleVideo();

  public abstract void inviteContacts(ArrayList<InviteContactsGroupUser> paramArrayList);
}
