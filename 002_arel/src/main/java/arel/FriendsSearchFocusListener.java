/*
 * Handles the friend search box's focus changes. Gaining focus clears the initial text once, along
 * with its text key. Losing focus with an empty box ends the search.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FriendsSearchFocusListener extends FocusAdapter{

  final FriendsListPanel panel;

  FriendsSearchFocusListener(FriendsListPanel friendslistpanel)
  {
    panel = friendslistpanel;
    
    
  }

  public void focusGained(FocusEvent focusevent)
  {
    try
    {
        // The first-text flag is cleared here, so later focus gains keep whatever the user has
        // typed.
        if (FriendsListPanel.isFirstFindText(panel) && ImportContactsPanel.guardFlag == 0)
        {
            FriendsListPanel.getTxtFindFriend(panel).setText("");
            FriendsListPanel.getTxtFindFriend(panel).setTextKey(null, null);
            FriendsListPanel.setFirstFindText(panel, false);
        }
    }
    catch (Exception exception) {
	}
  }

  public void focusLost(FocusEvent focusevent)
  {
	int i = ImportContactsPanel.guardFlag;
    try
    {
        if(i ==0){
			// Non-blank text keeps the search running. Null or whitespace-only text falls through
			// to searchEnded; for example, "  " trims to length 0.
			if (FriendsListPanel.getTxtFindFriend(panel).getText() != null)
			{
				if (FriendsListPanel.getTxtFindFriend(panel).getText().trim().length() != 0)
					return;
			}
		}
		FriendsListPanel.searchEnded(panel);
		
    }
    catch (Exception exception)
    {
        return;
    }
  }
}
