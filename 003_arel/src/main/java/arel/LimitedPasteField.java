/*
 * A text field that, after a paste, cuts the owner panel's input field down to 32 characters.
 */
package arel;

class LimitedPasteField extends LocalizedTextField {
    final ButtonPanel owner;

    LimitedPasteField(ButtonPanel owner, String str1, String input, String long5) {
        super(str1, input,long5);
        this.owner = owner;
    }

    @Override
    public void paste() {
        try {
            super.paste();
            String txt = ButtonPanel.getInputField(this.owner).getText();
            // A 40-character result keeps its first 32 characters; shorter text is not changed,
            // and exceptions from the paste are ignored.
            if((txt != null) && (txt.length() > 32)) {
                txt = txt.substring(0, 32);
                ButtonPanel.getInputField(this.owner).setText(txt);
            }
        } catch(Exception e) {
        }

    }
}
