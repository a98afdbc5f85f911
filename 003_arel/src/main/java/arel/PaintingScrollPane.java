/*
 * Lets the owning TablePanel paint at the pane's current size before the standard scroll-pane
 * painting runs.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class PaintingScrollPane extends JScrollPane {

	final TablePanel owner;

	PaintingScrollPane(TablePanel owner, Component child) {
		super(child);
		this.owner = owner;
	}

	@Override
	public void paintComponent(Graphics g) {
		TablePanel.paintCornerAt(owner, g, getWidth(), getHeight());
		super.paintComponent(g);
	}
}
