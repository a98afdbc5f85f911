package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** The keypad's combo of numbers in the call: picking another one clears the typed number. */
class KeypadComboListener implements ActionListener, ItemListener {
    final ActionTarget2 owner;

    KeypadComboListener(ActionTarget2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            ActionTarget2.getInputField(this.owner).setText("");
    }
}
