package arel;

/** The thread that bounces the dock icon until stopBounce. */
class BounceThread extends Thread {
    final DockIconController controller;

    BounceThread(DockIconController controller) {
        this.controller = controller;
        setDaemon(true);
    }

    @Override
    public void run() {
        DockIconController.runBounceThread(controller);
    }
}
