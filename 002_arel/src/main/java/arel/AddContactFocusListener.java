package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AddContactFocusListener extends FocusAdapter {
	final VCAddContactWindow window;
	
    AddContactFocusListener(VCAddContactWindow vcaddcontactwindow) {
        window = vcaddcontactwindow;
    }
    
	public void focusGained(FocusEvent focusevent) {
		boolean nLFLAG = VideoCallWindow.flowFlag;
		try {
			if(!nLFLAG && VCAddContactWindow._access$300(window)) {
				VCAddContactWindow._access$200(window).setText("");
				VCAddContactWindow._access$200(window).setTextKey(null, null);
				VCAddContactWindow._access$302(window, false);
			}
		} catch (Exception _ex) {}
}
	
    public void focusLost(FocusEvent focusevent) {
    	boolean nLFLAG = VideoCallWindow.flowFlag;
        try {
            if(nLFLAG || VCAddContactWindow._access$200(window).getText() != null && VCAddContactWindow._access$200(window).getText().trim().length() != 0) {
            	if(!nLFLAG) {
            		return;
            	}
            } else {
                  VCAddContactWindow._access$302(window, true);
                  VCAddContactWindow._access$200(window).setText("");
            }

            VCAddContactWindow._access$200(window).setTextKey("", "");
        } catch (Exception _ex) { }
    }
}
