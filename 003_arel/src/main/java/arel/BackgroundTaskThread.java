/*
 * Thread whose run method performs the owning configuration's background task once; the thread
 * ends when that call returns.
 */
package arel;

class BackgroundTaskThread extends Thread {
    final AppConfig2 owner;


    BackgroundTaskThread(AppConfig2 owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.runBackgroundTask();
    }
}
