/*
 * Thread whose run asks the main frame whether to terminate on exit, passing true.
 */
package arel.ui;

class MainFrameExitThread extends Thread {

    final SeeUMainFrame frame;

    MainFrameExitThread(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    @Override
    public void run() {
        frame.askIfTerminateOnExit(true);
    }
}
