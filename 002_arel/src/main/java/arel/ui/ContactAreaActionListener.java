/*
 * Forwards every action event from the component it is registered on to the contact area's
 * onAction, ignoring the event's source and command.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//------------------------------------------------------------
final class ContactAreaActionListener implements ActionListener
{
    //------------------------------------------------------------
    ContactAreaActionListener(final ContactArea ContactArea)
    {
        // The area is the only target of every action this listener receives.
        this.contactArea = ContactArea;
    }

    //------------------------------------------------------------
    public void actionPerformed(final ActionEvent e) { contactArea.onAction(); }

    //------------------------------------------------------------
    private final ContactArea contactArea;
}
