package arel.vod;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The send dialog has opened: the upload starts, on a thread of its own. */
class SendDialogWindowListener extends WindowAdapter {
    final VodSendMessageDialog dialog;

    SendDialogWindowListener(VodSendMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        new Thread("video message upload") {
            public void run() {
                VodSendMessageDialog.startUpload(dialog);
            }
        }.start();
    }
}
