/*
 * Clears the items of the owning CommandComponent whenever an action event arrives, whatever the
 * event's source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionListener3 implements ActionListener {
    final CommandComponent owner;

    ListActionListener3(CommandComponent owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ev) {
        CommandComponent.clearItems(this.owner);
    }
}
