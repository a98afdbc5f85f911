/*
 * Runs the message's accept handling on a named background thread and swallows any exception it
 * raises.
 */
package arel;

class VideoCallMessageThread extends Thread {
   final VideoCallMessage message;

   VideoCallMessageThread(VideoCallMessage message, String name) {
      super(name);
      this.message = message;
   }

   @Override
   public void run() {
      try {
         VideoCallMessage._onAcceptClicked(this.message);
      } catch (Exception e) {
      }
   }
}
