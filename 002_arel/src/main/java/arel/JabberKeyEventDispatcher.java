package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class JabberKeyEventDispatcher
  implements KeyEventDispatcher
{
  final JabberContactsList contactsList;

  JabberKeyEventDispatcher(JabberContactsList contactsList) {
    this.contactsList = contactsList;
  }
  
  /**
   * Returning false lets each key event go on to its normal target after handleKeyEvent has seen it.
   */
  public boolean dispatchKeyEvent(KeyEvent keyEvent)
  {
    JabberContactsList.handleKeyEvent(this.contactsList, keyEvent);
    
    return false;
  }
}
