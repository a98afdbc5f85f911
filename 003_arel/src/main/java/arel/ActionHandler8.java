package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler8 implements ActionListener {
    final ActionPanel2 owner;

    ActionHandler8(ActionPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionPanel2.performAction(owner);
    }
}
