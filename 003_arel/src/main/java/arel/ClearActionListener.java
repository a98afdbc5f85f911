package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener {
    final ActionHandler owner;

    ClearActionListener(ActionHandler panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent e) {
        ActionHandler.clear(this.owner);
    }
}
