package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Lays the account's fields out again when its panel is resized. */
class LoginPanelComponentListener extends ComponentAdapter {

	final LoginPanel panel;

	LoginPanelComponentListener(LoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(ComponentEvent event) {
		panel.onControllerResized();
	}
}
