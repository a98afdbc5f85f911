/*
 * Passes mouse presses and releases, with the owning SliderUI, to its static handlePress and
 * handleRelease; other mouse events keep MouseAdapter's empty defaults.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressReleaseAdapter extends MouseAdapter
{
	final SliderUI owner;

	PressReleaseAdapter(SliderUI ref)
	{
		super();

		owner=ref;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		SliderUI.handlePress(owner, e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		SliderUI.handleRelease(owner, e);
	}
}
