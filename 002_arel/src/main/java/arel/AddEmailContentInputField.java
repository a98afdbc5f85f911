package arel;

import arel.ui.JEmailBox;

class AddEmailContentInputField extends JEmailBox {
private static final long serialVersionUID = -7427229882407273245L;
final AddEmailContent outer;

AddEmailContentInputField(final AddEmailContent content) {
super();
outer = content;
}

@Override public void paste() {
final int appMode = AddEmailWindow.stateFlag;
super.paste();
try {
    AddEmailContent.refreshState(outer);
    String inputText = AddEmailContent.getInputField(outer).getText();
    if (appMode == 0 && inputText == null) {
        return;
    }
    int total = inputText.length();
    if (appMode == 0) {
        if (total > 200) {
            inputText = inputText.substring(0, 200);
            AddEmailContent.getInputField(outer).setText(inputText);
        }
        total = inputText.trim().length();
    }
    if (total != 0) {
        AddEmailContent.getSendButton(outer).setEnabled(true);
        if (appMode == 0) {
            return;
        }
    }
    AddEmailContent.getSendButton(outer).setEnabled(false);
} catch (final Exception exc) {
    exc.printStackTrace();
}
}

}
