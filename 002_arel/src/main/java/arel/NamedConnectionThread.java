/*
 * Thread with a caller-chosen name that runs ConnectionFactory.runTask on the stored worker.
 */
package arel;

class NamedConnectionThread extends Thread {
    final ConnectionFactory worker;

    NamedConnectionThread(ConnectionFactory worker, String s) {
        super(s);
        this.worker = worker;
    }

    @Override
    public void run() {
        ConnectionFactory.runTask(worker);
    }
}
