/*
 * Filters keys in the account chooser's search field. When ImportContactsPanel.flowFlag is 0, Alt
 * combinations are swallowed and input stops at 200 trimmed characters. keyTyped and keyPressed
 * both enforce that limit. keyReleased passes every non-Alt release to
 * ChooseAccountPanel.handleKeyReleased and then tells the tab panel when Enter was released. When
 * the flag is nonzero, keyTyped drops every key and keyReleased does nothing.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ChooseAccountKeyListener extends KeyAdapter {
    final ChooseAccountPanel owner;

    ChooseAccountKeyListener(ChooseAccountPanel panel) {
        owner = panel;
    }

    @Override
    public void keyTyped(KeyEvent keyevent) {
        int i = ImportContactsPanel.flowFlag;
        try {
            // A nonzero flag, or Alt held down, drops the typed character whatever it is.
            if (i != 0 || keyevent.isAltDown()) {
                keyevent.consume();
            } else {
                String s = ChooseAccountPanel.getSearchFiled(owner).getText();
                if (s != null) {
                    // The length is read before the key is added, so at 199 trimmed characters one
                    // more key still goes through.
                    if (s.trim().length() >= 200)
                        keyevent.consume();
                    // This runs on every typed key once more than one trimmed character is
                    // present, so the input background is set again each time rather than once.
                    if (s.trim().length() > 1)
                        ChooseAccountPanel.getSearchFiled(owner).setBackground(Theme.INPUT_BACKGROUND);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void keyPressed(KeyEvent keyevent) {
        int i = ImportContactsPanel.flowFlag;
        try {
            boolean flag = keyevent.isAltDown();
            if (i != 0 || !flag) {
                // With flag 0, these keys return before the length check: Enter (char 10), action
                // keys such as the arrows, Backspace (8) and Delete (127). Submitting and deleting
                // therefore still work when the field is at its limit.
                int j = keyevent.getKeyChar();
                if (i != 0 || j != 10) {
                    if (i == 0 && keyevent.isActionKey())
                        return;
                    if (i == 0 && j == 8)
                        return;
                    if (i != 0  || j != 127) {
                        String s = ChooseAccountPanel.getSearchFiled(owner).getText();
                        if (i == 0 && s == null)
                            return;
                        // With flag 0 a null text has already returned above, and trimming here
                        // matches the rule in keyTyped.
                        if ((i != 0 ? s : s.trim()).length() >= 200)
                            keyevent.consume();
                    }
                }
            } else {
                keyevent.consume();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void keyReleased(KeyEvent keyevent) {
        int i = ImportContactsPanel.flowFlag;
        boolean flag = keyevent.isAltDown();
        if (i != 0)
            return;
        if (!flag) {
            ChooseAccountPanel.handleKeyReleased(owner, keyevent);
            // Enter is detected by key code here, not by key char. If the tab panel is absent, the
            // release stops after handleKeyReleased has already run.
            int j = keyevent.getKeyCode();
            if (j != 10)
                return;

            if (ChooseAccountPanel.getTabPanel(owner) == null)
                return;
            ChooseAccountPanel.getTabPanel(owner).enterKeyEventHasReleased();
        }
        else {
            keyevent.consume();
        }
    }
}
