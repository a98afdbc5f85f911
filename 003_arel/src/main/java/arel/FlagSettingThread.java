/*
 * A named thread that opens the owner's audio source in the background and then stores the flag as
 * the owner's enabled state.
 */
package arel;

class FlagSettingThread extends NamedThread
{
	//{{{ Instance variables
	final boolean flag;
	final AudioStream2 owner;
	//}}}
	
	//{{{ Constructor
	FlagSettingThread(AudioStream2 owner, String name, boolean flag)
	{
		super(name);
		this.owner = owner;
		this.flag = flag;
	} //}}}
	
	//{{{ run() method
	@Override
	public void run()
	{
		try
		{
			// Marks the owner as started and loading before the source is opened.
			AudioStream2.setStarted(owner, true);
			AudioStream2.setLoading(owner, true);
			AudioStream2.setSource(owner,AudioStream2.openSource(owner,AudioStream2.getSourceName(owner)));
			AudioStream2.getState(owner).enabled = flag;
		}
		catch(Exception pv_e) {}
		// Outside the try, so loading is cleared even when opening the source fails.
		AudioStream2.setLoading(owner, false);
	} //}}}
}
