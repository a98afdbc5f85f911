package arel.vod;

/**
 * The thread SendDialogWindowListener starts when the send dialog has opened: written from that caller
 * only. It starts the upload.
 */
class DialogOpenTask extends Thread {

    DialogOpenTask(final SendDialogWindowListener listener) {
        owner = listener;
    }

    public void run() { VodSendMessageDialog.startUpload(owner.importDialog); }

    private final SendDialogWindowListener owner;
}
