/*
 * Starts a video call for a list of contact ids. It resolves each id through ContactRegistry into
 * a ContactsArray, then passes that to SeeUApplication.doStartVideoCall with code 6. A nonzero
 * VideoCallController.mc, or any contact at status 0 or 5, cancels the call before it starts.
 */
package arel;

import java.util.ArrayList;

class VideoCallStarter3 implements Runnable
{
    final ArrayList        contactIds;
    final UiUpdateListener owner;

    VideoCallStarter3(UiUpdateListener owner, ArrayList contactIds)
    {
        super();

        this.owner      = owner;
        this.contactIds = contactIds;
    }

    public void run()
    {
        // mc is read once before the loop, and a nonzero value cancels at the first contact. An
        // empty id list skips the loop, leaves contacts2Call null and starts nothing.
        final int mc = VideoCallController.mc;

        try
        {
            ContactsArray contacts2Call = null;

            for (int i = 0; i < contactIds.size(); ++i)
            {
                // If the lookup or the String cast throws, the catch prints it and no call starts.
                final Contact2 cc     = ContactRegistry.getInstance().getContact((String) contactIds.get(i)).getContact();
                final int      status = cc.getStatus();

                // a contact with status 0 or 5 cancels the whole call
                if ((mc != 0) || (status == 0) || (cc.getStatus() == 5))
                {
                    // Example: for ids a and b with b at status 5, a is added first, then b
                    // returns before doStartVideoCall, so no partial call is made.
                    return;
                }

                if (contacts2Call == null)
                {
                    contacts2Call = new ContactsArray();
                }

                contacts2Call.addContact(new Contact(cc));
            }

            if (contacts2Call != null)
            {
                SeeUApplication.getInstance().doStartVideoCall(contacts2Call, (short) 6);
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }
}
