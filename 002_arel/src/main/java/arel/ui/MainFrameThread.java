/*
 * Thread that calls showGettingStarted on the frame held by the given StartDialogListener and
 * prints the stack trace of any exception that call throws.
 */
package arel.ui;

class MainFrameThread extends Thread {

    MainFrameThread(StartDialogListener firstnamekeylistener) {
        super();
        listener = firstnamekeylistener;
    }

    @Override
    public void run() {
        try {
            listener.frame.showGettingStarted();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final StartDialogListener listener;
}
