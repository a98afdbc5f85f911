/*
 * Routes every action event to ButtonController.handlePrimaryAction for its owning controller and
 * ignores the event's contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener7 implements ActionListener {
    final ButtonController owner;

    OwnerActionListener7(ButtonController buttonController) {
        super();
        owner = buttonController;
    }

    public void actionPerformed(ActionEvent ax) {
        ButtonController.handlePrimaryAction(owner);
    }
}
