/*
 * Just before the combo box popup becomes visible, asks AutoCompleteComboBox to sync its
 * selection, so the sync happens before the list appears. Hiding and cancelling are ignored.
 */
package arel;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuOpenListener implements PopupMenuListener {
  final AutoCompleteComboBox owner;
  
  PopupMenuOpenListener(AutoCompleteComboBox comboBox) {
    owner = comboBox;
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    AutoCompleteComboBox.syncSelection(owner);
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }
}
