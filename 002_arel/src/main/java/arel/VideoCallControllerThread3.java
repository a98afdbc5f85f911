/*
 * Thread that starts the call through the video call controller held by its owner.
 */
package arel;

class VideoCallControllerThread3 extends Thread {
    final CallStartListener owner;

    VideoCallControllerThread3(CallStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoCallWindow$VideoCallController.startCall(this.owner.controller);
    }
}
