/*
 * Every action event on the watched control calls RenameCard.onAction for the stored RenameCard,
 * ignoring what the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameCardActionListener implements ActionListener
{
    final RenameCard card;
    
    RenameCardActionListener(RenameCard card1)
    {
        card = card1;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        RenameCard.onAction(card);
    }
}
