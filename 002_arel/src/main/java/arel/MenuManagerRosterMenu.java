package arel;

import arel.ui.MessengerPopupMenu;

class MenuManagerRosterMenu extends MessengerPopupMenu {
    private static final long serialVersionUID = 8097222799005029587L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 6;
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

    MenuManagerRosterMenu(final ActionHandler choiceHost) {
        super();
        this.host = choiceHost;        
    }
    
}
