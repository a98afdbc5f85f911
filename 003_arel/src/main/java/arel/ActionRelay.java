package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that delegates the action to the owner
 * 
 */
class ActionRelay implements ActionListener {
    final ActionController owner;

    ActionRelay(ActionController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ActionController.dispatch(this.owner);
    }
}
