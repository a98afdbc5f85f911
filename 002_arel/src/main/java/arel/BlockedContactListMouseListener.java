/*
 * Forwards mouse exit, press and release events from a BlockedContactList to its static handlers.
 * Each handler gets the list, and press and release also get the event point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BlockedContactListMouseListener extends MouseAdapter {
   @Override
   public void mouseExited(MouseEvent event) {
      BlockedContactList.handleMouseExited(this.list);
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      BlockedContactList.handleMouseReleased(this.list, event.getPoint());
   }

   @Override
   public void mousePressed(MouseEvent event) {
      BlockedContactList.handleMousePressed(this.list, event.getPoint());
   }

   final BlockedContactList list;


   BlockedContactListMouseListener(BlockedContactList list) {
      this.list = list;
   }
}
