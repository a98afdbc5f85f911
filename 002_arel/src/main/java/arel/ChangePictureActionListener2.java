/*
 * Action listener that routes every action event to ChangePictureCard.onCameraSettingsClick for
 * the card stored at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePictureActionListener2
    implements ActionListener
{

    ChangePictureActionListener2(ChangePictureCard card)
    {
        this.card = card;
    }

    public void actionPerformed(ActionEvent e)
    {
        ChangePictureCard.onCameraSettingsClick(card);
    }

    final ChangePictureCard card;
}
