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
		try {
			MRFRenameFile._access$300(renameFile).setSelected(true);
			MRFRenameFile._access$100(renameFile).setSelected(false);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent event) {
		try {
			MRFRenameFile._access$300(renameFile).setSelected(false);
		} catch (Exception e) {
		}
	}
}
