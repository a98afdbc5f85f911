/*
 * Forwards clicks and presses to the matching MFResultPanel handlers; mouse entry is routed to
 * onResultListMoved, so the panel reacts on entering even though no motion events are handled
 * here.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFResultMouseListener extends MouseAdapter {
	final MFResultPanel panel;
	
    MFResultMouseListener(MFResultPanel mfresultpanel) {
        panel = mfresultpanel;
    }
    
    public void mouseClicked(MouseEvent e) {
    	MFResultPanel.onResultListClicked(panel, e);
    }
    
    public void mousePressed(MouseEvent e) {
    	MFResultPanel.onResultListPressed(panel, e);
    }

    public void mouseEntered(MouseEvent e) {
    	MFResultPanel.onResultListMoved(panel, e);
    }

}
