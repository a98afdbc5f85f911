/*
 * Forwards each contact-listener callback it overrides to one method of the stored SeeUMainFrame,
 * which is its only state. Most callbacks pass their arguments through unchanged. A few add null
 * checks, wrap a contact in a list or swallow exceptions. The three event callbacks also raise
 * usage counter 92 by one. Which frame action a callback triggers is fixed by its body, not its
 * name.
 */
package arel.ui;

import arel.UsageTracker;
import arel.Contact;
import arel.ContactsArray;
import arel.EmptyContactListener;

import java.util.ArrayList;

class MainFrameActionHandler
  extends EmptyContactListener
{
  /**
   * Target of every forwarded call; set once in the constructor and never replaced.
   */
  final SeeUMainFrame frame;
  
  MainFrameActionHandler(SeeUMainFrame paramSeeUMainFrame)
  {
    this.frame = paramSeeUMainFrame;
  }
  
  @Override
  public void onEventUpdated(String paramString1, String paramString2, String paramString3, short paramShort)
  {
    // The short second argument is 0 here, 2 for removal and 1 for addition; the final true is the
    // same in all three.
    this.frame.doDialToPhoneNumber(paramString1, (short)0, paramString2, paramString3, paramShort, true);
    // Runs after the dial call returns, so if doDialToPhoneNumber throws, the counter is not
    // raised.
    UsageTracker.incrementCounter(92, 1L);
  }
  
  @Override
  public void onEventRemoved(String paramString1, String paramString2, String paramString3, short paramShort)
  {
    // Same call as for updates but with mode 2.
    this.frame.doDialToPhoneNumber(paramString1, (short)2, paramString2, paramString3, paramShort, true);
    UsageTracker.incrementCounter(92, 1L);
  }
  
  @Override
  public void onEventAdded(String paramString1, String paramString2, String paramString3, short paramShort)
  {
    // Same call as for updates but with mode 1.
    this.frame.doDialToPhoneNumber(paramString1, (short)1, paramString2, paramString3, paramShort, true);
    UsageTracker.incrementCounter(92, 1L);
  }
  
  @Override
  public void onContactSelected(Contact paramContactItem)
  {
    // The selected contact goes to the remove-contact popup handler unchanged, with no null check
    // here.
    this.frame.onPopupMenuEvent_RemoveContact(paramContactItem);
  }
  
  @Override
  public void onContactJoined(Contact paramContactItem)
  {
    this.frame.doSendWebLink(paramContactItem);
  }
  
  @Override
  public void onContactLevelChanged(Contact paramContactItem, short paramShort)
  {
    // A null item, or an item without a contact, is ignored; only the contact id reaches
    // setContactLevel.
    if (paramContactItem == null) {
      return;
    }
    if (paramContactItem.getContact() != null) {
      // Example: an item whose contact has id X calls setContactLevel(X, paramShort) with the
      // short passed as given.
      this.frame.setContactLevel(paramContactItem.getContact().getId(), paramShort);
    }
  }
  
  @Override
  public void onGroupChanged(ContactsArray paramContactsArray, short paramShort)
  {
    // Group and short are passed through unchanged.
    this.frame.doStartVideoCall(paramContactsArray, paramShort);
  }
  
  @Override
  public void onContactDisconnected(Contact paramContactItem)
  {
    this.frame.doViewChatHistory(paramContactItem);
  }
  
  /**
   * doSendWebLink, doResendInvitation and doSendContactList are called with both Contact and
   * ContactsArray, so the argument type picks the overload.
   */
  @Override
  public void onGroupMerged(ContactsArray paramContactsArray)
  {
    // Resolves to the ContactsArray overload; onContactJoined uses the Contact one.
    this.frame.doSendWebLink(paramContactsArray);
  }
  
  @Override
  public void onCountChanged(int paramInt)
  {
    // The count is forwarded with no range check, so zero or negative values reach the frame as
    // they are.
    this.frame.setContactsCount(paramInt);
  }
  
  @Override
  public void onContactOnline(Contact paramContactItem)
  {
    this.frame.doStartChat(paramContactItem);
  }
  
  @Override
  public void onContactKicked(Contact paramContactItem)
  {
    // Contact overload; onGroupSplit calls the ContactsArray overload of the same method.
    this.frame.doResendInvitation(paramContactItem);
  }
  
  @Override
  public void onGroupAdded(ContactsArray paramContactsArray)
  {
    // Any exception from addGroup is swallowed, and a failed group add then leaves no trace.
    try
    {
      this.frame.addGroup(paramContactsArray);
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void onContactOffline(Contact paramContactItem)
  {
    this.frame.doSendFiles(paramContactItem);
  }
  
  @Override
  public void onContactStatusChanged(Contact paramContactItem, short paramShort)
  {
    this.frame.onPopupMenuEvent_BlockContact(paramContactItem, paramShort);
  }
  
  @Override
  public void onGroupUpdated(ContactsArray paramContactsArray)
  {
    // One-argument ContactsArray overload, unlike onContactMoved, which passes a Contact and
    // false.
    this.frame.doSendContactList(paramContactsArray);
  }
  
  @Override
  public void onGroupRemoved(ContactsArray paramContactsArray)
  {
    // The group list is passed as it is to setRooms.
    this.frame.setRooms(paramContactsArray);
  }
  
  @Override
  public void onRefresh()
  {
    this.frame.changeUserPictureFromFile();
  }
  
  @Override
  public void onClear()
  {
    this.frame.changeUserPictureFromCamera();
  }
  
  @Override
  public void onConnect()
  {
    this.frame.onSessionConnected();
  }
  
  @Override
  public void onDisconnect()
  {
    this.frame.onSessionDisconnected();
  }
  
  @Override
  public void onContactMoved(Contact paramContactItem)
  {
    // Contact overload of doSendContactList with its flag fixed to false.
    this.frame.doSendContactList(paramContactItem, false);
  }
  
  @Override
  public void onContactAddedWithStatus(Contact paramContactItem, short paramShort)
  {
    this.frame.doViewContactCard(paramContactItem, paramShort);
  }
  
  @Override
  public void onContactTypeChanged(Contact paramContactItem, short paramShort)
  {
    try
    {
      // A null item is dropped. Otherwise its contact is wrapped alone in a new list, because
      // setContactsType takes a list. getContact() is not checked, so the list can hold null.
      if (paramContactItem == null) {
        return;
      }
      // Example: a single item yields a list of size one holding its contact, or holding null when
      // getContact() returns null.
      ArrayList localArrayList = new ArrayList();
      localArrayList.add(paramContactItem.getContact());
      // Any exception from building the list or from setContactsType is swallowed by the catch
      // below.
      this.frame.setContactsType(localArrayList, paramShort);
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void onContactRemoved(Contact paramContactItem)
  {
    this.frame.doRenameContact(paramContactItem);
  }
  
  @Override
  public void onContactUpdated(Contact paramContactItem)
  {
    this.frame.onPopupMenuEvent_UnblockContact(paramContactItem);
  }
  
  @Override
  public void onContactBlocked(Contact paramContactItem)
  {
    this.frame.doRequestStatusInfo(paramContactItem);
  }
  
  @Override
  public void onContactAdded(Contact paramContactItem)
  {
    this.frame.doReplaceDisplayPicture(paramContactItem);
  }
  
  @Override
  public void onMessageReceived(String paramString1, String paramString2)
  {
    // Both strings are forwarded in the order received.
    this.frame.doRemoveFromGroup(paramString1, paramString2);
  }
  
  @Override
  public void onMessageReceivedFrom(String paramString1, String paramString2, String paramString3)
  {
    // All three strings are forwarded in the order received.
    this.frame.doMoveToGroup(paramString1, paramString2, paramString3);
  }
  
  @Override
  public void onMessageSent(String paramString1, String paramString2)
  {
    // Both strings are forwarded in the order received.
    this.frame.doCopyToGroup(paramString1, paramString2);
  }
  
  @Override
  public void onContactDeleted(Contact paramContactItem)
  {
    this.frame.doRestoreOriginalPicture(paramContactItem);
  }
  
  @Override
  public void onGroupSplit(ContactsArray paramContactsArray)
  {
    this.frame.doResendInvitation(paramContactsArray);
  }
  
  @Override
  public void onGroupCleared(ContactsArray paramContactsArray)
  {
    // The group is forwarded with no null check here.
    this.frame.clearGroup(paramContactsArray);
  }
}
