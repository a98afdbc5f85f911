/*
 * A popup menu that keeps the ActionHandler given to its constructor in host and returns an
 * application key computed once in its static initializer.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class MenuManager$62 extends MessengerPopupMenu {
    private static final long serialVersionUID = 3783210334903333747L;
    
    
    final ActionHandler host;
    private static final String appKey;

    static {
        // Decodes the masked application key.
        char[] chars = "".toCharArray();
        // Each character is XORed with a key chosen by its index modulo 5; for example, index 8
        // gives 8 % 5 = 3 and key 108, and the pattern repeats every five characters.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 97;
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

    MenuManager$62(final ActionHandler listHost) {
        super();
        // The handler is kept as it was passed in, in a final field.
        this.host = listHost;        
    }
}
