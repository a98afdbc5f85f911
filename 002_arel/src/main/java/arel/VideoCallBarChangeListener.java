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
    VideoCallBar._access$500(this.bar, evt);
  }

  final VideoCallBar bar;
}
