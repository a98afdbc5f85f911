/*
 * While the watched component has focus, the cancel button is marked selected and save unselected.
 * On focus loss only cancel is cleared, so save stays unselected until something else selects it.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RenameFileFocusListener3 extends FocusAdapter {
	final MRFRenameFile renameFile;

	RenameFileFocusListener3(MRFRenameFile renameFile) {
		this.renameFile = renameFile;
	}

	@Override
	public void focusGained(FocusEvent event) {
		// Exceptions are swallowed; if the cancel lookup throws, the save button is left
		// unchanged.
		try {
			MRFRenameFile.getBtnCancel(renameFile).setSelected(true);
			MRFRenameFile.getBtnSave(renameFile).setSelected(false);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent event) {
		try {
			MRFRenameFile.getBtnCancel(renameFile).setSelected(false);
		} catch (Exception e) {
		}
	}
}
