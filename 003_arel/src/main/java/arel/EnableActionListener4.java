/*
 * Passes true to EnableOwner.setEnabledState for the owner on every action event, so the listener
 * only ever enables the owner and never disables it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener4 implements ActionListener
{

    final EnableOwner owner;

    EnableActionListener4(EnableOwner enableOwner)
    {
        owner = enableOwner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        EnableOwner.setEnabledState(owner, true);
    }
}
