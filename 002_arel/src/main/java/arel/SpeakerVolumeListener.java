/*
 * Forwards speaker volume changes to the controller window's onSpeakerVolumeChange and passes the
 * event through unchanged. The reference to the full window is only stored alongside it.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpeakerVolumeListener implements ChangeListener {
   final VideoCallFullWindow window;
   final VideoCallFullWindow$ControllerWindow controllerWindow;

   SpeakerVolumeListener(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow window) {
      this.controllerWindow = controllerWindow;
      this.window = window;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.controllerWindow.onSpeakerVolumeChange(event);
   }
}
