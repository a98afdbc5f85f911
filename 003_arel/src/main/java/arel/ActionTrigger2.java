/*
 * Forwards each action event to Slider.handleAction for the slider given at construction, ignoring
 * the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger2 implements ActionListener {
    final Slider owner;

    ActionTrigger2(Slider slider) {
        this.owner = slider;
    }

    public void actionPerformed(ActionEvent evt) {
        Slider.handleAction(this.owner);
    }
}
