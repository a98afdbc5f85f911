/*
 * Forwards every action event to ActionHandler.performAction with the owner given at construction;
 * the event itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler8 implements ActionListener {
    final ActionHandler owner;

    ActionHandler8(ActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionHandler.performAction(owner);
    }
}
