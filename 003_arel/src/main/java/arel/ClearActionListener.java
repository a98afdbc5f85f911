/*
 * Each action event calls ActionPanel2's static clear on the panel passed in at construction; the
 * event itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener {
    final ActionPanel2 owner;

    ClearActionListener(ActionPanel2 panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent e) {
        ActionPanel2.clear(this.owner);
    }
}
