/*
 * Provides a ContactActionCallback in which every method shown has an empty body, so it can be
 * passed wherever such a callback is required but no reaction is wanted. Because the class is
 * public and not final, a subclass can override only the events it needs.
 */
package arel;

import java.util.ArrayList;

public class EmptyContactListener
  implements ContactActionCallback
{
  /**
   * Contact callbacks such as this one receive the Contact and drop it; nothing is stored or
   * forwarded.
   */
  public void onContactAdded(Contact user)
  {
  }

  public void onCountChanged(int counter)
  {
  }

  public void onError(String error)
  {
  }

  public void onRefresh()
  {
  }

  public void onClear()
  {
  }

  public void onGroupAdded(ContactsArray group)
  {
  }

  /**
   * The short type argument here and in the other status-style callbacks is ignored; its meaning
   * is set by whichever code fires the event.
   */
  public void onGroupChanged(ContactsArray group, short type)
  {
  }

  public void onGroupRemoved(ContactsArray group)
  {
  }

  public void onGroupCleared(ContactsArray group)
  {
  }

  public void onGroupUpdated(ContactsArray group)
  {
  }

  public void onConnect()
  {
  }

  public void onContactBlocked(Contact user)
  {
  }

  public void onContactAddedWithStatus(Contact user, short type)
  {
  }

  public void onContactDeleted(Contact user)
  {
  }

  public void onContactMoved(Contact user)
  {
  }

  public void onContactRemoved(Contact user)
  {
  }

  public void onContactUpdated(Contact user)
  {
  }

  public void onContactSelected(Contact user)
  {
  }

  public void onContactStatusChanged(Contact user, short type)
  {
  }

  public void onContactLevelChanged(Contact user, short type)
  {
  }

  /**
   * Message callbacks neither record nor forward the URI or text they receive, so a message
   * delivered here has no visible effect.
   */
  public void onMessageReceived(String uri, String message)
  {
  }

  public void onMessageReceivedFrom(String from, String uri, String message)
  {
  }

  public void onMessageSent(String uri, String message)
  {
  }

  public void onContactOnline(Contact user)
  {
  }

  public void onContactOffline(Contact user)
  {
  }

  public void onDisconnect()
  {
  }

  public void onGroupMerged(ContactsArray group)
  {
  }

  public void onGroupSplit(ContactsArray group)
  {
  }

  public void onContactJoined(Contact user)
  {
  }

  public void onContactKicked(Contact user)
  {
  }

  public void onContactTypeChanged(Contact user, short type)
  {
  }

  public void onStatusText(String msg_url, short status)
  {
  }

  /**
   * The event callbacks take a URI, name, value and type, and all four are discarded.
   */
  public void onEventAdded(String uri, String name, String value, short type)
  {
  }

  public void onEventUpdated(String msg_url, String uri, String value, short type)
  {
  }

  public void onEventRemoved(String uri, String name, String value, short type)
  {
  }

  public void onEventCompleted(String uri, String name, String value, short type)
  {
  }

  public void onContactDisconnected(Contact contact)
  {
  }

  public void activate(Contact user)
  {
  }

  public void deactivate(Contact user)
  {
  }

  /**
   * The items list and the naming, path and replaceFlag arguments are all ignored; no import takes
   * place through this object.
   */
  public void importList(ArrayList items, String nickname, String systemName, String configPath, byte replaceFlag)
  {
  }

  public void publish(Contact user)
  {
  }

  /**
   * The object holds no state, so any two instances behave identically.
   */
  public EmptyContactListener()
  {
  }

  /**
   * Public and static, and neither read nor written in this class; it keeps Java's default of 0
   * until other code sets it.
   */
  public static int flag;
}
