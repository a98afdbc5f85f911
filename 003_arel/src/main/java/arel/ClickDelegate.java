/*
 * Routes every action event to the combo host's static handler, passing the host it was built
 * with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickDelegate implements ActionListener {
    final ComboHost owner;


    ClickDelegate(ComboHost owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent ae) {
        ComboHost.handleAction(owner);
    }
}
