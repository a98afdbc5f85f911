/*
 * Forwards each slider change event, together with the bar given at construction, to
 * VideoCallBar.onSliderChanged.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VideoCallBarChangeListener implements ChangeListener
{
  VideoCallBarChangeListener(VideoCallBar videoCallBar)
  {
    this.bar = videoCallBar;
  }

  public void stateChanged(ChangeEvent evt)
  {
    VideoCallBar.onSliderChanged(this.bar, evt);
  }

  final VideoCallBar bar;
}
