/*
 * Routes a button action to ChangePictureCard.onSaveClick for the card given at construction,
 * ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePictureActionListener implements ActionListener {
    final ChangePictureCard card;

    ChangePictureActionListener(ChangePictureCard changepicturecard) {
        this.card = changepicturecard;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ChangePictureCard.onSaveClick(card);
    }
}
