/*
 * Caps the add-email input at 200 characters and blocks Alt-modified keystrokes. keyTyped and
 * keyPressed read the field through AddEmailContent.getTxtInput and consume the event once the
 * text is already 200 characters or longer, while keyReleased hands non-Alt releases to
 * AddEmailContent.updateButtons. All three read AddEmailWindow.stateFlag; when it is nonzero,
 * typed and released events are consumed outright.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AddEmailKeyAdapter extends KeyAdapter {
    final AddEmailContent addEmailContent;

    AddEmailKeyAdapter(AddEmailContent addEmailContent) {
        this.addEmailContent = addEmailContent;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        int flag = AddEmailWindow.stateFlag;
        try {
            if (flag == 0) {
                if (!e.isAltDown()) {
                    String text = AddEmailContent.getTxtInput(this.addEmailContent).getText();
                    if (text == null) {
                        return;
                    }
                    text = text.trim();
                    // The length is measured after trimming, so surrounding spaces do not count:
                    // with 199 trimmed characters a typed key still goes through, and at 200 the
                    // next one is consumed.
                    if (text.length() >= 200) {
                        e.consume();
                    }
                    return;
                }
            }
            e.consume();
        } catch (Exception exception) {
        }
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int flag = AddEmailWindow.stateFlag;
        try {
            int value = e.isAltDown() ? 1 : 0;
            if (flag == 0) {
                if (value != 0) {
                    e.consume();
                    return;
                }
                value = e.getKeyChar();
            }
            // Enter (10), action keys, Backspace (8) and Delete (127) return before the length
            // check, so they are never consumed and the user can still edit or submit a full
            // field.
            int keyChar = value;
            if (flag == 0) {
                if (value == 10) {
                    return;
                }
                value = e.isActionKey() ? 1 : 0;
            }
            if (flag == 0) {
                if (value != 0) {
                    return;
                }
                if (keyChar == 8) {
                    return;
                }
            }
            if (flag != 0 || keyChar != 127) {
                String text = AddEmailContent.getTxtInput(this.addEmailContent).getText();
                if (flag == 0) {
                    if (text == null) {
                        return;
                    }
                    text = text.trim();
                }
                if (text.length() >= 200) {
                    e.consume();
                }
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        int flag = AddEmailWindow.stateFlag;
        if (flag == 0) {
            if (!e.isAltDown()) {
                // Each non-Alt release is passed with its event to updateButtons, so the dialog's
                // buttons are re-evaluated after every edit.
                AddEmailContent.updateButtons(this.addEmailContent, e);
                return;
            }
        }
        e.consume();
    }
}
