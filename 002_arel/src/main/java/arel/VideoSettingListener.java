/*
 * Action listener that calls the save handler of its VideoAdvancedSettingDialog for each action
 * event, ignoring the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoSettingListener implements ActionListener {

	final VideoAdvancedSettingDialog dialog;

	VideoSettingListener(VideoAdvancedSettingDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent actionevent) {
		VideoAdvancedSettingDialog.onSaveClicked(dialog);
	}
}
