/*
 * When the request completes, tries to open a socket through ProxyConnector using the stored port,
 * address, user and password, aimed at the registry's Jabber server, with 10000 passed as well.
 * The socket is closed at once, and the owning ContactRegistry gets reportSuccess if a socket came
 * back or reportError if not. onRequestError also reports an error to the same owner.
 */
package arel;

import arel.registry.Registry;

import java.net.InetSocketAddress;
import java.net.Socket;

final class SocketConnectTask
	extends AppConfig2
{
	final short port;
	
	final InetSocketAddress address;
	
	final String user; 
	
	final String password;

	private static final String errorMessage = "".intern();
		
	SocketConnectTask(short port, InetSocketAddress address, String user, String password)
	{
		super();
		this.port = port;
		this.address = address;
		this.user = user;
		this.password = password;
	}

	@Override
	public void onRequestError(Exception e)
	{
		try {
			// A failed cast or report is swallowed silently.
			ContactRegistry manager = (ContactRegistry)getOwner();
			manager.reportError(new Exception(errorMessage));
		} catch(Exception ex) {
		}
	}
 
	@Override
	public void requestComplite(Response response)
    {
		try {
			boolean result = true;
			ContactRegistry manager = (ContactRegistry)getOwner();
		
			if(result) {
				ProxyConnector parser = new ProxyConnector(true);
				Registry reg = Registry.getRegistry();
				Socket s = parser.connectWithType(port, address,
	                new InetSocketAddress(reg.getJabberServerAddress(), reg.getJabberServerPort()), 10000,
	                user, password);
				
				// Only whether a socket was returned matters. It is closed right away, and any
				// failure to close is ignored.
				boolean success = s != null;
				try {
					if(s != null)
						s.close();
				} catch(Exception e) {
				}
				
				if(!success) {
					manager.reportError(new Exception(errorMessage));
					return;
				}
				manager.reportSuccess(null);
				return;
			}
			manager.reportError(new Exception(errorMessage));
		} catch(Exception e) {
		}
    }
}
