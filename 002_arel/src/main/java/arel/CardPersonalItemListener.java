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
        CardPersonal._access$1200(personal).setSelectedItem(e.getItem());
        CardPersonal._access$1000(personal).hideErrorMessage();
        CardPersonal._access$1300(personal, CardPersonal._access$1200(personal).getSelectedIndex());
        CardPersonal._access$202(personal, true);
        CardPersonal._access$1102(personal, true);
    }

}
