/*
 * Lets FriendsListPanel paint an overlay on each repaint: the normal scroll-pane painting runs
 * first, then paintOverlay receives the Graphics and the pane's current width and height.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

@SuppressWarnings("serial")
class ScrollPaneWithOverlay
extends JScrollPane
{
	final FriendsListPanel panel;
	ScrollPaneWithOverlay(final FriendsListPanel panel, final Component view)
	{
		super(view);
		this.panel = panel;
	}
	@Override
	public void paintComponent(final Graphics g)
	{
		super.paintComponent(g);
		panel.paintOverlay(g, getWidth(), getHeight());
	}
}
