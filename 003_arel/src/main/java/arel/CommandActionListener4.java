package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener4 implements ActionListener {
    final DialerWindow target;

    CommandActionListener4(DialerWindow target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        DialerWindow.appendKeyOf(this.target, 103);
    }
}
