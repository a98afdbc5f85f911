/*
 * Every action event triggers onSaveClick on the owning MPBPhoneEntry; the event details are not
 * used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickListener implements ActionListener {

    final MPBPhoneEntry owner;

    SaveClickListener(MPBPhoneEntry mpbphoneentry) {
        super();
        this.owner = mpbphoneentry;
    }

    public void actionPerformed(ActionEvent actionevent) {
        this.owner.onSaveClick();
    }
}
