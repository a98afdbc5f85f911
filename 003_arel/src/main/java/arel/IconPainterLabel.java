/*
 * A label that shows the given icon and, after its normal painting, lets the owning ScreenPanel
 * draw its state on the same Graphics.
 */
package arel;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

class IconPainterLabel extends JLabel {
	final ScreenPanel owner;

	IconPainterLabel(ScreenPanel owner, Icon icon) {
        super(icon);
		this.owner = owner;
	}

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        owner.paintState(g);
    }
}
