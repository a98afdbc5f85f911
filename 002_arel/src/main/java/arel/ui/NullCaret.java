/*
 * Caret for a MessengerTextArea that never shows or moves: dot and mark stay at 0, it is never
 * visible and shows no selection, paint draws nothing, and every setter, listener and install call
 * is ignored.
 */
package arel.ui;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.event.ChangeListener;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

class NullCaret implements Caret
{
	final MessengerTextArea area;

	NullCaret(MessengerTextArea mta)
	{
		area = mta;
	}

	public void addChangeListener(ChangeListener changelistener)
	{
	}

	public void deinstall(JTextComponent jcomponent)
	{
	}

	public int getBlinkRate()
	{
		// Only reported; setBlinkRate ignores its argument, so this value never changes.
		return 10000;
	}

	public int getDot()
	{
		return 0;
	}

	public Point getMagicCaretPosition()
	{
		// A new Point on each call, always at the origin.
		return new Point(0, 0);
	}

	public int getMark()
	{
		return 0;
	}

	public void install(JTextComponent jcomponent)
	{
	}

	public boolean isSelectionVisible()
	{
		return false;
	}

	public boolean isVisible()
	{
		return false;
	}

	public void moveDot(int i)
	{
	}

	public void paint(Graphics g)
	{
	}

	public void removeChangeListener(ChangeListener changelistener)
	{
	}

	public void setBlinkRate(int i)
	{
	}

	public void setDot(int i)
	{
	}

	public void setMagicCaretPosition(Point point)
	{
	}

	public void setSelectionVisible(boolean flag)
	{
	}

	public void setVisible(boolean flag)
	{
	}
}
