/*
 * Forwards component events to the chat room message. A resize triggers its resize method, and
 * becoming visible refreshes it through updateView.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoChatRoomResizeListener extends ComponentAdapter {
  VideoChatRoomResizeListener(VideoChatRoomMessage msg) {
    this.message = msg;
  }
  
  final VideoChatRoomMessage message;
  
  public void componentResized(ComponentEvent e)
  {
    this.message.resize();
  }
  
  public void componentShown(ComponentEvent e)
  {
    this.message.updateView();
  }
}
