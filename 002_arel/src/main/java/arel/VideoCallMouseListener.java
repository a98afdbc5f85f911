package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

class VideoCallMouseListener
  extends MouseAdapter
{
  final VideoCallMessage owner;
  
  VideoCallMouseListener(VideoCallMessage VCM)
  {
    owner = VCM;
  }
  
  @Override
  public void mouseReleased(MouseEvent e)
  {
    int flag = PopupMessage.flag;
    
    boolean handled = VideoCallMessage._access$800(owner);
    
    if (flag == 0) {
      if (handled) return;
      VideoCallMessage._access$802(owner, true);
      
      handled = VideoCallMessage._access$900(owner).isEnabled();
    }
    
    if (!handled) return;
    VideoCallMessage._access$1000(owner);
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    owner.setCursor(Theme.HOVER_CURSOR);
  }
  
  @Override
  public void mouseExited(MouseEvent evt) {
    owner.setCursor(Theme.DEFAULT_CURSOR);
  }
}
