/*
 * Text field that caps pasted input: after a paste, text longer than 31 characters once trimmed is
 * cut to its first 31.
 */
package arel;

import javax.swing.JTextField;

class LimitedTextField3 extends JTextField
{
    final /* synthetic */ LengthField owner;
    
    LimitedTextField3(final LengthField owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void paste() {
        super.paste();
        final String text = LengthField.getInputField(this.owner).getText();
        // The length check trims, but the cut keeps the untrimmed first 31 characters, so leading
        // spaces count toward the kept text.
        if (text != null && text.trim().length() > 31) {
            LengthField.getInputField(this.owner).setText(text.substring(0, 31));
        }
    }
}
