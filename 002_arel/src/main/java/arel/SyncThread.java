/*
 * Reads serialized InviteContactsGroupUser strings from the owner RequestSender's reader. It
 * delivers them to the callback in groups of consecutive records that share a type, compared
 * ignoring case. It first closes any earlier reader, opens a new one, and reads until it gets a
 * null object or an exception. If opening or delivering throws, it falls back to flushAndSend,
 * after setting the file index from AppConfig2 or reporting null when that index is -1.
 */
package arel;

import java.io.IOException;
import java.util.ArrayList;

class SyncThread extends Thread {

  final RequestSender owner;

  SyncThread(RequestSender inviteContactsStore, String s)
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
            if (RequestSender.getReader(owner) != null)
              RequestSender.getReader(owner).close();
            RequestSender.setReader(owner, null);
          }
        }
        catch (IOException ioexception) {
          ioexception.printStackTrace();
        }
        String s = null;
        ArrayList obj = null;
        // Opening happens outside the inner try, so a failure here goes to the flushAndSend
        // fallback.
        RequestSender.openReader(owner);

        try
        {
          // Example: types A, A, B give the callback [A, A] when the first B arrives, and [B]
          // after reading stops.
          do
          {
            Object obj1 = RequestSender.getReader(owner).readObject();
            // A null object ends reading normally.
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

            // The first record fixes the current type and starts the first group.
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
              RequestSender.getCallback(owner).onResult(obj);
              obj = new ArrayList();
            }
            obj.add(invitecontactsgroupuser);
          }
          while (! Response.skipChecks);
        }
        catch (Exception exception) {}
        // The last group is delivered even when reading stopped on an exception.
        if (obj != null) {
          RequestSender.getCallback(owner).onResult(obj);
          if (Response.skipChecks) {
            RequestSender.getCallback(owner).onResult(null);
          }
        } else {
          // Null means no record was read.
          RequestSender.getCallback(owner).onResult(null);
        }
      }
      catch (Exception exception1) {

        if (!Response.skipChecks) {
          // With no file index, the callback gets null, and the finally block still closes the
          // reader.
          if (AppConfig2.fileIndex == -1) {
            RequestSender.getCallback(owner).onResult(null);
            return;
          }
          RequestSender.setFileIndex(owner,
              AppConfig2.fileIndex);
        }
        RequestSender.flushAndSend(owner,
            RequestSender.getCallback(owner));
        if (Response.skipChecks) {
          RequestSender.getCallback(owner).onResult(null);
        }
      }
    }
    finally
    {
      try {
        // Closing in finally releases the reader on normal return and on the early return above.
        if (!Response.skipChecks) {
          if (RequestSender.getReader(owner) != null)
            RequestSender.getReader(owner).close();
          RequestSender.setReader(owner, null);
        }
      }
      catch (IOException ioexception1) {
        ioexception1.printStackTrace();
      }
    }
  }
}
