/*
 * Keeps the Next button selected only while the watched component has focus. Gaining focus
 * unselects Back and Cancel and selects Next, and losing focus unselects Next; any exception is
 * swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImportTabFocusListener extends FocusAdapter {
    final ImportContactsTabPanel panel;

    ImportTabFocusListener(ImportContactsTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        try {
            ImportContactsTabPanel.getBackButton(this.panel).setSelected(false);
            ImportContactsTabPanel.getCancelButton(this.panel).setSelected(false);
            ImportContactsTabPanel.getNextButton(this.panel).setSelected(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void focusLost(FocusEvent event) {
        try {
            ImportContactsTabPanel.getNextButton(this.panel).setSelected(false);
        } catch (Exception e) {
        }

    }
}
