/*
 * Relays every action event to ButtonPanel.handleButtonAction for the panel supplied at
 * construction. The event object is not forwarded.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener6 implements ActionListener {
    final ButtonPanel panel;

    ButtonActionListener6(final ButtonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ButtonPanel.handleButtonAction(this.panel);
    }
}
