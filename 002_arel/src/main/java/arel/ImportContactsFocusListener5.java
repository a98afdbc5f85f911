/*
 * Focus listener that selects the import panel's Back button while the watched component has
 * focus. Gaining focus selects Back and deselects Cancel and Next; losing focus deselects Back
 * only. Errors from the panel's button getters are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImportContactsFocusListener5 extends FocusAdapter {
    final ImportContactsTabPanel panel;
    ImportContactsFocusListener5(ImportContactsTabPanel panel) {
        this.panel = panel;
    }
    @Override
    public void focusGained(FocusEvent evt) {
        try {
            ImportContactsTabPanel.getCancelButton(this.panel).setSelected(false);
            ImportContactsTabPanel.getBackButton(this.panel).setSelected(true);
            ImportContactsTabPanel.getNextButton(this.panel).setSelected(false);
        }
        catch (Exception e) {
        }
    }
    @Override
    public void focusLost(FocusEvent evt) {
        try {
            ImportContactsTabPanel.getBackButton(this.panel).setSelected(false);
        }
        catch (Exception e) {
        }
    }
}
