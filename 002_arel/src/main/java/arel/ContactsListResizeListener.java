package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Records the contacts list's new width and height on every resize, through JabberContactsList's
 * static setters, so the last size is kept on the list.
 */
class ContactsListResizeListener extends ComponentAdapter
  {
    final JabberContactsList list;
    
    ContactsListResizeListener(JabberContactsList jabber)
    {
      list = jabber;
    }
    
    @Override
    public void componentResized(ComponentEvent e) {
      JabberContactsList.setLastWidth(list, new Integer(list.getWidth()));
      JabberContactsList.setLastHeight(list, new Integer(list.getHeight()));
    }
  }
