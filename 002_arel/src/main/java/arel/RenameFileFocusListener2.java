/*
 * Mirrors focus onto MRFRenameFile's buttons: gaining focus marks Save selected and Cancel
 * unselected, and losing it clears Save's selection.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RenameFileFocusListener2 extends FocusAdapter {
	final MRFRenameFile renameFile;
	
	RenameFileFocusListener2(MRFRenameFile renameFile) {
		this.renameFile = renameFile;
	}

	@Override
    public void focusGained(FocusEvent fe) {
		try {
			MRFRenameFile.getBtnSave(renameFile).setSelected(true);
			// Cancel is cleared so that only Save shows as selected while focus is here.
			MRFRenameFile.getBtnCancel(renameFile).setSelected(false);			
		}catch(Exception e) { /* isolate the program from any exception */ }
    }

	@Override
    public void focusLost(FocusEvent fe) {
    	try {
    		MRFRenameFile.getBtnSave(renameFile).setSelected(false);
    	}catch(Exception e) { /* isolate the program from any exception */ }
    }
}
