/*
 * Keeps the home-phone field of an MPBPhoneEntry in one of two states as focus moves. On focus
 * gain, an enabled field with no home number entered is emptied and its text key set to null. On
 * focus loss, an enabled field whose number was never entered, or whose text is blank, gets
 * stringTable[1] as its text and stringTable[0] as its text key, together with the entry's
 * application key. Both strings are built once, in the static block.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneEntryFocusListener3
    extends FocusAdapter
{
  final MPBPhoneEntry phoneEntry;
  /**
   * Index 0 is the text key passed to setTextKey and index 1 is the text passed to setText.
   */
  private static final String[] stringTable;

  // decodes the stored strings with a repeating five-value XOR key
  static
  {
    String[] strings = new String[2];
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 7;
          break;
        case 1:
          key = 122;
          break;
        case 2:
          key = 45;
          break;
        case 3:
          key = 36;
          break;
        default:
          key = 101;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // intern() returns the pooled copy, so equal strings share one instance.
    strings[0] = new String(chars).intern();
    char[] chars1 = "".toCharArray();
    for (int i = 0; i < chars1.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 7;
          break;
        case 1:
          key = 122;
          break;
        case 2:
          key = 45;
          break;
        case 3:
          key = 36;
          break;
        default:
          key = 101;
          break;
      }
      chars1[i] = (char) (chars1[i] ^ key);
    }
    strings[1] = new String(chars1).intern();
    stringTable = strings;
  }

  PhoneEntryFocusListener3(MPBPhoneEntry paramMPBPhoneEntry)
  {
    this.phoneEntry = paramMPBPhoneEntry;
  }

  @Override
  public void focusLost(FocusEvent paramFocusEvent)
  {
    // With bypassChecks set, only the field's enabled state picks the path, and setTextKey runs
    // again at the end whatever the text is.
    boolean bool = MPBPhoneEntry.bypassChecks;
    try {
      boolean enabled = MPBPhoneEntry.getTxtHome(this.phoneEntry).isEnabled();
      if (!bool) {
        if (!enabled) {
          return;
        }
        // From here on, enabled means that a home number has been entered.
        enabled = MPBPhoneEntry.isEnteredHome(this.phoneEntry);
      }
      if (!enabled) {
        MPBPhoneEntry.getTxtHome(this.phoneEntry).setText(stringTable[1]);
        MPBPhoneEntry.getTxtHome(this.phoneEntry).setTextKey(stringTable[0], this.phoneEntry.getApplicationKey());
        if (!bool) {
          return;
        }
      }
      // An entered number is left alone unless the user has erased it down to blank text.
      String str = MPBPhoneEntry.getTxtHome(this.phoneEntry).getText();
      if (!bool) {
        if ((str != null) && (str.trim().length() != 0)) {
          return;
        }
        MPBPhoneEntry.getTxtHome(this.phoneEntry).setText(stringTable[1]);
      }
      MPBPhoneEntry.getTxtHome(this.phoneEntry).setTextKey(stringTable[0], this.phoneEntry.getApplicationKey());
    } catch (Exception localException) {}
  }

  @Override
  public void focusGained(FocusEvent paramFocusEvent)
  {
    // In bypass mode an enabled field returns at once, so only a disabled field is cleared.
    boolean bool = MPBPhoneEntry.bypassChecks;
    try {
      boolean enabled = MPBPhoneEntry.getTxtHome(this.phoneEntry).isEnabled();
      if (!bool) {
        if (!enabled) {
          return;
        }
        enabled = MPBPhoneEntry.isEnteredHome(this.phoneEntry);
      }
      if (enabled) {
        return;
      }
      // Clearing both text and key here lets focusLost restore them if the user leaves without
      // typing.
      MPBPhoneEntry.getTxtHome(this.phoneEntry).setText("");
      MPBPhoneEntry.getTxtHome(this.phoneEntry).setTextKey(null, null);
    } catch (Exception localException) {}
  }
}
