/*
 * A Runnable that calls shutdown on the controller's delegate when one is present and does nothing
 * when the delegate is null.
 */
package arel;

class DeferredStopTask implements Runnable {
    final DockIconController owner;

    DeferredStopTask(DockIconController panel) {
        this.owner = panel;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (DockIconController.getDelegate(this.owner) != null) {
            DockIconController.getDelegate(this.owner).shutdown();
        }
    }
}
