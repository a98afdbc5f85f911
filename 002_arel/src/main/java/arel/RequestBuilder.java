package arel;

/**
 * The requests a {@link ProxyConnector} sends a proxy: CONNECT to the target, plain, with Basic
 * credentials, or with an NTLM message.
 */
final class RequestBuilder {

	final ProxyConnector owner;

	RequestBuilder(ProxyConnector owner, ParserHelper unused) {
		this.owner = owner;
	}

	private static byte[] connect(String host, int port, String authorization) {
		StringBuilder request = new StringBuilder();
		request.append("CONNECT ").append(host).append(':').append(port).append(" HTTP/1.1\r\n");
		request.append("Host: ").append(host).append(':').append(port).append("\r\n");
		request.append("Proxy-Connection: Keep-Alive\r\n");
		if (authorization != null)
			request.append("Proxy-Authorization: ").append(authorization).append("\r\n");
		request.append("\r\n");
		try {
			return request.toString().getBytes("ISO-8859-1");
		} catch (Exception e) {
			return request.toString().getBytes();
		}
	}

	byte[] buildRequest(String host, int port) {
		return connect(host, port, null);
	}

	/** @param credentials user and password, Base64 encoded */
	byte[] buildRequestWithParam(String host, int port, String credentials) {
		return connect(host, port, "Basic " + credentials);
	}

	/** @param message an NTLM message, Base64 encoded */
	byte[] buildRequestAlt(String host, int port, String message) {
		return connect(host, port, "NTLM " + message);
	}
}
