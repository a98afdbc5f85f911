/*
 * On every resize of the movie scene, queues a RESIZE record event on the scene's event queue
 * rather than handling the resize here; failures to queue are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeEventListener extends ComponentAdapter
  {
    final VCMovieScene scene;
    
    ResizeEventListener(VCMovieScene videoChatMovieScene)
    {
      scene = videoChatMovieScene;
    }
    
    @Override
    public void componentResized(ComponentEvent e) {
      try {
        RecordEventData recordData = new RecordEventData(RecordEventData.RESIZE);
        
        VCMovieScene.getEventQueue(scene).put(recordData);
      }
      catch (Exception ex) {}
    }
  }
