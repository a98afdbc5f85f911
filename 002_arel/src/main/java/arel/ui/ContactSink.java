/*
 * Passes single numbers straight to the shared ContactRegistry and prints any failure instead of
 * propagating it. The list overload adds nothing and returns true.
 */
package arel.ui;

import arel.ContactAdder;
import arel.ContactRegistry;

import java.util.ArrayList;

class ContactSink implements ContactAdder {

    final SeeUMainFrame frame;

    ContactSink(final SeeUMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    public void addContact(String nr)
    {
        try {
            ContactRegistry.getInstance().addNumber(nr);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public boolean addContact(ArrayList a) {
        return true;
    }
}
