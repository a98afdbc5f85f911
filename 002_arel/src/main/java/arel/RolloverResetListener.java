/*
 * On an action event, runs ActionHandler.performAction for its handler, then clears rollover on
 * that handler's button model so the button stops showing as hovered.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RolloverResetListener implements ActionListener {
    final ActionHandler handler;

    RolloverResetListener(ActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        ActionHandler.performAction(this.handler);
        ActionHandler.getButton(this.handler).getModel().setRollover(false);
    }
}
