/*
 * Toggles microphone mute once through the video call controller held by its
 * VideoCallWindowKeyAdapter owner, on its own thread once started.
 */
package arel;

class VideoCallControllerThread extends Thread {

    // Instance Variables
    final VideoCallWindowKeyAdapter owner;


    // Constructors
    VideoCallControllerThread(VideoCallWindowKeyAdapter owner) {
        this.owner = owner;
    }


    // Overriden Thread Methods
    @Override
    public void run() {
        VideoCallWindow$VideoCallController.toggleMicrophoneMuted(owner.vcController);
    }

}
