/*
 * Callback contract for presence events, covering two cases: sending one's own contact list to
 * accepted users, and receiving the result of a presence request.
 */
package arel;

import java.util.ArrayList;

public abstract interface PresenceListener
  {
    public abstract void sendMyContactListToAcceptedUsers(ArrayList<String> list);
    
    public abstract void onPresenceRequestResult(String jid, byte status, boolean deniedState, boolean flag);
  }
