/*
 * Sends four window events (iconify, deactivate, closing and closed) to the contact area's
 * onWindowHidden, so one handler covers each way the window can leave view; open, activate and
 * deiconify events keep WindowAdapter's empty defaults.
 */
package arel.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//---------------------------------------------------------------
final class ContactAreaWindowListener extends WindowAdapter
{
    //---------------------------------------------------------------
    ContactAreaWindowListener(final ContactArea ContactArea)
    {
        this.contactArea = ContactArea;
    }

    //---------------------------------------------------------------
    public void windowIconified(final WindowEvent e)
    {
        contactArea.onWindowHidden();
    }

    //---------------------------------------------------------------
    public void windowDeactivated(final WindowEvent e)
    {
        contactArea.onWindowHidden();
    }

    //---------------------------------------------------------------
    public void windowClosing(final WindowEvent e)
    {
        // Closing and closed can both arrive for one close, and deactivation often comes first, so
        // onWindowHidden must tolerate repeated calls.
        contactArea.onWindowHidden();
    }

    //---------------------------------------------------------------
    public void windowClosed(final WindowEvent e)
    {
        contactArea.onWindowHidden();
    }

    //---------------------------------------------------------------
    private final ContactArea contactArea;
}
