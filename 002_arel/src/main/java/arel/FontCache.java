/*
 * Builds shared text-layout data once, in a static initializer. It creates a font render context
 * and an 18-point attribute map. It then decodes stored strings through xorToString into six
 * attributed strings and registers each under a decoded key. Only the render context has a public
 * getter.
 */
package arel;

import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.Hashtable;

public class FontCache {
    /**
     * Built with a null transform, antialiasing off and fractional metrics off, and shared by
     * every caller of getRenderContext.
     */
    private static final FontRenderContext renderContext;
    /**
     * Holds only an 18-point SIZE and is passed to every AttributedString below, so each is built
     * at that size.
     */
    private static final Hashtable fontAttributes;
    private static AttributedString titleString;
    private static AttributedString subtitleString;
    private static AttributedString headerString;
    private static AttributedString footerString;
    private static AttributedString captionString;
    private static String decodedKey;
    private static AttributedString combinedString;
    private static Hashtable textByKey;
    private static final String[] encodedStrings;

    static {
        // These entries are read by index below, out of order: titleString takes index 2,
        // headerString index 0 and captionString index 1.
        encodedStrings = new String[]
        {
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars(""))
        };
        renderContext = new FontRenderContext(null, false, false);
        fontAttributes = new Hashtable();
        // The size must be in the map before the strings are built, since each constructor reads
        // it.
        FontCache.fontAttributes.put(TextAttribute.SIZE, new Float(18.0));
        FontCache.titleString = new AttributedString(
                FontCache.encodedStrings[2],
                FontCache.fontAttributes);
        FontCache.subtitleString = new AttributedString(
                FontCache.encodedStrings[3],
                FontCache.fontAttributes);
        FontCache.headerString = new AttributedString(
                FontCache.encodedStrings[0],
                FontCache.fontAttributes);
        FontCache.footerString = new AttributedString(
                FontCache.encodedStrings[4],
                FontCache.fontAttributes);
        FontCache.captionString = new AttributedString(
                FontCache.encodedStrings[1],
                FontCache.fontAttributes);
        FontCache.decodedKey = xorToString(toXorChars(""));
        FontCache.combinedString = new AttributedString(
                FontCache.decodedKey + FontCache.decodedKey + FontCache.decodedKey,
                FontCache.fontAttributes);
        // If two decoded keys are equal, the later put replaces the earlier value, leaving fewer
        // than six entries. Hashtable grows past the initial capacity of 5 on its own.
        FontCache.textByKey = new Hashtable(5);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.titleString);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.subtitleString);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.headerString);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.footerString);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.combinedString);
        FontCache.textByKey.put(xorToString(toXorChars("")), FontCache.captionString);
    }

    public static FontRenderContext getRenderContext() {
        return FontCache.renderContext;
    }

    /**
     * Flips a lone char with a fixed key before xorToString applies its positional key. Input of
     * any other length comes back as its char array unchanged.
     */
    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '\u002C');
        }
        return chars;
    }

    // XORs each char with a repeating five-value key and interns the result
    private static String xorToString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char[] buffer = chars;
            int index = i;
            char ch = buffer[index];
            int xorKey = 0;
            // The key cycles by position. Index 7 gives 7 % 5 = 2, so key 56, and index 9 gives 4,
            // which falls to the default key 44.
            switch (i % 5) {
                case 0:
                    xorKey = 25;
                    break;
                case 1:
                    xorKey = 71;
                    break;
                case 2:
                    xorKey = 56;
                    break;
                case 3:
                    xorKey = 110;
                    break;
                default:
                    xorKey = 44;
                    break;
            }
            // XOR is its own inverse, so running the result through again with the same positions
            // would restore the input chars.
            chars[index] = (char) (ch ^ xorKey);
        }
        // Interning makes equal decoded results share one String instance.
        return new String(chars).intern();
    }
}
