/*
 * Thread whose run method hands the application to SeeUApplication.runInitialization, so that
 * initialization runs off the caller's thread.
 */
package arel;

class ApplicationInitThread extends Thread {
    final SeeUApplication application;

    ApplicationInitThread(SeeUApplication seeUApplication) {
        super();
        this.application = seeUApplication;
    }

    @Override
    public void run() {
        SeeUApplication.runInitialization(application);
    }
}
