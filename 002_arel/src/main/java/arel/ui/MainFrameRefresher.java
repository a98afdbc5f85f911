/*
 * Refreshes the main frame's GUI on every list-change notification, whatever change code it
 * carries.
 */
package arel.ui;

import arel.NoOpListChangeListener;

class MainFrameRefresher extends NoOpListChangeListener {
	final SeeUMainFrame frame;

	MainFrameRefresher(SeeUMainFrame paramSeeUMainFrame)
	{
		frame = paramSeeUMainFrame;
	}

	@Override
	public void listChanged(int paramInt)
	{
		frame.updateGUI();
	}
}
