package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactAreaFocusHandler extends FocusAdapter {

	final ContactArea area;
	
	private static final String[] TEXTS = new String[] {
		"",
		"",
		"",
	};
	
	ContactAreaFocusHandler(ContactArea area) {
		
		super();
		this.area = area;
	}
	
	public void focusLost(FocusEvent fe) {
		
		try {
			
			if(ContactArea._access$1600(area).getText() != null) {
			 
				if(ContactArea._access$1600(area).getText().trim().length() != 0) return;
			}
			
			ContactArea._access$1600(area).setText(TEXTS[1]);
			ContactArea._access$1600(area).setTextKey(TEXTS[0], TEXTS[2]);
			
			ContactArea._access$1700(area).searchEnded();
			ContactArea._access$1802(area, true);
		}
		
		catch(Exception ignored) {}
	}
	
	public void focusGained(FocusEvent fe) {
		
		try { if(ContactArea._access$1800(area)) {
			
				ContactArea._access$1600(area).setText("");
				ContactArea._access$1600(area).setTextKey(null, null);
				ContactArea._access$1802(area, false);
			}
		}
		
		catch(Exception l) {}
	}
}
