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
   * With the flag 0, a release acts only once. A true _access$000_2 stops it; otherwise
   * _access$002 marks it, and _access$200 runs only if _access$100 is enabled.
   */
  public void mouseReleased(MouseEvent e)
  {
    int k = PopupMessage.flag;
    
    boolean done = VideoCallMessage._access$000_2(this.message);
    
    if (k == 0) {
      if (done) {
        return;
      }
      
      VideoCallMessage._access$002(this.message, true);
      
      done = VideoCallMessage._access$100(this.message).isEnabled();
    }
    
    if (done) {
      VideoCallMessage._access$200(this.message);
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
