/*
 * Forwards every mouse move over the result list to MVMResultPanel.onResultListMoved, with the
 * panel and the raw event.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MVMResultMouseMotionListener extends MouseMotionAdapter {
   @Override
   public void mouseMoved(MouseEvent event) {
      MVMResultPanel.onResultListMoved(this.panel, event);
   }

   final MVMResultPanel panel;


   MVMResultMouseMotionListener(MVMResultPanel panel) {
      this.panel = panel;
   }
}
