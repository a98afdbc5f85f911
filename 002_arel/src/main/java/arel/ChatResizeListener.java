/*
 * Re-lays out a chat window on every resize event, and first marks it as resized when its new size
 * differs from the stored screen size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChatResizeListener extends ComponentAdapter
{
  final Chat chat;

  ChatResizeListener(Chat chat)
  {
    super();
    this.chat = chat;
  }

  @Override
  public void componentResized(ComponentEvent event)
  {
    int flag = Chat.controlFlag;
    try
    {
      // Only a change of both dimensions marks the chat as resized
      if ((flag == 0) && (chat.getWidth() != chat.screenSize.width) && (chat.getHeight() != chat.screenSize.height))
        Chat.setResized(chat, true);
      // Layout runs whether or not the resized mark was set, and any exception from either step is
      // swallowed.
      Chat.layoutComponents(chat);
    }
    catch (Exception e)
    {
    }
  }
}
