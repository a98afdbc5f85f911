/*
 * Clears the contact-search field of a VCAddContactWindow when it gains focus and resets it when
 * it loses focus, using the window's first-find-text flag to decide whether a clear is due.
 */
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
			// Runs only while VideoCallWindow.flowFlag is off and the first-find flag is set, then
			// clears that flag, so later focus gains keep what the user typed.
			if(!nLFLAG && VCAddContactWindow.isFirstFindText(window)) {
				VCAddContactWindow.getTxtFindContact(window).setText("");
				VCAddContactWindow.getTxtFindContact(window).setTextKey(null, null);
				VCAddContactWindow.setFirstFindText(window, false);
			}
		} catch (Exception _ex) {}
}
	
    public void focusLost(FocusEvent focusevent) {
    	boolean nLFLAG = VideoCallWindow.flowFlag;
        try {
            // With flowFlag off, non-blank text returns here untouched, while null or blank text
            // re-arms the first-find flag and is emptied; with flowFlag on, the text is left as is
            // and only the key reset below runs.
            if(nLFLAG || VCAddContactWindow.getTxtFindContact(window).getText() != null && VCAddContactWindow.getTxtFindContact(window).getText().trim().length() != 0) {
            	if(!nLFLAG) {
            		return;
            	}
            } else {
                  VCAddContactWindow.setFirstFindText(window, true);
                  VCAddContactWindow.getTxtFindContact(window).setText("");
            }

            VCAddContactWindow.getTxtFindContact(window).setTextKey("", "");
        } catch (Exception _ex) { }
    }
}
