/*
 * Checks the contacts invited to a video call in the background and applies the registry's
 * no-response action to some of them. Each entry is looked up in the ContactRegistry. Known
 * contacts whose isRegistered is false are gathered, and so are entries starting with STRINGS[2],
 * which get a new Contact. Action 1 logs and starts a chat with all gathered contacts; action 2
 * logs and places a phone call only when exactly one was gathered. Any exception is silently
 * dropped.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;

class VideoCallNotifyThread extends ManagedThread
{
  final ArrayList list;
  final VideoCallWindow window;

  VideoCallNotifyThread(VideoCallWindow videoCall, String name, ArrayList list)
    {
      super(name);
      this.window = videoCall;
      this.list = list;
    }

  @Override
  public void run()
    {
      try { ContactRegistry manager = ContactRegistry.getInstance();
        ArrayList nonRegistered = null;

        for (int i = 0; i < this.list.size(); i++) {
          String contactStr = (String)this.list.get(i);
          Contact c = manager.findContact(contactStr);

          // True means the entry is skipped: it holds isRegistered for known contacts and is set
          // for unknown entries without the prefix.
          boolean nonRegisteredCheck = false;
          if (c != null)
          {
            nonRegisteredCheck = c.isRegistered();
          }
          else if (contactStr.toLowerCase().startsWith(STRINGS[2])) {
            c = new Contact(ContactRegistry.getInstance().createContact(contactStr));
          }
          else {
            nonRegisteredCheck = true;
          }

          if (!nonRegisteredCheck)
          {
            // Created only when needed, so null after the loop means nothing was gathered and no
            // action runs.
            if (nonRegistered == null) {
              nonRegistered = new ArrayList();
            }

            nonRegistered.add(c);
          }
        }

        // Example: one registered contact, one unregistered contact and one unknown entry without
        // the prefix gather only the unregistered one, so size is 1 and action 2 calls it.
        if (nonRegistered != null)
        {
          Registry registry = Registry.getRegistry();
          switch (registry.getVCNoResponseAction()) { case 1:
              this.window.log(STRINGS[0]);
              SeeUApplication.getInstance().doStartChatFromCall(nonRegistered);
              break;
            case 2:
              // With action 2 and two or more gathered contacts, nothing happens, not even the log
              // line.
              if (nonRegistered.size() == 1) {
                this.window.log(STRINGS[1]);
                SeeUApplication.getInstance().doMakePhoneCallFromCall(nonRegistered);
              }
              break;
            default:
              break;
          }
        }
      }
      catch (Exception e) {
      }
    }

  /**
   * Three strings filled by the static initializer: entries 0 and 1 are the log lines for actions
   * 1 and 2, and entry 2 is the prefix tested in run.
   */
  private static final String[] STRINGS;

  static
  {
    String[] strings = new String[3];
    // Each entry is built the same way: every character is XORed with a key chosen by its position
    // modulo 5.
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 81; break;
      case 1: key = 127; break;
      case 2: key = 80; break;
      case 3: key = 47; break;
      default: key = 56; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[0] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 81; break;
      case 1: key = 127; break;
      case 2: key = 80; break;
      case 3: key = 47; break;
      default: key = 56; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[1] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0: key = 81; break;
      case 1: key = 127; break;
      case 2: key = 80; break;
      case 3: key = 47; break;
      default: key = 56; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[2] = new String(chars).intern();

    STRINGS = strings;
  }
}
