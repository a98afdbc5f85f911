package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//----------------------------------------------------------
class PhoneDialerActionListener implements ActionListener
{
    //-------------------------------------------------
    PhoneDialerActionListener(final PhoneReducedDialer dialer)
    { this.dialer = dialer; }

    //-------------------------------------------------
    public void actionPerformed(ActionEvent e)
    { dialer.handleCommand(100); }

    //-------------------------------------------------
    private final PhoneReducedDialer dialer;
}
