/*
 * Mouse adapter for a clickable button: releasing the mouse fires the button only while its inner
 * button is enabled, and entering or leaving the component switches between the theme's hand and
 * default cursors.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverCursorAdapter extends MouseAdapter {
   final ClickableButton owner;

   HoverCursorAdapter(ClickableButton button) {
      super();
      this.owner = button;
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      if (ClickableButton.getInnerButton(this.owner).isEnabled())
         ClickableButton.fire(this.owner);
   }

   @Override
   public void mouseEntered(MouseEvent event) {
      this.owner.setCursor(Theme.handCursor);
   }

   @Override
   public void mouseExited(MouseEvent event) {
      this.owner.setCursor(Theme.defaultCursor);
   }
}
