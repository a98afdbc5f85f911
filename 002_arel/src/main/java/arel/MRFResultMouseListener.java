/*
 * Mouse listener for the column header of an MRFResultPanel. Press and release are passed to the
 * panel's static header handlers together with the event point, and leaving the header calls its
 * exit handler.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MRFResultMouseListener extends MouseAdapter
{

	MRFResultMouseListener(MRFResultPanel mrfresultpanel)
	{
		this.mPanel=mrfresultpanel;
    }

	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		MRFResultPanel.onColumnHeaderReleased(mPanel, mouseevent.getPoint());
	}
	
	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		MRFResultPanel.onColumnHeaderPressed(mPanel, mouseevent.getPoint());
    }
	
	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		MRFResultPanel.onColumnHeaderExited(mPanel);
	}

	final MRFResultPanel mPanel;
}
