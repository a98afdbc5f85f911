/*
 * Forwards each action event to ActionHandler.onAction, passing the handler captured at
 * construction; nothing is read from the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerActionListener implements ActionListener {
    final ActionHandler actionHandler;

    ActionHandlerActionListener(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ActionHandler.onAction(this.actionHandler);
    }
}
