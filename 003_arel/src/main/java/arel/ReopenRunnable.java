package arel;

/** The dock icon was clicked while the program runs: the main window comes to the front. */
class ReopenRunnable implements Runnable {
    final DockIconController controller;

    ReopenRunnable(DockIconController controller) {
        this.controller = controller;
    }

    public void run() {
        SeeUApplication.activate();
    }
}
