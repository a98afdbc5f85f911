package arel;

/** The thread that carries out the dock menu's events (DockIconController's event queue). */
class EventQueueThread extends Thread {
    final DockIconController controller;

    EventQueueThread(DockIconController controller) {
        this.controller = controller;
        setDaemon(true);
    }

    @Override
    public void run() {
        DockIconController.runEvents();
    }
}
