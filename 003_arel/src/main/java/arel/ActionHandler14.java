/*
 * Action listener that passes each action to the static CommandHandler.execute with its owner; the
 * event object itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler14 implements ActionListener {
    final CommandHandler owner;

    ActionHandler14(CommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        CommandHandler.execute(this.owner);
    }
}
