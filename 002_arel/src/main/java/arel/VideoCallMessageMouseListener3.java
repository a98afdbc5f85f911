/*
 * Runs the accept action of a VideoCallMessage on mouse release, using the accepted flag so
 * repeated releases do not accept twice.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseListener3 extends MouseAdapter {
   @Override
   public void mouseReleased(MouseEvent event) {
      int flag = PopupMessage.flag;
      boolean state = VideoCallMessage.isAcceptClicked(this.message);
      // With PopupMessage.flag at 0, an earlier accept ends the handler. Otherwise the accepted
      // flag is set, and the action runs only if the Accept button is enabled. With a nonzero
      // flag, the action runs whenever the accepted flag is already set.
      if(flag == 0) {
         if(state) {
            return;
         }

         VideoCallMessage.setAcceptClicked(this.message, true);
         if(flag != 0) {
            VideoCallMessage.onAcceptClicked(this.message);
            return;
         }

         state = VideoCallMessage.getBtnAccept(this.message).isEnabled();
      }

      if(state) {
         VideoCallMessage.onAcceptClicked(this.message);
      }

   }

   final VideoCallMessage message;


   VideoCallMessageMouseListener3(VideoCallMessage message) {
      this.message = message;
   }
}
