package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderActionListener implements ActionListener {
    final DialerWindow owner;

    SliderActionListener(DialerWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        DialerWindow.appendKeyOf(this.owner, 104);
    }
}
