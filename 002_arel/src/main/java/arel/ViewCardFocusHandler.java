/*
 * Mirrors focus on the view card into its toggle, selected while focused and unselected after
 * focus leaves; update errors are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ViewCardFocusHandler extends FocusAdapter {

	final ViewCard card;

	ViewCardFocusHandler(ViewCard arg) {
		this.card = arg;
	}

	@Override
	public void focusGained(FocusEvent event) {
		try {
			ViewCard.getToggle(this.card).setSelected(true);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent event) {
		try {
			ViewCard.getToggle(this.card).setSelected(false);
		} catch (Exception e) {
		}
	}
}
