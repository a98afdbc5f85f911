/*
 * Relays every action event to ActionPanel2.triggerAction for the panel it was built with, and
 * drops the event object.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler6 implements ActionListener {
    final ActionPanel2 panel;

    ActionHandler6(final ActionPanel2 panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ActionPanel2.triggerAction(this.panel);
    }
}
