/*
 * Passes mouse moves over the contacts list to JabberContactsList.onMouseMoved, throttled by a
 * last-move time kept on the list.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class JabberMouseMotionHandler
  extends MouseMotionAdapter
{
  final JabberContactsList contactsList;

  JabberMouseMotionHandler(JabberContactsList contactsList) {
    this.contactsList = contactsList;
  }
  
  public void mouseMoved(MouseEvent mouseEvent)
  {
      boolean bool = ActionHandler.branchFlag;

      // With ActionHandler.branchFlag set, the move goes to onMouseMoved twice, with no throttling
      // and no timestamp update.
      if (bool) {
          JabberContactsList.onMouseMoved(this.contactsList, mouseEvent);
          JabberContactsList.onMouseMoved(this.contactsList, mouseEvent);
          return;
      }
    // handle the move at most once every 30 ms, unless the stored time is unset or in the future
    if ((JabberContactsList.getLastMoveTime(this.contactsList) != 0L) &&
            (JabberContactsList.getLastMoveTime(this.contactsList) <= System.currentTimeMillis()) &&
            (System.currentTimeMillis() - JabberContactsList.getLastMoveTime(this.contactsList) <= 30L)) {
      // E.g. last move at 1000 ms: a move at 1025 is dropped, one at 1031 is handled.
      return;
    }
    
    // Stamped before handling, so the next window counts from when this move began.
    JabberContactsList.setLastMoveTime(this.contactsList, System.currentTimeMillis());
    
    JabberContactsList.onMouseMoved(this.contactsList, mouseEvent);
  }
}
