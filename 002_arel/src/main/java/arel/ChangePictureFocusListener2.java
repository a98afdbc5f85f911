/*
 * Mirrors keyboard focus onto the owner card's cancel button. Gaining focus selects the button and
 * losing focus deselects it. Any exception from getting or updating the button is swallowed, so a
 * missing button leaves focus handling unaffected.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ChangePictureFocusListener2 implements FocusListener {

	ChangePictureFocusListener2(ChangePictureCard changepicturecard) {
		super();
		this.owner = changepicturecard;
	}

	public void focusGained(FocusEvent focusevent) {
		try {
			ChangePictureCard.getBtnCancel(owner).setSelected(true);
		} catch (Exception e) {
		}
	}

	public void focusLost(FocusEvent focusevent) {
		try {
			ChangePictureCard.getBtnCancel(owner).setSelected(false);
		} catch (Exception e) {
		}
	}

	final ChangePictureCard owner;
}
