package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVMResultMouseListener extends MouseAdapter
{

	MVMResultMouseListener(MVMResultPanel mvmresultpanel)
	{
		this.mPanel=mvmresultpanel;
    }

	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		MVMResultPanel._access$300(mPanel, mouseevent.getPoint());
    }

	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		MVMResultPanel._access$400(mPanel, mouseevent.getPoint());
    }

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		MVMResultPanel._access$500(mPanel);
    }

    final MVMResultPanel mPanel;
}
