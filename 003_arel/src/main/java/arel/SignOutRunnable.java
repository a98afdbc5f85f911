package arel;

/** The dock menu's sign item: signed in, the user signs out; else the login page comes up. */
class SignOutRunnable implements Runnable {
    final DockIconController controller;

    SignOutRunnable(DockIconController controller) {
        this.controller = controller;
    }

    public void run() {
        SeeUApplication app = controller.getApplication();
        if (app == null) {
            return;
        }
        if (app.isSignedIn()) {
            app.logout();
        } else {
            SeeUApplication.activate();
        }
    }
}
