/*
 * A thread named at construction whose run passes its owner straight to Worker2.runWork.
 */
package arel;

class NamedThread2 extends Thread {
    final Worker2 owner;

    NamedThread2(Worker2 worker, String name) {
        super(name);
        this.owner = worker;
    }

    @Override
    public void run() {
        Worker2.runWork(this.owner);
    }
}
