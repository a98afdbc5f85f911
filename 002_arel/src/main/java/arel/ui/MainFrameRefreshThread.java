/*
 * Thread that reaches the frame through the start listener's frame field and refreshes the contact
 * list on this thread.
 */
package arel.ui;

class MainFrameRefreshThread extends Thread {

    final SeeUMainFrameStartListener listener;

    @Override
    public void run() {
        listener.frame.refreshContactList();
    }

    MainFrameRefreshThread(SeeUMainFrameStartListener startlistener) {
        listener = startlistener;
    }
}
