package arel;

import javax.swing.JPasswordField;

class SecurePasswordField extends JPasswordField {
	
	final FieldHost host;
	
	SecurePasswordField(FieldHost host) {
		super();
		this.host=host;
	}
	
	// Pasting into the password field is disabled
	@Override
	public void paste() { }
	
}
