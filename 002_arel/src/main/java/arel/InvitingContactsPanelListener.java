/*
 * Action listener that hands every action event to the inviting contacts panel's static
 * _access$100 handler, passing only the panel and not the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvitingContactsPanelListener implements ActionListener {

    final InvitingContactsPanel panel;

    InvitingContactsPanelListener(InvitingContactsPanel invitingContactsPanel) {
        super();
        panel = invitingContactsPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        InvitingContactsPanel._access$100(panel);
    }
}
