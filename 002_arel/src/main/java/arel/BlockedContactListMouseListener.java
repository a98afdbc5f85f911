package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BlockedContactListMouseListener extends MouseAdapter {
   @Override
   public void mouseExited(MouseEvent event) {
      BlockedContactList._access$200(this.list);
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      BlockedContactList._access$100(this.list, event.getPoint());
   }

   @Override
   public void mousePressed(MouseEvent event) {
      BlockedContactList._access$000(this.list, event.getPoint());
   }

   final BlockedContactList list;


   BlockedContactListMouseListener(BlockedContactList list) {
      this.list = list;
   }
}
