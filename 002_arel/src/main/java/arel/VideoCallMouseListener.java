/*
 * Mouse listener on a video-call message: a mouse release triggers the chat action, and hovering
 * switches between the theme's hover and default cursors.
 */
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
    
    boolean handled = VideoCallMessage.isChatClicked(owner);
    
    // With PopupMessage.flag at 0, only the first release acts. It sets the chat-clicked mark even
    // if the chat button is disabled, then calls onChatClicked only when the button is enabled, so
    // later releases return at once.
    if (flag == 0) {
      if (handled) return;
      VideoCallMessage.setChatClicked(owner, true);
      
      handled = VideoCallMessage.getBtnChat(owner).isEnabled();
    }
    
    if (!handled) return;
    VideoCallMessage.onChatClicked(owner);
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
