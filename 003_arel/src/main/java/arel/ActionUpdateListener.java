/*
 * Delegates every action event to the static update method of the handler it was built with,
 * passing that handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionUpdateListener implements ActionListener {
    final ActionHandler owner;

    ActionUpdateListener(ActionHandler parent) {
        super();
        this.owner = parent;
    }

    public void actionPerformed(ActionEvent event) {
        ActionHandler.update(owner);
    }
}
