/*
 * Provides a base dialog that routes subclass content into an inner pane, sets its title from a
 * language lookup, and centers itself the first time it is shown. Each constructor calls init,
 * which builds the pane, caps the size to the usable screen area and attaches focus, close and
 * resize listeners. Showing a dialog through setVisible, setVisibleAtCenter or
 * setVisibleAtLocation adds it to the static mAppWindows list and registers it with the language
 * manager, and hiding it undoes both. Language changes update the title and each LanguageListener
 * component nested under the content pane.
 */
package arel.ui;

import arel.AppConfig;
import arel.DialogListener;
import arel.InstanceKeyHandler;
import arel.JabberContactsList;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.SeeUApplication;
import arel.ServiceMarker;

import arel.Profiler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class RDialog extends JDialog implements AppConfig, ServiceMarker, DialogListener{

	private Image mIcon = null;

	/**
	 * Returned by getContentPane, so subclasses add their components here instead of to the
	 * dialog's real content pane.
	 */
	private RContentPane mBasePane = new RContentPane();
	
	/**
	 * Stays true until a first show computes a centered location; later shows keep the current
	 * position, and applyLanguage runs on show only once this is false.
	 */
	private volatile boolean isFirstVisibleChance = true;
	
	/**
	 * The dialog's real content pane, captured in init; it holds mBasePane and is the root of the
	 * language walk.
	 */
	public Container container = null;
	/**
	 * Static and shared by every dialog; each init reassigns it.
	 */
	protected static LanguageManager mLangAppServer = null;

	/**
	 * Literal title, used whenever the key lookup gives no usable translation.
	 */
	private String mTitle = null;
	/**
	 * Lookup key for the title; null when a constructor supplies none, and applyLanguage then
	 * leaves the title alone.
	 */
	private String mTitleKey = null;
	
	protected Color borderColor = Color.BLACK;
	
	private Insets mCenterInsets = new Insets(0, 1, 1, 1);
	/**
	 * Written only by the overridden setMinimumSize; it is never passed to the window's own
	 * minimum size.
	 */
	Dimension mMinSize = new Dimension(0, 0);
	
	/**
	 * Dialogs currently shown, with at most one entry each; shared by all instances.
	 */
	protected static ArrayList mAppWindows = new ArrayList();
	
	public static int sStateFlag;
	public static int currentState;
	public static int isTestVersion;
	public static int STATE;
	public static int STATE_FLAG;
	
	private Caption mCaption = null; 
	
	boolean mIsResizable = false;
	
	private static final String[] STRINGS = { decode(""), decode("") };
	
	// Strings are stored XOR-masked with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 116;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 102;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Null input is ignored; otherwise the values are copied, so later changes to the caller's
	 * Dimension do not reach mMinSize.
	 */
	public void setMinimumSize(Dimension widthAndHeight) {
		try {
			if(widthAndHeight == null) return;
			if(mMinSize == null) {
				mMinSize = new Dimension(widthAndHeight);
				return;
			}
			mMinSize.setSize(widthAndHeight);
		} catch (Exception e) {}
		
	}
	
	public void setMinimizeOption(boolean _option) {
		
	}
	
	/**
	 * Modeless, with no title, title key or icon taken from the parent.
	 */
	public RDialog(Frame _rParent) {
		super(_rParent, false);
		
		init();
	}
	
	/**
	 * Modal; the parent's icon is copied so this dialog shows the same one.
	 */
	public RDialog(JRFrame _rParent, String _windowTitle, String _windowTitleKey) {
		super(_rParent, true);
		
		if(_rParent != null) {
			mIcon = _rParent.getIconImage();
		}
		
		mTitle = _windowTitle;
		mTitleKey = _windowTitleKey;
		
		init();
	}
	
	public RDialog(RDialog _rParent, String _windowTitle, String _windowTitleKey) {
		super(_rParent, true);
		
		if(_rParent != null) {
			mIcon = _rParent.getIconImage();
		}
		
		mTitle = _windowTitle;
		mTitleKey = _windowTitleKey;
		
		init();
	}
	
	public RDialog(String _name, String _nameKey) {
		mTitleKey = _nameKey;
		mTitle = _name;
		init();
	}

	/**
	 * No title key is set, so applyLanguage keeps mTitle as the title.
	 */
	public RDialog(String _name, boolean resizable) {
		mTitle = _name;
		init(); 
	}

	public RDialog(String _name, String _nameKey, boolean resizable) {
		mTitleKey = _nameKey;
		mTitle = _name;
		init(); 
	}
	
	public String getApplicationKey() {
		return STRINGS[1];
	}
			
	/**
	 * The title is resolved first, mBasePane is installed before subclasses call getContentPane,
	 * and listeners are attached last; an exception is printed and leaves the remaining steps
	 * undone.
	 */
	private void init() {
		try {
			mLangAppServer = LanguageManager.getInstance();
			String translatedString = mLangAppServer.translate(mTitleKey, getApplicationKey());
			// A null translation falls back to the literal title.
			if(translatedString == null) super.setTitle(mTitle);
			else super.setTitle(translatedString);
		
			setResizable(false);
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			
			// Must go through super because getContentPane is overridden to return mBasePane.
			container = super.getContentPane();
			container.setLayout(new BorderLayout());
			
			setUndecorated(false);
			
			container.add(mBasePane, STRINGS[0]);
			mBasePane.setLayout(new BorderLayout());
			
			Rectangle rMaximumWindowBounds = GraphicsEnvironment
				.getLocalGraphicsEnvironment()
				.getMaximumWindowBounds();
			// For a usable area of 1920x1040 the maximum size becomes 1920x1040.
			this.setMaximumSize(new Dimension(rMaximumWindowBounds.width, rMaximumWindowBounds.height));
			
			// This goes through the override above, so it sets mMinSize to 40x40, not the window's
			// minimum.
			setMinimumSize(new Dimension(40, 40));
						
			this.addWindowFocusListener(new RDialogFocusListener(this));
			
			this.addWindowListener(new DialogCloseListener(this));
			
			this.addComponentListener(new DialogResizeListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Called on each show; the matching removal happens on hide.
	 */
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
	
	/**
	 * Gaining focus makes this dialog the key handler's target; losing it passes this dialog to
	 * clearTarget.
	 */
	public void onWindowFocusChange(boolean isFocusOn) {
		try {
			InstanceKeyHandler rAppWindowFocus = InstanceKeyHandler.getInstance();
			if(isFocusOn) {
				rAppWindowFocus.setTarget(this);
			}else {
				rAppWindowFocus.clearTarget(this);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Storing the new title makes it the fallback that applyLanguage restores.
	 */
	public void setTitle(String title) {
		try {
			mTitle = title;
			
			super.setTitle(mTitle);
		} catch (Exception e) { }

	}

	public void onHelpClicked() {
		
	}
	
	public void setDialogBorder(Border _border) {
		if (container instanceof JPanel) {
			((JPanel)container).setBorder(_border);
		}else 
			return ;
	}
	
	public void setContainerBorder() {
		// For OS type 3 the border goes on the real content pane; otherwise it goes on mBasePane.
		if (Profiler.getOSType() == 3) {
			((JPanel)container).setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.OUTER_BORDER_COLOR), 
					BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.INNER_BORDER_COLOR)
					));
			return;
		}
		mBasePane.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.OUTER_BORDER_COLOR), 
				BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.INNER_BORDER_COLOR)
				));
	}
	
  	public Container getContentPane() {
		return mBasePane;
	}
	
	public abstract void onCloseClick();

	/**
	 * Returns null when there is no main frame or its screen location cannot be read, for example
	 * while it is not showing.
	 */
	private Point getParentLocation() {
		Point location = null;
		
		try {
			if (SeeUApplication.getMainFrame() == null) {
				return location;
			}
			
			location = SeeUApplication.getMainFrame().getLocationOnScreen();
		} catch (Exception e) { }
		
		return location;
	}
	
	/**
	 * Uses the default usable bounds when there is no main frame or only one screen. With several
	 * screens it walks them left to right, adding display widths until the main frame's right edge
	 * falls inside one: with two 1920-wide screens and a right edge at 2100, the first test (2100
	 * < 1920) fails, xScreenStart becomes 1920, and the second screen matches. Returns null if an
	 * exception is thrown.
	 */
	public DisplayRectangle getDisplayRectangle() {
		DisplayRectangle displayRectangle = null;
		
		try {
			Point ptParentLocation = getParentLocation();
			
			if (ptParentLocation == null) {
				displayRectangle = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
			}else {
				if (SeeUApplication.getMainFrame() == null) {
					displayRectangle = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				}
				else {
					GraphicsDevice gdScreens[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
					
					if (gdScreens == null || gdScreens.length <= 1) {
						displayRectangle = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
					}
					else {
						// Right edge of the main frame, the point used to pick a screen.
						int parentRectRight = ptParentLocation.x + SeeUApplication.getMainFrame().getWidth();
						SeeUApplication.getMainFrame().getHeight();
						
						int xScreenStart = 0;
						int yScreenStart = 0;
						int xScreenEnd = 0;
						int yScreenEnd = 0;
						
						// Find the screen containing the parent frame's right edge
						for (int i= 0; i < gdScreens.length; i++) {
							GraphicsDevice screen = gdScreens[i];

							if(parentRectRight < xScreenStart + screen.getDisplayMode().getWidth()) {
								xScreenEnd = screen.getDisplayMode().getWidth();
								yScreenEnd = screen.getDisplayMode().getHeight();
								
								break;
							}
							
							xScreenStart = xScreenStart + screen.getDisplayMode().getWidth();
						}
						
						displayRectangle =  new DisplayRectangle(xScreenStart, xScreenStart, yScreenStart, xScreenEnd, yScreenEnd);		
					}
				}
			}
		} catch (Exception e) { }
		
		return displayRectangle;
	}
	
	/**
	 * On the first show it centers horizontally within the chosen display: for a display starting
	 * at x 1920 and 1920 wide and a 400-wide dialog, x = 1920 + (1920 - 400) / 2 = 2680.
	 */
	public void setVisibleAtCenter(boolean _visible) {
		try {
			if (_visible) {
				if (isFirstVisibleChance) {
					try {
						DisplayRectangle rMaximumWindowBounds = getDisplayRectangle();
						Dimension size = getSize();
						
						// Clamping changes only the position calculation; getSize returns a copy,
						// so the dialog keeps its size.
						if(size.height > rMaximumWindowBounds.height)
							size.height = rMaximumWindowBounds.height;
						if(size.width > rMaximumWindowBounds.width)
							size.width = rMaximumWindowBounds.width;
						
						this.setLocation(rMaximumWindowBounds.getDisplayX() + (rMaximumWindowBounds.width - size.width)/2, (rMaximumWindowBounds.height - size.height)/2);
						
						// Skipped when an exception is thrown, so the next show tries centering
						// again.
						isFirstVisibleChance = false;
					} catch (Exception e) { 
						
					}
				}
			}
			
			if (_visible) {
				if (mAppWindows == null) {
					mAppWindows = new ArrayList();
				}
				
				// Show can be called repeatedly; the check keeps a single entry.
				if (!mAppWindows.contains(this)) {
					mAppWindows.add(this);
				}
				
				addAppFrameListeners();
				
				if(isFirstVisibleChance == false) {
					applyLanguage();
				}
			}
			else
			{
				if(mAppWindows != null)
					mAppWindows.remove(this);
				
				removeAppFrameListeners();
			}
			
			// For a modal dialog this call blocks until it is hidden, which is why registration is
			// done before it.
			super.setVisible(_visible);
			
			if(_visible) {
				JabberContactsList.resetFocusInHashList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * A translation is used only if it is non-blank; null or whitespace-only results restore
	 * mTitle.
	 */
	public void applyLanguage() {
		try {
			if (mTitleKey != null) {
				String translatedTitle = mLangAppServer.translate(mTitleKey, getApplicationKey());
				if (translatedTitle == null) {
					super.setTitle(mTitle);
				} else {
					String trimTitle = translatedTitle.trim();
					
					if (trimTitle.length() > 0) {
						super.setTitle(translatedTitle);
					} else {
						super.setTitle(mTitle);
					}
				}
			}
			
			if(container == null) return;
			
			applyLanguageToSubComponents(container);
		} catch (Exception e) {}
	}
	
	/**
	 * Depth-first: a component that is both a listener and a container is notified before its
	 * children.
	 */
	private void applyLanguageToSubComponents(Container container) {
		Component[] components = container.getComponents();
		
		if(components == null) return;
		
		for (int i = 0; i < components.length; i++) {
			if(components[i] instanceof LanguageListener) {
				((LanguageListener)components[i]).changeLanguage(getApplicationKey());
			}	
			
			if(components[i] instanceof Container) {
				applyLanguageToSubComponents((Container)components[i]);
			}
		}
	}

	/**
	 * Returns the stored icon, null when the parent had none or no parent was given.
	 */
	public Image getIconImage() {
		return mIcon;
	}
	
	public void setIconImage(Image _icon) {
		mIcon = _icon;
		
		if(mCaption == null) return;
		mCaption.setImageIcon(_icon);
	}
	
	/**
	 * Keeps the caption, mIsResizable and the window itself in step.
	 */
	public void setResizable(boolean _isResizable) {
		if(mCaption != null) mCaption.setResizable(_isResizable);
		
		mIsResizable = _isResizable;	
		
		super.setResizable(_isResizable);
	}
	
	/**
	 * Centers on the first show using the default screen's usable bounds with both offsets: bounds
	 * 0,0 1920x1040 and a 600x400 dialog give (660, 320). The focus reset is queued with
	 * invokeLater so it runs after the show has been processed.
	 */
	public void setVisible(boolean _visible) {
		try {
			if (_visible) {
				if (isFirstVisibleChance) {
					try {
						Rectangle rMaximumWindowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
						Dimension size = getSize();
						
						if(size.height > rMaximumWindowBounds.height)
							size.height = rMaximumWindowBounds.height;
						if(size.width > rMaximumWindowBounds.width)
							size.width = rMaximumWindowBounds.width;
						
						this.setLocation(rMaximumWindowBounds.x + (rMaximumWindowBounds.width - size.width)/2, rMaximumWindowBounds.y + (rMaximumWindowBounds.height - size.height)/2);
						
						isFirstVisibleChance = false;
					} catch (Exception e) { 
						
					}
				}
			}
			
			if (_visible) {
				if (mAppWindows == null) {
					mAppWindows = new ArrayList();
				}
				
				if (!mAppWindows.contains(this)) {
					mAppWindows.add(this);
				}
				
				addAppFrameListeners();
				
				if(isFirstVisibleChance == false) {
					applyLanguage();
				}
			}
			else
			{
				if(mAppWindows != null)
					mAppWindows.remove(this);
				
				removeAppFrameListeners();
			}
			
			super.setVisible(_visible);
			
			if (_visible) EventQueue.invokeLater(new ResetFocusRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows at the current location without centering and never clears isFirstVisibleChance, so
	 * language is applied on show only after an earlier centered show.
	 */
	public void setVisibleAtLocation(boolean _visible) {
		try {
			if (_visible) {
				if (mAppWindows == null) {
					mAppWindows = new ArrayList();
				}
				
				if (!mAppWindows.contains(this)) {
					mAppWindows.add(this);
				}
				
				addAppFrameListeners();
				
				if(isFirstVisibleChance == false) {
					applyLanguage();
				}
			}
			else
			{
				if(mAppWindows != null)
					mAppWindows.remove(this);
				
				removeAppFrameListeners();
			}
			
			super.setVisible(_visible);
			
			if (_visible) EventQueue.invokeLater(new ResetFocusTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides through setVisible so the dialog also leaves mAppWindows and the language manager.
	 */
	public void closeWindowOnSignOut() {
		try {
			setVisible(false);
		} catch (Exception e) {			
		}
	}

	/**
	 * Returns the shared live list, not a copy.
	 */
	public static ArrayList getOpenedAppWindows() {
		return mAppWindows;
	}
	
	public void toFront() {
		try {
			super.toFront();
			
			JabberContactsList.resetFocusInHashList();
		} catch (Exception e) {}
	}
	
	public boolean isHelpOptionEnabled() {
		return true;
	}
	
	public boolean isEscapeOptionEnabled() {
		return true;
	}
	
	public void destroyWindow() {
		try {
			removeAll();
		} catch (Exception e) { }
	}
	
	/**
	 * The finally block makes super.finalize run even if close throws.
	 */
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}
	
	protected void close() {
		
	}
	
}
