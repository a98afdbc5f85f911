/*
 * Relays each action event to ActionOwner.performToolbarAction for the owner supplied at
 * construction. The event object is not forwarded.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener2 implements ActionListener {
    final ActionOwner owner;

    ToolbarActionListener2(final ActionOwner owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ActionOwner.performToolbarAction(this.owner);
    }
}
