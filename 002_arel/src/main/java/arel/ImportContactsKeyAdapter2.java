/*
 * Adds keyboard handling while the import panel's Cancel button has focus. In keyTyped, Enter
 * calls the panel's skip handler when the panel reports its finish step, and its cancel handler
 * otherwise. In keyPressed, the left-arrow key moves focus to the Next button if it is enabled,
 * falling back to the Back button. Both read ImportContactsPanel.branchFlag and swallow any
 * exception.
 */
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
            int value = ImportContactsTabPanel.getCancelButton(this.panel).hasFocus() ? 1 : 0;
            if (flag == 0) {
                if (value == 0) {
                    return;
                }
                value = e.getKeyChar();
            }
            if (flag == 0) {
                // Key char 10 is Enter; for example, Enter on a focused Cancel at the finish step
                // reaches callSkipClicked instead of onCancelClicked.
                if (value != 10) {
                    return;
                }
                value = ImportContactsTabPanel.isFinishStep(this.panel) ? 1 : 0;
            }
            if (value != 0) {
                ImportContactsTabPanel.callSkipClicked(this.panel);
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
            int value = ImportContactsTabPanel.getCancelButton(this.panel).hasFocus() ? 1 : 0;
            if (flag == 0) {
                if (value == 0) {
                    return;
                }
                value = e.getKeyCode();
            }
            if (flag == 0) {
                // Key code 37 is KeyEvent.VK_LEFT; any other key leaves focus where it is.
                if (value != 37) {
                    return;
                }
                value = ImportContactsTabPanel.getNextButton(this.panel).isEnabled() ? 1 : 0;
            }
            if (flag == 0) {
                if (value != 0) {
                    ImportContactsTabPanel.getNextButton(this.panel).requestFocus();
                    if (flag == 0) {
                        return;
                    }
                }
                // Back is tried only when Next is disabled, so Next wins whenever both are
                // enabled; if neither is enabled, focus stays on Cancel.
                value = ImportContactsTabPanel.getBackButton(this.panel).isEnabled() ? 1 : 0;
            }
            if (value == 0) {
                return;
            }
            ImportContactsTabPanel.getBackButton(this.panel).requestFocus();
        } catch (Exception exception) {
        }
    }
}
