/*
 * Manages placeholder text for a ButtonPanel field. On focus loss an empty field drops out of
 * editing mode and shows placeholder text in the theme's placeholder colour, with a text key tied
 * to the owner panel. On focus gain a field not in editing mode is emptied and its key removed, so
 * the user types into a blank field. The editing flag on ButtonPanel is the shared state that
 * tells real input apart from the placeholder.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener4 extends FocusAdapter{
    final ButtonPanel owner;
	PlaceholderFocusListener4(ButtonPanel owner) {
        this.owner = owner;
    }

    public void focusLost(FocusEvent e) {
		try {
			if(ButtonPanel.isEditing(owner)){
				String text = ButtonPanel.getField(owner).getText();
				if(text==null || text.trim().length() == 0){
					ButtonPanel.setEditing(owner,false);
				}
			}
			// Runs after the blank check above, so a field that was just emptied also gets the
			// placeholder.
			if(!ButtonPanel.isEditing(owner)){
				ButtonPanel.getField(owner).setForeground(Theme.placeholderColor);
				ButtonPanel.getField(owner).setText(strings[1]);
				// strings[0] is stored as the key for the placeholder text, together with the
				// owner panel; focusGained clears both with nulls.
				ButtonPanel.getField(owner).setTextKey(strings[0],owner.getOwnerPanel());
			}
		} catch (Exception ignore) {
		}
	}

    public void focusGained(FocusEvent e) {
		try {
			if(!ButtonPanel.isEditing(owner)){
				ButtonPanel.getField(owner).setText("");
				ButtonPanel.getField(owner).setTextKey(null,null);
			}
		} catch (Exception ignore) {
		}
	}

	/**
	 * Both strings are rebuilt at class load by XORing each character with keyAt of its index;
	 * strings[1] is the placeholder text and strings[0] its key.
	 */
	private static final String[] strings;
    static {
        String[] temp = new String[2];
        char[] text = "".toCharArray();
        for(int i = 0, len = text.length; i < len; i++)
            text[i] = (char)(text[i] ^ keyAt(i));
        temp[0] = new String(text).intern();
        text = "".toCharArray();
        for(int i = 0, len = text.length; i < len; i++)
            text[i] = (char)(text[i] ^ keyAt(i));
        temp[1] = new String(text).intern();
        strings = temp;
    }

    // repeating five-value XOR key for the encoded strings
    private static int keyAt(int i) {
        switch (i % 5) {
            case 0:
                return 86;
            case 1:
                return 46;
            case 2:
                return 121;
            case 3:
                return 11;
            default:
                return 98;
        }
    }
}
