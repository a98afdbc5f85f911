package arel;

import java.io.IOException;
import java.util.ArrayList;

class SyncThread extends Thread {

  final InviteContactsStore owner;

  SyncThread(InviteContactsStore inviteContactsStore, String s)
  {
    super(s);
    owner = inviteContactsStore;
  }

  public void run()
  {
    try {
      try {
        try {
          if (!Response.skipChecks) {
            if (InviteContactsStore.getReader(owner) != null)
              InviteContactsStore.getReader(owner).close();
            InviteContactsStore.setReader(owner, null);
          }
        }
        catch (IOException ioexception) {
          ioexception.printStackTrace();
        }
        String s = null;
        ArrayList obj = null;
        InviteContactsStore.openReader(owner);

        try
        {
          do
          {
            Object obj1 = InviteContactsStore.getReader(owner).readObject();
            if (obj1 == null) {
              break;
            }
            InviteContactsGroupUser invitecontactsgroupuser = InviteContactsGroupUser
                .deserialize(
                ((String) obj1)
                );

            if (Response.skipChecks) {
              break;
            }

            if (s == null)
            {
              s = invitecontactsgroupuser.type();
              obj = new ArrayList();
            }
            else if (!s.equalsIgnoreCase(
                invitecontactsgroupuser.type()))
            {
              // a new type starts: hand over the finished group
              s = invitecontactsgroupuser.type();
              InviteContactsStore.getCallback(owner).setContacts(obj);
              obj = new ArrayList();
            }
            obj.add(invitecontactsgroupuser);
          }
          while (! Response.skipChecks);
        }
        catch (Exception exception) {}
        if (obj != null) {
          InviteContactsStore.getCallback(owner).setContacts(obj);
          if (Response.skipChecks) {
            InviteContactsStore.getCallback(owner).setContacts(null);
          }
        } else {
          InviteContactsStore.getCallback(owner).setContacts(null);
        }
      }
      catch (Exception exception1) {

        if (!Response.skipChecks) {
          if (AppConfig2.fileIndex == -1) {
            InviteContactsStore.getCallback(owner).setContacts(null);
            return;
          }
          InviteContactsStore.setFileIndex(owner,
              AppConfig2.fileIndex);
        }
        InviteContactsStore.flushAndSend(owner,
            InviteContactsStore.getCallback(owner));
        if (Response.skipChecks) {
          InviteContactsStore.getCallback(owner).setContacts(null);
        }
      }
    }
    finally
    {
      try {
        if (!Response.skipChecks) {
          if (InviteContactsStore.getReader(owner) != null)
            InviteContactsStore.getReader(owner).close();
          InviteContactsStore.setReader(owner, null);
        }
      }
      catch (IOException ioexception1) {
        ioexception1.printStackTrace();
      }
    }
  }
}
