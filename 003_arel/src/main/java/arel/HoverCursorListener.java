package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverCursorListener extends MouseAdapter {
   final CommandComponent owner;

   HoverCursorListener(CommandComponent panel) {
      this.owner = panel;
   }

   @Override
   public void mouseEntered(MouseEvent e) {
      CommandComponent.getCursorTarget(this.owner).setCursor(Theme.hoverCursor);
   }

   @Override
   public void mouseExited(MouseEvent e) {
      CommandComponent.getCursorTarget(this.owner).setCursor(Theme.normalCursor);
   }

   @Override
   public void mousePressed(MouseEvent e) {
      CommandComponent.onPressed(this.owner);
   }
}
