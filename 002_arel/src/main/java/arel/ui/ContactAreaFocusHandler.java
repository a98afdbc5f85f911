/*
 * Manages the search field's hint on a ContactArea. When focus leaves a blank field, the hint text
 * and key from TEXTS are restored, the contacts view ends its search and the hint is marked shown.
 * When focus returns while the hint is shown, the field is emptied, its text key is cleared and
 * the hint is marked hidden.
 */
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
			
			if(ContactArea.getSearchField(area).getText() != null) {
			 
				// Any non-blank text keeps the user's search as it is.
				if(ContactArea.getSearchField(area).getText().trim().length() != 0) return;
			}
			
			ContactArea.getSearchField(area).setText(TEXTS[1]);
			ContactArea.getSearchField(area).setTextKey(TEXTS[0], TEXTS[2]);
			
			ContactArea.getContactsView(area).searchEnded();
			ContactArea.setSearchHintShown(area, true);
		}
		
		catch(Exception ignored) {}
	}
	
	public void focusGained(FocusEvent fe) {
		
		try { if(ContactArea.getSearchHintShown(area)) {
			
				ContactArea.getSearchField(area).setText("");
				ContactArea.getSearchField(area).setTextKey(null, null);
				ContactArea.setSearchHintShown(area, false);
			}
		}
		
		catch(Exception l) {}
	}
}
