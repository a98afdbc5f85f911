/*
 * Relays enter, exit and click events to VideoAdvancedSettingDialog's static handlers; a click
 * also calls the inherited incrementClicks from ClickCounterAdapter, after onClick has run.
 */
package arel;

import java.awt.event.MouseEvent;

class VideoAdvancedSettingMouseAdapter extends ClickCounterAdapter {

	final VideoAdvancedSettingDialog dialog;

	VideoAdvancedSettingMouseAdapter(VideoAdvancedSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		VideoAdvancedSettingDialog.onEnter(dialog);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		VideoAdvancedSettingDialog.onExit(dialog);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		VideoAdvancedSettingDialog.onClick(dialog);
		incrementClicks();
	}
}
