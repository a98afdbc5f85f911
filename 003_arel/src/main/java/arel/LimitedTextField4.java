/*
 * After a paste, cuts the owner's text field to its first 50 characters whenever the trimmed text
 * is 50 characters or longer.
 */
package arel;

import javax.swing.JTextField;

class LimitedTextField4 extends JTextField {
    final LabelHost owner;

    LimitedTextField4(LabelHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paste() {
        super.paste();
        String t = LabelHost.getTextField(this.owner).getText();
        if (t != null && t.trim().length() >= 50) {
            t = t.substring(0, 50);
            LabelHost.getTextField(this.owner).setText(t);
        }
    }
}
