package arel;

import arel.ui.MessengerPopupMenu;

class MenuManagerListMenu extends MessengerPopupMenu {
    private static final long serialVersionUID = -134405262254759291L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 78;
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

    MenuManagerListMenu(final ActionHandler choiceHost) {
        super();
        this.host = choiceHost;        
    }


}
