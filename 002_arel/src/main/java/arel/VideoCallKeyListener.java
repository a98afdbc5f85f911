/*
 * Handles key presses in the video call window. Enter pressed while the controller's Cancel button
 * is enabled starts a VideoCallStarter2, and every other key press is consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VideoCallKeyListener extends KeyAdapter {
   @Override
   public void keyPressed(KeyEvent event) {
      boolean altFlow = VideoCallWindow.altFlow;

      try {
         boolean enabled = VideoCallWindow$VideoCallController.getBtnCancel(this.pCnt).isEnabled();

         // 10 is the Enter key
         if(!altFlow && enabled && event.getKeyCode() == 10) {
            (new VideoCallStarter2(this)).start();
            return;
         }

         event.consume();
      } catch (Exception e) {
         ;
      }

   }

   final VideoCallWindow window;
   final VideoCallWindow$VideoCallController pCnt;


   VideoCallKeyListener(VideoCallWindow$VideoCallController controller, VideoCallWindow window) {
      this.pCnt = controller;
      this.window = window;
   }
}
