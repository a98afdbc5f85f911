/*
 * On an action, sets the panel's mode controller to mode 1 first, then has the panel apply mode 1
 * itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener2 implements ActionListener {
    final ControlPanel panel;

    ModeActionListener2(ControlPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        ControlPanel.getModeController(this.panel).setMode(1);
        this.panel.applyMode((byte) 1);
    }
}
