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
		MRFResultPanel._access$1000(mPanel, mouseevent.getPoint());
	}
	
	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		MRFResultPanel._access$1100(mPanel, mouseevent.getPoint());
    }
	
	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		MRFResultPanel._access$1200(mPanel);
	}

	final MRFResultPanel mPanel;
}
