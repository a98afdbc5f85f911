package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PresenceRequestCardItemListener implements ItemListener {

    // Instance Variables
    final PresenceRequestCard card;


    // Constructor
    PresenceRequestCardItemListener(PresenceRequestCard card) {
        this.card = card;
    }


    // Overriden ItemListener Methods
    @Override
    public void itemStateChanged(ItemEvent e) {
        PresenceRequestCard._access$300(card).setSelected(true);
        PresenceRequestCard._access$300(card).setEnabled(PresenceRequestCard._access$400(card).getRadioButton().isSelected());;
    }

}
