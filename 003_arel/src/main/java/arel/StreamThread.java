/*
 * A named thread that moves the player's channel to a pending seek or resume position and then
 * streams. It marks the player running and not finished at start, and finished and stopped at the
 * end.
 */
package arel;

class StreamThread extends Thread
{
	//{{{ Instance variables
	final RecordPlayer target;
	//}}}

	//{{{ Constructor
	StreamThread(RecordPlayer target, String name)
	{
		super(name);
		this.target = target;
	}
	//}}}

	//{{{ run() method
	@Override
	public void run()
	{
		RecordPlayer.setRunning(target,true);
		RecordPlayer.setFinished(target,false);
		
		try
		{
			seek:
			{
				// Only positive positions count; the reset to -1 makes one seek apply only once.
				if(RecordPlayer.getPendingSeek(target) > 0)
				{
					RecordPlayer.getChannel(target).position(RecordPlayer.getPendingSeek(target));
					RecordPlayer.setPendingSeek(target,-1L);
					// After a seek, the resume check is skipped unless
					// StreamFlags.alwaysCheckPosition is set.
					if(!StreamFlags.alwaysCheckPosition) break seek;
				}
				if(target.getResumePosition() > 0)
				{
					// Moves the channel only when it is not already at the resume position.
					if(RecordPlayer.getChannel(target).position() != target.getResumePosition()) RecordPlayer.getChannel(target).position(target.getResumePosition());
				}
			}
			
			RecordPlayer.stream(target);
		}
		catch(Exception pv_ex)
		{
			// Errors raised while the player is closing are dropped without a trace.
			if(! RecordPlayer.isClosing(target))
			{
				RecordPlayer.setRunning(target,true);
				RecordPlayer.setFinished(target,false);
				pv_ex.printStackTrace();
			}
		}
		
		// Reached after success or failure, so the end state is always finished and not running.
		RecordPlayer.setFinished(target,true);
		RecordPlayer.setRunning(target,false);
	} //}}}
}
