/*
 * Type-ahead selection for the owner's combo box: each typed character either extends the current
 * search prefix or starts a new one, and the index of the next list entry starting with that
 * prefix is returned. The prefix and typed text persist between calls in this object. The owner's
 * last-key time, last-typed time and tip delay decide whether a keystroke continues the previous
 * one. The search starts at or after the current selection and wraps to the top. When the main
 * list has no match, the popup list can be searched as a fallback.
 */
package arel.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.Position;

class ComboKeySelectionManager implements JComboBox.KeySelectionManager {
    /**
     * Text handed to getNextMatch; kept between keystrokes so a later key can extend it or cycle
     * through it.
     */
    private String prefix;
    /**
     * Characters typed in quick succession, reset to the single new character once the tip delay
     * has passed.
     */
    private String typedString;
    final CountriesPhoneComboBoxUI owner;

    ComboKeySelectionManager(CountriesPhoneComboBoxUI countriesPhoneComboBoxUI2) {
        this.owner = countriesPhoneComboBoxUI2;
        this.prefix = "";
        this.typedString = "";
    }

    /**
     * Returns a list index, or -1 when neither list matches; the catch also returns whatever i2
     * held when the exception struck.
     */
    public int selectionForKey(char keyCode, ComboBoxModel comboBoxModel) {
        int i = RDialog.sStateFlag;
        int i2 = 0;
        try {
            long lastKeyTime = CountriesPhoneComboBoxUI.getLastKeyTime(this.owner);
            int comparison = lastKeyTime < 0L ? -1 : lastKeyTime == 0L ? 0 : 1;
            if (i == 0) {
                // A last-key time of zero clears both strings, so this keystroke starts a new
                // prefix.
                if (comparison == 0) {
                    this.prefix = "";
                    this.typedString = "";
                }
                comparison = 1;
            }
            // cleared when the search wraps around, so the popup list is not searched
            int searchPopup = comparison;
            int selectedIndex = CountriesPhoneComboBoxUI.getComboBoxForKeys(this.owner).getSelectedIndex();
            ComboKeySelectionManager self = this;
            update: {
                if (i == 0) {
                    // A key continues the previous one when the gap is under the tip delay, e.g.
                    // delay 1000, last key 5000, typed 5300: gap 300, so the character is
                    // appended.
                    if (CountriesPhoneComboBoxUI.getLastTypedTime(self.owner) - CountriesPhoneComboBoxUI.getLastKeyTime(this.owner) < CountriesPhoneComboBoxUI.getTipDelay(this.owner)) {
                        this.typedString = this.typedString + keyCode;
                        ComboKeySelectionManager target = this;
                        if (i == 0) {
                            // Repeating a lone character, e.g. "a" then "a", keeps prefix "a" and
                            // searches from one past the selection, stepping to the next entry
                            // that starts with "a".
                            if (target.prefix.length() == 1 && keyCode == this.prefix.charAt(0)) {
                                selectedIndex++;
                                if (i == 0) {
                                    break update;
                                }
                            }
                            target = this;
                        }
                        // Otherwise the whole typed text is the prefix and the search starts at
                        // the current selection, so an entry that still matches stays selected.
                        target.prefix = this.typedString;
                        if (i == 0) {
                            break update;
                        }
                    }
                    // After a pause the typed text restarts as this one character, and the search
                    // begins just past the current selection.
                    selectedIndex++;
                    this.typedString = "" + keyCode;
                    self = this;
                }
                self.prefix = this.typedString;
            }
            // Recorded so the next keystroke measures its gap from this one.
            CountriesPhoneComboBoxUI.setLastKeyTime(this.owner, CountriesPhoneComboBoxUI.getLastTypedTime(this.owner));
            int result;
            if (i == 0) {
                if (selectedIndex >= 0) {
                    result = selectedIndex;
                    if (i == 0) {
                        // Past the end, e.g. size 10 and an advanced index of 10, the search
                        // restarts at 0 and the popup fallback is turned off.
                        if (result >= comboBoxModel.getSize()) {
                            searchPopup = 0;
                            result = 0;
                        }
                        // Searches start at the advanced selectedIndex, or at 0 after a
                        // wraparound. getNextMatch returns -1 when nothing matches.
                        i2 = CountriesPhoneComboBoxUI.getListBox(this.owner).getNextMatch(this.prefix, result, Position.Bias.Forward);
                        result = i2;
                    }
                } else {
                    // No selection (-1): the search runs from the top and the popup is not
                    // searched.
                    searchPopup = 0;
                    i2 = CountriesPhoneComboBoxUI.getListBox(this.owner).getNextMatch(this.prefix, 0, Position.Bias.Forward);
                    result = i2;
                }
            } else {
                i2 = CountriesPhoneComboBoxUI.getListBox(this.owner).getNextMatch(this.prefix, 0, Position.Bias.Forward);
                result = i2;
            }
            if (i == 0) {
                if (result >= 0) {
                    return i2;
                }
                result = searchPopup;
            }
            if (i == 0) {
                if (result == 0) {
                    return i2;
                }
                // Reached only when the main list found nothing and no wraparound happened; the
                // popup list is searched from 0, and its result, which may be -1, is returned.
                result = CountriesPhoneComboBoxUI.getListBoxForPopup(this.owner).getNextMatch(this.prefix, 0, Position.Bias.Forward);
            }
            i2 = result;
        } catch (Exception e) {
        }
        return i2;
    }
}
