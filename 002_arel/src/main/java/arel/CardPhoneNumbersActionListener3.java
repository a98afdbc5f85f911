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
        CardPhoneNumbers._access$002(this.card, true);
        CardPhoneNumbers._access$1002(this.card, true);
    }
}
