/*
 * Calls the stored ActionPanel2's runMainAction instance method for every action event and ignores
 * the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainActionListener implements ActionListener {
    final ActionPanel2 panel;

    MainActionListener(final ActionPanel2 panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        this.panel.runMainAction();
    }
}
