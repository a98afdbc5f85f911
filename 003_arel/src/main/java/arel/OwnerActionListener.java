/*
 * Turns every action event into a call to RepaintOwner.handleAction with the stored owner; the
 * event itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner.
 */
class OwnerActionListener implements ActionListener {
    final RepaintOwner owner;

    OwnerActionListener(RepaintOwner owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent evt) {
        RepaintOwner.handleAction(owner);
    }
}
