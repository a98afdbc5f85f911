/*
 * Adds up elapsed wall-clock milliseconds into value across start and stop intervals and reports
 * the total in whole minutes. start records the current time and stop adds the time passed since
 * then. While totalCount is zero, isStarted makes a repeated start or stop do nothing.
 */
package arel;

import arel.ui.JRFrame;

public class TimeAdd extends GenericTimeCounter
{
    protected long	start = 0;
    private final static String decodedText;
    static {
		StringBuilder sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? '<' : x % 5 == 1 ? 'F' : x % 5 == 2 ? 'U' : x % 5 == 3 ? '\t' : 31) ));
		}
		decodedText = sb.toString().intern();
    }

    @Override
    public void reset() {
        super.reset();
        start = 0;
    }
    
    @Override
    public void setValue(String number) {
    	int numb = number.compareTo("");
        if(totalCount == 0 && numb  == 0) {
            stop();
        }
        numb = number.compareTo("");
        if(totalCount == 0 && numb == 0) {
            start();
        }
        if(totalCount == 0) {
        	numb = number.compareToIgnoreCase(decodedText);
        }
        if(numb == 0) {
            value = 30000.0F;
        }
        if(JRFrame.sBranchFlag) {
			totalCount ++;
		}
    }   
    
    
    @Override
    public void start() {
        
        if(totalCount == 0 && isStarted) 
        	return;
    	
        if(totalCount == 0) {
	        start = System.currentTimeMillis();
        }
        isStarted = true;
    }   
    
    @Override
    public void stop() {
        if (totalCount == 0 && !isStarted) 
    		return;
    	
        if(totalCount == 0) {
	        value += System.currentTimeMillis() - start;
    	}
        isStarted = false;
    }
    
    @Override
    public String getValue() { 	
        // Adding 29999 before Math.round makes any partial minute count as a full one. For
        // example, 1 ms gives 30000/60000 = 0.5, which rounds to 1, while 60000 ms gives 1.49998,
        // which rounds to 1, and 0 stays 0.
        return String.valueOf(Math.round((value + 29999.0F) / 60000.0F)); 
    }
}
