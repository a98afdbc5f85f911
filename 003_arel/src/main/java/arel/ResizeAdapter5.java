/*
 * Recomputes the overlay size of an OverlayPanel from the panel's current size on every resize,
 * doing nothing while there is no overlay.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resizes the overlay of an OverlayPanel when the panel is resized.
 */

class ResizeAdapter5 extends ComponentAdapter {

   final OverlayPanel panel;

   ResizeAdapter5(OverlayPanel panel){

      super();
      this.panel = panel;
   }

   @Override
   public void componentResized(ComponentEvent ce){

      try {

         if(OverlayPanel.getOverlay(panel) != null){

            // The overlay gets the panel width less 4 and height less 110, so a 400x300 panel
            // gives 396x190; the same Dimension is then set as its preferred size.
            int h = panel.getHeight();
            int w = panel.getWidth() - 4;

            OverlayPanel.getOverlaySize(panel).setSize(w,h - 110);
            OverlayPanel.getOverlay(panel).setPreferredSize(OverlayPanel.getOverlaySize(panel));
         }
      }
      catch(Exception e){}
   }
}
