/*
 * Result handler that passes each received user list straight to updateUsers on the owner thread's
 * connection.
 */
package arel;

import java.util.ArrayList;

class InviteContactsGroupHandler implements ResultHandler
{
    final ContactRegistryThread owner;

    InviteContactsGroupHandler(ContactRegistryThread owner)
    {
          this.owner = owner;
    }

    public void onResult(ArrayList<InviteContactsGroupUser> users)
    {
           owner.connection.updateUsers(users);
    }

}
