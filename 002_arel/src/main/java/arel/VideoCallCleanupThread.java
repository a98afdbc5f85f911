/*
 * Runs the controller cleanup for the listener's controller on its own thread, so the thread that
 * starts it does not wait for cleanup.
 */
package arel;

class VideoCallCleanupThread extends Thread {

  final CameraActionListener holder;

  VideoCallCleanupThread(CameraActionListener camerachangelistener) {
    super();
    this.holder = camerachangelistener;
  }

  public void run() {
    VideoCallWindow$VideoCallController.cleanup(this.holder.controller);
  }
}
