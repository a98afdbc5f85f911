/*
 * Enter-key handling for the rename panel. Enter triggers Save when the Save button is enabled,
 * otherwise Cancel when the Cancel button is enabled, and nothing when neither is. Other
 * characters are ignored and exceptions are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MRFRenameKeyListener2 extends KeyAdapter {
    final MRFRenameFile panel;

    MRFRenameKeyListener2(MRFRenameFile panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        int flowState = MRFResultPanel.flowState;
        try {
            int keyChar = evt.getKeyChar();
            if (flowState == 0) {
                // Character 10 is the line feed that keyTyped reports for the Enter key.
                if (keyChar != 10) {
                    return;
                }
                // From here on keyChar is reused as a flag, 1 when the button checked last is
                // enabled and 0 when not.
                keyChar = MRFRenameFile.getBtnSave(this.panel).isEnabled() ? 1 : 0;
            }
            if (flowState == 0) {
                if (keyChar != 0) {
                    MRFRenameFile.onSaveClick(this.panel);
                    if (flowState == 0) {
                        return;
                    }
                }

                if (flowState == 0) {
                    keyChar = MRFRenameFile.getBtnCancel(this.panel).isEnabled() ? 1 : 0;
                }
            }

            if (keyChar != 0) {
                MRFRenameFile.onCancelClick(this.panel);
            }
        }
        catch (Exception localException) {
        }
    }
}
