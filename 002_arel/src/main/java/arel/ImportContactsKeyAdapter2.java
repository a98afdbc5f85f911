package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyAdapter2 extends KeyAdapter {
    final ImportContactsTabPanel panel;

    ImportContactsKeyAdapter2(ImportContactsTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        try {
            int flag = ImportContactsPanel.branchFlag;
            int value = ImportContactsTabPanel._access$700(this.panel).hasFocus() ? 1 : 0;
            if (flag == 0) {
                if (value == 0) {
                    return;
                }
                value = e.getKeyChar();
            }
            if (flag == 0) {
                if (value != 10) {
                    return;
                }
                value = ImportContactsTabPanel._access$1200(this.panel) ? 1 : 0;
            }
            if (value != 0) {
                ImportContactsTabPanel._access$1100(this.panel);
                if (flag == 0) {
                    return;
                }
            }
            this.panel.onCancelClicked();
        } catch (Exception exception) {
        }
    }

    @Override
    public void keyPressed(KeyEvent e) {
        try {
            int flag = ImportContactsPanel.branchFlag;
            int value = ImportContactsTabPanel._access$700(this.panel).hasFocus() ? 1 : 0;
            if (flag == 0) {
                if (value == 0) {
                    return;
                }
                value = e.getKeyCode();
            }
            if (flag == 0) {
                if (value != 37) {
                    return;
                }
                value = ImportContactsTabPanel._access$600(this.panel).isEnabled() ? 1 : 0;
            }
            if (flag == 0) {
                if (value != 0) {
                    ImportContactsTabPanel._access$600(this.panel).requestFocus();
                    if (flag == 0) {
                        return;
                    }
                }
                value = ImportContactsTabPanel._access$500(this.panel).isEnabled() ? 1 : 0;
            }
            if (value == 0) {
                return;
            }
            ImportContactsTabPanel._access$500(this.panel).requestFocus();
        } catch (Exception exception) {
        }
    }
}
