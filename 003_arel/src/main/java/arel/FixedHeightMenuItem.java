/*
 * Menu item that always reports a height of 27, whatever its text.
 */
package arel;

import javax.swing.JMenuItem;

class FixedHeightMenuItem extends JMenuItem {
    public FixedHeightMenuItem(String text) {
        super(text);
    }

    @Override
    public int getHeight() {
        return 27;
    }
}
