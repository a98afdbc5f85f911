/*
 * Runs VideoCallMessage.handleMessage for the stored message on its own thread, silently dropping
 * any exception.
 */
package arel;

class VideoCallMessageThread2 extends Thread {
    final VideoCallMessage message;

    VideoCallMessageThread2(VideoCallMessage message, String name) {
        super(name);
        this.message = message;
    }

    @Override
    public void run() {
        try {
            VideoCallMessage.handleMessage(this.message);
        } catch (Exception exception) { }
    }
}
