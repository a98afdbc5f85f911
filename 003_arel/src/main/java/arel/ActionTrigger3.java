/*
 * Action listener that forwards every action event it receives to its counter holder's increment
 * method.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger3 implements ActionListener {
    final CounterHolder owner;

    ActionTrigger3(CounterHolder counter) {
        this.owner = counter;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.increment();
    }
}
