/*
 * JButton holding an AudioPanel reference; its setEnabled override only delegates to JButton.
 */
package arel;

import javax.swing.JButton;

class EnableButton extends JButton {
    final AudioPanel owner;

    EnableButton(AudioPanel owner) {
        super();
        this.owner = owner;
    }

    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
    }
}
