/*
 * Background thread that checks a connection every three seconds while it is running and tears it
 * down after too long without activity. On a timeout it clears the session, stops the loop, closes
 * the connection and reports a ConnectFailedException through the connection's error callback.
 */
package arel;

public class ConnectionWatchdog extends Thread {
	
	final Response connection;
	
	private static final String[] lookupStrings = { new String("").intern(), new String("").intern(), new String("").intern(), new String("").intern() };
    
    protected ConnectionWatchdog(Response conn) {
	this.connection = conn;
    }
    
    @Override
    public void run() {
        boolean available = Response.flowFlag;
	try {
	    this.connection.log(lookupStrings[3]);
	    // The loop stops once running becomes false, either on a timeout below or when set
	    // elsewhere.
	    while (this.connection.running) {
		// Because the check runs only every 3000 ms, a timeout is noticed between about 45 and 48
		// seconds after the last activity. An interrupt during sleep goes to the catch block and
		// is logged.
		Thread.sleep(3000L);
		long idle = System.currentTimeMillis() - Response.getLastActivityTime(this.connection);
		if (available) {
		    return;
		}
		// no activity for too long: drop the session and report the failure
		if (idle > 45000L && this.connection.session != null && !this.connection.suspended) {
		    this.connection.session = null;
		    this.connection.running = false;
		    this.connection.log(lookupStrings[2]);
		    this.connection.closeConnection();
		    this.connection.onRequestError(new ConnectFailedException());
		}
		if (available) {
		    break;
		}
	    }
	    this.connection.log(lookupStrings[0]);
	} catch (Exception exception) {
	    this.connection.log(lookupStrings[1] + exception);
	}
    }
}
