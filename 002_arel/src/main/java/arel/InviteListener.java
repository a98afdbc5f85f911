/*
 * Callback that receives a list of InviteContactsGroupUser entries to invite.
 */
package arel;

import java.util.ArrayList;

public abstract interface InviteListener
{
  public abstract void onInviteContacts(ArrayList<InviteContactsGroupUser> users);
}
