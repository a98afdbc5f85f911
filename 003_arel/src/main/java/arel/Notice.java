/*
 * Holds one notice for the user: either free text with its markers stripped, or a generated
 * message built from a numeric code and a value through LanguageManager. Both constructors stamp
 * the creation time with one shared date format. refresh rebuilds generated text from the current
 * translations. Strings are decoded once at class load into keys and used by index, and clear,
 * also called from finalize, drops the text fields.
 */
package arel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Notice {

  private static final String newlineMarker;
  private static final String returnMarker;
  private static SimpleDateFormat dateFormat;
  /**
   * Twenty decoded strings used by index: 0 to 4 are removal patterns, 5, 7 and 13 to 16 are
   * passed to translate, 8 to 12 and 17 are fallbacks, 6 is the placeholder, 18 the title and 19
   * the date pattern.
   */
  private static final String[] keys;

  static {
    newlineMarker = decodeString(xorChars(""));
    returnMarker = decodeString(xorChars(""));
    keys = new String[] {decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars(""))};
    // keys[19] is the pattern for the date format that both constructors share.
    dateFormat = new SimpleDateFormat(keys[19]);
  }

  public String displayText = null;
  public String timestamp = null;
  public String label = null;
  public boolean trimmed = false;
  public boolean generated = false;
  public boolean ready = false;
  public boolean dirty = false;
  /**
   * Chooses the resolveText case; 0, the free-text value, hits the default case and keeps
   * displayText.
   */
  private short kind = 0;
  /**
   * Replaces the placeholder keys[6] in generated text; null becomes empty.
   */
  private String value = null;

  /**
   * Free-text notice: kind stays 0, so refresh leaves its text as it is. An exception is swallowed
   * and leaves the later fields unset.
   */
  public Notice(String text, String header, boolean truncated) {
    try {
      displayText = this.stripMarkers(text);
      label = header;
      trimmed = truncated;
      timestamp = dateFormat.format(new Date());
      generated = false;
    } catch (Exception ex) {
    }
  }

  /**
   * Generated notice: the code picks the message and severity is put into it. displayText is still
   * null when resolveText runs, so a code outside 1 to 6 leaves it null.
   */
  public Notice(String severity, short errorCode) {
    try {
      kind = errorCode;
      value = severity;
      timestamp = dateFormat.format(new Date());
      generated = true;
      displayText = this.resolveText();
    } catch (Exception ex) {
    }
  }

  public void refresh() {
    try {
      displayText = this.resolveText();
    } catch (Exception ex) {
    }
  }

  /**
   * replaceAll reads each key as a regular expression. The five removals run before the two
   * markers become newline and carriage return; null passes through unchanged.
   */
  private String stripMarkers(String value) {
    try {
      if (value != null) {
        value = value.replaceAll(keys[4], "");
        value = value.replaceAll(keys[1], "");
        value = value.replaceAll(keys[0], "");
        value = value.replaceAll(keys[3], "");
        value = value.replaceAll(keys[2], "");
        value = value.replaceAll(newlineMarker, "\n");
        value = value.replaceAll(returnMarker, "\r");
      }
    } catch (Exception e) {
    }
    return value;
  }

  public String getTitle() {
    return keys[18];
  }

  /**
   * For codes 1 to 6 it translates that code's key with getTitle() as second argument, and a null
   * or blank result falls back to the code's fixed text. Example: code 3, no translation and
   * Chat.flag 0 give keys[11], with keys[6] then replaced by value. When the flag is set and case
   * 6 also misses, displayText is returned. An exception returns actionText as it stands, perhaps
   * without the value put in.
   */
  private String resolveText() {
    boolean flag = Chat.flag != 0;
    String actionText = "";
    try {
      LanguageManager locale = LanguageManager.getInstance();
      // with the flag set, a failed lookup continues with the next case
      switch (kind) {
        case 1:
          actionText = locale.translate(keys[16], this.getTitle());
          if (actionText != null && actionText.trim().length() != 0) {
            break;
          }
          actionText = keys[9];
          if (!flag) {
            break;
          }
        case 2:
          actionText = locale.translate(keys[15], this.getTitle());
          if (actionText != null && actionText.trim().length() != 0) {
            break;
          }
          actionText = keys[10];
          if (!flag) {
            break;
          }
        case 3:
          actionText = locale.translate(keys[14], this.getTitle());
          if (actionText != null && actionText.trim().length() != 0) {
            break;
          }
          actionText = keys[11];
          if (!flag) {
            break;
          }
        case 4:
          actionText = locale.translate(keys[13], this.getTitle());
          if (actionText != null && actionText.trim().length() != 0) {
            break;
          }
          actionText = keys[12];
          if (!flag) {
            break;
          }
        case 5:
          actionText = locale.translate(keys[7], this.getTitle());
          if (actionText != null && actionText.trim().length() != 0) {
            break;
          }
          actionText = keys[17];
          if (!flag) {
            break;
          }
        case 6:
          actionText = locale.translate(keys[5], this.getTitle());
          if (actionText == null || actionText.trim().length() == 0) {
            actionText = keys[8];
            if (flag) {
              return displayText;
            }
          }
          break;
        default:
          return displayText;
      }
      if (value == null) {
        value = "";
      }
      // String.replace is literal, so the placeholder is not read as a regular expression.
      actionText = actionText.replace(keys[6], value);
    } catch (Exception ex) {
    }
    return actionText;
  }

  @Override
  protected void finalize() throws java.lang.Throwable {
    try {
      this.clear();
    } finally {
      super.finalize();
    }
  }

  /**
   * Clears only the four strings. kind and the boolean flags keep their values, so refresh on a
   * cleared generated notice still rebuilds the text, with value as empty.
   */
  public void clear() {
    try {
      displayText = null;
      timestamp = null;
      label = null;
      value = null;
    } catch (Exception e) {
    }
  }

  /**
   * Returns the array as it is unless it holds exactly one character, which is XORed in place with
   * 0x42.
   */
  private static char[] xorChars(String s) {
    char[] data = s.toCharArray();
    char[] out = data;
    int length;
    do {
      length = out.length;
      if (length != 1) {
        return out;
      }
    } while (length == 0);
    out[0] ^= 0x42;
    return out;
  }

  /**
   * XORs each character in place with one of five constants, chosen by the index modulo 5, and
   * returns the interned result.
   */
  private static String decodeString(char[] data) {
    int i = 0;
    int j = data.length;
    char[] buf = data;
    // single-character input skips the initial end check
    boolean checkEnd = j != 1;
    while (true) {
      if (checkEnd) {
        if (j <= i) {
          break;
        }
        checkEnd = false;
        continue;
      }
      char[] cur = buf;
      int idx = i;
      while (true) {
        char c = cur[idx];
        int mask;
        switch (i % 5) {
          case 0:
            mask = 0x7e;
            break;
          case 1:
            mask = 0x04;
            break;
          case 2:
            mask = 0x78;
            break;
          case 3:
            mask = 0x43;
            break;
          default:
            mask = 0x42;
            break;
        }
        cur[idx] = (char) (c ^ mask);
        i++;
        if (j != 0) {
          checkEnd = true;
          break;
        }
        cur = buf;
        idx = j;
      }
    }
    return new String(buf).intern();
  }

}
