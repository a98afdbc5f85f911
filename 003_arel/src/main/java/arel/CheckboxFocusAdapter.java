/*
 * Mirrors focus onto the owner's selectionToggle: the toggle is selected while the watched
 * component has focus and cleared when focus leaves. Any exception from setSelected is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CheckboxFocusAdapter extends FocusAdapter {
	
	// reference to containing object
    final FilterWindow owner;

    CheckboxFocusAdapter(FilterWindow owner) {
       this.owner = owner;
    }

    public void focusGained(FocusEvent event) {
       try {
          this.owner.selectionToggle.setSelected(true);
       } catch (Exception e) {
          ;
       }

    }

    public void focusLost(FocusEvent event) {
       try {
          this.owner.selectionToggle.setSelected(false);
       } catch (Exception e) {
          ;
       }

    }
 }
