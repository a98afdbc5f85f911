/*
 * Forwards every action event to the owning Controller2 by calling its execute method, ignoring
 * the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate6 implements ActionListener {
    final Controller2 owner;

    ActionDelegate6(Controller2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.execute();
    }
}
