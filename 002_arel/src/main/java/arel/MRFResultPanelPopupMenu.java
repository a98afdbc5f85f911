package arel;

import arel.ui.MessengerPopupMenu;

class MRFResultPanelPopupMenu extends MessengerPopupMenu
{
    final MRFResultPanel owner;

    MRFResultPanelPopupMenu(final MRFResultPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public String getApplicationKey()
    {
        return applicationKey;
    }

    private static final String applicationKey;
    
    // The key is stored masked and unmasked once at class load
    static 
    { 
    	char[] keyChars = "".toCharArray();
    	for (int i = 0; i < keyChars.length; i++)
    	{
    		int mask;
    		switch (i % 5)
    		{
    			case 0: mask = 103; break;
    			case 1: mask = 52; break;
    			case 2: mask = 106; break;
    			case 3: mask = 43; break;
    			default: mask = 66; break;
    		}
    		keyChars[i] ^= mask;
    	}
    	applicationKey = new String(keyChars).intern(); 
    }    
}
