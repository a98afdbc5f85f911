/*
 * A text field whose background follows its enabled state: white when enabled, otherwise the
 * owner's disabledBackground color.
 */
package arel;

import java.awt.Color;

import javax.swing.JTextField;

class ColoredTextField extends JTextField {

	final AppConfig owner;

	ColoredTextField(AppConfig owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void setEnabled(boolean enabled) {
		setBackground(enabled ? Color.WHITE : owner.disabledBackground);
		super.setEnabled(enabled);
	}

}
