package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexActionListener implements ActionListener
{

	final Pager pager;
	final ActionHandler actionPanel;

	IndexActionListener( ActionHandler actionPanel, Pager pager)
	{
		this.actionPanel = actionPanel;
		this.pager = pager;
	}

	public void actionPerformed( ActionEvent event)
	{
		this.pager.selectIndex( 0);
	}
}
