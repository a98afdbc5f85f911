/*
 * Calls returnToNormalViewFromDS on the call manager of the owning VideoCallController on a
 * separate thread, and prints any exception instead of letting it escape run.
 */
package arel;

class ReturnToNormalViewThread extends Thread {

    final VideoCallController owner;

    ReturnToNormalViewThread(VideoCallController videocallcontroller) {
        super();
        this.owner = videocallcontroller;
    }

    public void run() {
        try {
            VideoCallController.getCallManager(this.owner)
                    .returnToNormalViewFromDS();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
