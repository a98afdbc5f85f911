/*
 * Selects the check box held by the given CheckBoxHolder whenever the listened component gains
 * focus; any failure while selecting is silently ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CheckOnFocusListener extends FocusAdapter {
    final CheckBoxHolder checkBox;

    CheckOnFocusListener(CheckBoxHolder checkBox) {
        this.checkBox = checkBox;
    }

    public void focusGained(FocusEvent event) {
        try {
            CheckBoxHolder.getCheckBox(checkBox).setSelected(true);
        }
        catch(Exception e) {
        }
    }
}
