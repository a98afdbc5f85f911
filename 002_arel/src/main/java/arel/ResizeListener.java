/*
 * Asks the uploaded item info to resize itself each time the watched component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
   final UploadedItemInfo info;

   ResizeListener(UploadedItemInfo info) {
      this.info = info;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      this.info.resize();
   }
}
