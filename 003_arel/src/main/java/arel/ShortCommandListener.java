/*
 * Every action event sends the fixed command 1 to the owner's handleCommand; nothing else in the
 * event is used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortCommandListener implements ActionListener {
    final ActionTarget6 owner;

    ShortCommandListener(ActionTarget6 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.handleCommand((short) 1);
    }
}
