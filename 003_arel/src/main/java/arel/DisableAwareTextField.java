package arel;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Text field whose background turns white when enabled and takes the owning AppConfig's
 * disabledColor when disabled, set before the enabled state changes.
 */
class DisableAwareTextField extends JTextField {
	final AppConfig owner;

	DisableAwareTextField(final AppConfig config) {
		this.owner = config;
	}

	@Override
	public void setEnabled(final boolean enabled) {
		setBackground(enabled ? Color.WHITE : this.owner.disabledColor);
		super.setEnabled(enabled);
	}
}
