package arel.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that drops the last inserted character and beeps when that
 * character is one of the unsupported ones.
 */
class JTextFieldExtDocument extends PlainDocument {

    /**
     * Only the last char of each inserted string is checked. Typing inserts one char at a time, so
     * every typed char listed below is refused. A pasted "ab€" becomes "ab" with a beep, while
     * "€ab" goes in unchanged.
     */
    @Override
    public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
        // Null and empty input must return here, because chars[chars.length - 1] would throw on an
        // empty array.
        if (str == null) {
            return;
        }
        if (str.length() == 0) {
            return;
        }

        char[] chars = str.toCharArray();
        char aChar = chars[chars.length - 1];
        boolean unsupported = false;

        // The bounds are exclusive, so 0xA1 through 0xFF are refused and 0xA0 itself is allowed.
        // This check stands apart from the chain below, which can only add a match and never
        // clears one set here.
        if ((aChar > 0XA0) && (aChar < 0X100)) {
            unsupported = true; // Latin-1 supplement
        }
        if (aChar == 0X152) {
            unsupported = true; // Upper case diphthong
        } else if (aChar == 0X153) {
            unsupported = true; // Lower case diphthong
        } else if (aChar == 0X160) {
            unsupported = true; // S with caron
        } else if (aChar == 0X161) {
            unsupported = true; // s with caron
        } else if (aChar == 0X160) {
            unsupported = true; // S with caron
        } else if (aChar == 0X161) {
            unsupported = true; // s with caron
        } else if (aChar == 0X178) {
            unsupported = true; // Y with diaresis
        } else if (aChar == 0X192) {
            unsupported = true; // f with hook
        } else if (aChar == 0X2C6) {
            unsupported = true; // modifier letter circumflex accent
        } else if (aChar == 0X2DC) {
            unsupported = true; // Small tilde
        } else if (aChar == 0X2002) {
            unsupported = true; // En space
        } else if (aChar == 0X2003) {
            unsupported = true; // Em space
        } else if (aChar == 0X2013) {
            unsupported = true; // En dash
        } else if (aChar == 0X2014) {
            unsupported = true; // Em dash
        } else if (aChar == 0X2018) {
            unsupported = true; // Left single quotation mark
        } else if (aChar == 0X2019) {
            unsupported = true; // Right single quotation mark
        } else if (aChar == 0X201A) {
            unsupported = true; // Single low-9 quotation mark
        } else if (aChar == 0X201C) {
            unsupported = true; // Left double quotation mark
        } else if (aChar == 0X201D) {
            unsupported = true; // Right double quotation mark
        } else if (aChar == 0X201E) {
            unsupported = true; // Double low-9 quotation mark
        } else if (aChar == 0X2020) {
            unsupported = true; // Dagger
        } else if (aChar == 0X2021) {
            unsupported = true; // Double dagger
        } else if (aChar == 0X2022) {
            unsupported = true; // Bullet (small black dot)
        } else if (aChar == 0X2026) {
            unsupported = true; // Horizontal ellipsis
        } else if (aChar == 0X2030) {
            unsupported = true; // Per mille sign
        } else if (aChar == 0X2032) {
            unsupported = true; // Prime (foot)
        } else if (aChar == 0X2033) {
            unsupported = true; // Double prime
        } else if (aChar == 0X2039) {
            unsupported = true; // Single left-pointing angle quotation mark
        } else if (aChar == 0X203A) {
            unsupported = true; // Single right-pointing angle quotation mark
        } else if (aChar == 0X203E) {
            unsupported = true; // Overline (spacing overscore)
        } else if (aChar == 0X2044) {
            unsupported = true; // Fraction slash
        } else if (aChar == 0X20AC) {
            unsupported = true; // Euro sign
        } else if (aChar == 0X2111) {
            unsupported = true; // Imaginary part
        } else if (aChar == 0X2118) {
            unsupported = true; // Script capital P (power set)
        } else if (aChar == 0X211C) {
            unsupported = true; // Blackletter capital R (real part symbol)
        } else if (aChar == 0X2122) {
            unsupported = true; // Trade mark symbol
        } else if (aChar == 0X2135) {
            unsupported = true; // First transfinite cardinal
        } else if (aChar == 0X21B5) {
            unsupported = true; // Downwards arrow with corner leftwards(carriage return)
        } else if (aChar == 0X2200) {
            unsupported = true; // For all
        } else if (aChar == 0X2202) {
            unsupported = true; // Partial differential
        } else if (aChar == 0X2203) {
            unsupported = true; // There exists
        } else if (aChar == 0X2205) {
            unsupported = true; // Empty set (null set)
        } else if (aChar == 0X2207) {
            unsupported = true; // Nabla (backward difference)
        } else if (aChar == 0X2208) {
            unsupported = true; // Element of
        } else if (aChar == 0X2209) {
            unsupported = true; // Not an element of
        } else if (aChar == 0X220B) {
            unsupported = true; // Contains as member
        } else if (aChar == 0X220F) {
            unsupported = true; // N-ary product (product sign)
        } else if (aChar == 0X2211) {
            unsupported = true; // N-ary sumation
        } else if (aChar == 0X2212) {
            unsupported = true; // Minus
        } else if (aChar == 0X2217) {
            unsupported = true; // Asterisk operator
        } else if (aChar == 0X221A) {
            unsupported = true; // Square root (radical sign)
        } else if (aChar == 0X221D) {
            unsupported = true; // Proportional to
        } else if (aChar == 0X221E) {
            unsupported = true; // Infinity
        } else if (aChar == 0X2220) {
            unsupported = true; // Angle
        } else if (aChar == 0X2234) {
            unsupported = true; // Therefore
        } else if (aChar == 0X223C) {
            unsupported = true; // Tilde opeartor (represents ~, varies with, and similar with)
        } else if (aChar == 0X2245) {
            unsupported = true; // Approximately equal to
        } else if (aChar == 0X2248) {
            unsupported = true; // Almost equal to(asymptotic to)
        } else if (aChar == 0X2260) {
            unsupported = true; // Not equal to
        } else if (aChar == 0X2261) {
            unsupported = true; // Identical to
        } else if (aChar == 0X2264) {
            unsupported = true; // Less-than or equal to
        } else if (aChar == 0X2265) {
            unsupported = true; // Greater-than or equal to
        } else if (aChar == 0X2282) {
            unsupported = true; // Subset of
        } else if (aChar == 0X2283) {
            unsupported = true; // Superset of
        } else if (aChar == 0X2284) {
            unsupported = true; // Not a subset of
        } else if (aChar == 0X2286) {
            unsupported = true; // Subset of or equal to
        } else if (aChar == 0X2287) {
            unsupported = true; // Superset of or equal to
        } else if (aChar == 0X2295) {
            unsupported = true; // Circled plus (direct sum)
        } else if (aChar == 0X2297) {
            unsupported = true; // Circled times (vector product)
        } else if (aChar == 0X22A5) {
            unsupported = true; // Up tack (orthogonal to, perpendicular)
        } else if (aChar == 0X22C5) {
            unsupported = true; // Dot operator
        } else if (aChar == 0X2308) {
            unsupported = true; // Left ceiling
        } else if (aChar == 0X2309) {
            unsupported = true; // Right ceilig
        } else if (aChar == 0X230A) {
            unsupported = true; // Left floor
        } else if (aChar == 0X230B) {
            unsupported = true; // Right floor
        } else if (aChar == 0X2329) {
            unsupported = true; // Left-pointing angle bracket
        } else if (aChar == 0X232A) {
            unsupported = true; // Right-pointing angle bracket
        } else if (aChar == 0X25CA) {
            unsupported = true; // Lozenge
        } else if (aChar == 0X2660) {
            unsupported = true; // Black spade suit
        } else if (aChar == 0X2663) {
            unsupported = true; // Black club suit (shamrock)
        } else if (aChar == 0X2665) {
            unsupported = true; // Black heart suit (valentine)
        } else if (aChar == 0X2666) {
            unsupported = true; // Black diamond suit
        } else if (aChar == 0X2C7) {
            unsupported = true; // Hacek (karon)
        } else if (aChar == 0X2206) {
            unsupported = true; // Increment
        } else if (aChar == 0X2DA) {
            unsupported = true; // Ring above
        } else if (aChar == 0X2DD) {
            unsupported = true; // Double acute accent
        } else if (aChar == 0XF8FF) {
            unsupported = true; // Apple logo
        } else if (aChar == 0X2D9) {
            unsupported = true; // Dot above
        } else if (aChar == 0X60) {
            unsupported = true; // Grave accent
        } else if (aChar == 0X2DB) {
            unsupported = true; // Ogonek
        } else if (aChar == 0X131) {
            unsupported = true; // Latin small letter dotless i
        } else if (aChar == 0X2D8) {
            unsupported = true; // Breve
        } else if (aChar == 0XFB01) {
            unsupported = true; // fi ligature
        } else if (aChar == 0XFB02) {
            unsupported = true; // fl ligature
        } else if (aChar == 0X0391) {
            unsupported = true; // Greek Capital Letter Alpha
        } else if ((aChar > 0x0391) && (aChar < 0x03D7)) {
            unsupported = true; // Greek letters
        } else if ((aChar > 0x2009) && (aChar < 0x2010)) {
            unsupported = true; // Hair space up to hyphen
        } else if ((aChar > 0x2190) && (aChar < 0x2195)) {
            unsupported = true; // Upwards arrow to left right arrow
        } else if ((aChar > 0x21D0) && (aChar < 0x21D5)) {
            unsupported = true; // Upwards double arrow to left right double arrow
        } else if ((aChar > 0x2227) && (aChar < 0x222C)) {
            unsupported = true; // Logical or, intersection, union and integral
        }

        if (unsupported) {
            char[] tempChars = chars;
            // One char shorter than the input, so the copy below drops exactly the last char. For
            // a single refused char this is an empty string, and PlainDocument inserts nothing,
            // leaving the beep as the only effect.
            char[] chars_m = new char[tempChars.length - 1];
            System.arraycopy(tempChars, 0, chars_m, 0, chars_m.length);
            super.insertString(offs, new String(chars_m), a);
            // The beep follows the insert, so no beep sounds when the insert throws
            // BadLocationException.
            Toolkit.getDefaultToolkit().beep();
        } else {
            // Accepted text is inserted unchanged at offs with the caller's attributes.
            super.insertString(offs, new String(chars), a);
        }
    }
}
