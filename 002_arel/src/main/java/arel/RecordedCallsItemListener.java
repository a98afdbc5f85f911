/*
 * On any item state change, selected or deselected, asks MsgRecordedCallsPanel.handleItemChange to
 * update the stored panel.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RecordedCallsItemListener implements ItemListener {
    final MsgRecordedCallsPanel panel;

    RecordedCallsItemListener(MsgRecordedCallsPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent event) {
        MsgRecordedCallsPanel.handleItemChange(this.panel);
    }
}
