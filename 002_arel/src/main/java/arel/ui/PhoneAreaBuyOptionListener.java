package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneAreaBuyOptionListener extends MouseAdapter {
	
	final PhoneArea area;
	
	PhoneAreaBuyOptionListener(PhoneArea area) { super(); this.area = area; }
	
	public void mouseEntered(MouseEvent e) { PhoneArea.getLblBuyOption(area).setCursor( Theme.HOVER_CURSOR ); }
	public void mouseExited(MouseEvent e) { PhoneArea.getLblBuyOption(area).setCursor( Theme.NORMAL_CURSOR ); }
	public void mouseReleased(MouseEvent e) { PhoneArea.onBuyOptionClicked(area); }
}
