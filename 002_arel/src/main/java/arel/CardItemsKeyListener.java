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
    	boolean disabled=DataCard.disabled;
      int keyCode = e.getKeyCode();
      if (!disabled) {
        if (keyCode == 40) {
          switch (UserCardItemsList.getSelectedIndex(list))
          {
          case 0: 
            UserCardItemsList.getSecondItemButton(list).doClick(); break;
          case 1: 
            UserCardItemsList.getThirdItemButton(list).doClick(); break;
          case 2: 
            UserCardItemsList.getFourthItemButton(list).doClick(); break;
          }
          return;
        }
        
        if (keyCode == 38) {
          switch (UserCardItemsList.getSelectedIndex(list))
          {
          case 1: 
            UserCardItemsList.getFirstItemButton(list).doClick(); break;
          case 2: 
            UserCardItemsList.getSecondItemButton(list).doClick(); break;
          case 3: 
            UserCardItemsList.getThirdItemButton(list).doClick(); break;
          }
          return;
        }
        
        if (keyCode == 9) {
          ItemFocusListener listener = UserCardItemsList.getFocusListener(list);
          if (listener == null) return;
          UserCardItemsList.getFocusListener(list).fireRequestFocuse();
        }
      }
      else if (keyCode == 40) {
        UserCardItemsList.getFocusListener(list).fireRequestFocuse();
      }
    }
  }
