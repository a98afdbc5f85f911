/*
 * Action listener that ignores the event's details and hands every action to
 * ActionController2.performAction with the controller it was built for.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate8 implements ActionListener {
    final ActionController2 owner;

    ActionDelegate8(final ActionController2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ActionController2.performAction(this.owner);
    }
}
