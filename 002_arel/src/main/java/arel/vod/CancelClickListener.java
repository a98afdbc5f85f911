package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the Cancel button click in the receive message dialog.
 */
class CancelClickListener implements ActionListener {

    CancelClickListener(VodReceiveMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.onCancelClicked();
    }

    private final VodReceiveMessageDialog dialog;
}
