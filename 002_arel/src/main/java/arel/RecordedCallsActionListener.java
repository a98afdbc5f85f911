/*
 * Sends each action event from its source to MsgRecordedCallsPanel.onBrowseClicked for the held
 * panel, ignoring the event's own contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordedCallsActionListener implements ActionListener {

    // Instance Variables
    final MsgRecordedCallsPanel panel;


    // Constructors
    RecordedCallsActionListener(MsgRecordedCallsPanel panel) {
        this.panel = panel;
    }


    // Overriden ActionListener Methods
    @Override
    public void actionPerformed(ActionEvent e) {
        MsgRecordedCallsPanel.onBrowseClicked(panel);
    }

}
