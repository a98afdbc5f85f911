/*
 * Empties the dialer's phone number field whenever an item becomes selected.
 */
package arel.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PhoneReducedDialerItemListener implements ItemListener {
    final PhoneReducedDialer dialer;

    PhoneReducedDialerItemListener(PhoneReducedDialer dialer) {
        this.dialer = dialer;
    }

    public void itemStateChanged(ItemEvent e) {
        // State change 1 is ItemEvent.SELECTED, so deselect events leave the field as it is.
        if (e.getStateChange() == 1)
            PhoneReducedDialer.getPhoneNumberField(this.dialer).setText("");
    }
}
