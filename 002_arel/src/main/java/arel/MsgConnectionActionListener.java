/*
 * Action listener that runs the connection panel's check handler on every action event it
 * receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgConnectionActionListener implements ActionListener {
    final MsgConnectionPanel panel;

    MsgConnectionActionListener(MsgConnectionPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.onCheckClick();
    }
}
