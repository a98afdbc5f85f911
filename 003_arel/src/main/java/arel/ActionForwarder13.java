/*
 * Action listener that ignores the event and calls performAction on the ActionHandler it was built
 * with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder13 implements ActionListener {
    final ActionHandler owner;

    ActionForwarder13(ActionHandler owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.performAction();
    }
}
