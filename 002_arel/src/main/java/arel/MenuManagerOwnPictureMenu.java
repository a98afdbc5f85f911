package arel;

import arel.ui.MessengerPopupMenu;

class MenuManagerOwnPictureMenu extends MessengerPopupMenu {
    private static final long serialVersionUID = -8248822863560953876L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 18;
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

    MenuManagerOwnPictureMenu(ActionHandler host) {
        super();
        this.host = host;        
    }
    
}
