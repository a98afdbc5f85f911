/*
 * On every item change, ticks the send-contact-list checkbox and enables it only while Allow's
 * radio button is selected, so it can be edited only when allowing.
 */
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
        PresenceRequestCard.getChbSendContactList(card).setSelected(true);
        PresenceRequestCard.getChbSendContactList(card).setEnabled(PresenceRequestCard.getBtnAllow(card).getRadioButton().isSelected());;
    }

}
