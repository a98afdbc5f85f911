/*
 * Checks whether a connection can be made through a given proxy type and address to the server
 * address and port held in Registry, once the inherited request completes. onComplete opens a
 * socket via ProxyConnector with a timeout argument of 10000, closes it at once and reports the
 * outcome to the AccountSession callback. onError reports failure. Failures are reported as an
 * Exception carrying errorMessage, and any exception inside either handler is swallowed.
 */
package arel;

import arel.registry.Registry;

import java.net.InetSocketAddress;
import java.net.Socket;

class ConnectionTester extends ClientConfig {
	
	final short type; final InetSocketAddress address; final String user; final String password;
	
	ConnectionTester(short type, InetSocketAddress address, String user, String password) {
		super();
		this.type=type; this.address=address; this.user=user; this.password=password;
	}
	
	private static final String errorMessage="".intern();
	
	@Override
	public void onError(Exception result) {
		
		try {
			
			AccountSession context=(AccountSession) getCallback();
			
			context.handleError(new Exception(errorMessage));
			
		} catch(Exception x) { }
		
	}
	
	@Override
	public void onComplete(BaseRequest result) {
		
		// Read once up front; the branches below report differently depending on whether it is
		// zero.
		int flag=FlowFlags.state;
		
		try {
			
			boolean result2=false;
			
			AccountSession context=(AccountSession) getCallback();
			
			ProxyConnector connector=new ProxyConnector(true);
			
			Registry preferences=Registry.getRegistry();
			
			Socket s=connector.connectWithType(type, address, new InetSocketAddress(preferences.getJabberServerAddress(), preferences.getJabberServerPort()), 10000, user, password);
			
			if(s!=null) {
				result2=true;					
			}
			
			// The socket only shows that a connection is possible, so it is closed right away; a
			// failing close is ignored and leaves result2 unchanged.
			try {
				
				if(s!=null) {
					s.close();
				}
				
				s=null;
				
			} catch(Exception xx) { }
			
			// Failure calls handleError, and also handleResult(null) when flag is nonzero; success
			// calls handleResult(null) only.
			if(!result2) {
				
				context.handleError(new Exception(errorMessage));
				
				if(flag!=0) {
					context.handleResult(null);
				}
			
			} else {
				
				context.handleResult(null);
				
			}
			
			// With flag 0 the method ends here; otherwise an error is also reported, so a nonzero
			// flag yields both an error and a result on either path.
			if(flag==0) {
				return;
			}
			
			context.handleError(new Exception(errorMessage));
			
		} catch(Exception x) { }
		
	}
	
}
