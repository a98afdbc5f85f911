/*
 * Shows the phone book content of the MPBList it was built with each time its action fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookButtonListener implements ActionListener {

    final MPBList list;
    PhoneBookButtonListener(MPBList list) {
        this.list = list;
    }

    public void actionPerformed(ActionEvent evt) {
        MPBList list = null;
        MPBList l = this.list;

        list = l;
        list.showPhoneBookContent();
    }
}
