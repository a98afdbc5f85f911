/*
 * Forwards each ChangeEvent unchanged to onMicrophoneVolumeChange of the
 * VideoCallFullWindow$ControllerWindow it holds; a VideoCallFullWindow reference is also kept.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VolumeChangeListener implements ChangeListener {

  final VideoCallFullWindow$ControllerWindow controller;
  final VideoCallFullWindow window;

  VolumeChangeListener (VideoCallFullWindow$ControllerWindow controller,final VideoCallFullWindow window) {
    this.controller = controller;
    this.window = window;
  }

  public void stateChanged(final ChangeEvent event) {
    controller.onMicrophoneVolumeChange(event);
  }
}
