package arel;

class CallControllerWorkerThread extends Thread {
    final CallController target;

    CallControllerWorkerThread(CallController target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void run() {
        try {
            CallController.setWorking(this.target, true);
            CallController.doWork(this.target);
            CallController.setWorking(this.target, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
