/*
 * Action listener that routes every action event to the static ComponentOwner.handleAction for its
 * owner, discarding the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener4 implements ActionListener {
    final ComponentOwner owner;

    DialogActionListener4(ComponentOwner owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ComponentOwner.handleAction(this.owner);
    }
}
