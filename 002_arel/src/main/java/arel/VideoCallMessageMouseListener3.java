package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseListener3 extends MouseAdapter {
   @Override
   public void mouseReleased(MouseEvent event) {
      int flag = PopupMessage.flag;
      boolean state = VideoCallMessage._access$000_2(this.message);
      if(flag == 0) {
         if(state) {
            return;
         }

         VideoCallMessage._access$002(this.message, true);
         if(flag != 0) {
            VideoCallMessage._access$200(this.message);
            return;
         }

         state = VideoCallMessage._access$100(this.message).isEnabled();
      }

      if(state) {
         VideoCallMessage._access$200(this.message);
      }

   }

   final VideoCallMessage message;


   VideoCallMessageMouseListener3(VideoCallMessage message) {
      this.message = message;
   }
}
