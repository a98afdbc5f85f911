/*
 * A password field for LoginPage that, after each paste, rewrites the owner's password field with
 * EmailStringUtils.stripSymbols applied to its contents, and takes its echo-char state from the
 * owner.
 */
package arel;

import arel.ui.LoginPage;

import javax.swing.JPasswordField;

class MaskedPasswordField extends JPasswordField {
    final LoginPage owner;

    MaskedPasswordField(LoginPage owner) {
        super();
        this.owner = owner;
    }

    public void paste() {
        super.paste();

        // The whole field is read, not just the pasted part, so characters already present are
        // filtered too.
        String password = new String(LoginPage.getPasswordField(this.owner).getPassword());
        String cleaned = EmailStringUtils.stripSymbols(password);
        LoginPage.getPasswordField(this.owner).setText(cleaned);
    }

    public boolean echoCharIsSet() {
        return LoginPage.isEchoCharSet(this.owner);
    }
}
