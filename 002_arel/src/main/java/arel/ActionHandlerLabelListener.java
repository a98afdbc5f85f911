/*
 * Pairs a label name with an ActionHandler and, on each action event, calls
 * ActionHandler.onLabelAction with both, so several listeners sharing one handler can tell which
 * label fired.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerLabelListener implements ActionListener {
    final String clickableLabelName;
    final ActionHandler actionHandler;

    ActionHandlerLabelListener(ActionHandler actionHandler, String str) {
        this.actionHandler = actionHandler;
        this.clickableLabelName = str;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ActionHandler.onLabelAction(this.actionHandler, this.clickableLabelName);
    }
}
