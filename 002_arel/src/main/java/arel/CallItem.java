package arel;

import java.awt.Image;
import java.awt.Rectangle;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

/**
 * One notice of the call scene kept by PhoneCallManager: a call to a contact (category 0), a phone
 * call (category 1, also shown in the call bar), a pending or current call of a user, or one of the
 * scene's own notices (its kind given alone). An item made with no arguments is the request to
 * clear the whole list. Its kind and state are one value: 0 new, 1 answered, 2 ringing, 8 ended,
 * or the scene notice's kind. The manager lays the items out; each draws its box in the scene.
 */
public class CallItem {
	private static int nextId = 1;

	private final PhoneCallManager manager;
	private int id;
	private final boolean clearRequest;
	private short state;
	private short category;
	private short mode;
	private String localName;
	private String title;
	private String remoteName;
	private String detail;
	private Contact contact;
	private byte ttl;
	private boolean scheduled;
	private Image image;
	private boolean shown = false;
	private boolean removed = false;
	private boolean compact = false;
	private boolean visible = false;
	private boolean fullWidth = false;
	private boolean selected = false;
	private final Rectangle bounds = new Rectangle(0, 0, 220, 48);
	private long shownAt = System.currentTimeMillis();

	/** The request to clear the list. */
	public CallItem() {
		this(null, (short) -1, (short) -1, (short) 0, null, null, null, null, true);
	}

	/** A notice of the scene of the given kind. */
	public CallItem(PhoneCallManager manager, short kind) {
		this(manager, kind, kind, (short) 0, null, null, null, null, false);
	}

	/** The current (kind 9, 10, 15) call of a user. */
	public CallItem(PhoneCallManager manager, short kind, String localName) {
		this(manager, kind, kind, (short) 0, localName, null, null, null, false);
	}

	/** A pending (kind 12) call of a user. */
	public CallItem(PhoneCallManager manager, short kind, String localName, String title) {
		this(manager, kind, kind, (short) 0, localName, title, null, null, false);
	}

	/** A phone call with a contact of the address book. */
	public CallItem(PhoneCallManager manager, short state, short mode, String localName, String title, Contact contact,
			String remoteName, byte ttl) {
		this(manager, state, (short) 1, mode, localName, title, remoteName, null, false);
		this.contact = contact;
		this.ttl = ttl;
	}

	/** A call with a contact, and its text. */
	public CallItem(PhoneCallManager manager, short state, short mode, String localName, String title,
			String remoteName, String detail) {
		this(manager, state, (short) 0, mode, localName, title, remoteName, detail, false);
	}

	/** A phone call with its text and the caller's picture. */
	public CallItem(PhoneCallManager manager, short state, short mode, String localName, String title,
			String remoteName, String detail, byte ttl, boolean scheduled, Image image) {
		this(manager, state, (short) 1, mode, localName, title, remoteName, detail, false);
		this.ttl = ttl;
		this.scheduled = scheduled;
		this.image = image;
	}

	private CallItem(PhoneCallManager manager, short state, short category, short mode, String localName,
			String title, String remoteName, String detail, boolean clearRequest) {
		this.manager = manager;
		this.state = state;
		this.category = category;
		this.mode = mode;
		this.localName = localName;
		this.title = title;
		this.remoteName = remoteName;
		this.detail = detail;
		this.clearRequest = clearRequest;
		synchronized (CallItem.class) {
			this.id = nextId++;
		}
	}

	public boolean isClearRequest() {
		return clearRequest;
	}

	public int getId() {
		return id;
	}

	public short getCategory() {
		return category;
	}

	public short getType() {
		return state;
	}

	public short getState() {
		return state;
	}

	public void setState(short state) {
		this.state = state;
	}

	public short getMode() {
		return mode;
	}

	public String getLocalName() {
		return localName;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		if (shown && !this.shown) {
			shownAt = System.currentTimeMillis();
		}
		this.shown = shown;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public void setVisible(boolean visible, boolean force) {
		this.visible = visible;
	}

	/** Calls to a contact and phone calls can be picked or dropped from the call bar. */
	public boolean isSelectable() {
		return shown && !removed && (category == 0 || category == 1);
	}

	public void select() {
		selected = true;
		restart();
	}

	/** The user drops the call: the manager's listeners cancel it (a phone call, or a call to a contact). */
	public void drop() {
		setShown(false);
		if (manager == null) {
			return;
		}
		if (category == 1) {
			manager.notifyEnd(localName);
		} else {
			manager.notifyAnswer(localName);
		}
	}

	/** Its time on screen starts again. */
	public void restart() {
		shownAt = System.currentTimeMillis();
	}

	public void update() {
		restart();
	}

	/** The texts are the ones it was given; they are drawn again in the new language. */
	public void applyLanguage() {
		restart();
	}

	public int getWidth(boolean visible) {
		return bounds.width;
	}

	public int getHeight(boolean visible) {
		return compact ? bounds.height / 2 : bounds.height;
	}

	public void setBounds(int x, int y, int width, int height, boolean visible, boolean fullWidth) {
		bounds.setBounds(x, y, width, height);
		this.visible = visible;
		this.fullWidth = fullWidth;
	}

	/** A copy of what it shows, for the call's recording. */
	public CallItem snapshot() {
		CallItem copy = new CallItem(null, state, category, mode, localName, title, remoteName, detail, clearRequest);
		copy.id = id;
		copy.contact = contact;
		copy.ttl = ttl;
		copy.scheduled = scheduled;
		copy.image = image;
		copy.shown = shown;
		copy.compact = compact;
		copy.bounds.setBounds(bounds);
		return copy;
	}

	/** Draws its box; an item with a time to live goes out of sight after so many seconds. */
	public void render(GL gl, GLU glu) {
		if (ttl > 0 && System.currentTimeMillis() - shownAt > ttl * 1000L) {
			shown = false;
		}
		if (!shown || gl == null) {
			return;
		}
		drawBox(gl, bounds.x, bounds.y, bounds.width, getHeight(visible));
	}

	/** Draws the strip behind it in the call bar. */
	public void renderBackground(GL gl, GLU glu) {
		if (!shown || gl == null) {
			return;
		}
		drawBox(gl, bounds.x, bounds.y, bounds.width, getHeight(visible));
	}

	private static void drawBox(GL gl, int x, int y, int width, int height) {
		gl.glBegin(GL.GL_QUADS);
		gl.glVertex3f(x, y, 0f);
		gl.glVertex3f(x + width, y, 0f);
		gl.glVertex3f(x + width, y + height, 0f);
		gl.glVertex3f(x, y + height, 0f);
		gl.glEnd();
	}

	public void dispose() {
		image = null;
		contact = null;
	}
}
