/*
 * Focus listener for a group window's name field. When focus leaves and the field is null or
 * blank, it puts strings[0] back as the text, binds the field to text key strings[1] with the
 * window's application key, and clears the window's isTypedGroupName flag. A non-blank name is
 * left untouched.
 */
package arel;

import arel.ui.MessengerTextField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupNameFocusListener extends FocusAdapter {
    final GroupWindow window;
	private static final String[] strings;
    GroupNameFocusListener(GroupWindow window) {
        this.window = window;
    }
    @Override
    public void focusLost(FocusEvent e) {
        boolean flag = GroupWindow.flowFlag;
        // Exceptions from the field or from the key lookup are swallowed, leaving the field as it
        // was at that point.
        try {
            MessengerTextField nameField = this.window.mGroupNameFiled;
            if (!flag) {
                if (nameField.getText() != null) {
                    nameField = this.window.mGroupNameFiled;
                    if (!flag) {
                        // The length is taken after trimming, so a name made only of spaces counts
                        // as empty and is replaced.
                        int length = nameField.getText().trim().length();
                        if (!flag) {
                            if (length != 0) {
                                return;
                            }
                        }
                        this.window.mGroupNameFiled.setText(GroupNameFocusListener.strings[0]);
                        nameField = this.window.mGroupNameFiled;
                    }
                }
                else {
                    this.window.mGroupNameFiled.setText(GroupNameFocusListener.strings[0]);
                    nameField = this.window.mGroupNameFiled;
                }
            }
            nameField.setTextKey(GroupNameFocusListener.strings[1], this.window.getApplicationKey());
            // Cleared only on the reset path; a kept non-blank name returns earlier and leaves the
            // flag as it was.
            this.window.isTypedGroupName = false;
        }
        catch (Exception localException) {
        }
    }
	static {
		// Index 0 is the text put back into the field and index 1 is the text key passed to
		// setTextKey.
		strings = new String[] { "".intern(), "".intern(),
				 };
	}
}
