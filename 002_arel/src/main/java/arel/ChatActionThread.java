/*
 * Runs the controller's switch from the video call over to chat on a separate thread, via
 * openChatInstead.
 */
package arel;

class ChatActionThread extends Thread {
   final ChatActionListener3 controller;

   ChatActionThread(ChatActionListener3 controller) {
      this.controller = controller;
   }

   @Override
   public void run() {
      VideoCallWindow$VideoCallController.openChatInstead(this.controller.videoCallController);
   }
}
