package arel;

import javax.swing.JPanel;

/**
 * Panel that counts its own actions; its mouse and action listeners reach it through the hooks
 * below. counter and counting are the shared branch counters its labels and panels read.
 */
class CounterHolder extends JPanel
{
	static int counter;
	static int counting;

	private int count = 0;
	private boolean hover = false;

	CounterHolder()
	{
		super();
	}

	void increment()
	{
		count++;
		repaint();
	}

	static void onMouseEnter(CounterHolder holder)
	{
		holder.hover = true;
		holder.repaint();
	}

	static void onMouseExit(CounterHolder holder)
	{
		holder.hover = false;
		holder.repaint();
	}

	static void handleMouseEntered(CounterHolder holder)
	{
		onMouseEnter(holder);
	}

	static void handleMouseExited(CounterHolder holder)
	{
		onMouseExit(holder);
	}

	static void handleMouseReleased(CounterHolder holder)
	{
		holder.increment();
	}
}
