/*
 * Gives the main window a termination hook that hands shutdown to the owning application object.
 */
package arel;

import arel.ui.SeeUMainFrame;

class ExitingMainFrame extends SeeUMainFrame {

    final SeeUApplication application;

    ExitingMainFrame(SeeUApplication seeUApplication) {
        application = seeUApplication;
    }

    protected void willTerminate() {
        application.terminate();
    }

}
