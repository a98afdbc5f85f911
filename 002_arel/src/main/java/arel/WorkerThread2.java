/*
 * Named thread whose run delegates entirely to BackgroundWorker.runWork for its owner.
 */
package arel;

class WorkerThread2 extends Thread {
    final BackgroundWorker owner;

    WorkerThread2(BackgroundWorker worker, String s) {
        super(s);
        owner = worker;
    }

    public void run() {
        BackgroundWorker.runWork(owner);
    }
}
