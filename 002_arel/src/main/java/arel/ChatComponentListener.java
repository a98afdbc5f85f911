/*
 * Passes the component's shown and resized events to Chat's static handlers, along with the Chat
 * instance given at construction.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChatComponentListener extends ComponentAdapter {

   final Chat chat;


   ChatComponentListener(Chat chat) {
      this.chat = chat;
   }

   @Override
   public void componentShown(ComponentEvent event) {
      Chat.onComponentShown(this.chat);
   }

   @Override
   public void componentResized(ComponentEvent event) {
      Chat.onComponentResized(this.chat);
   }
}
