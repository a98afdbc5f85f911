/*
 * Relays each action event to ButtonPanel2.handleListAction for the panel it was constructed with,
 * and drops the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionListener2 implements ActionListener {
    final ButtonPanel2 panel;

    ListActionListener2(final ButtonPanel2 panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ButtonPanel2.handleListAction(this.panel);
    }
}
