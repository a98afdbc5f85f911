package arel;

import arel.ui.MessengerPopupMenu;

class VideoCallWindowActionsMenu extends MessengerPopupMenu {
    final VideoCallWindow videoCallWindow;
    private static final String applicationKey;
    
    VideoCallWindowActionsMenu(VideoCallWindow win) {
        this.videoCallWindow = win;
    }
    
    @Override
    public String getApplicationKey() {
        return applicationKey;
    }
    
    static {
        // XOR-decode the embedded string with a five-character rolling key
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = 'L';
                    break;
                }
                case 1: {
                    key = 'H';
                    break;
                }
                case 2: {
                    key = 'F';
                    break;
                }
                case 3: {
                    key = 'z';
                    break;
                }
                default: {
                    key = 'V';
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        applicationKey = new String(chars).intern();
    }
}
