package arel;

/** The dock icon shows the user's status. */
class ShowIconRunnable implements Runnable {
    final DockIconController controller;

    ShowIconRunnable(DockIconController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.updateStatusIcon();
    }
}
