/*
 * Closes the owning DialogPanel through DialogPanel.close whenever an action event is delivered,
 * ignoring the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WizardActionListener implements ActionListener {
    final DialogPanel owner;

    WizardActionListener(DialogPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        DialogPanel.close(this.owner);
    }
}
