package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder13 implements ActionListener {
    final ActionPanel2 owner;

    ActionForwarder13(ActionPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.performAction();
    }
}
