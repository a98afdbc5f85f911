/*
 * A popup menu that keeps the ActionHandler given to its constructor in host and returns an
 * application key built once, when the class initializes.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class MenuManager$73 extends MessengerPopupMenu {
    private static final long serialVersionUID = -3671521942286306445L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        // Each character is XORed with a key chosen by its index modulo 5; for example, index 4
        // falls to the default case and uses key 9, and index 5 starts over at key 39.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 9;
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

    MenuManager$73(final ActionHandler choiceHost) {
        super();
        // The handler passed in is kept in a final field and never reassigned.
        this.host = choiceHost;        
    }

    
}
