/*
 * A popup menu that keeps the ActionHandler passed to its constructor in host and reports an
 * application key built once, when the class loads.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class MenuManager$41 extends MessengerPopupMenu {
    private static final long serialVersionUID = -481705327437159349L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        // Each character is XORed with a key chosen by its index modulo 5; for example, index 6
        // gives 6 % 5 = 1 and key 120, so the keys repeat every five characters.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 65;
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

    MenuManager$41(final ActionHandler listHost) {
        super();
        // The handler is stored unchanged and never replaced, since the field is final.
        this.host = listHost;        
    }      
    
}
