/*
 * Runs the controller's doWork on this thread, with its working flag set to true before and false
 * after. If doWork throws, the trace is printed and the flag stays true.
 */
package arel;

class CallControllerWorkerThread extends Thread {
    final VideoCallController target;

    CallControllerWorkerThread(VideoCallController target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void run() {
        try {
            VideoCallController.setWorking(this.target, true);
            VideoCallController.doWork(this.target);
            VideoCallController.setWorking(this.target, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
