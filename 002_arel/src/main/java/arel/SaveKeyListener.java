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
                j = MsgSettings._access$300(settings).hasFocus() ? 1 : 0;
            }
            if (j == 0) {
                return;
            }
            MsgSettings._access$400(settings).requestFocus();
        } catch (Exception exception) {
        }
    }

    public void keyTyped(KeyEvent keyevent) {
        try {
            int j = MsgSettings._access$300(settings).hasFocus() ? 1 : 0;
            if (SettingsPanel.guardFlag == 0) {
                if (j == 0) {
                    return;
                }
                j = keyevent.getKeyChar();
            }
            if (j == 10) {
                MsgSettings._access$200(settings);
            }
        } catch (Exception exception) {
        }
    }

    SaveKeyListener(MsgSettings msgsettings) {
        settings = msgsettings;
    }
}
