/*
 * On any action event, calls ActionTarget2.appendKeyOf with the stored target and the fixed value
 * 103; the event is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener4 implements ActionListener {
    final ActionTarget2 target;

    CommandActionListener4(ActionTarget2 target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        ActionTarget2.appendKeyOf(this.target, 103);
    }
}
