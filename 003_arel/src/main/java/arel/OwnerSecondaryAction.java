/*
 * Routes every action event to ButtonController.handleSecondaryAction for its owning controller;
 * the event itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerSecondaryAction implements ActionListener {
    final ButtonController owner;

    OwnerSecondaryAction(ButtonController buttonController) {
        super();
        owner = buttonController;
    }

    public void actionPerformed(ActionEvent event) {
        ButtonController.handleSecondaryAction(owner);
    }
}
