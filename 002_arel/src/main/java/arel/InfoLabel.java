package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * The line under the list of files to send that tells their number and size.
 */
class InfoLabel extends JLabel
{
	final ListFiles owner;

	InfoLabel(ListFiles owner)
	{
		super();
		this.owner = owner;
	}

	protected void paintComponent(Graphics g)
	{
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);
	}
}
