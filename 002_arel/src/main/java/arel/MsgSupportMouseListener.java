package arel;

import java.awt.event.MouseEvent;

class MsgSupportMouseListener extends ClickCounterAdapter {
	final MsgSupportPanel panel;
	
    MsgSupportMouseListener(MsgSupportPanel msgsupportpanel) {
        panel = msgsupportpanel;
    }
    
    public void mouseEntered(MouseEvent e) {
    	MsgSupportPanel._access$200(panel);
    }

    public void mouseExited(MouseEvent e) {
    	MsgSupportPanel._access$300(panel);
    }

    public void mouseClicked(MouseEvent e) {
    	MsgSupportPanel._access$500(panel);
        incrementClicks();
    }

}
