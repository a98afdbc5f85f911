/*
 * Action listener that sets the privacy panel's confirmed flag to true on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrivacyConfirmListener implements ActionListener {
    final MsgPrivacyPanel panel;

    PrivacyConfirmListener(MsgPrivacyPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        MsgPrivacyPanel.setConfirmed(this.panel, true);
    }
}
