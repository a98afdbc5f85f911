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
        if (FriendsListPanel._access$700(panel) && ImportContactsPanel.guardFlag == 0)
        {
            FriendsListPanel._access$500(panel).setText("");
            FriendsListPanel._access$500(panel).setTextKey(null, null);
            FriendsListPanel._access$702(panel, false);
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
			if (FriendsListPanel._access$500(panel).getText() != null)
			{
				if (FriendsListPanel._access$500(panel).getText().trim().length() != 0)
					return;
			}
		}
		FriendsListPanel._access$600(panel);
		
    }
    catch (Exception exception)
    {
        return;
    }
  }
}
