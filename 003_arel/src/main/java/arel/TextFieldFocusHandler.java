/*
 * On focus gain, an editable field that is not filled switches to its editing style. On focus
 * loss, unless its popup is showing, the field is marked filled when its text has non-blank
 * characters, but a non-zero Config3.flag forces it back to unfilled. An editable field that ends
 * up unfilled then leaves the editing style.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldFocusHandler extends FocusAdapter {
	
	final DocumentHandler owner;
	
	TextFieldFocusHandler(DocumentHandler arg) {
		owner = arg;
	}
	
	@Override
	public void focusGained(FocusEvent arg) {
		try {
			if (!DocumentHandler.isFilled(owner)) {
				if (owner.isEditable()) {
					DocumentHandler.setEditingStyle(owner, true);
				}
			}
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void focusLost(FocusEvent arg) {
		try {
			if ((owner.popup == null) || (!owner.popup.isShowing())) {
				String text = owner.getText();
				if ((text != null) && (text.trim().length() != 0)) {
					DocumentHandler.setFilled(owner, true);
					if (Config3.flag != 0) {
						DocumentHandler.setFilled(owner, false);
					}
				} else {
					DocumentHandler.setFilled(owner, false);
				}
				if (!DocumentHandler.isFilled(owner)) {
					if (owner.isEditable()) {
						DocumentHandler.setEditingStyle(owner, false);
					}
				}
			}
		} catch (Exception ex) {
		}
	}
	
}
