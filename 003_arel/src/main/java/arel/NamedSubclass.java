/*
 * Popup menu that reports a fixed constant as its application key and holds the ActionPanel3 it
 * was built with.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class NamedSubclass extends MessengerPopupMenu
{
  private static final String groupName = "".intern();

  NamedSubclass( ActionPanel3 actionpanel31 )
  {
    super();
    actionpanel3 = actionpanel31;
  }

  @Override
  public String getApplicationKey()
  {
    return groupName;
  }

  final ActionPanel3 actionpanel3;
}
