/*
 * On each action event, passes the fixed value 104 to ActionTarget2.appendKeyOf for the owning
 * target.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderActionListener implements ActionListener {
    final ActionTarget2 owner;

    SliderActionListener(ActionTarget2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ActionTarget2.appendKeyOf(this.owner, 104);
    }
}
