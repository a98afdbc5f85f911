package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the action panel when the action fires.
 */
class RefreshActionListener2 implements ActionListener {
    final ActionPanel2 owner;

    RefreshActionListener2(ActionPanel2 owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every action triggers a full refresh; the event contents are not inspected.
        owner.refresh();
    }
}
