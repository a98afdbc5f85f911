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
            ImportContactsTabPanel._access$700(this.panel).setSelected(false);
            ImportContactsTabPanel._access$500(this.panel).setSelected(true);
            ImportContactsTabPanel._access$600(this.panel).setSelected(false);
        }
        catch (Exception e) {
        }
    }
    @Override
    public void focusLost(FocusEvent evt) {
        try {
            ImportContactsTabPanel._access$500(this.panel).setSelected(false);
        }
        catch (Exception e) {
        }
    }
}
