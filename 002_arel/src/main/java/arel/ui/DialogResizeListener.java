/*
 * Keeps an RDialog no smaller than its mMinSize after each resize; e.g. 300x150 with a 400x200
 * minimum is reset to 400x200.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DialogResizeListener extends ComponentAdapter {
   final RDialog dialog;

   DialogResizeListener(RDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      this.dialog.setSize(Math.max(this.dialog.mMinSize.width, this.dialog.getWidth()), Math.max(this.dialog.mMinSize.height, this.dialog.getHeight()));
   }
}
