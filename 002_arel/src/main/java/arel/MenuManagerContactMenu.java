package arel;

import arel.ui.MessengerPopupMenu;

class MenuManagerContactMenu extends MessengerPopupMenu {
    private static final long serialVersionUID = 6761254086105625228L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        appKey = new String(chars).intern();
    }

    @Override 
    public String getApplicationKey() {
        return appKey;
    }

    MenuManagerContactMenu(final ActionHandler listHost) {
        super();
        this.host = listHost;        
    }  
    
}
