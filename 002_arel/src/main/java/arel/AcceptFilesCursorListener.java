/*
 * Swaps the cursor on an AcceptFilesMessageBox as the pointer enters or leaves it, using the hover
 * and default cursors from Theme.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AcceptFilesCursorListener extends MouseAdapter {
   @Override
   public void mouseEntered(MouseEvent event) {
      this.box.setCursor(Theme.hoverCursor);
   }

   @Override
   public void mouseExited(MouseEvent event) {
      this.box.setCursor(Theme.defaultCursor);
   }

   final AcceptFilesMessageBox box;


   AcceptFilesCursorListener(AcceptFilesMessageBox box) {
      this.box = box;
   }
}
