/*
 * Reads the session's ready state, and only when ControlFlags.mode is 0 logs usage entry 122 with
 * count 1 if the session was ready, then shuts down the video call controller.
 */
package arel;

class ExitCheckThread extends Thread {
    final StreamConnection session;

    ExitCheckThread(StreamConnection streamconnection) {
        super();
        this.session = streamconnection;
    }

    @Override
    public void run() {
        boolean flag = StreamConnection.getReadyOf(session);
        if (ControlFlags.mode == 0) {
            if (flag) {
                UsageTracker.record(122, 1L);
            }
            VideoCallController.shutdown();
        }
    }
}
