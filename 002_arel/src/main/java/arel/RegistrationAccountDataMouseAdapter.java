/*
 * Reports the pointer entering and leaving a RegistrationAccountData component by calling its
 * onMouseEntered and onMouseExited methods; event positions and other details are not passed on.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RegistrationAccountDataMouseAdapter extends MouseAdapter {
    final RegistrationAccountData data;

    RegistrationAccountDataMouseAdapter(RegistrationAccountData registrationAccountData) {
        this.data = registrationAccountData;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        this.data.onMouseEntered();
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent e) {
        this.data.onMouseExited();
    }
}
