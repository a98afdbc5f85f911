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
    owner.setUser(new Contact(PersonalArea._access$1502(owner, PersonalArea._access$1600(owner).getOwnContact())));
  }

  @Override
  public void onCardSend(CardSendEvent cardsendevent)
  {
    int dialogState = RDialog.currentState;
    int code;
    try
    {
      code = cardsendevent.getContact().getUserId().equals(PersonalArea._access$1500(owner).getUserId()) ? 1 : 0;
      if (dialogState == 0)
      {
        if (code == 0)
          return;

        code = cardsendevent.getType();
        switch (code)
        {
          default:
            return;

          case 0: // '\0'
          case 2: // '\002'
            code = PersonalArea._access$1500(owner).getPresence().getPriority();
            break;

          case 1: // '\001'
            owner.setUser(new Contact(PersonalArea._access$1502(owner, PersonalArea._access$1600(owner).getOwnContact())));
            return;
        }

        if (code != 0)
          PersonalArea._access$1700(owner, PersonalArea._access$1500(owner).getStatusMessage());

        code = SeeUApplication.isShuttingDown() ? 1 : 0;
      }

      if (code != 0)
        return;

      PersonalArea._access$1800(owner, PersonalArea._access$1500(owner).getDisplayName());
      PersonalArea._access$1900(owner, PersonalArea._access$1500(owner).getDisplayName());

      if (dialogState == 0)
        return;

      owner.setUser(new Contact(PersonalArea._access$1502(owner, PersonalArea._access$1600(owner).getOwnContact())));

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
