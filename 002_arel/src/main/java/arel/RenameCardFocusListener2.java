/*
 * Mirrors focus on the rename card's toggles: gaining focus selects the first toggle and clears
 * the second, while losing it clears only the first and leaves the second as it was. Exceptions
 * are ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RenameCardFocusListener2 extends FocusAdapter
  {
    final RenameCard card;
    
    RenameCardFocusListener2(RenameCard renameDialog)
    {
      card = renameDialog;
    }
    
    @Override
    public void focusGained(FocusEvent e) {
      try {
        RenameCard.getFirstToggle(card).setSelected(true);
        RenameCard.getSecondToggle(card).setSelected(false);
      }
      catch (Exception ex) {}
    }
    
    @Override
    public void focusLost(FocusEvent e) {
      try {
        RenameCard.getFirstToggle(card).setSelected(false);
      }
      catch (Exception ex) {}
    }
  }
