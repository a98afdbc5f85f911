/*
 * Popup menu tied to an ActionPanel3 that reports the same fixed string as its application key for
 * every instance.
 */
package arel;

import arel.ui.MessengerPopupMenu;

// 提供固定群組名稱的自訂項目
class TitledLabelItem extends MessengerPopupMenu {
	final ActionPanel3 owner;
	private static final String lookupKey = "".intern();
	
	TitledLabelItem(ActionPanel3 panel) {
		super();
		this.owner = panel;
	}
	
	@Override
	public String getApplicationKey() {
		return lookupKey;
	}
}
