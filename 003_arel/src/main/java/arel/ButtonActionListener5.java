/*
 * Passes every action event to ComboPanel's static buttonPressed handler, along with the panel
 * this listener was created for.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener5 implements ActionListener {
    final ComboPanel owner;

    ButtonActionListener5(ComboPanel comboPanel) {
        owner = comboPanel;
    }

    public void actionPerformed(ActionEvent event) {
        ComboPanel.buttonPressed(owner);
    }
}
