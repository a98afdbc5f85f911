package arel;

class InitStateThread extends Config
{
	final Flags state;
	final TaskRunner owner;
	
	InitStateThread(final TaskRunner owner, final String name, final Flags state)
	{
		super(name);
		
		this.owner = owner;
		this.state = state;
	}

	public void run()
	{						
		Response response = TaskRunner.getSplashTexture();
		state.buffer = response.getBuffer();
		state.done = true;
	}
}
