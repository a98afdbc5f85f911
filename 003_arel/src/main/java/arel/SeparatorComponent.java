/*
 * Draws a two-pixel separator, a top and a bottom line in colors taken from the ButtonPanel. It
 * also flips ButtonPanel.toggled on each paint while AppConfig2.counter, which KeyInputListener
 * increments, is nonzero.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JComponent;

class SeparatorComponent extends JComponent {
	SeparatorComponent(ButtonPanel panel) {
		this.owner = panel;
	}

	public void paintComponent(Graphics graphics) {
		boolean flag = ButtonPanel.toggled;
		graphics.setColor(ButtonPanel.getTopLineColor(owner));
		graphics.fillRect(0, 0, getWidth(), 1);
		graphics.setColor(ButtonPanel.getBottomLineColor(owner));
		graphics.fillRect(0, 1, getWidth(), 1);
		int count = AppConfig2.counter;
		if ((count == 0 ? 0 : 1) != 0) {
			ButtonPanel.toggled = !flag;
		}
	}

	final ButtonPanel owner;
}
