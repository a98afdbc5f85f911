package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Limits the owner's text field to 50 characters (ignoring surrounding
 * whitespace), beeping on overflow, and marks the field as modified while typing.
 */
class TextLimitKeyAdapter extends KeyAdapter {
    final LabelHost owner;

    TextLimitKeyAdapter(LabelHost owner) { this.owner = owner; }

    @Override
    public void keyTyped(KeyEvent e) {

        try {
            // The indicator is updated on every typed key, even one rejected below.
            LabelHost.getIndicator(this.owner).update();

            // keyTyped runs before the character lands, so 50 trimmed characters already present
            // reject the 51st.
            if (LabelHost.getTextField(this.owner).getText() != null
                    && LabelHost.getTextField(this.owner).getText().trim().length() >= 50) {
                e.consume();
                Toolkit.getDefaultToolkit().beep();
                if (!InputFlags.controlFlag) {
                    return;
                }
            }

            LabelHost.setModified(this.owner, true);
        } catch (Exception ex) {
        }
    }
}
