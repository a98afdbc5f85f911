/*
 * Runs the application's extended-view update from the menu; an exception from it ends run without
 * going further.
 */
package arel.ui;

import arel.SeeUApplication;

class ExtendedViewUpdater
	implements Runnable
{
	final SearchKeyListener view;

	ExtendedViewUpdater( SearchKeyListener listener )
	{
		view = listener;
	}

	public void run()
	{
		try
		{
			SeeUApplication.getInstance().updateExtendedViewFromMenu();
		}
		catch ( Exception e )
		{
		}
	}
}
