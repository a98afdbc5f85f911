package arel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ProxyConnector{
	private boolean connecting = false;
	private ConnectRequestBuilder connectRequest = null;
	public int timeout = 0;

	private Socket socket = null;
	private boolean handshakeDone = false;
	private SSLSocket sslSocket = null;
	private volatile boolean retried = false;
	private boolean proxyOnly = false;
	// Set from the credential dialog; with proxyOnly it stops further prompts and tunnelling attempts
	private boolean credentialsInvalid = false;
	private static TrustManager[] trustManagers;

	public ProxyConnector(){
	}

	public ProxyConnector(boolean proxyOnly){
		this.proxyOnly = proxyOnly;
	}

	static {
		try{
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore)null);
			trustManagers = tmf.getTrustManagers();
		}
		catch (Exception e){
			trustManagers = null;
		}
	}
	/**
	 * Based on the proxy type in use and authentication settings, establishes
	 * tunnel to the server.
	 *
	 * @param endpoint server socket address(IP address and port number)
	 * @param timeout timeout specified in milliseconds
	 * @return established socket, <code>null</code> if failed
	 * @throws IOException
	 */
	public Socket connect(SocketAddress endpoint, int timeout) throws IOException{
		AppSettings settings = AppSettings.getInstance();
		connecting = true;
		this.timeout = timeout;
		try{
			if (socket != null){
				try{
					if (socket.isConnected()){
						socket.close();
					}
				}
				catch (Exception e){
				}
			}
			socket = new Socket();
			socket.connect(endpoint, timeout);
		}
		catch (Exception e){
			try{
				if (socket.isConnected()){
					socket.close();
				}
			}
			catch (Exception e1){
			}

			socket = null;
		}
		if (socket == null){
			socket = new Socket();
			ProxyResolver proxyDetector;
			Proxy[] proxies;
			switch (settings.getProxyType()) {
				case 1:
					socket = openTunnel(settings.getProxyHost(), settings.getProxyPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
					if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
						if (!(socket instanceof SSLSocket)){
							sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
							socket = sslSocket;
						}
					}
					break;
				case 0:
					proxyDetector = new ProxyResolver();
					proxyDetector.refresh();
					proxies = proxyDetector.getProxies();
					if ((proxies = mergeProxies(proxies, AppSettings.getInstance().getUserProxies())) == null){
						socket.connect(endpoint, timeout);
						break;
					}
					for (int i = 0; (socket == null || !socket.isConnected()) && i < proxies.length; i++){
						InetSocketAddress detectedAddr = (InetSocketAddress)proxies[i].address();
						socket = openTunnel(detectedAddr.getHostName(), detectedAddr.getPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
						if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
							if (!(socket instanceof SSLSocket)){
								sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
								socket = sslSocket;
							}
						}
					}
					break;
				case 2:
					try{
						socket.connect(endpoint, timeout);
						if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
							if (!(socket instanceof SSLSocket)){
								sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
								socket = sslSocket;
							}
						}
					}
					catch (Exception e){
						socket = null;
						socket = new Socket();
						proxyDetector = new ProxyResolver();
						proxyDetector.refresh();
						proxies = proxyDetector.getProxies();
						if ((proxies = mergeProxies(proxies, AppSettings.getInstance().getUserProxies())) == null){
							socket.connect(endpoint, timeout);
							break;
						}
						InetSocketAddress detectedAddr = null;
						for (int i = 0; (socket == null || !socket.isConnected()) && i < proxies.length; i++){
							detectedAddr = (InetSocketAddress)proxies[i].address();
							socket = openTunnel(detectedAddr.getHostName(), detectedAddr.getPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
							if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
								if (!(socket instanceof SSLSocket)){
									sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
									socket = sslSocket;
								}
							}
						}
						if (socket != null && socket.isConnected()){
							settings.setProxyName("");
							settings.setProxyHost(detectedAddr.getHostName());
							settings.setProxyPort(detectedAddr.getPort() + "");
							settings.save();
						}
					}
			}
			return socket;
		}
		if (((InetSocketAddress)endpoint).getPort() == 443){
			if (!(socket instanceof SSLSocket)){
				sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
				socket = sslSocket;
			}
		}
		return socket;
	}

	/**
	 * Based on the proxy type in use and authentication settings, establishes
	 * tunnel to the server. If unsuccessful, the method retries once on another
	 * port and otherwise returns <code>null</code>
	 *
	 * @param endpoint server socket address(IP address and port number)
	 * @param timeout timeout specified in milliseconds
	 * @return established socket, <code>null</code> if failed
	 * @throws IOException
	 */
	public Socket connectWithFallback(SocketAddress endpoint, int timeout) throws IOException{
		AppSettings settings = AppSettings.getInstance();
		connecting = true;
		this.timeout = timeout;
		try{
			if (socket != null){
				try{
					if (socket.isConnected()){
						socket.close();
					}
				}
				catch (Exception e){
				}
			}
			socket = new Socket();
			System.currentTimeMillis();
			socket.connect(endpoint, timeout);
		}
		catch (Exception e){
			try{
				if (socket.isConnected()){
					socket.close();
				}
			}
			catch (Exception e1){
			}

			socket = null;
		}
		if (socket == null){
			socket = new Socket();
			ProxyResolver proxyDetector;
			Proxy[] proxies;
			switch (settings.getProxyType()) {
				case 1:
					socket = openTunnel(settings.getProxyHost(), settings.getProxyPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
					if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
						if (!(socket instanceof SSLSocket)){
							sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
							socket = sslSocket;
						}
					}
					break;
				case 0:
					proxyDetector = new ProxyResolver();
					proxyDetector.refresh();
					proxies = proxyDetector.getProxies();
					proxies = mergeProxies(proxies, AppSettings.getInstance().getUserProxies());
					try{
						if (proxies == null){
							socket.connect(endpoint, timeout);
							break;
						}
						for (int i = 0; (socket == null || !socket.isConnected()) && i < proxies.length; i++){
							InetSocketAddress detectedAddr = (InetSocketAddress)proxies[i].address();
							socket = openTunnel(detectedAddr.getHostName(), detectedAddr.getPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
							if (socket != null){
								if (!(socket instanceof SSLSocket)){
									sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
									socket = sslSocket;
								}
							}
						}
					}
					catch (Exception exe){
						socket = null;
					}
					break;
				case 2:
					try{
						socket.connect(endpoint, timeout);
						if (socket != null && ((InetSocketAddress)endpoint).getPort() == 443){
							if (!(socket instanceof SSLSocket)){
								sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
								socket = sslSocket;
							}
						}
					}
					catch (Exception e){
						socket = null;
					}
					return socket;
			}
		}
		else{
			if (socket != null && socket.getPort() == 443){
				if (!(socket instanceof SSLSocket)){
					sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
					socket = sslSocket;
				}
			}
		}
		if (socket == null || (socket != null && !socket.isConnected())){
			if (socket != null){
				socket = null;
			}
			if ((((InetSocketAddress)endpoint).getPort() != 443)){
				if (!retried){
					retried = true;
					return connectWithFallback(new InetSocketAddress(((InetSocketAddress)endpoint).getHostName(), 443), timeout);
				}
			}
			else{
				if (!retried){
					int portToRetry = AppSettings.getInstance().getFallbackPort();
					retried = true;

					return connectWithFallback(new InetSocketAddress(((InetSocketAddress)endpoint).getHostName(), portToRetry), timeout);
				}
			}
		}
		if (socket != null){
			System.err.println(strings[4]);
			System.err.println(strings[2] + socket + "");
			System.err.println(strings[3]);
		}
		return socket;
	}

	/**
	 * Establishes tunnel to the next hop proxy specified by nhpHost and nhpPort
	 * optionally performing authentication with the next hop proxy. Uses username
	 * and password if supplied.
	 *
	 * @param proxyType proxy type
	 * @param nhpEndpoint Next Hop InetSocketAddress.
	 * @param endpoint destination to be reached socket address(IP address and port number)
	 * @param timeout used to specified socket timeout
	 * @param username username to be used to authenticate with the next hop proxy
	 * @param password password to be used to authenticate with the next hop proxy
	 * @return established socket, <code>null</code> if failed
	 * @throws IOException
	 */
	public Socket connectTo(short proxyType, SocketAddress nhpEndpoint, SocketAddress endpoint, int timeout, String username, String password) throws IOException{
		AppSettings settings = AppSettings.getInstance();
		connecting = true;
		this.timeout = timeout;
		if (socket == null){
			socket = new Socket();
			ProxyResolver proxyDetector;
			Proxy[] proxies;
			switch (proxyType) {
				case 1:
					socket = openTunnel(((InetSocketAddress)nhpEndpoint).getHostName(), ((InetSocketAddress)nhpEndpoint).getPort(), username, password, (InetSocketAddress)endpoint);
					if (socket != null){
						if (!(socket instanceof SSLSocket)){
							sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
							socket = sslSocket;
						}
					}
					break;
				case 0:
					try{
						socket.connect(endpoint, timeout);
						if (socket != null && socket.getPort() == 443){
							if (!(socket instanceof SSLSocket)){
								sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
								socket = sslSocket;
							}
						}
					}
					catch (Exception e){
						socket = null;
					}
					if (socket == null){
						proxyDetector = new ProxyResolver();
						proxyDetector.refresh();
						proxies = proxyDetector.getProxies();
						if ((proxies = mergeProxies(proxies, AppSettings.getInstance().getUserProxies())) == null){
							socket.connect(endpoint, timeout);
							break;
						}
						if(credentialsInvalid){
							break;

						}
						for (int i = 0; (socket == null || !socket.isConnected()) && i < proxies.length; i++){
							InetSocketAddress detectedAddr = (InetSocketAddress)proxies[i].address();
							socket = openTunnel(detectedAddr.getHostName(), detectedAddr.getPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
							if (socket != null){
								if (!(socket instanceof SSLSocket)){
									sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
									socket = sslSocket;
								}
							}
						}
					}
					break;
				case 2:
					try{
						socket.connect(endpoint, timeout);
						if (socket != null && socket.getPort() == 443){
							if (!(socket instanceof SSLSocket)){
								sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
								socket = sslSocket;
							}
						}
					}
					catch (Exception e){
						socket = null;
					}
			}
		}
		else{
			if (socket != null && socket.getPort() == 443){
				if (!(socket instanceof SSLSocket)){
					sslSocket = upgradeToSsl(socket, ((InetSocketAddress)endpoint).getHostName());
					socket = sslSocket;
				}
			}
		}
		return socket;
	}

	/**
	 * Based on the proxy type in use and authentication settings, establishes
	 * tunnel to the server if the connection is https(SSL). Otherwise a socket
	 * is created directly connecting to the server.
	 *
	 * @param endpoint server socket address (IP address and port number)
	 * @param timeout timeout specified in milliseconds
	 * @return established socket, <code>null</code> if failed
	 * @throws IOException
	 */
	public Socket connectDirect(SocketAddress endpoint, int timeout) throws IOException{
		AppSettings settings = AppSettings.getInstance();
		this.timeout = timeout;
		try{
			if (socket != null){
				try{
					if (socket.isConnected()){
						socket.close();
					}
				}
				catch (Exception e){
				}
			}
			socket = new Socket();
			socket.connect(endpoint, timeout);
		}
		catch (Exception e){
			try{
				if (socket.isConnected()){
					socket.close();
				}
			}
			catch (Exception e1){
			}

			socket = null;
		}
		if (socket == null){
			socket = new Socket();
			ProxyResolver proxyDetector;
			Proxy[] proxies;
			switch (settings.getProxyType()) {
				case 1:
					if (((InetSocketAddress)endpoint).getPort() == 443){
						socket = openTunnel(settings.getProxyHost(), settings.getProxyPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);
					}
					break;
				case 0:
					if (((InetSocketAddress)endpoint).getPort() == 443){
						proxyDetector = new ProxyResolver();
						proxyDetector.refresh();
						proxies = proxyDetector.getProxies();
						if (proxies == null){
							socket.connect(endpoint, timeout);
							break;
						}
						else{
							InetSocketAddress detectedAddr = (InetSocketAddress)proxies[0].address();
							socket = openTunnel(detectedAddr.getHostName(), detectedAddr.getPort(), settings.getProxyUser(), settings.getProxyPassword(), (InetSocketAddress)endpoint);

						}
					}
					break;
				case 2:
					socket.connect(endpoint, timeout);
			}
		}
		return socket;
	}

	/**
	 * Establishes tunnel to the specified host and port number using a request
	 * formatted according to HTTP Tunneling specification.
	 *
	 * @param host host name or IP address of the next hop proxy or HTTP server
	 * @param port port number of server listening for requests
	 * @param username username used during authentication process
	 * @param password password used during authentication process
	 * @param endpoint address of the host to be reached
	 * @return established socket, <code>null</code> if failed
	 * @throws IOException
	 */
	private Socket openTunnel(String host, int port, String username, String password, InetSocketAddress endpoint) throws IOException{
		try{
			socket.connect(new InetSocketAddress(host, port), 2000);
			OutputStream outputStream = socket.getOutputStream();
			connectRequest = new ConnectRequestBuilder(this, null);
			byte[] requestBytes = connectRequest.createConnectRequest(endpoint.getHostName(), endpoint.getPort());
			outputStream.write(requestBytes);
		}
		catch (Exception e){
			return null;
		}
		ProxyResponse proxyResponse = readResponse(socket.getInputStream());
		if (proxyResponse != null){
			switch (proxyResponse.statusCode) {
				case 200:
					break;
				case 407:
					try{
						socket = authenticateTunnel(username, password, host, port, endpoint, proxyResponse);
						if (socket != null){
							sslSocket = null;
							sslSocket = upgradeToSsl(socket, endpoint.getHostName());
							if(sslSocket==null){
								try{
									socket.close();
									socket = null;
									return null;
								}
								catch(Exception e){
									return socket;
								}
							}
							socket = sslSocket;
						}
						break;
					}
					catch (Exception e){
						return null;
					}
				default:
					if (!socket.isClosed()){
						socket.close();
					}

					socket = null;
			}
		}
		return socket;
	}

	/**
	 * Upgrades the underlying socket connection of the supplied socket to TLS/SSL
	 * and returns the upgraded <code>SSLSocket</code>
	 *
	 * @param socket used as the underlying connection of the resulting socket.
	 * @param host server host name currently being connected
	 * @return <code>SSLSocket</code> if success, <code>null</code> if failed
	 */
	private SSLSocket upgradeToSsl(Socket socket, String host){
		try{
			SSLContext sc = SSLContext.getInstance(strings[0]);
			sc.init(null, trustManagers, new SecureRandom());
			SSLSocketFactory factory = (SSLSocketFactory)sc.getSocketFactory();
			SSLSocket sslSocket = (SSLSocket)factory.createSocket(socket, host, 443, true);
			SSLParameters sslParameters = sslSocket.getSSLParameters();
			sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
			sslSocket.setSSLParameters(sslParameters);
			handshakeDone = false;
			sslSocket.addHandshakeCompletedListener(new HandshakeListener(this));
			sslSocket.startHandshake();
			while (!handshakeDone){
				try{
					Thread.sleep(10);
				}
				catch (Exception e){
				}
			}
			return sslSocket;
		}
		catch (Exception e){
		}
		return null;
	}

	/**
	 * Reads response from stream and formats them into a <code>ProxyResponse</code>
	 * instance.
	 *
	 * @param in input socket from which response is to be read
	 * @return <code>ProxyResponse</code> instance which defines the elements of
	 * response returned from CONNECT method
	 * @throws IOException
	 */
	private ProxyResponse readResponse(InputStream in) throws IOException{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line;
		ProxyResponse response = null;
		while ((line = reader.readLine()) != null && line.trim().length() != 0){
			if (response == null){
				response = new ProxyResponse(this, null);
			}
			response.parseLine(line);
		}
		return response;
	}

	/**
	 * Reconnects to the proxy and authenticates the CONNECT request according to
	 * the authentication scheme of the proxy's response: either by sending the
	 * encoded credentials, or by a challenge-response handshake. Asks the user
	 * for credentials when none are supplied.
	 *
	 * @param username username to be used for authenticating with an auth based proxy
	 * @param password corresponding password to the username
	 * @param host next hop proxy host name or IP address
	 * @param port listening port number of next hop proxy or HTTP Server
	 * @param dest destination address
	 * @param proxyResponse response header from CONNECT request to next hop proxy/HTTP proxy
	 * @return authenticated socket connection, <code>null</code> if failed
	 * @throws Exception
	 */
	private Socket authenticateTunnel(String username, String password, String host, int port, InetSocketAddress dest, ProxyResponse proxyResponse) throws Exception{
		AppSettings settings = AppSettings.getInstance();
		final String targetHost = dest.getHostName();
		final int targetPort = dest.getPort();
		if (socket != null){
			try{
				socket.close();
				socket = null;
			}
			catch (Exception e){
			}
		}
		socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), 2000);
		if (proxyResponse.authScheme == 2 || proxyResponse.authScheme == 3){
			OutputStream outputStream = socket.getOutputStream();
			outputStream.write(connectRequest.createAuthRequest(targetHost, targetPort, AuthEncoder.encode(username + "" + password)));
			proxyResponse = readResponse(socket.getInputStream());
			if (proxyResponse == null){
				return null;
			}
			if (proxyResponse.statusCode != 200){
				if (socket != null){
					try{
						socket.close();
						socket = null;
					}
					catch (Exception e){
					}
					socket = null;
				}
				if (proxyResponse.statusCode == 407){
					if (AppConfig.credentialPromptEnabled && ((username == null || (username != null && username.trim().length() == 0)) || (password == null || (password != null && password.trim().length() == 0)))){
						if(proxyOnly && credentialsInvalid){
							return null;
						}
						CredentialDialog dialog = new CredentialDialog(host, false);
						credentialsInvalid = dialog.hasInvalidCredentials();
						dialog.showDialog(true);
						username = dialog.getUsername();
						password = dialog.getPassword();
						settings.setProxyUser(username);
						settings.setProxyPassword(password);
						settings.save();
						authenticateTunnel(username, password, host, port, dest, proxyResponse);
					}
				}
			}
			return socket;
		}
		if (proxyResponse.authScheme == 1){
			OutputStream outputStream = socket.getOutputStream();
			ConnectionSet connection = new ConnectionSet(this);
			String realm = null;
			String domain = null;
			if (username == null || (username != null && username.length() == 0) || password == null || (password != null && password.length() == 0)){
				String newHost = host;
				if (proxyResponse.authHost != null){
					newHost = proxyResponse.authHost;
				}
				if(proxyOnly && credentialsInvalid){
					return null;

				}
				CredentialDialog dialog = new CredentialDialog(newHost, true);
				dialog.showDialog(true);
				username = dialog.getUsername();
				password = dialog.getPassword();
				settings.setProxyUser(username);
				settings.setProxyPassword(password);
				settings.save();
				realm = dialog.getRealm();
				domain = dialog.getDomain();
			}
			if (realm != null){
				connection.negotiateMessage.setRealm(realm);
			}
			if (domain != null){
				connection.negotiateMessage.setDomain(domain);
			}
			String authString = String.copyValueOf(AuthEncoder.encodeToChars(connection.negotiateMessage.toBytes()));
			byte[] result = connectRequest.createHandshakeRequest(targetHost, targetPort, authString);
			outputStream.write(result);
			proxyResponse = readResponse(socket.getInputStream());
			if (proxyResponse == null){
				return null;
			}
			switch (proxyResponse.statusCode) {
				case 407:
					if (proxyResponse.challenge != null){
						byte[] decoded = AuthEncoder.decode(proxyResponse.challenge).getBytes();
						if (connection.challengeMessage.parse(decoded)){
							connection.authenticateMessage = connection.createAuthenticateMessage(connection.challengeMessage);
						}
						else{
							return null;

						}
						if (connection.authenticateMessage.setPassword(password)){
							connection.authenticateMessage.setUser(username);
							if (realm != null){
								connection.authenticateMessage.setRealm(realm);
							}
							if (domain != null){
								connection.authenticateMessage.setDomain(domain);
							}
							String encoded = AuthEncoder.encode(new String(connection.authenticateMessage.toBytes()));
							String encodedString = encoded.replaceAll(strings[1], "");
							result = connectRequest.createHandshakeRequest(targetHost, targetPort, encodedString);
							outputStream.write(result);
							outputStream.flush();
							if ((proxyResponse = readResponse(socket.getInputStream())) != null && proxyResponse.statusCode == 200){
								return socket;
							}
						}
						break;
					}
					else{
						return null;

					}
			}
		}
		return socket;
	}

	/**
	 * Closes this socket.
	 * @throws Exception
	 */
	public void close() throws Exception{
		socket.close();
	}

	/**
	 * Returns the size of the socket's underlying receive buffer
	 *
	 * @return receive buffer size
	 * @throws Exception
	 */
	public int receiveBufferSize() throws Exception{

		int bufferSize = socket.getReceiveBufferSize();

		return bufferSize;
	}

	/**
	 * Place the input stream for this socket at "end of stream".
	 *
	 * @throws Exception
	 */
	public void shutdownInput() throws Exception{

		socket.shutdownInput();
	}

	/**
	 * Disables the output stream for this socket.
	 * @throws Exception
	 */
	public void shutdownOutput() throws Exception{

		socket.shutdownOutput();
	}

	/**
	 * Returns if the underlying socket is connected
	 * @return <code>true</code> if socket is connected, <code>false</code>
	 * if socket is disconnected
	 */
	public boolean isConnected(){

		if (sslSocket != null){
			return sslSocket.isConnected();
		}
		else{
			return socket.isConnected();
		}
	}

	/**
	 * Returns the input stream of the underlying socket
	 * @return the underlying socket's inputstream
	 * @throws Exception
	 */
	public InputStream getInputStream() throws Exception{
		if (sslSocket != null){
			return sslSocket.getInputStream();
		}
		else{
			return socket.getInputStream();
		}
	}

	/**
	 * Returns the output stream of the underlying socket
	 * @return the underlying socket's output stream
	 * @throws Exception
	 */
	public OutputStream getOutputStream() throws Exception{
		if (sslSocket != null){
			return sslSocket.getOutputStream();
		}
		else{
			return socket.getOutputStream();
		}
	}

	/**
	 *
	 * @param proxies1 Proxies discovered during auto detect process.
	 * @param proxies2 Proxies specified by the user.
	 * @return A Proxy array of merged proxies.
	 */
	private Proxy[] mergeProxies(Proxy proxies1[], Proxy[] proxies2){
		if (proxies2 == null || (proxies2!=null && proxies2.length==0)){
			return proxies1;
		}
		if ((proxies1!=null && proxies1.length>0) && (proxies2 == null || (proxies2!=null && proxies2.length==0))){
			return proxies1;
		}
		if ((proxies2 != null && proxies2.length > 0) && (proxies1 == null || (proxies1!=null && proxies1.length==0))){
			return proxies2;
		}
		Proxy proxies[] = new Proxy[proxies1.length + proxies2.length];
		int i = 0;
		for (i = 0; i < proxies1.length; i++){
			proxies[i] = proxies1[i];
		}
		for (i = 0; i < proxies2.length; i++){
			proxies[proxies1.length + i] = proxies2[i];
		}
		return proxies;
	}

	// Encoded strings, decoded when the class is loaded
	private static final String strings[] = 
		{ 
			decode(""), 
			decode(""), 
			decode(""), 
			decode(""), 
			decode(""),
		};

	private static String decode(String encoded){
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++){
			int key;
			switch (i % 5){
				case 0:
					key = 100;
					break;
				case 1:
					key = 51;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static boolean setHandshakeDone(ProxyConnector proxyConnector, boolean handshakeDone){
		proxyConnector.handshakeDone = handshakeDone;
		return handshakeDone;
	}	

	static boolean isConnecting(ProxyConnector proxyConnector) {
		return proxyConnector.connecting;
	}	
}
