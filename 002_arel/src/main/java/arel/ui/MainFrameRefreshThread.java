package arel.ui;

class MainFrameRefreshThread extends Thread {

    final SeeUMainFrameStartListener listener;

    @Override
    public void run() {
        SeeUMainFrame._access$4600(listener.frame);
    }

    MainFrameRefreshThread(SeeUMainFrameStartListener startlistener) {
        listener = startlistener;
    }
}
