/*
 * Action listener that forwards every action on its control to the static
 * MsgSoundsPanel._access$300 for the stored panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgSoundsActionListener2 implements ActionListener {
    final MsgSoundsPanel panel;

    MsgSoundsActionListener2(MsgSoundsPanel msgsoundspanel) {
        this.panel = msgsoundspanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MsgSoundsPanel._access$300(panel);
    }
}
