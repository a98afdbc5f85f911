package arel;

import arel.ui.MessengerPopupMenu;

class DescriptionItem extends MessengerPopupMenu {
    final CanvasController owner;
    private static final String TEXT;
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 'F';
                break;
            case 1:
                key = 'A';
                break;
            case 2:
                key = 'r';
                break;
            case 3:
                key = 'x';
                break;
            default:
                key = '^';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        TEXT = new String(chars).intern();
    }
    
    DescriptionItem(CanvasController outer) {
        super();
        owner = outer;
    }
    
    @Override
    public String getApplicationKey() {
        return TEXT;
    }
}
