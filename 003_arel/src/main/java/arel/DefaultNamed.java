/*
 * A MessengerPopupMenu holding an AudioPanel, whose getApplicationKey always returns the constant
 * groupName.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class DefaultNamed extends MessengerPopupMenu {
	
	final AudioPanel panel;
	
	DefaultNamed(AudioPanel audioPanel) {
		super();
		panel=audioPanel;
	}
	
	private static final String groupName="".intern();
	
	@Override
	public String getApplicationKey() {
		return groupName;
	}
	
}
