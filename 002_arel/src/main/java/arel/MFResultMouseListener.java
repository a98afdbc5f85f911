package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFResultMouseListener extends MouseAdapter {
	final MFResultPanel panel;
	
    MFResultMouseListener(MFResultPanel mfresultpanel) {
        panel = mfresultpanel;
    }
    
    public void mouseClicked(MouseEvent e) {
    	MFResultPanel._access$000(panel, e);
    }
    
    public void mousePressed(MouseEvent e) {
    	MFResultPanel._access$100(panel, e);
    }

    public void mouseEntered(MouseEvent e) {
    	MFResultPanel._access$200(panel, e);
    }

}
