/*
 * Copies each item-state change into CardPersonal's combo box and then marks the card as
 * item-changed and modified.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PersonalItemStateListener implements ItemListener
{
    final CardPersonal cardPersonal;
    
    PersonalItemStateListener(CardPersonal cardpersonal)
    {
        cardPersonal = cardpersonal;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
        // The state change is not checked, so a DESELECTED event also makes that event's item the
        // combo box selection.
        CardPersonal.getComboBox(cardPersonal).setSelectedItem(itemevent.getItem());
        CardPersonal.setItemChanged(cardPersonal, true);
        CardPersonal.setModified(cardPersonal, true);
    }
}
