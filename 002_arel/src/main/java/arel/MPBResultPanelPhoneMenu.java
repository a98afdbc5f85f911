package arel;

import arel.ui.MessengerPopupMenu;

class MPBResultPanelPhoneMenu extends MessengerPopupMenu {
	
	final MPBResultPanel resultPanel;
	
	MPBResultPanelPhoneMenu(MPBResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}
	
	/* (non-Javadoc)
		  * @see arel.ui.MessengerPopupMenu#getApplicationKey()
		  */
	@Override
	public String getApplicationKey() {
		return keyString;
	}
	
	private static final String keyString = "".intern();
}
