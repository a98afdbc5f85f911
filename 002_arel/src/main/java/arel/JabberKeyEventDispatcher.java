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
   * Returning false lets each key event go on to its normal target after _access$800 has seen it.
   */
  public boolean dispatchKeyEvent(KeyEvent keyEvent)
  {
    JabberContactsList._access$800(this.contactsList, keyEvent);
    
    return false;
  }
}
