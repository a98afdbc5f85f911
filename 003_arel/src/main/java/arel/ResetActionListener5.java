package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the control panel's reset handler.
 */
class ResetActionListener5 implements ActionListener {
    final ControlPanel owner;

    ResetActionListener5(ControlPanel owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every action resets through the owner's static handler; the event is not inspected.
        ControlPanel.handleReset(owner);
    }
}
