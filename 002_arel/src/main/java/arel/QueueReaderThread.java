/*
 * Consumer thread for the usage tracker's message queue. It blocks on take, splits each message
 * into a numeric code and a payload, and passes both to the tracker's handler. The running flag is
 * set before the loop and reset in finally, whatever ends the loop.
 */
package arel;

import arel.ui.JRFrame;

import arel.Profiler;

class QueueReaderThread extends Thread{

   private static final String StatsController_[] = { "", "", "", ""};

  final UsageTracker owner;

  QueueReaderThread(UsageTracker usagetracker, String s)
  {
    super(s);
    owner = usagetracker;
  }

  public void run()
  {
    int index_next = UsageTracker.guardFlag;
    UsageTracker.setRunning(true);
    int i = 0;
    try{
		UsageTracker.setProfiler(owner, Profiler.getProfiler());
	    UsageTracker.log(owner, StatsController_[3]);
	    
	    while (UsageTracker.getQueue() != null && index_next == 0)
	    {
	        // A code that failed to parse leaves i at -1. The continue below comes back here, and
	        // this break ends the loop, so a single malformed message stops the reader.
	        if (i == -1)
	            break;
	        String s = (String)UsageTracker.getQueue().take();
	        try
	        {
	            i = Integer.parseInt(s.substring(0, s.indexOf("")));
	        }
	        catch (Exception exception)
	        {
	            i = -1;
	        }
	        if (i == -1)
	            continue;
	        if (index_next != 0)
	            break;
	        // Codes 1000 and 1001 are handled without marking the tracker as changed; a code such
	        // as 5 sets the changed flag.
	        if (i != 1000 && i != 1001)
	            UsageTracker.setChanged(Boolean.valueOf(true));
	        String s2 = s.substring(s.indexOf("") + 1, s.length());
	        UsageTracker.handleMessage(owner, i, s2);
	        if (index_next != 0)
	        {
	            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
	            break;
	        }
	    }
    }catch (Exception exception){
    	// A ClassCastException, for example from a non-String queue element, is logged with a
    	// different message than other failures.
    	if (index_next == 0 && exception instanceof ClassCastException)
    		UsageTracker.log(owner, Thread.currentThread().getName() + StatsController_[1]);
    	else
    		UsageTracker.log(owner, Thread.currentThread().getName() + StatsController_[0]);
    }
    finally{
    	UsageTracker.setRunning(false);
        UsageTracker.log(owner, StatsController_[2]);
	}    
  }

  
}
