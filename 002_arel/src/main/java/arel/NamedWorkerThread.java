/*
 * Thread with a given name that runs WorkerTask.execute on its target.
 */
package arel;

class NamedWorkerThread extends Thread {
    final WorkerTask target;

    NamedWorkerThread(WorkerTask worker, String s) {
        super(s);
        this.target = worker;
    }

    @Override
    public void run() {
        WorkerTask.execute(target);
    }
}
