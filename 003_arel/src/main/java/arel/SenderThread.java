/*
 * Named thread that marks the sender as sending, runs Sender.send, and then clears the mark.
 */
package arel;

class SenderThread extends Thread
{
	final Sender sender;

	SenderThread(Sender sender, String name)
	{
		super(name);
		this.sender = sender;
	}

	@Override
	public void run()
	{
		try
		{
			Sender.setSending(sender, true);
			Sender.send(sender);
			// If send throws, this line is skipped and the sending flag stays set.
			Sender.setSending(sender, false);
		}
		catch(Exception ex)
		{
		}
	}
}
