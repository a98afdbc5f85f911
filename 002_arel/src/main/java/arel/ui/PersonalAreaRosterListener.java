/*
 * Keeps the personal area in step with the user's own contact. A user change, and some card
 * events, reload the own contact from the jabber manager, store it as the current user and set it
 * on the area wrapped in a new Contact. Other card events refresh the status text and the
 * displayed name.
 */
package arel.ui;

import arel.CardSendEvent;
import arel.ClientEventListener2;
import arel.Contact;
import arel.SeeUApplication;

class PersonalAreaRosterListener
  extends ClientEventListener2
{
  final PersonalArea owner;


  @Override
  public void onUserChanged()
  {
    owner.setUser(new Contact(PersonalArea.setCurrentUser(owner, PersonalArea.getJabberManager(owner).getOwnContact())));
  }

  @Override
  public void onCardSend(CardSendEvent cardsendevent)
  {
    int dialogState = RDialog.currentState;
    int code;
    try
    {
      // code becomes 1 when the card's contact has the same user ID as the current user, else 0.
      code = cardsendevent.getContact().getUserId().equals(PersonalArea.getCurrentUser(owner).getUserId()) ? 1 : 0;
      if (dialogState == 0)
      {
        if (code == 0)
          return;

        code = cardsendevent.getType();
        // With state 0, type 1 reloads the user and returns, types 0 and 2 continue with the
        // current priority, and any other type ends the call.
        switch (code)
        {
          default:
            return;

          case 0: // '\0'
          case 2: // '\002'
            code = PersonalArea.getCurrentUser(owner).getPresence().getPriority();
            break;

          case 1: // '\001'
            owner.setUser(new Contact(PersonalArea.setCurrentUser(owner, PersonalArea.getJabberManager(owner).getOwnContact())));
            return;
        }

        // A nonzero priority refreshes the status message; code then becomes 1 during shutdown,
        // which skips the name update.
        if (code != 0)
          PersonalArea.updateUserStatus(owner, PersonalArea.getCurrentUser(owner).getStatusMessage());

        code = SeeUApplication.isShuttingDown() ? 1 : 0;
      }

      if (code != 0)
        return;

      PersonalArea.setPersonName(owner, PersonalArea.getCurrentUser(owner).getDisplayName());
      PersonalArea.setPersonNameToolTip(owner, PersonalArea.getCurrentUser(owner).getDisplayName());

      // With state 0 the call ends here; in other states the own contact is reloaded as well.
      if (dialogState == 0)
        return;

      owner.setUser(new Contact(PersonalArea.setCurrentUser(owner, PersonalArea.getJabberManager(owner).getOwnContact())));

    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  PersonalAreaRosterListener(PersonalArea personalarea)
  {
    super();
    owner = personalarea;
  }
}
