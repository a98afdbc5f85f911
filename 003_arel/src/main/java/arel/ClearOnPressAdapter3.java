/*
 * On mouse press, empties the search field's input and clears its text key, but only while the
 * input is enabled and the field is not locked.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearOnPressAdapter3 extends MouseAdapter {
  final SearchField owner;
  
  ClearOnPressAdapter3(SearchField field) {
    owner = field;
  }

  public void mousePressed(MouseEvent e) {
    if (SearchField.getInputField(owner).isEnabled() && !SearchField.isLocked(owner)) {
      SearchField.getInputField(owner).setText("");
      SearchField.getInputField(owner).setTextKey(null, null);
    }
  }
}
