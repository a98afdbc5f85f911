package arel;

class ContactOwnerDispatchThread extends ManagedThread
{
	final ContactOwner owner;
	
	ContactOwnerDispatchThread(final ContactOwner owner, final String name)
	{
		super(name);
		this.owner = owner;
	}

	public void run()
	{
		ContactOwner.setStarted(owner, true);
		ContactOwner.runDispatch(owner);
		ContactOwner.setStarted(owner, false);
	}
}
