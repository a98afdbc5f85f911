package arel;

import arel.registry.Registry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The base of every request to the web service: a {@link FileTransfer} gives it the open socket and
 * the host ({@link #setSocket}, {@link #setHost}), {@link #prepare} readies it and {@link #execute}
 * posts its body and reads the reply, handing the reply's text to {@link #onResponse}: status 2 with
 * each piece, 3 when the reply is complete, a status below 0 when it failed. A subclass parses the
 * reply and ends in {@link #requestComplite} or {@link #onRequestError}; its listener and context
 * ride along with it. The body and the reply's tag names are each subclass's own.
 */
public abstract class Response {

	// flags the subclasses test on their alternative branches; never set
	public static boolean bypass = false;
	public static boolean flowGuard = false;
	public static boolean flowFlag = false;
	public static boolean requestFlag = false;
	public static boolean skipChecks = false;
	public static boolean disabled = false;
	public static boolean sBranchFlag = false;
	protected static boolean strict = false;

	private static final int BUFFER_SIZE = 4096;

	// the reply as the subclasses gather it, each under its own name
	protected String responseText = "";
	protected String data = "";
	protected String body = "";
	protected String response = "";

	// true once the reply is complete, each subclass under its own name
	protected boolean completed = false;
	protected boolean finished = false;
	protected boolean connected = false;
	protected boolean responseReceived = false;

	protected boolean failed = false;
	protected boolean hasError = false;

	/** The socket the request runs over; a subclass drops its reference when its reply is handled. */
	protected Socket connection = null;
	protected Socket pending = null;
	/** The socket as the watchdog sees it: null once the reply stalled. */
	Socket session = null;
	volatile boolean running = false;
	volatile boolean suspended = false;
	private long lastActivity = 0L;

	protected String host = null;
	/** The address the request goes to when it names its own; else the web service's from the settings. */
	String serviceAddress = null;
	protected String sessionKey = "";
	protected String userId = "";

	// the parts of the call each subclass names in its constructor
	protected String primaryValue, requestKey, secondaryValue;
	protected String endpoint, namespace, action;
	protected String separator, prefix, suffix;
	protected String requestTag, serviceName, actionName;
	protected String methodName, serviceAction, serviceNamespace;
	protected String requestAction, requestUrl;
	protected String serviceHost;

	private Object listener = null;
	private Object context = null;
	private Object owner = null;
	private String errorMessage = null;
	private int errorCode = 0;

	public Response() {
	}

	public abstract void onRequestError(Exception e);

	public abstract void requestComplite(Response response);

	// ------------------------------------------------------------------ the exchange

	public void setSocket(Socket socket) {
		this.connection = socket;
		this.pending = socket;
		this.session = socket;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setTimer(SOAPActionTimer timer) {
		this.owner = timer;
	}

	/** The timer that watches the request, or whatever else the caller made its owner. */
	public Object getOwner() {
		return owner;
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}

	/** Readies the request for a new exchange. */
	public void prepare() {
		completed = finished = connected = responseReceived = false;
		failed = hasError = false;
		responseText = data = body = response = "";
		errorMessage = null;
		errorCode = 0;
		if (userId == null || userId.length() == 0) {
			try {
				userId = Registry.getRegistry().getJabberUserId();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Posts the request's body over the socket and hands the reply to {@link #onResponse}; a
	 * watchdog drops the exchange when the reply stalls for 45 seconds.
	 */
	public void execute() {
		Socket socket = session;
		if (socket == null) {
			onResponse(-1, null);
			return;
		}
		running = true;
		touch(this);
		new ConnectionWatchdog(this).start();
		try {
			writeRequest(socket.getOutputStream());
			readReply(socket.getInputStream());
			running = false;
			onResponse(3, "");
		} catch (Exception e) {
			boolean stalled = session == null;
			running = false;
			if (!stalled)
				onResponse(-1, e.getMessage());
		}
	}

	/** The reply's text arrives here (2 a piece, 3 the end, below 0 a failure). */
	public void onResponse(int status, String text) {
		if (status < 0) {
			if (!completed) {
				failed = true;
				onRequestError(new ConnectFailedException());
			}
			return;
		}
		if (status == 2) {
			responseText += text;
			return;
		}
		if (status != 3)
			return;
		completed = true;
		try {
			Document document = parseXml(responseText);
			failed = document != null && hasError(document);
			if (!failed)
				parseReply(document);
		} catch (Exception e) {
			failed = true;
		}
		if (failed)
			onRequestError(new Exception(getErrorMessage()));
		else
			requestComplite(this);
	}

	/** Posts the request's body. */
	protected void writeRequest(OutputStream out) throws Exception {
		String text = buildRequestBody();
		byte[] content = (text == null ? "" : text).getBytes("UTF-8");
		writeHead(out, content.length, "text/xml; charset=utf-8");
		out.write(content);
		out.flush();
	}

	/** Writes the head of a POST of a body of the given length to the web service. */
	protected void writeHead(OutputStream out, long length, String contentType) throws Exception {
		String soapAction = getSoapAction();
		StringBuilder head = new StringBuilder();
		head.append("POST ").append(servicePath(serviceAddress)).append(" HTTP/1.1\r\n");
		head.append("Host: ").append(host).append("\r\n");
		head.append("Content-Type: ").append(contentType).append("\r\n");
		if (soapAction != null)
			head.append("SOAPAction: \"").append(soapAction).append("\"\r\n");
		head.append("Content-Length: ").append(length).append("\r\n");
		head.append("Connection: close\r\n\r\n");
		out.write(head.toString().getBytes("ISO-8859-1"));
	}

	/**
	 * Posts the file from the given offset as the request's body, telling {@link #onSent} of each
	 * piece.
	 */
	protected void writeFile(OutputStream out, java.io.File file, long offset) throws Exception {
		long total = file.length() - offset;
		writeHead(out, total, "application/octet-stream");
		java.io.InputStream in = new java.io.FileInputStream(file);
		try {
			in.skip(offset);
			byte[] buffer = new byte[BUFFER_SIZE];
			long sent = 0L;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				sent += n;
				touch(this);
				onSent(sent, total);
			}
			out.flush();
		} finally {
			in.close();
		}
	}

	/** So much of a posted file has gone. */
	protected void onSent(long sent, long total) throws Exception {
	}

	/** The path of the web service on its host: what follows the host in the service's setting. */
	private static String servicePath(String address) {
		String setting = address;
		try {
			if (setting == null)
				setting = Registry.getRegistry().getArelIMServicePath();
		} catch (Exception e) {
		}
		if (setting != null && setting.indexOf("://") >= 0)
			setting = setting.substring(setting.indexOf("://") + 3);
		int slash = setting == null ? -1 : setting.indexOf('/');
		return slash < 0 ? "/" : setting.substring(slash);
	}

	private String getSoapAction() {
		String[] names = { action, serviceAction, actionName, requestAction, secondaryValue, suffix };
		for (int i = 0; i < names.length; i++)
			if (names[i] != null)
				return names[i];
		return null;
	}

	/** Reads the reply's head and hands its body on in pieces. */
	protected void readReply(InputStream in) throws Exception {
		HashMap headers = new HashMap();
		readLine(in);
		for (String line; (line = readLine(in)) != null && line.length() > 0;) {
			int colon = line.indexOf(':');
			if (colon > 0)
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
		}
		onHeaders(headers);
		InputStream reply = in;
		if ("chunked".equalsIgnoreCase((String) headers.get("transfer-encoding")))
			reply = new ByteArrayInputStream(readChunked(in));
		long length = -1L;
		try {
			length = Long.parseLong((String) headers.get("content-length"));
		} catch (Exception e) {
		}
		byte[] buffer = new byte[BUFFER_SIZE];
		long total = 0L;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		while (length < 0 || total < length) {
			int n = reply.read(buffer, 0, length < 0 ? buffer.length : (int) Math.min(buffer.length, length - total));
			if (n < 0)
				break;
			touch(this);
			total += n;
			onBytes(buffer, n, text);
		}
		if (text.size() > 0)
			onResponse(2, text.toString("UTF-8"));
	}

	/** The reply's headers, before its body. */
	protected void onHeaders(HashMap headers) {
	}

	/** A piece of the reply's body: kept as text for {@link #onResponse}. */
	protected void onBytes(byte[] buffer, int count, ByteArrayOutputStream text) throws Exception {
		text.write(buffer, 0, count);
	}

	private static byte[] readChunked(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		while (true) {
			String line = readLine(in);
			if (line == null)
				break;
			int semi = line.indexOf(';');
			int size = Integer.parseInt((semi < 0 ? line : line.substring(0, semi)).trim(), 16);
			if (size == 0)
				break;
			for (int i = 0; i < size; i++) {
				int c = in.read();
				if (c < 0)
					return out.toByteArray();
				out.write(c);
			}
			readLine(in);
		}
		return out.toByteArray();
	}

	private static String readLine(InputStream in) throws Exception {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c = in.read();
		if (c < 0)
			return null;
		for (; c >= 0 && c != '\n'; c = in.read())
			if (c != '\r')
				line.write(c);
		return line.toString("ISO-8859-1");
	}

	static void touch(Response request) {
		request.lastActivity = System.currentTimeMillis();
	}

	static long getLastActivityTime(Response request) {
		return request.lastActivity;
	}

	/** Closes the socket of a stalled exchange. */
	void closeConnection() {
		try {
			if (connection != null)
				connection.close();
		} catch (Exception e) {
		}
	}

	void log(String text) {
		try {
			System.err.println(text);
		} catch (Exception e) {
		}
	}

	/** The timer ran out before the reply: the request fails. */
	public void onTimeout() {
		if (completed || finished || connected || responseReceived)
			return;
		failed = true;
		closeConnection();
		onRequestError(new ConnectFailedException());
	}

	/** The request could not be run at all. */
	public void onFailure() {
		failed = true;
		onRequestError(new ConnectFailedException());
	}

	/** Drops the request's socket once its reply is handled. */
	protected void release() {
		session = null;
	}

	// ------------------------------------------------------------------ the body

	protected String buildRequestBody() {
		return buildUrl();
	}

	protected String buildUrl() {
		return buildQuery();
	}

	protected String buildQuery() {
		return "";
	}

	protected String encode(String text) {
		if (text == null)
			return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	protected String escape(String text) {
		return encode(text);
	}

	protected String getClientId() {
		return userId;
	}

	protected String getSessionId() {
		return sessionKey;
	}

	protected String buildHeader() {
		return "";
	}

	// ------------------------------------------------------------------ the reply

	/** Takes the request's values from a reply that is no fault (null when the reply was empty). */
	protected void parseReply(Document document) throws Exception {
	}

	/** the program's hidden argument element name: it stays empty */
	private static final String ARG_TAG = "";

	/** A call's arguments as the body posts them: each in an element of its own, in order. */
	protected String arguments(Object[] values) {
		StringBuilder xml = new StringBuilder();
		for (int i = 0; i < values.length; i++)
			xml.append("<" + ARG_TAG + ">").append(encode(values[i] == null ? "" : String.valueOf(values[i]))).append("</" + ARG_TAG + ">");
		return xml.toString();
	}

	/** The text of the reply's first element of that name, or null. */
	protected static String valueOf(Document document, String name) {
		if (document == null)
			return null;
		NodeList list = document.getElementsByTagNameNS("*", name);
		if (list.getLength() == 0)
			list = document.getElementsByTagName(name);
		return list.getLength() == 0 ? null : list.item(0).getTextContent();
	}

	/** The texts of the reply's elements of that name, in order. */
	protected static java.util.ArrayList valuesOf(Document document, String name) {
		java.util.ArrayList values = new java.util.ArrayList();
		if (document == null)
			return values;
		NodeList list = document.getElementsByTagNameNS("*", name);
		if (list.getLength() == 0)
			list = document.getElementsByTagName(name);
		for (int i = 0; i < list.getLength(); i++)
			values.add(list.item(i).getTextContent());
		return values;
	}

	public Document parseXml(String text) throws Exception {
		if (text == null || text.trim().length() == 0)
			return null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new java.io.StringReader(text.trim())));
	}

	protected Document parse(String text) throws Exception {
		return parseXml(text);
	}

	/**
	 * Whether the reply is a fault: a SOAP fault, whose text becomes the error message.
	 */
	public boolean hasError(Document document) {
		if (document == null)
			return false;
		NodeList faults = document.getElementsByTagNameNS("*", "Fault");
		if (faults.getLength() == 0)
			faults = document.getElementsByTagName("Fault");
		if (faults.getLength() == 0)
			return false;
		Element fault = (Element) faults.item(0);
		NodeList text = fault.getElementsByTagName("faultstring");
		errorMessage = text.getLength() > 0 ? text.item(0).getTextContent() : fault.getTextContent();
		NodeList code = fault.getElementsByTagName("faultcode");
		try {
			String value = code.getLength() > 0 ? code.item(0).getTextContent().trim() : "";
			errorCode = Integer.parseInt(value.substring(value.lastIndexOf(':') + 1));
		} catch (Exception e) {
			errorCode = -1;
		}
		return true;
	}

	protected boolean containsError(Document document) {
		return hasError(document);
	}

	protected boolean hasServerError(Document document) {
		return hasError(document);
	}

	protected boolean check(Document document) {
		return hasError(document);
	}

	public boolean hasError() {
		return failed || hasError;
	}

	public boolean isError() {
		return hasError();
	}

	public boolean isFailed() {
		return hasError();
	}

	/** There is more to the reply than this request carried: the subclasses that page say so. */
	public boolean hasMoreData() {
		return false;
	}

	public String getErrorMessage() {
		return errorMessage == null ? "" : errorMessage;
	}

	public String getErrorText() {
		return getErrorMessage();
	}

	protected String describe() {
		return getErrorMessage();
	}

	public int getErrorCode() {
		return errorCode;
	}

	// ------------------------------------------------------------------ what rides along

	public void setListener(Object listener) {
		this.listener = listener;
	}

	public Object getListener() {
		return listener;
	}

	/** The object waiting on the request: its listener. */
	public Object getCallback() {
		return listener;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	public Object getContext() {
		return context;
	}

	/** The object the request is about: its context. */
	public Object getTarget() {
		return context;
	}

	public Object getAttachment() {
		return context;
	}

	/** The argument a request names in its call: the user's id unless it names another. */
	protected String getRequestArgument() {
		return userId;
	}

	public Object getData() {
		return context;
	}

	public Object getResult() {
		return context;
	}
}
