package os.io;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the native web-service socket: a plain java.net.Socket client. connect opens
 * the connection to the target, through the HTTP proxy it is given (CONNECT, with Basic
 * credentials when it has a user), and over TLS when asked. A proxy that asks for
 * credentials gives proxy error 2, with its realm as the proxy's name, and asks for a domain
 * when its scheme is NTLM or Negotiate; any other failure gives proxy error 1.
 * send posts each request in turn (HTTP/1.1 on the open connection) as a SOAP message: a
 * parameter that is an XML text already is sent as it is, else the first parameter names
 * the call, the second its namespace and SOAP action, the rest are its arguments; the reply
 * goes back to the request piece by piece.
 */
public class OSWebSocket {
	static final int CONNECT_TIMEOUT_MS = 15000;

	private final String host;
	private final String path;
	private final int port;
	private final boolean secure;
	private final String proxyHost;
	private final int proxyPort;
	private final String proxyUser;
	private final String proxyPassword;
	private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "web socket");
			t.setDaemon(true);
			return t;
		}
	});

	private Socket socket = null;
	private InputStream in = null;
	private OutputStream out = null;
	private volatile boolean connected = false;
	private int proxyError = 0;
	private String proxyName = null;
	private boolean showDomain = false;

	public OSWebSocket(String url, short port, boolean secure, String proxyHost, short proxyPort, String proxyUser,
			String proxyPassword) {
		String targetHost = url;
		String targetPath = "/";
		try {
			URI uri = new URI(url);
			if (uri.getHost() != null) {
				targetHost = uri.getHost();
				if (uri.getRawPath() != null && uri.getRawPath().length() > 0) {
					targetPath = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
				}
			}
		} catch (Exception notAnAddress) {
		}
		this.host = targetHost;
		this.path = targetPath;
		this.port = port & 0xFFFF;
		this.secure = secure;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort & 0xFFFF;
		this.proxyUser = proxyUser;
		this.proxyPassword = proxyPassword;
	}

	public synchronized boolean connect() {
		proxyError = 0;
		Socket plain = new Socket();
		try {
			boolean viaProxy = proxyHost != null && proxyHost.length() > 0;
			if (viaProxy) {
				plain.connect(new InetSocketAddress(proxyHost, proxyPort), CONNECT_TIMEOUT_MS);
				if (!openTunnel(plain)) {
					plain.close();
					return false;
				}
			} else {
				plain.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
			}
			socket = plain;
			if (secure) {
				SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(plain, host,
						port, true);
				tls.startHandshake();
				socket = tls;
			}
			in = new BufferedInputStream(socket.getInputStream());
			out = socket.getOutputStream();
			connected = true;
			return true;
		} catch (IOException e) {
			proxyError = proxyError == 0 ? 1 : proxyError;
			try {
				plain.close();
			} catch (IOException ignored) {
			}
			return false;
		}
	}

	private boolean openTunnel(Socket proxy) throws IOException {
		StringBuilder request = new StringBuilder();
		request.append("CONNECT ").append(host).append(':').append(port).append(" HTTP/1.1\r\n");
		request.append("Host: ").append(host).append(':').append(port).append("\r\n");
		if (proxyUser != null && proxyUser.length() > 0) {
			String credentials = proxyUser + ":" + (proxyPassword == null ? "" : proxyPassword);
			request.append("Proxy-Authorization: Basic ")
					.append(Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
					.append("\r\n");
		}
		request.append("\r\n");
		OutputStream o = proxy.getOutputStream();
		o.write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
		o.flush();
		InputStream i = proxy.getInputStream();
		int status = statusOf(readLine(i));
		Map<String, String> headers = readHeaders(i);
		if (status == 200) {
			return true;
		}
		if (status == 407) {
			proxyError = 2;
			String challenge = headers.get("proxy-authenticate");
			if (challenge != null) {
				String scheme = challenge.trim().split("\\s+")[0];
				showDomain = scheme.equalsIgnoreCase("NTLM") || scheme.equalsIgnoreCase("Negotiate");
				int realm = challenge.toLowerCase(Locale.ROOT).indexOf("realm=\"");
				if (realm != -1) {
					int end = challenge.indexOf('"', realm + 7);
					proxyName = end == -1 ? challenge.substring(realm + 7) : challenge.substring(realm + 7, end);
				}
			}
		} else {
			proxyError = 1;
		}
		return false;
	}

	public int getProxyError() {
		return proxyError;
	}

	public String getProxyName() {
		return proxyName;
	}

	public boolean isShowDomain() {
		return showDomain;
	}

	public boolean isConnected() {
		return connected;
	}

	public void send(final OSWebSoapRequestListener request) {
		sender.execute(new Runnable() {
			public void run() {
				exchange(request);
			}
		});
	}

	private synchronized void exchange(OSWebSoapRequestListener request) {
		String[] parameters = request.getRequestParameters();
		if (!connected || parameters == null) {
			request.onWebSoapRequestResult(-1, null);
			return;
		}
		try {
			byte[] body = soapMessage(parameters).getBytes(StandardCharsets.UTF_8);
			StringBuilder head = new StringBuilder();
			head.append("POST ").append(path).append(" HTTP/1.1\r\n");
			head.append("Host: ").append(host).append("\r\n");
			head.append("Content-Type: text/xml; charset=utf-8\r\n");
			if (parameters.length > 1 && parameters[1] != null && !isXml(parameters[1])) {
				head.append("SOAPAction: \"").append(parameters[1]).append("\"\r\n");
			}
			head.append("Content-Length: ").append(body.length).append("\r\n\r\n");
			out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
			out.write(body);
			out.flush();

			readLine(in);
			Map<String, String> headers = readHeaders(in);
			InputStream reply;
			boolean keepOpen = !"close".equalsIgnoreCase(headers.get("connection"));
			if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
				reply = new ByteArrayInputStream(readChunked(in));
			} else if (headers.get("content-length") != null) {
				reply = new ByteArrayInputStream(readFully(in, Integer.parseInt(headers.get("content-length").trim())));
			} else {
				reply = in;
				keepOpen = false;
			}
			Reader text = new InputStreamReader(reply, StandardCharsets.UTF_8);
			char[] piece = new char[4096];
			for (int n; (n = text.read(piece)) != -1;) {
				request.onWebSoapRequestResult(2, new String(piece, 0, n));
			}
			if (!keepOpen) {
				close();
			}
			request.onWebSoapRequestResult(3, "");
		} catch (Exception e) {
			close();
			request.onWebSoapRequestResult(-1, e.getMessage());
		}
	}

	private static boolean isXml(String value) {
		return value.trim().startsWith("<");
	}

	private static String soapMessage(String[] parameters) {
		for (String value : parameters) {
			if (value != null && isXml(value)) {
				return value;
			}
		}
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		String call = parameters.length > 0 && parameters[0] != null ? parameters[0] : "";
		xml.append('<').append(call);
		if (parameters.length > 1 && parameters[1] != null) {
			xml.append(" xmlns=\"").append(escape(parameters[1])).append('"');
		}
		xml.append('>');
		for (int i = 2; i < parameters.length; i++) {
			xml.append("<param").append(i - 1).append('>').append(escape(parameters[i] == null ? "" : parameters[i]))
					.append("</param").append(i - 1).append('>');
		}
		xml.append("</").append(call).append("></soap:Body></soap:Envelope>");
		return xml.toString();
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static int statusOf(String statusLine) {
		String[] parts = statusLine == null ? new String[0] : statusLine.split(" ");
		try {
			return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String readLine(InputStream i) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c; (c = i.read()) != -1;) {
			if (c == '\n') {
				break;
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	private static Map<String, String> readHeaders(InputStream i) throws IOException {
		Map<String, String> headers = new HashMap<String, String>();
		for (String line; (line = readLine(i)).length() > 0;) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
			}
		}
		return headers;
	}

	private static byte[] readFully(InputStream i, int length) throws IOException {
		byte[] data = new byte[length];
		int read = 0;
		while (read < length) {
			int n = i.read(data, read, length - read);
			if (n == -1) {
				throw new IOException("connection closed in the reply");
			}
			read += n;
		}
		return data;
	}

	private static byte[] readChunked(InputStream i) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		while (true) {
			String size = readLine(i);
			int semicolon = size.indexOf(';');
			int length = Integer.parseInt((semicolon == -1 ? size : size.substring(0, semicolon)).trim(), 16);
			if (length == 0) {
				readHeaders(i);
				return data.toByteArray();
			}
			data.write(readFully(i, length));
			readLine(i);
		}
	}

	public void close() {
		connected = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException ignored) {
		}
	}
}
