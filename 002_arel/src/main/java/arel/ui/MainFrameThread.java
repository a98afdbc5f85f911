package arel.ui;

class MainFrameThread extends Thread {

    MainFrameThread(FirstNameKeyListener firstnamekeylistener) {
        super();
        listener = firstnamekeylistener;
    }

    @Override
    public void run() {
        try {
            listener.frame.processFirstName();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final FirstNameKeyListener listener;
}
