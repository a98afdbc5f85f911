package arel;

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
			
			Settings context=(Settings) getCallback();
			
			context.handleError(new Exception(errorMessage));
			
		} catch(Exception x) { }
		
	}
	
	@Override
	public void onComplete(BaseRequest result) {
		
		int flag=FlowFlags.state;
		
		try {
			
			boolean result2=false;
			
			Settings context=(Settings) getCallback();
			
			ProxyConnector connector=new ProxyConnector(true);
			
			AppConfig3 preferences=AppConfig3.getInstance();
			
			Socket s=connector.connectTo(type, address, new InetSocketAddress(preferences.getServerHost(), preferences.getServerPort()), 10000, user, password);
			
			if(s!=null) {
				result2=true;					
			}
			
			try {
				
				if(s!=null) {
					s.close();
				}
				
				s=null;
				
			} catch(Exception xx) { }
			
			if(!result2) {
				
				context.handleError(new Exception(errorMessage));
				
				if(flag!=0) {
					context.handleResult(null);
				}
			
			} else {
				
				context.handleResult(null);
				
			}
			
			if(flag==0) {
				return;
			}
			
			context.handleError(new Exception(errorMessage));
			
		} catch(Exception x) { }
		
	}
	
}
