/*
 * Calls resizeCaption on the receiver window each time the watched component changes size, so the
 * caption follows the window's size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ReceiverResizeListener extends ComponentAdapter {
   final ReceiverDesktopWindow window;

   ReceiverResizeListener(ReceiverDesktopWindow window) {
      this.window = window;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      ReceiverDesktopWindow.resizeCaption(this.window);
   }
}
