package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler6 implements ActionListener {
    final ActionHandler panel;

    ActionHandler6(final ActionHandler panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ActionHandler.triggerAction(this.panel);
    }
}
