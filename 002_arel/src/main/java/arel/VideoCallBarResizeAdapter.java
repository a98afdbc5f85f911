/*
 * Lays out the video call bar again each time its component is resized, through VideoCallBar's
 * static relayout.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoCallBarResizeAdapter extends ComponentAdapter {
   
	   final VideoCallBar bar;
	   
	   VideoCallBarResizeAdapter( VideoCallBar arg ) {
		   this.bar = arg;
	   }
	   
	   @Override
	   public void componentResized( ComponentEvent event ) {
	       VideoCallBar.relayout( this.bar );
	   }
}
