package arel;

import os.io.OSWebSocket;

/** The web-service socket of a {@link ProxyConnection}: to its target, through the proxy it is given. */
public class ProxySocket extends OSWebSocket {

	final ProxyConnection owner;

	public ProxySocket(ProxyConnection owner, String url, short port, boolean secure, String proxyHost, short proxyPort,
			String user, String password) {
		super(url, port, secure, proxyHost, proxyPort, user, password);
		this.owner = owner;
	}
}
