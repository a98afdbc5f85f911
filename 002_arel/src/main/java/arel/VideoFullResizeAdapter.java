/*
 * On every resize of the watched component, calls VideoCallFullWindow.resize with the window it
 * holds.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoFullResizeAdapter extends ComponentAdapter
{
  final VideoCallFullWindow window;

  VideoFullResizeAdapter(VideoCallFullWindow videoCallFull)
    {
      this.window = videoCallFull;
    }

  @Override
  public void componentResized(ComponentEvent evt) {
    VideoCallFullWindow.resize(this.window);
  }
}
