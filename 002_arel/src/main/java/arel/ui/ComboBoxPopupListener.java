/*
 * Forwards the combo box popup's show and hide events to the RComboBox passed at construction;
 * cancel events are ignored.
 */
package arel.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboBoxPopupListener implements PopupMenuListener {
	final RComboBox comboBox;

	ComboBoxPopupListener(RComboBox argCombo) {
		comboBox=argCombo;
	}
	
	public void popupMenuCanceled(PopupMenuEvent e) {
		
	}
	
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		comboBox.onPopupMenuWillBecomeInvisible();
	}
	
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		comboBox.onPopupMenuWillBecomeVisible();
	}		
}
