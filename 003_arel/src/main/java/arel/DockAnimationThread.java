package arel;

/** The thread of the dock icon's start-up animation. */
class DockAnimationThread extends Thread {
    final DockIconController controller;

    DockAnimationThread(DockIconController controller, String name) {
        super(name);
        this.controller = controller;
        setDaemon(true);
    }

    @Override
    public void run() {
        DockIconController.runAnimationThread(controller);
    }
}
