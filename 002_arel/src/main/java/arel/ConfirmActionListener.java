/*
 * Action listener that calls the confirm routine of its handler on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener implements ActionListener {
    final ActionHandler handler;

    ConfirmActionListener(ActionHandler handler) {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent event) {
        ActionHandler.confirm(this.handler);
    }
}
