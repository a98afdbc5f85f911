package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Helper action listener class that is used to process button clicks.
 */
class ButtonHandler implements ActionListener {

    final ListPanel target;

    /**
     * Constructs the handler.
     */
    ButtonHandler(ListPanel target) {
        this.target = target;
    }

    /**
     * Passes button clicks on to the target panel.
     */
    public void actionPerformed(ActionEvent ae) {
        target.buttonPressed();
    }
}
