package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseHandler2
  extends MouseAdapter
{
  final VideoCallMessage message;

  VideoCallMessageMouseHandler2(VideoCallMessage message) {
    this.message = message;
  }
  
  /**
   * With the flag 0, a release acts only once. A true isAcceptClicked stops it; otherwise
   * setAcceptClicked marks it, and onAcceptClicked runs only if getBtnAccept is enabled.
   */
  public void mouseReleased(MouseEvent e)
  {
    int k = PopupMessage.flag;
    
    boolean done = VideoCallMessage.isAcceptClicked(this.message);
    
    if (k == 0) {
      if (done) {
        return;
      }
      
      VideoCallMessage.setAcceptClicked(this.message, true);
      
      done = VideoCallMessage.getBtnAccept(this.message).isEnabled();
    }
    
    if (done) {
      VideoCallMessage.onAcceptClicked(this.message);
    }
  }
  
  /**
   * The cursor changes on hover and is restored on exit.
   */
  public void mouseEntered(MouseEvent e) {
    this.message.setCursor(Theme.HOVER_CURSOR);
  }
  
  public void mouseExited(MouseEvent e) {
    this.message.setCursor(Theme.DEFAULT_CURSOR);
  }
}
