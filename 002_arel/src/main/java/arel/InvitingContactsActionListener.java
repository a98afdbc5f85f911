/*
 * Action listener that passes every action to InvitingContactsPanel.updateSelectedAllContact for
 * its panel and ignores the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvitingContactsActionListener implements ActionListener {
    final InvitingContactsPanel panel;

    InvitingContactsActionListener(InvitingContactsPanel invitingcontactspanel) {
        super();
        panel = invitingcontactspanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        InvitingContactsPanel.updateSelectedAllContact(panel);
    }
}
