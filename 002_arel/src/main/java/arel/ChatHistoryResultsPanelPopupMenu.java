package arel;

import arel.ui.MessengerPopupMenu;

class ChatHistoryResultsPanelPopupMenu extends MessengerPopupMenu {
    private static final long serialVersionUID = -1142637940458250580L;
    final ChatHistoryResultsPanel panel;

    private static final String applicationKey;
    
    static {
{
String key = "";
char[] keyValue = key.toCharArray();
for(int count = 0, length = keyValue.length; count < length; count++) {
switch(count % 5) {
case 0: keyValue[count] = (char)(keyValue[count] ^ 110); break;
case 1: keyValue[count] = (char)(keyValue[count] ^ 67); break;
case 2: keyValue[count] = (char)(keyValue[count] ^ 84); break;
case 3: keyValue[count] = (char)(keyValue[count] ^ 125); break;
default: keyValue[count] = (char)(keyValue[count] ^ 14);
}
}
applicationKey = (new String(keyValue)).intern();
};
}

    ChatHistoryResultsPanelPopupMenu(ChatHistoryResultsPanel panel) {
        this.panel = panel;
    }

    @Override
    public String getApplicationKey() {
        return applicationKey;
    }
}
