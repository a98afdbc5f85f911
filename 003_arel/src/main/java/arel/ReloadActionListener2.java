/*
 * Forwards each action event to ActionPanel.handleAction for the panel given at construction; the
 * event object itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener2 implements ActionListener {
    final ActionPanel owner;

    ReloadActionListener2(ActionPanel panel) {
        this.owner = panel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        ActionPanel.handleAction(this.owner);
    }
}
