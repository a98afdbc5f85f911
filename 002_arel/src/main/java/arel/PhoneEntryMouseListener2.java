/*
 * Clears the office field of an MPBPhoneEntry when it is pressed while enabled and no office value
 * has been entered, resetting both its text and its text key.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneEntryMouseListener2 extends MouseAdapter {
	final MPBPhoneEntry entry;
	
	PhoneEntryMouseListener2(MPBPhoneEntry mpb) {
        entry = mpb;
    }
    
    public void mousePressed(MouseEvent e) {
    	boolean nLFLAG = MPBPhoneEntry.bypassChecks;
       boolean val_2 = MPBPhoneEntry.getTxtOffice(entry).isEnabled();
    	MPBPhoneEntry val_3;
    	// The single & evaluates both sides; with bypassChecks set the test is false and the press
    	// does nothing.
    	if(!nLFLAG & val_2) {
        	val_3 = entry;
        	if(nLFLAG) {
        		MPBPhoneEntry.getTxtOffice(val_3).setTextKey((String)null, (String)null);
        	} else {
        		val_2 = MPBPhoneEntry.isEnteredOffice(val_3);
        	}
        	// An office value already entered is kept untouched.
        	if(val_2) {
        		return;
        	}
        	
        	MPBPhoneEntry.getTxtOffice(entry).setText("");
        	val_3 = entry;
        	MPBPhoneEntry.getTxtOffice(val_3).setTextKey((String)null, (String)null);
        }
    	
}
}
