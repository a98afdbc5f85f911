/*
 * Forwards each Swing action event to its owning AppConfig2 by passing the fixed command string
 * given at construction to runAction; the event itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCommandListener implements ActionListener {

    final String actionCommand;
    final AppConfig2 owner;

    ActionCommandListener(AppConfig2 owner, String actionCommand) {
        this.owner = owner;
        this.actionCommand = actionCommand;
    }

    public void actionPerformed(ActionEvent event) {
        owner.runAction(this.actionCommand);
    }
}
