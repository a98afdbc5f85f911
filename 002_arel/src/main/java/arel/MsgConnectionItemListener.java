/*
 * Any item state change, selected or deselected, makes the panel re-run changeConnectionOption;
 * the event itself is not inspected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MsgConnectionItemListener implements ItemListener {
    /** Outer class instance */
    final MsgConnectionPanel panel;

    MsgConnectionItemListener(MsgConnectionPanel msgconnectionpanel) {
        super();
        this.panel = msgconnectionpanel;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        MsgConnectionPanel.changeConnectionOption(panel);
    }
}
