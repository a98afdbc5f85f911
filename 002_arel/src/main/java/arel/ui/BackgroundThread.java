/*
 * Runs the frame's background update check on its own thread, reaching the frame through the
 * launch listener it holds.
 */
package arel.ui;

class BackgroundThread extends Thread {

    final WorkerLaunchListener holder;

    BackgroundThread(WorkerLaunchListener wll) {
        super();

        this.holder = wll;
    }

    @Override
    public void run() {
        holder.frame.checkForUpdateInBackground();
    }
}
