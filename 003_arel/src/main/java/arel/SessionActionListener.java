/*
 * Hands each action event to the stored ButtonController's handleAction and ignores the event
 * object.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SessionActionListener implements ActionListener {
    final ButtonController session;

    SessionActionListener(ButtonController session) {
        this.session = session;
    }

    public void actionPerformed(ActionEvent event) {
        this.session.handleAction();
    }
}
