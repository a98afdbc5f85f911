package arel;

import arel.registry.Registry;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The link to the chat server: one connection of the signed-in session.
 * <p>
 * {@link #connect(String, String, String)} starts the {@link SessionStartThread}, which opens the
 * socket through the {@link ProxyConnector} to the server of the settings
 * ({@link Registry#getJabberServerAddress()}, {@link Registry#getJabberServerPort()}), starts the
 * {@link ConfigReaderThread} and goes through the sign-in handshake of {@link StreamOpen}: open the
 * stream, the authentication mechanism, the new stream, the resource binding and the session. The
 * reader cuts what the server sends into stanzas (by the nesting of the XML, the stream's own
 * element standing alone), {@link MessageParser2} sorts each by its state, and the stanza becomes
 * the {@link JabberMessage} that the {@link JabberClientListener} hears of. Once signed in, a
 * {@link KeepAlive} goes out every minute ({@link KeepAliveActionListener}). {@link #disconnect()}
 * closes the link on a thread of its own.
 * <p>
 * What the server is told and how its stanzas are read (the stream and stanza templates, the tag
 * and attribute names) are the program's hidden strings: they are empty here, so no chat server
 * accepts the sign-in, and the handshake ends in the listener's failure path when the server
 * closes the link, answers with an error or does not answer in time.
 */
public class Config {

	// flags the other classes read (all clear in a normal run)
	public static boolean active = false;
	public static boolean branchFlag = false;
	public static boolean debugMode = false;
	public static boolean flag = false;
	public static boolean guardEnabled = false;
	public static boolean isActive = false;
	public static boolean skipChecks = false;
	public static int mode = 0;
	public static int state = 0;

	/** How long the socket may take to connect. */
	static final int CONNECT_TIMEOUT = 10000;
	/** How long the whole sign-in may take. */
	static int signInTimeout = 30000;
	/** Between two keep-alives. */
	static final int KEEP_ALIVE_INTERVAL = 60000;

	// why a sign-in failed (JabberClientListener.onNotifyError's second value)
	/** The server could not be reached, or the link closed during the sign-in. */
	public static final String FAILED_CONNECTION = "connection";
	/** The server refused the sign-in. */
	public static final String FAILED_REFUSED = "refused";
	/** The sign-in took too long. */
	public static final String FAILED_TIMEOUT = "timeout";
	/** A stream error's text when the user signed in on another computer. */
	public static final String ERROR_ELSEWHERE = "elsewhere";

	// the steps of the sign-in handshake
	static final int STEP_NONE = 0;
	static final int STEP_OPEN = 1;
	static final int STEP_AUTH = 2;
	static final int STEP_REOPEN = 3;
	static final int STEP_BIND = 4;
	static final int STEP_SESSION = 5;
	static final int STEP_DONE = 6;

	/** The names of the stanzas' attributes and elements the reader takes values from (hidden: empty). */
	private static final String[] sNames = { "", "", "", "", "", "", "", "" };
	// index of each name in sNames
	private static final int NAME_FROM = 0;
	private static final int NAME_TYPE = 1;
	private static final int NAME_ID = 2;
	private static final int NAME_PRIORITY = 3;
	private static final int NAME_STATUS = 4;
	private static final int NAME_ITEM = 5;
	private static final int NAME_JID = 6;
	private static final int NAME_NAME = 7;

	private static ConnectionLog sLog = null;

	private final JabberClientListener mListener;
	private ProxyConnector mConnector = null;
	private Socket mSocket = null;
	private InputStream mInput = null;
	private OutputStream mOutput = null;
	private final Object mWriteLock = new Object();
	private Timer mKeepAlive = null;

	private String mUser = null;
	private String mPassword = null;
	private String mResource = null;
	private StreamOpen mStreamOpen = null;

	private volatile boolean mRunning = false;
	private volatile boolean mReading = false;
	private volatile boolean mConnected = false;
	private volatile boolean mConnecting = false;
	private volatile boolean mClosed = false;
	private volatile int mStep = STEP_NONE;
	private int mChatLineId = 0;

	public Config(JabberClientListener listener) {
		mListener = listener;
	}

	// ------------------------------------------------------------------ the threads' work

	static void setRunning(Config config, boolean running) {
		config.mRunning = running;
	}

	static void setReading(Config config, boolean reading) {
		config.mReading = reading;
	}

	/** The {@link SessionStartThread}'s work: the connection and the sign-in. */
	static void runTask(Config config) {
		config.runSession();
	}

	/** The {@link ConfigReaderThread}'s work: reads the server's stanzas until the link closes. */
	static void read(Config config) {
		config.readStanzas();
	}

	static void log(String line) {
		try {
			if (sLog == null) {
				sLog = ConnectionFactory.getInstance().get("session");
			}
			sLog.register(line);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ state

	public boolean isConnected() {
		return mConnected;
	}

	public boolean isConnecting() {
		return mConnecting;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public boolean isReading() {
		return mReading;
	}

	public String getUser() {
		return mUser;
	}

	// ------------------------------------------------------------------ connecting

	/**
	 * Signs in: the session's thread connects and goes through the handshake; the listener hears
	 * {@link JabberClientListener#onConnected()} or, when it fails,
	 * {@link JabberClientListener#onNotifyError(String, String)} or
	 * {@link JabberClientListener#onDisconnected()}.
	 */
	public synchronized void connect(String user, String password, String resource) {
		mUser = user;
		mPassword = password;
		mResource = resource;
		mConnecting = true;
		mClosed = false;
		new SessionStartThread(this, "session start").start();
	}

	private void runSession() {
		try {
			Registry registry = Registry.getRegistry();
			String address = registry.getJabberServerAddress();
			int port = registry.getJabberServerPort();
			log("connecting to " + address + ":" + port);
			if (address == null || address.trim().length() == 0 || port <= 0) {
				throw new java.io.IOException("no chat server in the settings");
			}
			mConnector = new ProxyConnector();
			mSocket = mConnector.connect(new InetSocketAddress(address.trim(), port), CONNECT_TIMEOUT);
			if (mSocket == null || !mSocket.isConnected()) {
				throw new java.io.IOException("no connection to " + address + ":" + port);
			}
			if (mClosed) {
				mSocket.close();
				return;
			}
			mInput = mSocket.getInputStream();
			mOutput = mSocket.getOutputStream();
			new ConfigReaderThread(this, "session reader").start();

			mStreamOpen = new StreamOpen(true);
			mStreamOpen.setDomainName(registry.getDomainName());
			mStreamOpen.setUserName(mUser);
			mStreamOpen.setUserPwd(mPassword);
			mStreamOpen.setUserResource(mResource);
			mStep = STEP_OPEN;
			send(mStreamOpen);

			// the reader takes the handshake on; wait for its end
			long end = System.currentTimeMillis() + signInTimeout;
			synchronized (this) {
				while (mStep != STEP_DONE && !mClosed && System.currentTimeMillis() < end) {
					wait(Math.max(1, end - System.currentTimeMillis()));
				}
			}
			if (mStep != STEP_DONE && !mClosed) {
				log("the sign-in timed out");
				fail(FAILED_TIMEOUT);
			}
		} catch (Exception e) {
			log("the connection failed: " + e);
			fail(FAILED_CONNECTION);
		} finally {
			mRunning = false;
		}
	}

	/** The sign-in failed: the link closes and the listener hears why. */
	private void fail(String reason) {
		if (close()) {
			mListener.onNotifyError(mUser, reason);
		}
	}

	// ------------------------------------------------------------------ reading

	private void readStanzas() {
		StanzaCutter cutter = new StanzaCutter();
		char[] buffer = new char[4096];
		try {
			java.io.Reader reader = new java.io.InputStreamReader(mInput, StandardCharsets.UTF_8);
			int n;
			while (!mClosed && (n = reader.read(buffer)) != -1) {
				for (String stanza : cutter.add(new String(buffer, 0, n))) {
					onStanza(stanza);
				}
			}
			log("the server closed the connection");
		} catch (Exception e) {
			if (!mClosed) {
				log("reading failed: " + e);
			}
		} finally {
			mReading = false;
		}
		linkLost();
	}

	/** The link ended without {@link #disconnect()}: the listener hears it. */
	private void linkLost() {
		boolean signedIn = mStep == STEP_DONE;
		if (!close()) {
			return;
		}
		if (signedIn) {
			mListener.onDisconnected();
		} else {
			mListener.onNotifyError(mUser, FAILED_CONNECTION);
		}
	}

	/** One stanza from the server. */
	void onStanza(String text) {
		log("received " + text);
		MessageParser2 parser = new MessageParser2(text);
		if (!parser.isValid()) {
			return;
		}
		if (mStep != STEP_DONE) {
			onHandshake(parser.state);
			return;
		}
		if (parser.state == 6 || parser.state == 7) {
			deliverRosterItems(parse(text));
		}
		JabberMessage message = toMessage(parser.state, text);
		if (message != null) {
			deliver(message);
		}
	}

	/** Each item of a roster stanza becomes a roster user. */
	private void deliverRosterItems(Element element) {
		if (element == null) {
			return;
		}
		org.w3c.dom.NodeList items = element.getElementsByTagName(sNames[NAME_ITEM]);
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			String jid = item.getAttribute(sNames[NAME_JID]);
			String name = item.getAttribute(sNames[NAME_NAME]);
			deliver(new RosterUser(new Contact(new Contact2(name.length() > 0 ? name : jid, jid, null, jid))));
		}
	}

	/**
	 * The handshake: a stream header (state 0) opens the next step, a result (4) ends the step, an
	 * error (5) or the end of the stream (9) ends the sign-in.
	 */
	private void onHandshake(int parserState) {
		try {
			switch (parserState) {
			case 0:
				if (mStep == STEP_OPEN) {
					mStep = STEP_AUTH;
					sendText(mStreamOpen.geteJabberDMechanismXml());
				} else if (mStep == STEP_REOPEN) {
					mStep = STEP_BIND;
					sendText(mStreamOpen.eJabberdBind());
				}
				break;
			case 4:
				if (mStep == STEP_AUTH) {
					mStep = STEP_REOPEN;
					sendText(mStreamOpen.initNewStream());
				} else if (mStep == STEP_BIND) {
					mStep = STEP_SESSION;
					sendText(mStreamOpen.eJabberdSetupSession());
				} else if (mStep == STEP_SESSION) {
					signedIn();
				}
				break;
			case 5:
				log("the server refused the sign-in");
				fail(FAILED_REFUSED);
				break;
			case 9:
				fail(FAILED_CONNECTION);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			fail(FAILED_CONNECTION);
		}
	}

	private void signedIn() {
		synchronized (this) {
			mStep = STEP_DONE;
			mConnected = true;
			mConnecting = false;
			notifyAll();
		}
		mKeepAlive = new Timer(KEEP_ALIVE_INTERVAL, new KeepAliveActionListener(this));
		mKeepAlive.start();
		mListener.onConnected();
	}

	/** The message a stanza of the signed-in session stands for, by the parser's state. */
	JabberMessage toMessage(int parserState, String text) {
		Element element = parse(text);
		String from = element == null ? "" : element.getAttribute(sNames[NAME_FROM]);
		switch (parserState) {
		case 2:
			return new Presence(from, toInt(element == null ? "" : element.getAttribute(sNames[NAME_PRIORITY])),
					childText(element, sNames[NAME_STATUS]), toInt(element == null ? "" : element.getAttribute(sNames[NAME_ID])));
		case 3:
			return new Subscribing(from, SubscriptionType.REQUEST);
		case 4:
			return new Result(false);
		case 5:
			return new Result(true);
		case 6:
		case 7:
			// the roster's end (its items went out before it)
			return new RosterUser();
		case 8:
			return new JabberChatMessage(++mChatLineId, from);
		case 9:
			return new StreamError(text, false, true);
		case 10:
			return new ConnectedOnAnotherComputer();
		case 11: {
			String body = element == null ? "" : element.getTextContent();
			ArlMsg msg = ArlMsg.fromPayload(from, body);
			if (msg != null) {
				return msg;
			}
			return new PersonalMessage(from, body);
		}
		default:
			return null;
		}
	}

	/** Hands a message of the session to the listener. */
	void deliver(JabberMessage message) {
		if (message instanceof ArlMsg) {
			mListener.onArlMessage((ArlMsg) message);
		} else if (message instanceof Presence) {
			mListener.onPresenceChanged((Presence) message);
		} else if (message instanceof Subscribing) {
			mListener.onSubscribing((Subscribing) message);
		} else if (message instanceof Subscription) {
			mListener.onSubscriptionChanged((Subscription) message);
		} else if (message instanceof Result) {
			mListener.onResult((Result) message);
		} else if (message instanceof RosterUser) {
			mListener.onRosterUpdate((RosterUser) message);
		} else if (message instanceof JabberChatMessage) {
			mListener.onChatMessage((JabberChatMessage) message);
		} else if (message instanceof StreamError) {
			mListener.onStreamError((StreamError) message);
		} else if (message instanceof ConnectedOnAnotherComputer) {
			mListener.onStreamError(new StreamError(ERROR_ELSEWHERE, false, true));
		} else if (message instanceof PersonalMessage) {
			mListener.onPersonalMessage((PersonalMessage) message);
		}
	}

	private static Element parse(String text) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(null);
			return builder.parse(new InputSource(new StringReader(text))).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	private static String childText(Element element, String name) {
		if (element == null || element.getElementsByTagName(name).getLength() == 0) {
			return null;
		}
		return element.getElementsByTagName(name).item(0).getTextContent();
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// ------------------------------------------------------------------ writing

	/** Writes the bytes to the server. */
	public void sendBytes(byte[] bytes) throws java.io.IOException {
		OutputStream out = mOutput;
		if (out == null) {
			throw new java.io.IOException("not connected");
		}
		synchronized (mWriteLock) {
			out.write(bytes);
			out.flush();
		}
	}

	private void sendText(String text) throws java.io.IOException {
		log("sending " + text);
		sendBytes((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
	}

	/** Sends the message; false when the link is down. */
	public boolean send(JabberMessage message) {
		try {
			sendText(message.getMessageXml());
			return true;
		} catch (Exception e) {
			log("sending failed: " + e);
			return false;
		}
	}

	public boolean send(byte[] bytes) {
		try {
			sendBytes(bytes);
			return true;
		} catch (Exception e) {
			log("sending failed: " + e);
			return false;
		}
	}

	/** Sends the user's presence. */
	public boolean sendPresence(Presence presence) {
		return send(presence);
	}

	// ------------------------------------------------------------------ closing

	/** Signs out: the link closes on a thread of its own; the listener hears nothing more. */
	public void disconnect() {
		synchronized (this) {
			mClosed = true;
			notifyAll();
		}
		new Thread("session close") {
			public void run() {
				close();
			}
		}.start();
	}

	/** Closes the link; false when it was closed already. */
	private boolean close() {
		boolean wasOpen;
		synchronized (this) {
			wasOpen = !mClosed;
			mClosed = true;
			mConnected = false;
			mConnecting = false;
			notifyAll();
		}
		if (mKeepAlive != null) {
			mKeepAlive.stop();
			mKeepAlive = null;
		}
		try {
			if (mSocket != null) {
				mSocket.close();
			}
		} catch (Exception e) {
		}
		try {
			if (mConnector != null) {
				mConnector.close();
			}
		} catch (Exception e) {
		}
		mOutput = null;
		mRunning = false;
		return wasOpen;
	}

	/**
	 * Cuts the server's text into stanzas: the stream's own element (the first element, never
	 * closed until the stream ends) stands alone, and so does its end; every element inside it is
	 * one stanza.
	 */
	static class StanzaCutter {

		private final StringBuilder mText = new StringBuilder();
		private int mStanzaStart = -1;
		private int mDepth = 0;
		private boolean mRootOpen = false;
		private int mScan = 0;

		java.util.List<String> add(String text) {
			java.util.ArrayList<String> stanzas = new java.util.ArrayList<String>();
			mText.append(text);
			while (true) {
				int lt = mText.indexOf("<", mScan);
				if (lt < 0) {
					break;
				}
				int gt = tagEnd(lt);
				if (gt < 0) {
					break;
				}
				String tag = mText.substring(lt, gt + 1);
				mScan = gt + 1;
				if (tag.startsWith("<?") || tag.startsWith("<!")) {
					continue;
				}
				boolean closing = tag.startsWith("</");
				boolean empty = tag.endsWith("/>");
				if (!mRootOpen) {
					if (!closing) {
						if (empty) {
							stanzas.add(tag);
						} else {
							mRootOpen = true;
							stanzas.add(tag);
						}
					}
					drop();
					continue;
				}
				if (mDepth == 0) {
					if (closing) {
						mRootOpen = false;
						stanzas.add(tag);
						drop();
						continue;
					}
					mStanzaStart = lt;
					if (empty) {
						stanzas.add(tag);
						drop();
						continue;
					}
					mDepth = 1;
					continue;
				}
				if (closing) {
					mDepth--;
				} else if (!empty) {
					mDepth++;
				}
				if (mDepth == 0) {
					stanzas.add(mText.substring(mStanzaStart, gt + 1));
					drop();
				}
			}
			return stanzas;
		}

		/** The end of the tag that starts at the index, quotes minded; -1 while it is incomplete. */
		private int tagEnd(int start) {
			char quote = 0;
			for (int i = start + 1; i < mText.length(); i++) {
				char c = mText.charAt(i);
				if (quote != 0) {
					if (c == quote) {
						quote = 0;
					}
				} else if (c == '"' || c == '\'') {
					quote = c;
				} else if (c == '>') {
					return i;
				}
			}
			return -1;
		}

		/** Forgets the text read so far. */
		private void drop() {
			mText.delete(0, mScan);
			mScan = 0;
			mStanzaStart = -1;
		}
	}
}
