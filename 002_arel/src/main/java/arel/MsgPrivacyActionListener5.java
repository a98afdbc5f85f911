/*
 * On any action from the component it is attached to, marks the message privacy panel as changed
 * through MsgPrivacyPanel.setChanged.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgPrivacyActionListener5 implements ActionListener {
    final MsgPrivacyPanel panel;
    MsgPrivacyActionListener5(MsgPrivacyPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed(ActionEvent evt) {
        MsgPrivacyPanel.setChanged(this.panel, true);
    }
}
