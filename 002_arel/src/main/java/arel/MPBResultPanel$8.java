package arel;

import arel.ui.MessengerPopupMenu;

class MPBResultPanel$8 extends MessengerPopupMenu {
	
	final MPBResultPanel resultPanel;
	
	MPBResultPanel$8(MPBResultPanel resultPanel) {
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
