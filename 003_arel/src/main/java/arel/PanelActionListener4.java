/*
 * Forwards each action event to FormPanel.handleAction for the panel given at construction; the
 * event object itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener4 implements ActionListener {
    final FormPanel owner;

    PanelActionListener4(FormPanel panel) {
        this.owner = panel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        FormPanel.handleAction(this.owner);
    }
}
