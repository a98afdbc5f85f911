/*
 * Keyboard handling around the Save button of a MsgSettings panel. When SettingsPanel.guardFlag is
 * 0, pressing key code 39 (VK_RIGHT) while Save has focus moves focus to Cancel, and typing Enter
 * (character 10) while Save has focus calls onSaveClicked.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SaveKeyListener
        extends KeyAdapter {

    final MsgSettings settings;

    public void keyPressed(KeyEvent keyevent) {
        int i = SettingsPanel.guardFlag;
        try {
            int j = keyevent.getKeyCode();
            if (i == 0) {
                if (j != 39) {
                    return;
                }
                j = MsgSettings.getBtnSave(settings).hasFocus() ? 1 : 0;
            }
            // With a nonzero guardFlag, j is still the raw key code, so any key with a nonzero
            // code moves focus to Cancel.
            if (j == 0) {
                return;
            }
            MsgSettings.getBtnCancel(settings).requestFocus();
        } catch (Exception exception) {
        }
    }

    public void keyTyped(KeyEvent keyevent) {
        try {
            int j = MsgSettings.getBtnSave(settings).hasFocus() ? 1 : 0;
            if (SettingsPanel.guardFlag == 0) {
                if (j == 0) {
                    return;
                }
                j = keyevent.getKeyChar();
            }
            // With a nonzero guardFlag, j is 0 or 1 and never matches 10, so saving through Enter
            // is off.
            if (j == 10) {
                MsgSettings.onSaveClicked(settings);
            }
        } catch (Exception exception) {
        }
    }

    SaveKeyListener(MsgSettings msgsettings) {
        settings = msgsettings;
    }
}
