/*
 * Toggles the microphone mute state of the listener's video call controller on a separate thread.
 */
package arel;

class VideoControllerThread
  extends Thread
{
  final VideoCallActionListener5 listener;

  VideoControllerThread(VideoCallActionListener5 listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    VideoCallWindow$VideoCallController.toggleMicrophoneMuted(this.listener.controller);
  }
}
