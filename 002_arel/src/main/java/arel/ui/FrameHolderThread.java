/*
 * Runs as a thread that reaches the main frame through the listener's frame field and recomputes
 * its panel bounds with updatePanelsSSBounds.
 */
package arel.ui;

class FrameHolderThread extends Thread {

    final MainFrameThreadListener frameHolder;

    FrameHolderThread(MainFrameThreadListener frameHolder)
    {
        this.frameHolder = frameHolder;
    }

    public void run() {
        frameHolder.frame.updatePanelsSSBounds();
    }
}
