/*
 * Tracks the mouse on a MessengerScrollBarUI thumb. When RDialog.sStateFlag is zero, a press
 * inside the thumb rectangle starts a drag and a release ends one. Leaving the component always
 * clears the hover flag. Each handler repaints only the thumb area, so the UI's painting can show
 * the new state.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleMouseAdapter extends MouseAdapter {
   final MessengerScrollBarUI scrollBarUI;

   ToggleMouseAdapter(MessengerScrollBarUI scrollBarUI) {
      this.scrollBarUI = scrollBarUI;
   }

   @Override
   public void mousePressed(MouseEvent event) {
      // A press outside the thumb rectangle is ignored, so clicks on the track do not start a
      // drag.
      boolean inside = MessengerScrollBarUI.readThumbRect1(this.scrollBarUI).contains(event.getPoint());
      if (RDialog.sStateFlag == 0) {
         if (!inside) {
            return;
         }

         MessengerScrollBarUI.setDragging(this.scrollBarUI, true);
      }

      MessengerScrollBarUI.readScrollBar1(this.scrollBarUI).repaint(MessengerScrollBarUI.readThumbRect2(this.scrollBarUI));
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      boolean dragging = MessengerScrollBarUI.isDragging(this.scrollBarUI);
      if (RDialog.sStateFlag == 0) {
         // A release with no drag in progress has nothing to reset.
         if (!dragging) {
            return;
         }

         MessengerScrollBarUI.setDragging(this.scrollBarUI, false);
      }

      MessengerScrollBarUI.readScrollBar2(this.scrollBarUI).repaint(MessengerScrollBarUI.readThumbRect3(this.scrollBarUI));
   }

   @Override
   public void mouseExited(MouseEvent event) {
      MessengerScrollBarUI.setHovered(this.scrollBarUI, false);
      MessengerScrollBarUI.readScrollBar3(this.scrollBarUI).repaint(MessengerScrollBarUI.readThumbRect4(this.scrollBarUI));
   }
}
