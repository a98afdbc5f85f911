/*
 * Makes the button panel recompute its layout through resize() whenever the panel is resized.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class RButtonPanelResizeListener extends ComponentAdapter {
   final RButtonPanel panel;

   RButtonPanelResizeListener(RButtonPanel panel) {
      this.panel = panel;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      this.panel.resize();
   }
}
