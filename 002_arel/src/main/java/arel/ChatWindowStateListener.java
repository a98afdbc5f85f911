/*
 * Sets the chat's resized flag when its window goes from the normal state (0) directly to
 * Frame.MAXIMIZED_BOTH (6).
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

@SuppressWarnings("all")
class ChatWindowStateListener
  implements WindowStateListener
{
  final Chat chat;
  
  ChatWindowStateListener(Chat $chat)
  {
    this.chat = $chat;
  }
  
  public void windowStateChanged(WindowEvent e)
  {
    try
    {
      int info = e.getOldState();
      if ((Chat.branchMode == 0) && (info != 0))
        return;
      info = e.getNewState();
      if ((Chat.branchMode == 0) && (info == 6)) {
        Chat.setResized(this.chat, true);
      }
    }
    catch (Exception ex) {}
  }
}
