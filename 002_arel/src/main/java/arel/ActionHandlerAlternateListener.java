/*
 * Routes each action event to ActionHandler.onAlternateAction with the handler held since
 * construction; the event object is never inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerAlternateListener implements ActionListener {
    final ActionHandler actionHandler;

    ActionHandlerAlternateListener(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ActionHandler.onAlternateAction(this.actionHandler);
    }
}
