package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The keypad's 6 key. */
class KeypadKeyListener implements ActionListener {
    final ActionTarget2 owner;

    KeypadKeyListener(ActionTarget2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ActionTarget2.appendKeyOf(this.owner, 102);
    }
}
