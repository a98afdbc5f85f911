package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

/**
 * Scroll pane whose painting first asks ColumnHeaderTablePanel to draw a header for the owning
 * panel at the pane's current width and height. The normal scroll pane painting then runs on top
 * of it.
 */
class PaintingScrollPane2 extends JScrollPane {
	final ColumnHeaderTablePanel owner;

	PaintingScrollPane2(final ColumnHeaderTablePanel panel,
			final Component component) {
		super(component);
		this.owner = panel;
	}

	@Override
	public void paintComponent(final Graphics graphics) {
		ColumnHeaderTablePanel.paintHeaderFor(this.owner, graphics,
				getWidth(), getHeight());
		super.paintComponent(graphics);
	}
}
