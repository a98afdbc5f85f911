/*
 * Filters keystrokes for MsgWebVideoCallPanel's password field. With SettingsPanel.guardFlag at 0,
 * keys with Alt or Shift held and characters that are not ASCII letters or digits are consumed,
 * and letter and digit input stops at eight characters. With any other flag value every key event
 * reaching either method is consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgWebVideoCallKeyAdapter extends KeyAdapter {

	final MsgWebVideoCallPanel panel;

	MsgWebVideoCallKeyAdapter(MsgWebVideoCallPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int flag = SettingsPanel.guardFlag;

		KeyEvent event = e;
		if (flag == 0) {
			if (!event.isAltDown()) {
				event = e;
				if (flag == 0) {
					// Only modifier state decides here: a release without Alt or Shift held is
					// left alone, whatever the key.
					if (!event.isShiftDown()) {
						return;
					}
				}
			} else {
				event = e;
			}
		}

		event.consume();
	}

	@Override
	public void keyTyped(KeyEvent e) {
		int flag = SettingsPanel.guardFlag;

		try {
			char ch = e.getKeyChar();
			KeyEvent event = e;
			if (flag == 0) {
				if (!event.isAltDown()) {
					event = e;
					if (flag == 0) {
						if (!event.isShiftDown()) {
							if (!ConfigFlags.isAsciiAlphanumeric(ch)) {
								event = e;
							} else {
								char[] pwd = MsgWebVideoCallPanel
										.getPasswordField(panel).getPassword();

								if (flag == 0) {
									// If getPassword returns null, the key is consumed and the
									// password is still marked checked.
									if (pwd == null) {
										e.consume();
										if (flag == 0) {
											MsgWebVideoCallPanel
													.setPasswordChecked(panel,
															true);
											return;
										}
									}

									pwd = pwd;
								}

								int pwdLen = pwd.length;
								if (flag != 0) {
									return;
								} else if (pwdLen >= 8) {
									e.consume();
								}

								MsgWebVideoCallPanel.setPasswordChecked(panel,
										true);
								return;
							}
						} else {
							event = e;
						}
					}
				} else {
					event = e;
				}
			}

			event.consume();
		} catch (Exception ex) {
			return;
		}
		;
	}
}
