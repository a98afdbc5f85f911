/*
 * A text field whose paste is followed by truncation to 31 characters. It reads and rewrites the
 * input field obtained from the owning LengthField.
 */
package arel;

import javax.swing.JTextField;

class LimitedTextField2 extends JTextField {
    final LengthField lengthField;

    LimitedTextField2(LengthField lengthField) {
        super();
        this.lengthField = lengthField;
    }

    // truncates pasted text to 31 characters
    @Override
    public void paste() {
        super.paste();

        String text = LengthField.getInputField(lengthField).getText();

        if (text != null) {
            // Length is tested on the trimmed text, so leading or trailing spaces alone never
            // trigger the cut. The substring then keeps the first 31 raw characters.
            if (text.trim().length() > 31) {
                String newText = text.substring(0, 31);
                LengthField.getInputField(lengthField).setText(newText);
            }
        }
    }
}
