/*
 * Keyboard navigation for a card's item list. The up and down arrows move between the four item
 * buttons by clicking the neighbour of the current item, and Tab hands focus on through the list's
 * item focus listener. Items are ordered account details, personal details, phone numbers,
 * interests, as indexes 0 to 3.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardItemsKeyListener extends KeyAdapter
  {
    final UserCardItemsList list;
    
    CardItemsKeyListener(UserCardItemsList cardItem)
    {
      list = cardItem;
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
    	// DataCard.disabled is read once per key press; when it is set, only the down arrow acts,
    	// and it goes straight to a focus request.
    	boolean disabled=DataCard.disabled;
      int keyCode = e.getKeyCode();
      if (!disabled) {
        // Down arrow (KeyEvent code 40) clicks the next item's button; on the last item (3)
        // nothing happens.
        if (keyCode == 40) {
          switch (UserCardItemsList.currentItemOf(list))
          {
          case 0: 
            UserCardItemsList.personalDetailsButtonOf(list).doClick(); break;
          case 1: 
            UserCardItemsList.phoneNumbersButtonOf(list).doClick(); break;
          case 2: 
            UserCardItemsList.interestsButtonOf(list).doClick(); break;
          }
          return;
        }
        
        // Up arrow (code 38) clicks the previous item's button; on the first item (0) nothing
        // happens.
        if (keyCode == 38) {
          switch (UserCardItemsList.currentItemOf(list))
          {
          case 1: 
            UserCardItemsList.accountDetailsButtonOf(list).doClick(); break;
          case 2: 
            UserCardItemsList.personalDetailsButtonOf(list).doClick(); break;
          case 3: 
            UserCardItemsList.phoneNumbersButtonOf(list).doClick(); break;
          }
          return;
        }
        
        // Tab (code 9) passes focus on only when an item focus listener is registered.
        if (keyCode == 9) {
          ItemFocusListener listener = UserCardItemsList.itemListenerOf(list);
          if (listener == null) return;
          UserCardItemsList.itemListenerOf(list).fireRequestFocuse();
        }
      }
      else if (keyCode == 40) {
        UserCardItemsList.itemListenerOf(list).fireRequestFocuse();
      }
    }
  }
