/*
 * Reacts to a month being picked on the personal-details card: it selects that month, hides any
 * error message, rebuilds the day choices for the month, and marks both the card data and the
 * birthday as changed.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CardPersonalItemListener implements ItemListener {

    // Instance Variables
    final CardPersonal personal;


    // Constructors
    CardPersonalItemListener(CardPersonal personal) {
        this.personal = personal;
    }


    // Overriden ItemListener Methods
    @Override
    public void itemStateChanged(ItemEvent e) {
        CardPersonal.getCmbMonth(personal).setSelectedItem(e.getItem());
        CardPersonal.getPersonalDetailsPanel(personal).hideErrorMessage();
        // The index is read back from the combo box after the item is set, so the day list follows
        // the month in the event.
        CardPersonal.updateDayOptions(personal, CardPersonal.getCmbMonth(personal).getSelectedIndex());
        CardPersonal.setDataChanged(personal, true);
        CardPersonal.setBirthDayChanged(personal, true);
    }

}
