/*
 * When PopupMessage.flowFlag is 0, turns the first mouse release on the video call message into
 * one click of its action button. Later releases see the handled flag and do nothing, and the
 * click happens only while the button is enabled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMouseListener3 extends MouseAdapter
{
  final VideoCallMessage owner;

  VideoCallMouseListener3(VideoCallMessage message)
  {
    owner = message;
  }

  @Override
  public void mouseReleased(MouseEvent mouseevent)
  {
     int i = PopupMessage.flowFlag;
    boolean flag = VideoCallMessage.isHandled(owner);
    if (i == 0)
    {
      if (flag)
        return;
      // Handled is set before the enabled check, so a release while the button is disabled still
      // uses up the one allowed click.
      VideoCallMessage.setHandled(owner,true); 
      flag = VideoCallMessage.getActionButton(owner).isEnabled();
    }
    if (flag)
      VideoCallMessage.performClick(owner);
  }
}
