/*
 * Re-lays out the chat history through ChatHistory.resize whenever the watched component is
 * resized; being shown does nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChatHistoryResizeListener extends ComponentAdapter { ChatHistoryResizeListener(ChatHistory chathis) {
    this.chat = chathis;
  }
  
  final ChatHistory chat;
  
  public void componentResized(ComponentEvent e)
  {
    ChatHistory.resize(this.chat);
  }
  
  public void componentShown(ComponentEvent e) {}
}
