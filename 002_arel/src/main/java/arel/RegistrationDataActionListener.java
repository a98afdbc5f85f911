/*
 * Keeps a reference to a RegistrationPersonalData form; action events delivered to it have no
 * effect, since actionPerformed has no statements.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegistrationDataActionListener implements ActionListener {
    final RegistrationPersonalData registrationPersonalData;

    RegistrationDataActionListener(RegistrationPersonalData registrationPersonalData) {
        this.registrationPersonalData = registrationPersonalData;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
    }
}
