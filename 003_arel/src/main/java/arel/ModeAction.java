/*
 * Action listener that sets the owner's mode field to 4 and then refreshes the view so it shows
 * the new mode.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeAction implements ActionListener {
    final Constants owner;

    ModeAction(Constants owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.mode = 4;
        this.owner.refreshView();
    }
}
