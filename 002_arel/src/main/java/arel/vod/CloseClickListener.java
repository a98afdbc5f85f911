package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the Close button click in the receive message dialog.
 */
class CloseClickListener implements ActionListener {

    CloseClickListener(VodReceiveMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onCloseClick();
    }

    private final VodReceiveMessageDialog dialog;
}
