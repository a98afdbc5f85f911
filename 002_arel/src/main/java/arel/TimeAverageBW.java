/*
 * Time-weighted average in which each interval is weighted by the sample that held during it, the
 * previous one, not by the sample that ends it.
 */
package arel;

public class TimeAverageBW extends TimeAverage
{
	protected long lastValue = 0;
	
    @Override
    public void setValue(String num)
    {
        try
        {
            if(totalCount == 0 && !isStarted)
                return;
            currentValue =  Long.parseLong(num);    
            currentTime = System.currentTimeMillis();
            lastValueLife = currentTime - lastTime;
            valueLife += lastValueLife;
            if(totalCount == 0) {
	            // Skipping equal times avoids a zero divisor. For example, start at 0, then
	            // samples 10 at 1000 and 20 at 3000 give 0 first and then 10*2000/3000 ≈ 6.67.
	            if(currentTime != lastStartTime)
	                value = (value * (lastTime - lastStartTime) + lastValue * lastValueLife) / (currentTime - lastStartTime);
	            
	            lastTime = currentTime;
            }
            lastValue = (long)currentValue;            
        }
        catch (NumberFormatException _expt){
		}
		catch(Exception e)
		{
		}
    }
    
    @Override
    public void reset() 
	{
        super.reset();
        lastValue = 0;
    }
}
