/*
 * Runs the dispatch of a StreamConnection on its own named thread. The connection is marked
 * started before runDispatch and not started once it returns.
 */
package arel;

class ContactOwnerDispatchThread extends ManagedThread
{
	final StreamConnection owner;
	
	ContactOwnerDispatchThread(final StreamConnection owner, final String name)
	{
		super(name);
		this.owner = owner;
	}

	public void run()
	{
		StreamConnection.setStarted(owner, true);
		StreamConnection.runDispatch(owner);
		StreamConnection.setStarted(owner, false);
	}
}
