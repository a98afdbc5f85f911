/*
 * Forwards every action event to ActionTarget.handleAction for its owner; the event itself is not
 * passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener {
    final ActionTarget owner;

    ActionDispatcher(ActionTarget owner) {
        super();
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ActionTarget.handleAction(this.owner);
    }
}
