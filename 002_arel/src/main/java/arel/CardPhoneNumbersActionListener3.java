/*
 * On each action event marks the phone-number card as changed and sets its allow-call change flag,
 * both through CardPhoneNumbers static setters; the event carries nothing used here.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardPhoneNumbersActionListener3 implements ActionListener {
    final CardPhoneNumbers card;

    CardPhoneNumbersActionListener3(CardPhoneNumbers card) {
        this.card = card;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        CardPhoneNumbers.setDataChanged(this.card, true);
        CardPhoneNumbers.setChangedAllowCall(this.card, true);
    }
}
