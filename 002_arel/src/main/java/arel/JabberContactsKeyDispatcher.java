/*
 * KeyEventDispatcher that lets JabberContactsList.handleKeyEvent see each key event it receives
 * for the list.
 */
package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class JabberContactsKeyDispatcher
    implements KeyEventDispatcher
{

    JabberContactsKeyDispatcher(JabberContactsList jabbercontactslist)
    {
        list = jabbercontactslist;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyevent)
    {
        JabberContactsList.handleKeyEvent(list, keyevent);
        // Returning false tells the KeyboardFocusManager that the event was not dispatched, so
        // normal delivery to the focused component still happens.
        return false;
    }

    final JabberContactsList list;
}
