package arel;

import java.util.ArrayList;

/**
 * Hears how the save of the invited contacts of the "find friends" page goes: the contacts the web
 * service took go to the roster; state 0 ends the save, any other state is a failure.
 */
class SaveUsersCallback implements StatusCallback {

	final ImportContactsTabPanel panel;

	SaveUsersCallback(ImportContactsTabPanel panel) {
		this.panel = panel;
	}

	public void setResult(ArrayList result) {
		ImportContactsTabPanel.callSaveImportContactSaved(panel, result);
	}

	public void setState(byte state) {
		if (state == 0) {
			ImportContactsTabPanel.callSaveImportContactFinished(panel);
		} else {
			ImportContactsTabPanel.callSaveImportContactError(panel, state);
		}
	}
}
