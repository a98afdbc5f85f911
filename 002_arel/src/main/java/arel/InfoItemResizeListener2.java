/*
 * Lays out the item's label and button whenever the watched component is resized, keeping the
 * button pinned to the right edge.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class InfoItemResizeListener2 extends ComponentAdapter {
   final InfoItem item;

   InfoItemResizeListener2(InfoItem item) {
      this.item = item;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      try {
         int width = InfoItem.getContainer(this.item).getWidth();
         InfoItem.getContainer(this.item).getHeight();
         // For width 400, the label spans x 2 to 294 and the 100-pixel button spans x 298 to 398.
         // This leaves 4 pixels between them and 2 at each edge.
         InfoItem.getLabel(this.item).setBounds(2, 2, width - 108, 18);
         InfoItem.getButton(this.item).setBounds(width - 102, 2, 100, 18);
      } catch (Exception e) {
         ;
      }

   }
}
