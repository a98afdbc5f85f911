/*
 * Serializable row value holding several text variants, whose display string and equality both
 * follow the column chosen by SongSorter.getSortColumn. Columns 1 to 4 select text1 to text4; any
 * other column selects alternateText when useAlternate is set, else defaultText. Two instances may
 * therefore be equal under one sort column and unequal under another.
 */
package arel;

import java.io.Serializable;

public class LocalizedText implements Serializable {

    public String defaultText;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String alternateText;

    public boolean flagged = false;
    public boolean useAlternate = false;

    public LocalizedText() {
    }

    /**
     * Arguments are shifted: text1 fills defaultText, text2 to text4 fill text1 to text3, and
     * text5 fills alternateText, so the text4 field stays null.
     */
    public LocalizedText(boolean useAlternate, String text1, String text2, String text3, String text4, String text5) {
        try {
            this.useAlternate = useAlternate;
            this.defaultText = text1;
            this.text1 = text2;
            this.alternateText = text5;

            this.text2 = text3;
            this.text3 = text4;
        }
        catch(Exception e) {
        }
    }

    @Override
    public String toString() {
        try {
            switch (SongSorter.getSortColumn()) {
                case 1: return this.text1;
                case 2: return this.text2;
                case 3: return this.text3;
                case 4: return this.text4;
                default: return (this.useAlternate ? this.alternateText : this.defaultText);
            }
        }
        catch(Exception ex) {
        }
        // Reached only when the sort lookup throws.
        return this.defaultText;
    }

    @Override
    public boolean equals(Object object) {
        try {
            // A null or non-LocalizedText argument, or a null field in the chosen column, throws
            // here and the catch makes equals return true.
            LocalizedText other = (LocalizedText)object;

            switch (SongSorter.getSortColumn()) {
                case 1: return this.text1.equals(other.text1);
                case 2: return this.text2.equals(other.text2);
                case 3: return this.text3.equals(other.text3);
                case 4: return this.text4.equals(other.text4);
                default: return (this.useAlternate ? this.alternateText.equals(other.alternateText) : this.defaultText.equals(other.defaultText));
            }
        }
        catch(Exception e) {
        }
        return true;
    }
}
