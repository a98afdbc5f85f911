/*
 * Thread that polls every millisecond until the controller's window is null or hidden, then opens
 * the given name through the AppController instance; interruption or any other exception ends it
 * without opening.
 */
package arel;

class VisibilityWaiter extends Thread {
    final String name;

    final AppController owner;

    VisibilityWaiter(AppController owner, String name) {
        super();
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        int timeoutMode = AppController.timeoutMode;
        try {
            int iterations = 0;
            // wait for the window to close, at most 50000 iterations
            while(AppController.getWindow(this.owner) != null && AppController.getWindow(this.owner).isVisible()) {
                Thread.sleep(1L);
                // After 50000 polls, at least 50 seconds of sleeping, a nonzero timeoutMode (read
                // once at start) ends the thread without opening, while zero breaks out and opens
                // anyway.
                if(++iterations < 50000) continue;
                if(timeoutMode != 0) return;
                break;
            }
            AppController.getInstance().open(this.name);
        } catch(Exception exception) {
            // do nothing
        }
    }
}
