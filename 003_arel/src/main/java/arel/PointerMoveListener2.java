package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PointerMoveListener2 extends MouseMotionAdapter {
   final ImageTabbedPaneUI owner;

   PointerMoveListener2(ImageTabbedPaneUI panel) {
      this.owner = panel;
   }

   @Override
   public void mouseMoved(MouseEvent e) {
      ImageTabbedPaneUI.updateHoverTab(this.owner, e.getPoint());
   }
}
