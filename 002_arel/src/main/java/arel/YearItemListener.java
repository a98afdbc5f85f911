/*
 * When the year choice changes, copies the item into the year box, hides any error message,
 * recomputes the years, and marks the personal card as changed and validated.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class YearItemListener implements ItemListener {
    final CardPersonal personal;

    YearItemListener(CardPersonal personal) {
        this.personal = personal;
    }

    public void itemStateChanged(ItemEvent event) {
        CardPersonal.getYearBox(this.personal).setSelectedItem(event.getItem());
        CardPersonal.getErrorPanel(this.personal).hideErrorMessage();
        CardPersonal.updateYears(this.personal);
        CardPersonal.setChanged(this.personal, true);
        CardPersonal.setValidated(this.personal, true);
    }
}
