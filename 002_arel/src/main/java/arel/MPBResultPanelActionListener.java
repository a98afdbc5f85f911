/*
 * Passes each action event, together with the stored panel, to MPBResultPanel.handleAction, which
 * does the actual work.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MPBResultPanelActionListener implements ActionListener {
    final MPBResultPanel panel;

    MPBResultPanelActionListener(MPBResultPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        MPBResultPanel.handleAction(this.panel, event);
    }
}
