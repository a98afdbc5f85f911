/*
 * After the default paste, reads the owner's field and keeps only its first 100 characters when
 * the trimmed text is longer.
 */
package arel;

import javax.swing.JTextField;

// Text field that truncates a pasted string to 100 characters.
class LimitedTextField7 extends JTextField {

    final ImageHolder2 owner;

    LimitedTextField7(ImageHolder2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paste() {
        super.paste();
        try {
            String current = ImageHolder2.getTextField(owner).getText();
            // Trim applies only to the check: 101 characters ending in a space trim to 100 and
            // stay untouched.
            if (current != null && current.trim().length() > 100) {
                current = current.substring(0, 100);
                ImageHolder2.getTextField(owner).setText(current);
            }
        } catch (Exception ignored) { }
    }
}
