/*
 * Ties two toggles on the owner SearchField to focus. Gaining focus selects the primary toggle and
 * clears the secondary one; losing focus clears only the primary. Exceptions from these calls are
 * swallowed.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class RadioFocusListener implements FocusListener {
	
	// reference to containing object
    final SearchField owner;

    RadioFocusListener(SearchField owner) {
       this.owner = owner;
    }

    public void focusGained(FocusEvent event) {
       try {
          SearchField.getPrimaryToggle(this.owner).setSelected(true);
          SearchField.getSecondaryToggle(this.owner).setSelected(false);
       } catch (Exception e) {
          ;
       }

    }

    public void focusLost(FocusEvent event) {
       try {
          SearchField.getPrimaryToggle(this.owner).setSelected(false);
       } catch (Exception e) {
    	   ;
       }

    }
 }
