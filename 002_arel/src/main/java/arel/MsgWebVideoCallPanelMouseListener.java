/*
 * Gives a MsgWebVideoCallPanel a clickable learn-more link: hovering switches the panel's cursor
 * between the Theme hover and normal cursors, and a mouse release calls onLearnMoreClicked.
 */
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
		// Each handler acts while the learn-more label is enabled, or whenever
		// SettingsPanel.guardFlag is nonzero, so a disabled link keeps its cursor and ignores
		// clicks.
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel.getLblLearnMoreLink
				(panel).isEnabled()) {
			panel.setCursor(Theme.HOVER_CURSOR);
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel.getLblLearnMoreLink
				(panel).isEnabled()) {
			panel.setCursor(Theme.NORMAL_CURSOR);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if ((SettingsPanel.guardFlag != 0) || MsgWebVideoCallPanel.getLblLearnMoreLink(panel).isEnabled()) {
			MsgWebVideoCallPanel.onLearnMoreClicked(panel);
		}
	}
}
