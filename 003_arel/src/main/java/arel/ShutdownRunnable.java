package arel;

/** The dock menu's Cancel while signing in: the sign-in stops. */
class ShutdownRunnable implements Runnable {
    final DockIconController controller;

    ShutdownRunnable(DockIconController controller) {
        this.controller = controller;
    }

    public void run() {
        SeeUApplication app = controller.getApplication();
        if (app != null) {
            app.cancelSignIn();
        }
    }
}
