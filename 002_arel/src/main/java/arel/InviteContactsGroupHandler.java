package arel;

import java.util.ArrayList;

class InviteContactsGroupHandler implements ResultHandler
{
    final InviteContactsGroupSession owner;

    InviteContactsGroupHandler(InviteContactsGroupSession owner)
    {
          this.owner = owner;
    }

    public void onResult(ArrayList<InviteContactsGroupUser> users)
    {
           owner.connection.updateUsers(users);
    }

}
