package arel;

class ComponentStartThread extends Thread
{
	final ComponentParent parent;

	ComponentStartThread(ComponentParent ComponentParent_this)
	{
		parent = ComponentParent_this;
	}

	@Override
	public void run()
	{
		try
		{
			ComponentParent.setStarting(parent, true);
			ComponentParent.setBusy(parent, true);
			Audio.setMuted(false);
			ComponentParent.applySettings(parent, ComponentParent.getSettings(parent));
			ComponentParent.setIdle(parent, false);
			ComponentParent.setState(parent, (byte) 7);
			ComponentParent.refresh(parent);
			ComponentParent.start(parent);
		}
		catch(Exception ex)
		{
		}
	}
}
