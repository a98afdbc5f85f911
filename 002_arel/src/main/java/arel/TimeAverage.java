/*
 * Keeps a time-weighted average of numeric samples that reach setValue as strings between start
 * and stop. Each sample is weighted by the milliseconds since the previous sample, or since start
 * for the first one. Unparsable input is dropped without notice. The methods are synchronized, so
 * samples, start, stop and reset from different threads update the shared timing fields together.
 */
package arel;

import arel.ui.JRFrame;

public class TimeAverage extends GenericTimeCounter
{
	protected long lastStartTime = 0;
	protected long lastTime = 0;
	protected long valueLife = 0;
	protected long lastValueLife = 0;
	protected long currentValue = 0;
	protected long currentTime = 0;
	
        public TimeAverage()
	{
            super();
            if(totalCount != 0) {
            	JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
            }
	}   
	
    	@Override
    	public synchronized void setValue(String num) 
    	{
	        try
	        {
                    if(totalCount == 0 && !isStarted)
                        return;
                    currentValue =  Long.parseLong(num);    
                    currentTime = System.currentTimeMillis();
                    lastValueLife = currentTime - lastTime;
                    valueLife += lastValueLife;
                    
                    if((totalCount == 0) && valueLife > 0 && (totalCount == 0) && currentValue > 0)
                    {
                            // For example, start at t=0, then sample 10 at t=1000 gives (0*0 +
                            // 10*1000)/1000 = 10, and sample 20 at t=3000 gives (10*1000 +
                            // 20*2000)/3000 ≈ 16.67.
                            value = (value * (lastTime - lastStartTime) + currentValue * lastValueLife) / valueLife;
                    }
                    lastTime = currentTime;
            	}
                catch (NumberFormatException _expt){
		}
		catch( Exception e )
		{
		}
    	}

    	@Override
    	public synchronized void start()  
	{
            if(totalCount == 0 && isStarted)
                return;
            
            if(totalCount == 0) {
            	isStarted = true;
                lastStartTime = System.currentTimeMillis();
            }
            // Setting lastTime to the start time makes the first sample's weight equal the time
            // elapsed since start.
            lastTime = lastStartTime;
    	}

    	@Override
    	public synchronized void stop()  
	{
            if(totalCount == 0 && !isStarted)
                return;
            
            isStarted = false;
    	}
    
    	@Override
    	public synchronized void reset() 
	{
            super.reset();
            lastStartTime = 0;
            lastTime = 0;
            valueLife = 0;
            lastValueLife = 0;
    	}
}
