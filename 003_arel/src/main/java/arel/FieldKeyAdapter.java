package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Character-level filter for the owner's text field.
 * Consumes § and ± characters on type, enforces a 50-char limit on keyTyped
 * and marks the field as modified. On keyReleased an empty field is marked
 * unmodified, otherwise the owner is updated.
 */
class FieldKeyAdapter extends KeyAdapter {
    final RepaintOwner owner;

    FieldKeyAdapter(RepaintOwner owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        try {
            char ch = e.getKeyChar();
            if (ch == 0xa7 || ch == 0xb1) {
                e.consume();
                return;
            }

            String text = RepaintOwner.getTextField(owner).getText();
            // Counts surrounding whitespace too; the check precedes insertion, so 50 characters
            // already present block the 51st.
            if (text != null && text.length() >= 50) {
                e.consume();
                return;
            }

            RepaintOwner.setModified(owner, true);
        } catch (Exception ex) {
        }
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        try {
            String current = RepaintOwner.getTextField(owner).getText();

            // A blank field counts as unmodified and updates the owner only when
            // RepaintOwner.controlFlag is nonzero; non-blank text always updates it.
            if (current == null || current.trim().length() == 0) {
                RepaintOwner.setModified(owner, false);

                if (RepaintOwner.controlFlag == 0) {
                    return;
                }

                owner.update();
                return;
            }
            owner.update();
        } catch (Exception e) {
        }
    }
}
