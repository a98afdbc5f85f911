/*
 * At class load, builds one shared font render context and a set of 18-point attributed strings
 * from decoded texts, then indexes them by decoded names in textsByKey. The separator entry
 * repeats one decoded string three times. Of this state only the render context is public, through
 * getRenderContext; the constructor sets nothing.
 */
package arel;

import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.Hashtable;

public class TextStyles {

  private static final FontRenderContext renderContext;
  private static final Hashtable attributes;
  private static final String[] keys;
  private static AttributedString headerText;
  private static AttributedString bodyText;
  private static AttributedString footerText;
  private static AttributedString captionText;
  private static AttributedString hintText;
  private static String separator;
  private static AttributedString separatorText;
  private static Hashtable textsByKey;

  static {
    // A null transform means the identity transform; anti-aliasing and fractional metrics are both
    // off.
    renderContext = new FontRenderContext(null, false, false);
    attributes = new Hashtable();
    // One attribute map, font size 18, is shared by all six attributed strings.
    attributes.put(TextAttribute.SIZE, new Float(18f));
    keys = new String[] {decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars(""))};
    // Each attributed string applies the shared map over its whole text.
    headerText = new AttributedString(keys[3], attributes);
    bodyText = new AttributedString(keys[1], attributes);
    footerText = new AttributedString(keys[2], attributes);
    captionText = new AttributedString(keys[0], attributes);
    hintText = new AttributedString(keys[4], attributes);
    separator = decodeString(xorChars(""));
    separatorText = new AttributedString(separator + separator + separator, attributes);
    // Initial capacity 5 for six entries; the Hashtable grows as needed. If two decoded names were
    // equal, the later put would replace the earlier value.
    textsByKey = new Hashtable(5);
    textsByKey.put(decodeString(xorChars("")), headerText);
    textsByKey.put(decodeString(xorChars("")), bodyText);
    textsByKey.put(decodeString(xorChars("")), footerText);
    textsByKey.put(decodeString(xorChars("")), captionText);
    textsByKey.put(decodeString(xorChars("")), separatorText);
    textsByKey.put(decodeString(xorChars("")), hintText);
  }

  public TextStyles() {
  }

  public static FontRenderContext getRenderContext() {
    return renderContext;
  }

  /**
   * Returns the array as it is unless it holds exactly one character, which is XORed in place with
   * 0x1b.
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
    out[0] ^= 0x1b;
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
            mask = 0x3c;
            break;
          case 1:
            mask = 0x0e;
            break;
          case 2:
            mask = 0x63;
            break;
          case 3:
            mask = 0x0e;
            break;
          default:
            mask = 0x1b;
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
