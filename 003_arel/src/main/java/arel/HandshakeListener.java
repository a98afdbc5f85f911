/*
 * Tells the owning ProxyConnector, through the static setHandshakeDone, that its SSL/TLS handshake
 * has completed.
 */
package arel;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

class HandshakeListener implements HandshakeCompletedListener {
    final ProxyConnector owner;
    HandshakeListener(ProxyConnector c) { owner = c; }
	public void handshakeCompleted(HandshakeCompletedEvent event) {
	    ProxyConnector.setHandshakeDone(owner, true);
	}
}
