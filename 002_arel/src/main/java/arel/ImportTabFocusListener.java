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
            ImportContactsTabPanel.getFirstToggle(this.panel).setSelected(false);
            ImportContactsTabPanel.getSecondToggle(this.panel).setSelected(false);
            ImportContactsTabPanel.getThirdToggle(this.panel).setSelected(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void focusLost(FocusEvent event) {
        try {
            ImportContactsTabPanel.getThirdToggle(this.panel).setSelected(false);
        } catch (Exception e) {
        }

    }
}
