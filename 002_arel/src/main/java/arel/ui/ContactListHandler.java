/*
 * Adds a batch of numbers to the shared ContactRegistry on behalf of the main frame. The whole
 * batch is refused when the stored contacts plus the batch would reach
 * AppConfig2.ALLOWED_UNKNOWN_OUT_LIMIT. The single-number overload does nothing.
 */
package arel.ui;

import arel.AppConfig2;
import arel.ContactAdder;
import arel.ContactRegistry;

import java.util.ArrayList;

class ContactListHandler implements ContactAdder {

    final SeeUMainFrame frame;

    ContactListHandler(SeeUMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    public void addContact(String nr) {}

    public boolean addContact(ArrayList a)
    {
        try{

            if(a != null)
            {
                int toBeAdded = ContactRegistry.getInstance().getContactCount();

                // Projected total after the batch. For example, 8 stored plus 3 new gives 11; with
                // a limit of 10, the frame shows its limit message and false is returned with
                // nothing added.
                toBeAdded += a.size();

                int start = toBeAdded;

                if(RDialog.sStateFlag == 0)
                {
                    if(toBeAdded >= AppConfig2.ALLOWED_UNKNOWN_OUT_LIMIT)
                    {
                        frame.showAllowedUnknownOutLimitMessage();
                        return false;
                    }
                    // Reset so that the loop adds the list from index 0 in order.
                    start = 0;
                }

                for(int i = start; i < a.size(); i++)
                {
                    // Each element is converted with toString, so a null element throws and is
                    // caught below, and the elements before it stay added.
                    String nr = a.get(i).toString();
                    ContactRegistry.getInstance().addNumber(nr);

                    if(RDialog.sStateFlag != 0)
                        return true;
                }
            }
        }
        catch(Exception e)
        {
            // Failures are only printed, and the method still returns true.
            e.printStackTrace();
        }

        return true;
    }
}
