/*
 * Action listener that forwards each action event, unchanged, to the result panel's
 * onUseDetectInvites handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelActionListener2 implements ActionListener {
    final MPBResultPanel panel;

    ResultPanelActionListener2(MPBResultPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.onUseDetectInvites(event);
    }
}
