/*
 * Builds the XML body of a type-9 message that lists several users. The constructor consumes the
 * iterator in one pass: it appends one fixed string, then each contact's user XML, then a closing
 * string, all onto the inherited mMessageXml. The superclass starts it from "". getMessageXml
 * returns whatever text was built. An exception during the pass ends the build silently, and the
 * static guard flag can cut it short.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class GroupMessage
extends JabberMessage
{
  private ArrayList mUserGroupList = null;
  private String mGroupName = null;
  private String mMessageUID = null;
  private Iterator mUsersIterator = null;
  /**
   * Public static flag that the constructor reads once into a local. When it is true, the
   * constructor returns at the first contact, after that contact's XML is fetched but before
   * anything is appended for it, so the closing string is never added.
   */
  public static boolean guard;
/**
 * Two strings built at class load by XOR-ing each character with a key that cycles over five
 * values. Entry 1 is appended before the user entries and entry 0 after them.
 */
private static final String[] strings;
static 
    {
      final String[] s = new String[2];
      final int n = 0;
      final char[] charArray = "".toCharArray();
      final int length = charArray.length;
      int i = 0;
      final char[] array = charArray;
      int length2;
          for (length2 = length; length2 > i; ++i) {
              final char c = array[i];
              int n2 = 0;
              // The key is chosen by position modulo 5. For example, position 6 gives 6 % 5 = 1,
              // so that character is XOR-ed with 34.
              switch (i % 5) {
                  case 0: {
                      n2 = 98;
                      break;
                  }
                  case 1: {
                      n2 = 34;
                      break;
                  }
                  case 2: {
                      n2 = 69;
                      break;
                  }
                  case 3: {
                      n2 = 75;
                      break;
                  }
                  default: {
                      n2 = 117;
                      break;
                  }
              }
              array[i] = (char)(c ^ n2);
          }
      s[n] = new String(array).intern();
      final int n3 = 1;
      final char[] charArray2 = "".toCharArray();
      final int length3 = charArray2.length;
      int j = 0;
      final char[] array2 = charArray2;
      int length4;
          for (length4 = length3; length4 > j; ++j) {
              final char c3 = array2[j];
              int n4 = 0;
              switch (j % 5) {
                  case 0: {
                      n4 = 98;
                      break;
                  }
                  case 1: {
                      n4 = 34;
                      break;
                  }
                  case 2: {
                      n4 = 69;
                      break;
                  }
                  case 3: {
                      n4 = 75;
                      break;
                  }
                  default: {
                      n4 = 117;
                      break;
                  }
              }
              array2[j] = (char)(c3 ^ n4);
          }
      s[n3] = new String(array2).intern();
      strings = s;
    }

  public GroupMessage(Iterator usersIterator) {
    // Passes message type 9 and an empty initial body to JabberMessage. mMessageXml below is that
    // inherited body.
    super(9, "");
    boolean guard = GroupMessage.guard;
    try {
      mUsersIterator = usersIterator;
            mMessageXml += strings[1];
      while (mUsersIterator.hasNext()) {
        // Every element must be a Contact. Any other element throws a ClassCastException into the
        // empty catch, which leaves the body without its closing string.
        Contact contact = (Contact)mUsersIterator.next();

        String userXml = contact.getUserXml();

                if (guard) {
                    return;
                }
                // Contacts whose user XML is null add nothing but do not stop the loop.
                if (userXml != null) {
                    mMessageXml += userXml;
                }
                if (guard) {
                    break;
                }
      }

            // The closing string is reached only when the iterator is fully consumed without an
            // exception or a guard exit.
            mMessageXml += strings[0];
    }
    catch (Exception ex) {
    }
  }

  @Override
  public String getMessageXml() {
    // Returns the body built in the constructor, which this class does not change afterwards.
    return mMessageXml;
  }
}
