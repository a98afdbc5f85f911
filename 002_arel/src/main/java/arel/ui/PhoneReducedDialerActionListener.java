/*
 * Action listener that passes the fixed code 96 to the reduced dialer's handleKey on every action,
 * ignoring the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerActionListener
    implements ActionListener
{

    PhoneReducedDialerActionListener(PhoneReducedDialer phonereduceddialer)
    {
        dialer = phonereduceddialer;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        dialer.handleKey(96);
    }

    final PhoneReducedDialer dialer;
}
