/*
 * Background thread that calls StateFlags.waitWhileBusy(2000) and then connects the stored button;
 * an exception from either call ends the thread silently.
 */
package arel;

class DelayedConnector extends Thread
{
	final ClickableButton button;

	DelayedConnector(ClickableButton ClickableButton_this)
	{
		button = ClickableButton_this;
	}

	@Override
	public void run()
	{
		try
		{
			StateFlags.waitWhileBusy(2000);
			ClickableButton.connect(button);
		}
		catch(Exception ex)
		{
		}
	}
}
