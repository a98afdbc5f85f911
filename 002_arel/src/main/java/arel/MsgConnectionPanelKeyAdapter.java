/*
 * Marks the connection panel's parameters as changed on each key release, including keys that do
 * not alter the text.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgConnectionPanelKeyAdapter extends KeyAdapter {

    // Instance Variables
    final MsgConnectionPanel panel;


    // Constructors
    MsgConnectionPanelKeyAdapter(MsgConnectionPanel panel) {
        this.panel = panel;
    }


    // Overriden KeyAdapter Methods
    @Override
    public void keyReleased(KeyEvent e) {
        MsgConnectionPanel.setParametersChanged(panel, true);
    }

}
