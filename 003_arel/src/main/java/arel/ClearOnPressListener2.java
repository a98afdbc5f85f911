/*
 * On a mouse press, empties the owner's text field and clears its translation key, but only while
 * the field is enabled and the owner is not editing.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearOnPressListener2 extends MouseAdapter {
    final SearchField owner;
    
    ClearOnPressListener2(SearchField ao)
    {
        owner = ao;
    }
    
    public void mousePressed(MouseEvent evt) {        
        if (owner.getTextField(owner).isEnabled() && !owner.isEditing(owner)) {
            owner.getTextField(owner).setText("");
            owner.getTextField(owner).setTextKey(null, null);
        }
    }
}
