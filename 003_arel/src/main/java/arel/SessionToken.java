/*
 * Builds a per-user token string from fixed decoded pieces, the user name and a nonce made of four
 * SecureRandom ints passed through Math.abs and joined with a delimiter. toString returns that
 * token. A separate tick tracks whole seconds between calls to elapsedSeconds.
 */
package arel;

import java.security.SecureRandom;
import java.util.Random;

public class SessionToken {
    private String userName = null;
    private String nonce = null;
    private String token = null;
    /**
     * A single SecureRandom shared by every instance.
     */
    private static Random random = new SecureRandom();
    private long lastTick = 0;
    private static final String strings[] = {
    		decodeString(""),
    		decodeString(""),
    		decodeString("") }; 

    // The stored strings are XOR-masked with a repeating five-value key.
    private static String decodeString(String encoded)
    {
    	char[] chars = encoded.toCharArray();
    	for (int i = 0; i < chars.length; i++)
    	{
    		int key;
    		switch (i % 5)
    		{
    			case 0:
    				key = 106;
    				break;
    			case 1:
    				key = 43;
    				break;
    			case 2:
    				key = 92;
    				break;
    			case 3:
    				key = 126;
    				break;
    			default:
    				key = 115;
    				break;
    		}
    		chars[i] = (char) (chars[i] ^ key);
    	}
    	return new String(chars).intern();
    }
    		
    /**
     * Returns whole seconds since construction or the previous call and resets the tick. For
     * example, a call 2500 ms later returns 2, and a further call 400 ms after that returns 0.
     */
    public long elapsedSeconds()
    {
    	long currentTime = System.currentTimeMillis();
    	long seconds = (currentTime - lastTick) / 1000;
    	lastTick = currentTime;
    	return seconds;
    }

    public SessionToken(String userName)
    {
        try { 
        	lastTick = System.currentTimeMillis();
            this.userName = userName;
            String delimiter = "";
            String saltedName = 
            	delimiter + 
            	Math.abs(random.nextInt()) + delimiter + 
            	Math.abs(random.nextInt()) + delimiter + 
            	Math.abs(random.nextInt()) + delimiter + 
            	Math.abs(random.nextInt()) + delimiter;
            nonce = saltedName;
            // The parts are ordered as strings[2], user name, strings[0], nonce, strings[1]. If
            // construction throws before this line, token stays null and toString returns null.
            token = strings[2] + this.userName + strings[0] + nonce + strings[1];
        }
        catch(Exception ex)
        {
            ex.printStackTrace();		                
        }                        
    }       
    
    public String toString()
    {
    	return token;
    }
    
    
}
