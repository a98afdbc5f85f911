/*
 * Runs the owner's background load and then its completion step off the calling thread; any
 * exception ends the thread silently, and a failed load skips the completion step.
 */
package arel;

class StartupThread2 extends Thread {
    final ComponentParent owner;


    StartupThread2(ComponentParent owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            ComponentParent.loadInBackground(owner);
            ComponentParent.completeLoad(owner);
        } catch (Exception e) {
        }
    }
}
