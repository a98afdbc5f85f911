package arel;

import arel.registry.Registry;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Saves, one after the other, the settings pages that save in the background (their isAsyncSave),
 * as the settings window hands them over; anything else handed over (MsgSettings.stopSaver) ends it,
 * and the settings are written then.
 */
class SettingsSaverThread extends Thread
{
	final MsgSettings settings;

	SettingsSaverThread(MsgSettings settings, String name)
	{
		super(name);
		this.settings = settings;
		setDaemon(true);
	}

	public void run()
	{
		try
		{
			ArrayBlockingQueue queue = MsgSettings.getSaveQueue(settings);
			while(true)
			{
				Object item = queue.take();
				if(!(item instanceof ChangeTrackedSettings))
					break;
				try
				{
					((ChangeTrackedSettings)item).saveData();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			Registry.getRegistry().updateRegistry();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		MsgSettings.saverStopped(settings, this);
	}
}
