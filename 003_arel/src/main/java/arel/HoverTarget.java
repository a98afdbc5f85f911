package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel whose look follows the pointer: its hover listeners set the state, its painted panel draws
 * in that state.
 */
class HoverTarget extends JPanel
{
	static final int NORMAL = 0;
	static final int HOVER = 1;

	private int paintState = NORMAL;

	HoverTarget()
	{
		super();
	}

	static int getPaintState(HoverTarget target)
	{
		return target.paintState;
	}

	static void paintInto(HoverTarget target, Graphics g, int state)
	{
		target.paintComponent(g);
	}

	static void enter(HoverTarget target)
	{
		target.paintState = HOVER;
		target.repaint();
	}

	static void exit(HoverTarget target)
	{
		target.paintState = NORMAL;
		target.repaint();
	}

	static void onHoverEnter(HoverTarget target)
	{
		enter(target);
	}

	static void onHoverExit(HoverTarget target)
	{
		exit(target);
	}
}
