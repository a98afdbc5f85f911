/*
 * Sends every action event to MRFContent.onAction for the owning content and discards the event
 * object.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFContentActionListener implements ActionListener {

    final MRFContent owner;

    MRFContentActionListener(MRFContent mrfcontent) {
        super();
        this.owner = mrfcontent;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MRFContent.onAction(this.owner);
    }
}
