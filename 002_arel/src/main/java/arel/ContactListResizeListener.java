/*
 * Refreshes the contact list's UI each time the watched component is resized, so the list is
 * redrawn at its new size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactListResizeListener extends ComponentAdapter {
   final ContactViewList list;

   ContactListResizeListener(ContactViewList list) {
      this.list = list;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      this.list.updateUI();
   }
}
