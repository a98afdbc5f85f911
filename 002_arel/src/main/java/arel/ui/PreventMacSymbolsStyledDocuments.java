/*
 * Filters text inserted into a Swing styled document by testing only the last character of each
 * inserted string, using a rule chosen by the static RDialog.sStateFlag. When that character is
 * rejected, the characters before it are still inserted at the requested offset, the last one is
 * dropped, and the system beep sounds. Otherwise the whole string goes to the
 * DefaultStyledDocument superclass unchanged. The flag is read on every call, so a change to it
 * applies from the next insertion on.
 */
package arel.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class PreventMacSymbolsStyledDocuments extends DefaultStyledDocument {
    
    /**
     * Because only the final character is tested, a pasted string with a rejected code point in
     * the middle is inserted whole; only a rejected character at the very end is removed.
     */
    @Override
    public void insertString(final int offset, final String str, final AttributeSet a) throws BadLocationException {
        
        // Read once so that every test below sees one consistent value for this call.
        final int stateFlag = RDialog.sStateFlag;
        // With a zero flag, null input returns here and the document stays unchanged.
        if (stateFlag == 0 && str == null) {
            return;
        }
        
        // With a zero flag, an empty string returns here; without this check, reading the last
        // character below would index -1.
        if (stateFlag == 0 && str.length() == 0) {
            return;
        }
        
        final char[] source = str.toCharArray();
        
        // This last character alone decides the outcome. With a zero flag it is rejected if it
        // lies strictly between 0xA0 and 0x100, matches one of the listed single code points, or
        // falls in one of the open ranges at the end. All bounds are exclusive, so 0xA0 and 0x100
        // pass, and 0x0391 < ch < 0x03D7 rejects 0x0392 through 0x03D6.
        final char ch = source[source.length - 1];

        // with a non-zero state flag only characters below 0xA0 are rejected
        if ((stateFlag != 0 && ch < 0xA0) || (stateFlag == 0 && ((ch > 0xA0 && ch < 0x100) ||
                ((stateFlag == 0 && ch == 0x0152) ||
                (stateFlag == 0 && ch == 0x0153) ||
                (stateFlag == 0 && ch == 0x0160) ||
                (stateFlag == 0 && ch == 0x0161) ||
                (stateFlag == 0 && ch == 0x0160) ||
                (stateFlag == 0 && ch == 0x0161) ||
                (stateFlag == 0 && ch == 0x0178) ||
                (stateFlag == 0 && ch == 0x0192) ||
                (stateFlag == 0 && ch == 0x02C6) ||
                (stateFlag == 0 && ch == 0x02DC) ||
                (stateFlag == 0 && ch == 0x2002) ||
                (stateFlag == 0 && ch == 0x2003) ||
                (stateFlag == 0 && ch == 0x2013) ||
                (stateFlag == 0 && ch == 0x2014) ||
                (stateFlag == 0 && ch == 0x2018) ||
                (stateFlag == 0 && ch == 0x2019) ||
                (stateFlag == 0 && ch == 0x201A) ||
                (stateFlag == 0 && ch == 0x201C) ||
                (stateFlag == 0 && ch == 0x201D) ||
                (stateFlag == 0 && ch == 0x201E) ||
                (stateFlag == 0 && ch == 0x2020) ||
                (stateFlag == 0 && ch == 0x2021) ||
                (stateFlag == 0 && ch == 0x2022) ||
                (stateFlag == 0 && ch == 0x2026) ||
                (stateFlag == 0 && ch == 0x2030) ||
                (stateFlag == 0 && ch == 0x2032) ||
                (stateFlag == 0 && ch == 0x2033) ||
                (stateFlag == 0 && ch == 0x2039) ||
                (stateFlag == 0 && ch == 0x203A) ||
                (stateFlag == 0 && ch == 0x203E) ||
                (stateFlag == 0 && ch == 0x2044) ||
                (stateFlag == 0 && ch == 0x20AC) ||
                (stateFlag == 0 && ch == 0x2111) ||
                (stateFlag == 0 && ch == 0x2118) ||
                (stateFlag == 0 && ch == 0x211C) ||
                (stateFlag == 0 && ch == 0x2122) ||
                (stateFlag == 0 && ch == 0x2135) ||
                (stateFlag == 0 && ch == 0x21B5) ||
                (stateFlag == 0 && ch == 0x2200) ||
                (stateFlag == 0 && ch == 0x2202) ||
                (stateFlag == 0 && ch == 0x2203) ||
                (stateFlag == 0 && ch == 0x2205) ||
                (stateFlag == 0 && ch == 0x2207) ||
                (stateFlag == 0 && ch == 0x2208) ||
                (stateFlag == 0 && ch == 0x2209) ||
                (stateFlag == 0 && ch == 0x220B) ||
                (stateFlag == 0 && ch == 0x220F) ||
                (stateFlag == 0 && ch == 0x2211) ||
                (stateFlag == 0 && ch == 0x2212) ||
                (stateFlag == 0 && ch == 0x2217) ||
                (stateFlag == 0 && ch == 0x221A) ||
                (stateFlag == 0 && ch == 0x221D) ||
                (stateFlag == 0 && ch == 0x221E) ||
                (stateFlag == 0 && ch == 0x2220) ||
                (stateFlag == 0 && ch == 0x2234) ||
                (stateFlag == 0 && ch == 0x223C) ||
                (stateFlag == 0 && ch == 0x2245) ||
                (stateFlag == 0 && ch == 0x2248) ||
                (stateFlag == 0 && ch == 0x2260) ||
                (stateFlag == 0 && ch == 0x2261) ||
                (stateFlag == 0 && ch == 0x2264) ||
                (stateFlag == 0 && ch == 0x2265) ||
                (stateFlag == 0 && ch == 0x2282) ||
                (stateFlag == 0 && ch == 0x2283) ||
                (stateFlag == 0 && ch == 0x2284) ||
                (stateFlag == 0 && ch == 0x2286) ||
                (stateFlag == 0 && ch == 0x2287) ||
                (stateFlag == 0 && ch == 0x2295) ||
                (stateFlag == 0 && ch == 0x2297) ||
                (stateFlag == 0 && ch == 0x22A5) ||
                (stateFlag == 0 && ch == 0x22C5) ||
                (stateFlag == 0 && ch == 0x2308) ||
                (stateFlag == 0 && ch == 0x2309) ||
                (stateFlag == 0 && ch == 0x230A) ||
                (stateFlag == 0 && ch == 0x230B) ||
                (stateFlag == 0 && ch == 0x2329) ||
                (stateFlag == 0 && ch == 0x232A) ||
                (stateFlag == 0 && ch == 0x25CA) ||
                (stateFlag == 0 && ch == 0x2660) ||
                (stateFlag == 0 && ch == 0x2663) ||
                (stateFlag == 0 && ch == 0x2665) ||
                (stateFlag == 0 && ch == 0x2666) ||
                (stateFlag == 0 && ch == 0x02da) ||
                (stateFlag == 0 && ch == 0x2206) ||
                (stateFlag == 0 && ch == 0x02d9) ||
                (stateFlag == 0 && ch == 0x02c7) ||
                (stateFlag == 0 && ch == 0xf8ff) ||
                (stateFlag == 0 && ch == 0x02dd) ||
                (stateFlag == 0 && ch == 0x0060) ||
                (stateFlag == 0 && ch == 0x02db) ||
                (stateFlag == 0 && ch == 0x0131) ||
                (stateFlag == 0 && ch == 0x02d8) ||
                (stateFlag == 0 && ch == 0xfb01) ||
                (stateFlag == 0 && ch == 0xfb02) ||
                (stateFlag == 0 && ch > 0x0391 && ch < 0x03d7) ||
                (stateFlag == 0 && ch > 0x2009 && ch < 0x2010) ||
                (stateFlag == 0 && ch > 0x2190 && ch < 0x2195) ||
                (stateFlag == 0 && ch > 0x21d0 && ch < 0x21d5) ||
                (stateFlag == 0 && ch > 0x2227 && ch < 0x222c))))) {
            
            // Copies every character except the last, so rejecting a single typed character yields
            // an empty string, which the superclass inserts as no change. Example: with flag 0,
            // "ab" followed by 0x2013 inserts "ab" and beeps; with a nonzero flag, "x" (0x78,
            // below 0xA0) inserts nothing and beeps.
            final char[] newCh = new char[source.length - 1];
            System.arraycopy(source, 0, newCh, 0, newCh.length);
            
            // The shortened text is inserted before the beep, so the surviving characters appear
            // even when the last one is refused.
            super.insertString(offset, new String(newCh), a);

            // entered Character isn't allowed --> reject and issue beep
            Toolkit.getDefaultToolkit().beep();
        } else {
            // Accepted path. With flag 0, this includes 0xA0 and every character below it except
            // 0x60; with a nonzero flag, it includes every character from 0xA0 up.
            super.insertString(offset, new String(source), a);
        }
    }
    
}
