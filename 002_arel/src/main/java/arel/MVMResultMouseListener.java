package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for the column header of an MVMResultPanel. Presses and releases are sent to the
 * panel's static handlers together with the mouse point, and leaving the header calls the panel's
 * exit handler.
 */
class MVMResultMouseListener extends MouseAdapter
{

	MVMResultMouseListener(MVMResultPanel mvmresultpanel)
	{
		this.mPanel=mvmresultpanel;
    }

	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		MVMResultPanel.onColumnHeaderReleased(mPanel, mouseevent.getPoint());
    }

	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		MVMResultPanel.onColumnHeaderPressed(mPanel, mouseevent.getPoint());
    }

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		MVMResultPanel.onColumnHeaderMouseExitEvent(mPanel);
    }

    final MVMResultPanel mPanel;
}
