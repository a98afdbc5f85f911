/*
 * On any action event, sets state 4 on the ControlPanel's model and then sets status 4 on the
 * panel itself, in that order.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener7 implements ActionListener {
    final ControlPanel owner;

    ResetActionListener7(ControlPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ControlPanel.getModel(this.owner).setState(4);
        this.owner.setStatus((byte) 4);
    }
}
