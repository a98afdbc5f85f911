/*
 * Forwards every action event to the bar's onUpClicked and ignores the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpButtonListener implements ActionListener {

    final VideoCallBar bar;

    UpButtonListener(VideoCallBar bar) {
        this.bar = bar;
    }

    public void actionPerformed(ActionEvent e) {
        this.bar.onUpClicked();

    }

}
