package arel;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * A received desktop-sharing session as its window (ReceiverDesktopWindow) sees it: the window's
 * title, the desktop it is shown on (the screen the window goes full screen on) and the far end
 * who shares it (whose start the window announces, and who is marked started after that).
 */
public class SharingSession {
	private final String title;
	private final Desktop desktop = new Desktop();
	private final Link session;

	public SharingSession(String title, Contact peer) {
		this.title = title;
		this.session = new Link(new Peer(peer));
	}

	public String getTitle() {
		return title;
	}

	public Desktop getDesktop() {
		return desktop;
	}

	public Link getSession() {
		return session;
	}

	/** The local desktop the shared one is shown on. */
	public static class Desktop {
		private final Display display = new Display();

		public Display getDisplay() {
			return display;
		}
	}

	/** The display of the desktop: its screen takes the full-screen window. */
	public static class Display {
		public GraphicsDevice getFrameManager() {
			return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		}
	}

	/** The link to the far end of the session. */
	public static class Link {
		private final Peer peer;

		Link(Peer peer) {
			this.peer = peer;
		}

		public Peer getPeer() {
			return peer;
		}
	}

	/** The far end who shares the desktop. */
	public static class Peer {
		private final Contact contact;
		private volatile boolean started = false;

		Peer(Contact contact) {
			this.contact = contact;
		}

		public Contact getDisplayName() {
			return contact;
		}

		public void setStarted(boolean started) {
			this.started = started;
		}
	}
}
