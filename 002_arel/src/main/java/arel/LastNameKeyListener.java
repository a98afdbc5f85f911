/*
 * Key listener for the last-name field. It caps typing at 50 characters and marks the personal
 * card as changed on every typed key, including keys it rejects.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LastNameKeyListener extends KeyAdapter {
    final CardPersonal personal;
    LastNameKeyListener(CardPersonal personal) {
        this.personal = personal;
    }
    @Override
    public void keyTyped(KeyEvent evt) {
        boolean flag = DataCard.flowFlag;
        if (!flag) {
            if (CardPersonal.getTxtLastName(this.personal).getText() != null) {
                int length = CardPersonal.getTxtLastName(this.personal).getText().trim().length();
                if (!flag) {
                    // The check runs before the new character is added and counts the trimmed
                    // text, so leading and trailing spaces do not count toward the 50. Consuming
                    // the typed event keeps the character out of the field, and the beep signals
                    // the refusal.
                    if (length >= 50) {
                        evt.consume();
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
            }
            CardPersonal.setDataChanged(this.personal, true);
        }
        CardPersonal.setLNameChanged(this.personal, true);
    }
}
