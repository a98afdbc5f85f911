/*
 * Thread whose run shows the main frame's About dialog on this thread.
 */
package arel.ui;

class MainFrameAboutThread extends Thread {

    final SeeUMainFrame frame;

    MainFrameAboutThread(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    @Override
    public void run() {
        frame.showAboutDialog();
    }
}
