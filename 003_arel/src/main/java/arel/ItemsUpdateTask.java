package arel;

import java.util.ArrayList;

/**
 * Hands a list that the AsyncEventForwarder got on to its AppController, on the event thread (the
 * list form of SubmitRunnable).
 */
class ItemsUpdateTask implements Runnable
{
	final AsyncEventForwarder client;
	final ArrayList items;

	ItemsUpdateTask(AsyncEventForwarder client, ArrayList items)
	{
		this.client = client;
		this.items = items;
	}

	public void run()
	{
		this.client.owner.submit(this.items);
	}
}
