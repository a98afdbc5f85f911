package arel;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/** Tells a {@link ProxyConnector} that the TLS handshake of its socket is done. */
final class ParserHelper implements HandshakeCompletedListener {

	private final ProxyConnector connector;

	ParserHelper(ProxyConnector connector) {
		this.connector = connector;
	}

	public void handshakeCompleted(HandshakeCompletedEvent event) {
		ProxyConnector.setHandshakeDone(connector, true);
	}
}
