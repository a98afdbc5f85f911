package arel;

import javax.swing.JPasswordField;

class MaskedPasswordField extends JPasswordField {
    final ControlPanel owner;

    MaskedPasswordField(ControlPanel owner) {
        super();
        this.owner = owner;
    }

    public void paste() {
        super.paste();

        String password = new String(ControlPanel.getPasswordField(this.owner).getPassword());
        String cleaned = EmailStringUtils.stripSymbols(password);
        ControlPanel.getPasswordField(this.owner).setText(cleaned);
    }

    public boolean echoCharIsSet() {
        return ControlPanel.isEchoCharEnabled(this.owner);
    }
}
