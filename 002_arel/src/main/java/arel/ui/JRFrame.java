/*
 * An abstract base frame that puts subclass content into its own base pane (returned by
 * getContentPane), gets its title from a language manager with a plain-title fallback, and swaps a
 * shared application menu bar between frames as focus moves. A static list tracks which frames are
 * shown: frames join it when shown and leave it when hidden. On first display a frame is centred
 * on the screen of its parent window, and its maximum size is capped to that screen's area. Every
 * constructor ends in init, which must set the real content pane before initFrameView lays it out.
 * Subclasses supply onCloseClick and may override the empty hooks.
 */
package arel.ui;

import arel.AddContact;
import arel.JabberContactsList;
import arel.SeeUApplication;
import arel.ServiceMarker;
import arel.LanguageManager;
import arel.LanguageListener;
import arel.AppConfig;
import arel.ConnectionLog;
import arel.InstanceKeyHandler;
import arel.ConnectionFactory;
import arel.DialogListener;

import arel.Profiler;
import os.ui.OsFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public abstract class JRFrame extends OsFrame implements AppConfig,
		ServiceMarker, DialogListener {
	private static final long serialVersionUID = 1323866290801592883L;
	/**
	 * Shared by every frame and created in the static block before any instance exists; the show
	 * paths add to it and the hide paths remove from it.
	 */
	protected static ArrayList<JRFrame> mAppWindows = null;
	protected AddContact addContact = null;
	/** Whether the window wants the drawer docked to it, and whether it is the main window (the player clears both). */
	protected boolean dockWindowNeeded = true;
	protected boolean isMainWindow = true;
	protected JButton mAddContactWindowOwner = null;
	protected Insets mCenterInsets = new Insets(0, 4, 4, 4);
	/**
	 * Subclass components go here, because getContentPane returns this pane instead of the frame's
	 * real content pane.
	 */
	protected RContentPane mBasePane = new RContentPane();
	protected Rectangle lastBounds = new Rectangle();
	/**
	 * Set by init to the maximum window bounds, then replaced by the clamped Dimension each time
	 * setMaximumSize is called.
	 */
	public Dimension maxFrameSize = null;
	protected Rectangle maximizeBounds = new Rectangle();
	/**
	 * The frame's real content pane, which holds mBasePane and, on OS type 3, the panel that
	 * carries the menu bar.
	 */
	protected Container container = null;// CENTER container + menubar
	protected static LanguageManager mLangAppServer = null;
	protected RMenuBar mMenuBarWrapper = null;
	protected String mTitle = null;
	protected String mTitleKey = null;
	protected Color borderColor = Color.BLACK;
	/**
	 * Cleared only after a successful first centring, so a failed attempt is retried on the next
	 * show.
	 */
	protected volatile boolean isFirstVisibleChance = true; // first time
															// visible flag
	protected int mExtendedState = Frame.NORMAL;
	protected GradientPaint mContentPaint = null;
	/**
	 * Reapplied to the frame after each show while the frame is resizable.
	 */
	private Dimension mMinSize = new Dimension(0, 0);
	private boolean mIsResizable = false;
	/**
	 * Cleared whenever the frame is hidden; while it is null, setLocation records the requested
	 * point for getLocationOnScreen.
	 */
	private JFrame mMainFrame = null;
	private Point mLastLocationOnPoint = null;
	/**
	 * Created only on OS type 3, where setJMenuBar places the menu bar in this panel.
	 */
	private JPanel upPanel = null;
	protected Caption mCaption = null;

	private WindowStateListener mRepaintOnStatelistener = null;
	// log write
	private ConnectionLog mLog = null;
	private static boolean mCallExist = false;
	public static boolean sBranchFlag;
	public static boolean guardFlag;
	public static boolean flowFlag;
	public static boolean stateToggle;
	public static boolean countInstances;
	public static boolean disabled;
	public static boolean toggled;
	/**
	 * Five constants built at class load: indices 0 and 1 are layout constraints in initFrameView,
	 * 2 is used in setJMenuBar, and 3 and 4 build the state-change log line.
	 */
	private static final String[] STRINGS;

	static {
		String[] strings = new String[5];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		STRINGS = strings;
		if (mAppWindows == null) {
			mAppWindows = new ArrayList<JRFrame>();
		}
	}

	// reverses the XOR masking applied to the string constants
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask cycles every five characters; for example, index 7 gives 7 % 5 = 2 and so
			// mask 66.
			switch (i % 5) {
			case 0:
				mask = 47;
				break;
			case 1:
				mask = 29;
				break;
			case 2:
				mask = 66;
				break;
			case 3:
				mask = 42;
				break;
			default:
				mask = 21;
				break;
			}
			// XOR with the same mask undoes itself, so applying this routine again gives back the
			// input.
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning returns the canonical pooled instance for equal text.
		return new String(chars).intern();
	}

	/**
	 * Uses the superclass no-argument constructor; init still sets the title from name.
	 */
	public JRFrame(String name) {
		mTitle = name;
		init(name, true);
	}

	public JRFrame(String name, boolean mIsResizable) {
		super(name);
		mTitle = name;
		init(name, mIsResizable);
	}

	public JRFrame(String name, Insets centerInsets, boolean mIsResizable) {
		super(name);
		mTitle = name;
		this.mCenterInsets = centerInsets;
		init(name, mIsResizable);
	}

	public JRFrame(String name, String titleKey) {
		super(name);
		mTitle = name;
		this.mTitleKey = titleKey;
		init(name, true);
	}

	public JRFrame(String name, String titleKey, Insets centerInsets) {
		this.mCenterInsets = centerInsets;
		mTitle = name;
		this.mTitleKey = titleKey;
		init(name, true);
	}

	public JRFrame(String name, String titleKey, Insets centerInsets,
			boolean mIsResizable) {
		this.mCenterInsets = centerInsets;
		mTitle = name;
		this.mTitleKey = titleKey;
		init(name, mIsResizable);
	}

	protected void init(String name, boolean mIsResizable) {
		try {
			mMainFrame = SeeUApplication.getMainFrame();
			if (mMainFrame == null) {
			}

			mLangAppServer = LanguageManager.getInstance();
			// Must be assigned before initFrameView, which sets the layout of this container and
			// adds panes to it.
			container = super.getContentPane();
			String translated = mLangAppServer.translate(mTitleKey,
					this.getApplicationKey());
			// A missing translation falls back to the plain name.
			if (translated == null) {
				super.setTitle(name);
			} else {
				super.setTitle(translated);
			}

			initFrameView();
			setUndecorated(false);
			// Goes through the overridden setResizable, so the mIsResizable field, not only this
			// parameter, records the value that is reapplied after showing.
			setResizable(mIsResizable);
			setBackground(Color.BLACK);
			// Goes through the overridden setMinimumSize, which copies 280x80 into mMinSize.
			setMinimumSize(new Dimension(280, 80));
			// The system close button neither hides nor disposes the frame by itself.
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			FrameWindowListener mFrameWindowListener = new FrameWindowListener(
					this);
			addWindowListener(mFrameWindowListener);
			addWindowFocusListener(new JRFrameFocusListener(this));
			addComponentListener(new FrameComponentListener(this));
			addWindowStateListener(new JRFrameStateListener(this));

			GraphicsEnvironment ge = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			// Maximum window bounds can be smaller than the screen, because areas such as taskbars
			// are left out.
			Rectangle mRect = ge.getMaximumWindowBounds();
			maxFrameSize = new Dimension(mRect.width, mRect.height);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void enableRepaintOnStateChanged(boolean mIsEnable) {
		try {
			if (mIsEnable) {
				// The listener is created once and kept, so a later disable call removes the same
				// instance.
				if (mRepaintOnStatelistener == null) {
					mRepaintOnStatelistener = new WindowStateRepaintListener(
							this);
				}
				addWindowStateListener(mRepaintOnStatelistener);
			} else {
				if (mRepaintOnStatelistener == null) {
					return;
				}
				removeWindowStateListener(mRepaintOnStatelistener);
			}
		} catch (Exception e) {
		}
	}

	public void setIconImage(Image icon) {
		super.setIconImage(icon);
	}

	public void setJMenuBar(JMenuBar mb) {
		try {
			// On OS type 3 the bar goes into upPanel, which initFrameView has already created,
			// instead of the frame's menu bar slot.
			if (Profiler.getOSType() == 3)
			{
				upPanel.add(mb, STRINGS[2]);
			} else {
				super.setJMenuBar(mb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void addAppFrameListeners() {

		try {
			mLangAppServer.addListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void removeAppFrameListeners() {
		try {
			mLangAppServer.removeListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setResizable(boolean mIsResizable) {
		if (mCaption != null) {
			mCaption.setResizable(mIsResizable);
		}
		// Stored so that the show paths can reapply resizability after super.setVisible.
		this.mIsResizable = mIsResizable;
		super.setResizable(mIsResizable);
	}

	protected void updateAllWindowView() {
		try {
			repaint();
		} catch (Exception ex) {
		}
	}

	/**
	 * Glass panes are not supported; the call is ignored.
	 */
	public void setGlassPane(Component glassPane) {
	}

	void onStateChanged(WindowEvent ev) {
		try {
			System.err.println(STRINGS[3]
					+ ev.getNewState() + STRINGS[4] + this.getSize());

			// Iconifying needs no handling here.
			if (ev.getNewState() == Frame.ICONIFIED) {
				return;
			}
			// Example: old state NORMAL, new state MAXIMIZED_BOTH, and the last request was
			// MAXIMIZED_BOTH, so super.setState(NORMAL) runs. Calling super leaves mExtendedState
			// unchanged.
			if ((ev.getOldState() == Frame.MAXIMIZED_BOTH
					|| ev.getOldState() == Frame.NORMAL)
					&& ev.getNewState() == Frame.MAXIMIZED_BOTH
					&& mExtendedState == (Frame.MAXIMIZED_BOTH)) {
				super.setState(Frame.NORMAL);
			}
			// Coming back from iconified forces a repaint.
			if (ev.getOldState() == Frame.ICONIFIED) {
				repaint();
			}
		} catch (Exception e) {
		}

	}

	protected void onResize(ComponentEvent ev) {
	}

	protected void initFrameView() {
		try {
			container.setLayout(new BorderLayout());
			mBasePane.setLayout(new BorderLayout());
			container.add(mBasePane, STRINGS[0]);

			// Only OS type 3 gets the extra top panel.
			if (Profiler.getOSType() == 3) {
				upPanel = new JPanel(new BorderLayout());
				container.add(upPanel, STRINGS[1]);
			}
		} catch (Exception e) {
		}
	}

	public void onWindowFocusChange(boolean isFocused) {
		try {
			InstanceKeyHandler keyHanlder = InstanceKeyHandler.getInstance();

			// A Swing component can have only one parent, so non-main frames borrow the main
			// frame's application menu bar when they gain focus and drop it in every other case.
			// This includes gaining focus while a bar is already set.
			if (!(this instanceof SeeUMainFrame)) {
				if (isFocused && this.getJMenuBar() == null) {
					SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();
					if (mainFrame != null) {
						this.setJMenuBar(mainFrame.getApplicationMenuBar());
					}
				} else {
					SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();
					if (mainFrame != null) {
						this.setJMenuBar(null);
					}
				}
			}

			// When the main frame regains focus with no bar, it takes its application bar back.
			if (isFocused && (this instanceof SeeUMainFrame)) {
				if (this.getJMenuBar() == null)
					((SeeUMainFrame) this).returnApplicationMenuBar();
			}
			// Keyboard handling follows the focused frame.
			if (isFocused) {
				keyHanlder.setTarget(this);
			} else {
				keyHanlder.clearTarget(this);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The default null key is passed to every translate call; subclasses override it to choose
	 * their key.
	 */
	public String getApplicationKey() {
		return null;
	}

	public void onHelpClicked() {
	}

	public void setMinimumSize(Dimension size) {
		try {
			// A null size is ignored. Otherwise the value is copied into mMinSize, so later
			// changes to the caller's Dimension do not affect the frame.
			if (size == null)
				return;
			if (mMinSize == null) {
				mMinSize = new Dimension(size);
			} else {
				mMinSize.setSize(size);
			}
			super.setMinimumSize(mMinSize);
		} catch (Exception e) {
		}
	}

	public void setTitleKey(final String titleKey) {
		try {
			mTitleKey = titleKey;
			String translated = mLangAppServer.translate(mTitleKey,
					this.getApplicationKey());
			// A non-null translation wins; otherwise the title falls back to the last plain title
			// in mTitle.
			if (translated == null) {
			} else {
				super.setTitle(translated);
				return;
			}
			super.setTitle(mTitle);
		} catch (Exception e) {
		}
	}

	public void setMaximizeIconEnabled(boolean mIsEnabled) {
	}

	/**
	 * Component add calls from subclasses therefore go into mBasePane.
	 */
	public Container getContentPane() {
		return mBasePane;
	}

	/**
	 * Two stacked 1-pixel matte borders, outer and then inner, make 2 pixels. On OS type 3 they
	 * wrap the whole container, including the menu panel; elsewhere they wrap only the base pane.
	 */
	public void setContainerBorder() {
		if (Profiler.getOSType() == 3)
		{
			((JPanel) container).setBorder(BorderFactory
					.createCompoundBorder(BorderFactory.createMatteBorder(1, 1,
							1, 1, Theme.frameBorderOuter), BorderFactory
							.createMatteBorder(1, 1, 1, 1, Theme.frameBorderInner)));
		} else {
			mBasePane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.frameBorderOuter), BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.frameBorderInner)));

		}
	}

	public abstract void onCloseClick();

	/**
	 * Shows or hides the frame, centering it on its display the first time it
	 * is shown.
	 * **/
	public void setVisibleAtCenter(boolean mIsVisible) {
		try {
			if (mIsVisible) {
				if (isFirstVisibleChance) {
					try {
						// If the rectangle is null, the resulting exception is caught here and
						// centring is skipped for this show.
						DisplayRectangle rect = getDisplayRectangle();
						this.setMaximumSize(new Dimension(rect.width,
								rect.height));
						Dimension dim = getSize();

						if (dim.height > rect.height) {
							dim.height = rect.height;
						}
						if (dim.width > rect.width) {
							dim.width = rect.width;
						}

						// Example: display X 0, usable area 1920x1040, frame 800x600 gives
						// location (560, 220). The y value has no display offset added.
						this.setLocation((rect.getDisplayX() + (rect.width - dim.width) / 2),
								(rect.height - dim.height) / 2);

						isFirstVisibleChance = false;

					} catch (Exception ex) {
					}
				}
			}

			// Unlike setVisible, this registers the frame in the shared list whether or not a main
			// frame exists.
			if (mIsVisible) {

				if (!mAppWindows.contains(this)) {
					mAppWindows.add(this);
				}

				// Registers the frame with the language manager on every show.
				addAppFrameListeners();
			} else {
				mAppWindows.remove(this);
			}

			if (mIsVisible) {
				JabberContactsList.resetFocusInHashList();
			} else {
				// Reset icon state to Normal if iconify state was created and
				// closed
				if (this.getState() == Frame.ICONIFIED) {
					this.setState(Frame.NORMAL);
				}
				// Hiding forgets the main frame and runs the destroyWindow hook before the frame
				// is actually hidden.
				mMainFrame = null;
				destroyWindow();
			}
			super.setVisible(mIsVisible);
			if (!mIsVisible) {
				return;
			}
			// After showing, either the stored minimum size is reapplied or resizing is turned
			// off.
			if (mIsResizable) {
				if (mMinSize == null) {

					return;
				}
				super.setMinimumSize(mMinSize);
			} else {
				super.setResizable(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toFront() {
		try {
			super.toFront();
			JabberContactsList.resetFocusInHashList();
		} catch (Exception e) {
		}
	}

	@Override
	public void setLocation(int x, int y) {
		// While no main frame is known, the requested point is kept so getLocationOnScreen can
		// report it when the frame is hidden.
		if (mMainFrame == null) {
			mLastLocationOnPoint = new Point(x, y);
		}
		super.setLocation(x, y);
	}

	@Override
	public void setLocation(Point p) {
		if (mMainFrame == null) {
			mLastLocationOnPoint = p;
		}
		super.setLocation(p);
	}

	@Override
	public Point getLocationOnScreen() {
		// AWT throws when asking a hidden component for its screen location, so the remembered
		// point is returned instead. It is null if setLocation was never called.
		if (mMainFrame==null) {
			if (isVisible()) {
				return super.getLocationOnScreen();
			}
			return mLastLocationOnPoint;
		}
		return super.getLocationOnScreen();
	}

	/**
	 * Returns null when there is no main frame or when its location cannot be read.
	 */
	private Point getParentLocation() {
		Point mPoint = null;
		try {
			if (mMainFrame != null) {
				mPoint = mMainFrame.getLocationOnScreen();
			}
		} catch (Exception e) {
		}
		return mPoint;
	}

	/**
	 * Sums the widths of all screens, for example 1920 + 1280 = 3200. It returns 0 on failure.
	 */
	public int getDisplayWidth() {
		int mWidth = 0;
		try {
			GraphicsEnvironment env = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			GraphicsDevice[] mDevices = env.getScreenDevices();
			if (mDevices != null) {
				for (int i = 0; i < mDevices.length; i++) {
					mWidth += mDevices[i].getDisplayMode().getWidth();
				}
			}
		} catch (Exception e) {
		}
		return mWidth;
	}

	/**
	 * Returns null if the lookup throws, and callers must allow for that.
	 */
	public DisplayRectangle getDisplayRectangle() {
		DisplayRectangle mRect = null;
		try {
			Point parentLocation = getParentLocation();
			if (parentLocation != null) {
				if (mMainFrame == null) {
					GraphicsEnvironment ge = GraphicsEnvironment
							.getLocalGraphicsEnvironment();
					mRect = new DisplayRectangle(
							ge.getMaximumWindowBounds());
				} else {
					GraphicsEnvironment env = GraphicsEnvironment
							.getLocalGraphicsEnvironment();
					GraphicsDevice[] mDevices = env.getScreenDevices();
					if (mDevices != null && mDevices.length > 1) {
						// find the display the parent window belongs to
						int offsetX = 0;
						int displayWidth = 0;
						int displayHeight = 0;
						// Screens are treated as laid out left to right. Example with widths 1920
						// and 1280 and parent x 2500: the first check fails (2500 > 1920), offsetX
						// becomes 1920, and the second check passes (2500 ≤ 3200), giving width
						// 1280.
						for (int i = 0; i < mDevices.length; i++) {
							if (parentLocation.x <= offsetX
									+ mDevices[i].getDisplayMode().getWidth()) {
								displayWidth = mDevices[i].getDisplayMode().getWidth();

								displayHeight = mDevices[i].getDisplayMode()
										.getHeight();
								break;
							}
							offsetX += mDevices[i].getDisplayMode().getWidth();
						}
						// If no screen matched, the width and height stay 0 and offsetX equals the
						// total width.
						mRect = new DisplayRectangle(offsetX, offsetX, 0,
								displayWidth, displayHeight);
					} else {// parent belongs to primary screens range
						GraphicsEnvironment ge = GraphicsEnvironment
								.getLocalGraphicsEnvironment();
						mRect = new DisplayRectangle(
								ge.getMaximumWindowBounds());
					}
				}
			} else {
				GraphicsEnvironment ge = GraphicsEnvironment
						.getLocalGraphicsEnvironment();
				mRect = new DisplayRectangle(ge.getMaximumWindowBounds());
			}
		} catch (Exception e) {
		}
		return mRect;
	}

	public static boolean isCallExist() {
		return mCallExist;
	}

	/**
	 * The static flag is stored before the FrameExistNotifier thread starts, so isCallExist
	 * already reports the new value.
	 */
	public static void fireCallExist(boolean mIsExist) {
		try {
			mCallExist = mIsExist;
			new FrameExistNotifier().start();
		} catch (Exception e) {
		}
	}

	/**
	 * An empty hook that subclasses may override.
	 */
	protected void onCallExist(boolean isExist) {
	}

	@Override
	public void setVisible(boolean mIsVisible) {
		try {
			if (mIsVisible) {

				// Unlike setVisibleAtCenter, this adds the frame to the shared list only while a
				// main frame is known, and it does no centring.
				if (mMainFrame != null) {
					if (!mAppWindows.contains(this)) {
						mAppWindows.add(this);
					}
				}

				addAppFrameListeners();
			} else {
				mAppWindows.remove(this);
			}

			if (mIsVisible) {
				JabberContactsList.resetFocusInHashList();	
			} else {
				// Reset icon state to Normal if iconify state was created and
				// closed
				if (this.getState() == Frame.ICONIFIED) {
					this.setState(Frame.NORMAL);
				}
				mMainFrame = null;
				destroyWindow();
			}
			super.setVisible(mIsVisible);
			if (!mIsVisible) {
				return;
			}
			if (mIsResizable) {
				if (mMinSize == null) {

					return;
				}
				super.setMinimumSize(mMinSize);
			} else {
				super.setResizable(false);
			}
		} catch (Exception e) {
		}
	}

	public void destroyWindow() {
	}

	/**
	 * Returns the shared list itself, so changes by the caller affect every frame.
	 */
	public static ArrayList<JRFrame> getOpenedAppWindows() {
		if (mAppWindows == null) {
			return null;
		}
		return mAppWindows;
	}

	public void setTitle(String title) {
		try {
			// Kept as the fallback title used whenever a translation is missing or blank.
			mTitle = title;
			super.setTitle(mTitle);
		} catch (Exception e) {
		}
	}

	public void applyLanguage() {
		try {
			if (mTitleKey != null) {
				String translated = mLangAppServer.translate(mTitleKey,
						this.getApplicationKey());
				if (translated == null) {
					super.setTitle(mTitle);
				} else if (translated.trim().length() > 0) {
					super.setTitle(translated);
				} else {
					super.setTitle(mTitle);
				}
			}
			if (mBasePane != null) {
				// Only direct children of the base pane are notified; nested components are not
				// visited.
				for (int i = 0; i < mBasePane.getComponentCount(); i++) {
					Component subcomponent = mBasePane.getComponent(i);
					if (subcomponent instanceof LanguageListener) {
						((LanguageListener) (subcomponent))
								.changeLanguage(this.getApplicationKey());
					}
				}
			}
			if (mMenuBarWrapper == null) {
				return;
			}
			mMenuBarWrapper.applyLanguage();
		} catch (Exception e) {
		}
	}

	@Override
	public void setMaximumSize(Dimension maxFrameSize) {
		try {
			DisplayRectangle rect = getDisplayRectangle();
			// Clamps the caller's Dimension in place. For example, 2000x1200 on a 1920x1040 area
			// becomes 1920x1040. If the display rectangle is null, the exception is caught and
			// nothing is changed.
			if (maxFrameSize.width > rect.width) {
				maxFrameSize.width = rect.width;
			}
			if (maxFrameSize.height > rect.height) {
				maxFrameSize.height = rect.height;
			}
			this.maxFrameSize = maxFrameSize;
			// Maximized bounds start at the display's origin and use the clamped size.
			maximizeBounds.setBounds(rect.x, rect.y, maxFrameSize.width,
					maxFrameSize.height);
			super.setMaximumSize(maxFrameSize);
			super.setMaximizedBounds(maximizeBounds);
		} catch (Exception e) {

		}
	}

	public void setExtendedState(int arg) {
		try {
			// Recorded so onStateChanged can tell requested maximizing apart from other changes.
			mExtendedState = arg;
			super.setExtendedState(arg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setState(int arg) {
		try {
			mExtendedState = arg;
			super.setState(arg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setMaximizeStateFromMainFrame() {
		try {
			// ICONIFIED (1) times MAXIMIZED_BOTH (6) is 6, which is MAXIMIZED_BOTH. Recording
			// NORMAL keeps onStateChanged from reverting this maximize.
			mExtendedState = Frame.NORMAL;
			super.setExtendedState(Frame.ICONIFIED * Frame.MAXIMIZED_BOTH);
		} catch (Exception e) {
		}
	}

	public boolean isHelpOptionEnabled() {
		return true;
	}

	public boolean isEscapeOptionEnabled() {
		return true;
	}

	public void closeWindowOnSignOut() {
		try {
			// Goes through the overridden setVisible, so list removal and destroyWindow still run.
			this.setVisible(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Shows or hides directly, without list bookkeeping, language listeners or destroyWindow; it
	 * only reapplies the size rules after showing.
	 */
	public void setWindowVisible(boolean mIsVisible) {
		super.setVisible(mIsVisible);
		try {
			if (!mIsVisible) {
				return;
			}
			if (mIsResizable) {
				if (mMinSize == null) {

					return;
				}
				super.setMinimumSize(mMinSize);
			} else {
				super.setResizable(false);
			}

		} catch (Exception e) {

		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Runs close before the superclass finalizer, which requests garbage collection.
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			Runtime.getRuntime().gc();
		} catch (Exception e) {
		}
	}
	protected void createLog(String pth){
		try {
			// The log is looked up once; later calls are ignored while one is held.
			if(mLog!=null){
				return;
			}
			mLog = ConnectionFactory.getInstance().get(pth);
		} catch (Exception e) {
		}
	}
	protected void log(String msg){
		try {
			// If createLog has not run, mLog is null; the exception is swallowed and the message
			// is dropped.
			mLog.register(msg);
		} catch (Exception e) {
		}
	}
}
