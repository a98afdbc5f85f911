package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends code 156 to the command component when the action fires.
 */
class KeyCodeActionListener2 implements ActionListener {
    final CommandComponent owner;

    KeyCodeActionListener2(CommandComponent owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sends the same fixed code 156 on every action; the event is ignored.
        CommandComponent.sendCode(owner, 156);
    }
}
