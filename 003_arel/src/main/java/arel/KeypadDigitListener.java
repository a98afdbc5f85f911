package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A keypad key whose own listener name stands for another class in this part: it adds its key. */
class KeypadDigitListener implements ActionListener {
    final ActionTarget2 owner;
    final int key;

    KeypadDigitListener(ActionTarget2 owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    public void actionPerformed(ActionEvent e) {
        ActionTarget2.appendKeyOf(this.owner, this.key);
    }
}
