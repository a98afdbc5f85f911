package arel;

class SettingsThread extends Thread
{
	final ComponentParent parent;

	SettingsThread(ComponentParent componentparent)
	{
		parent = componentparent;
	}

	public void run()
	{
		try
		{
                    ComponentParent.prepareRestart(parent);
                    ComponentParent.releaseResources(parent);

                    if(ComponentParent.getPlayer(parent)!=null)
                    {

                            ComponentParent.getPlayer(parent).stop();
                            ComponentParent.setPlayer(parent, ((Mp3Player) (null)));
                    }
                    
                    ComponentParent.setPlayer(parent, new Mp3Player(ComponentParent.getPlayerSource(parent), true));                  

                    if(ComponentParent.getState(parent)==7||ComponentParent.getState(parent)==5) Audio.setActive(true);
                    ComponentParent.setPosition(parent, 0L);
                    ComponentParent.setPaused(parent, false);
                    ComponentParent.setStatus(parent, (byte)6);
                    ComponentParent.update(parent);

		}
		catch(Exception _e) 
		{
		}	
	}
}
