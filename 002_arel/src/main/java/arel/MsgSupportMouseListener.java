/*
 * Drives the support link of a MsgSupportPanel: entering and leaving call the panel's link hover
 * handlers, and each click calls the support handler and then increments the click count kept by
 * ClickCounterAdapter.
 */
package arel;

import java.awt.event.MouseEvent;

class MsgSupportMouseListener extends ClickCounterAdapter {
	final MsgSupportPanel panel;
	
    MsgSupportMouseListener(MsgSupportPanel msgsupportpanel) {
        panel = msgsupportpanel;
    }
    
    public void mouseEntered(MouseEvent e) {
    	MsgSupportPanel.onLinkEntered(panel);
    }

    public void mouseExited(MouseEvent e) {
    	MsgSupportPanel.onLinkExited(panel);
    }

    public void mouseClicked(MouseEvent e) {
    	MsgSupportPanel.onSupportClicked(panel);
        incrementClicks();
    }

}
