/*
 * Keeps a Config3 panel at or above its minimum size by raising width and height separately on
 * each resize; with minimum 300x200, a resize to 250x400 gives 300x400.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MinSizeAdapter extends ComponentAdapter {

   final Config3 panel;
   
   MinSizeAdapter(Config3 panel){
   
      this.panel = panel;
   }

   @Override
   public void componentResized(ComponentEvent ce){

      panel.setSize(
           Math.max(Config3.getMinimumSize(panel).width, panel.getWidth()),
           Math.max(Config3.getMinimumSize(panel).height, panel.getHeight())
      );
   }
}
