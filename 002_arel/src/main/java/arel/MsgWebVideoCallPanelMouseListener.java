package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MsgWebVideoCallPanelMouseListener extends MouseAdapter {
	final MsgWebVideoCallPanel panel;

	MsgWebVideoCallPanelMouseListener(MsgWebVideoCallPanel
			panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel._access$500
				(panel).isEnabled()) {
			panel.setCursor(Theme.HOVER_CURSOR);
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel._access$500
				(panel).isEnabled()) {
			panel.setCursor(Theme.NORMAL_CURSOR);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel._access$500(panel).isEnabled()) {
			MsgWebVideoCallPanel._access$600(panel);
		}
	}
}
