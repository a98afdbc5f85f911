/*
 * Builds an undecorated frame the size of the usable screen area that hosts a GLCanvas video
 * scene, plus two separate child windows: a banner strip and a call controller bar along the
 * bottom. After loadData hands over the scene and canvas, mouse moves over the canvas show the
 * controller and participants and arm a java.util.Timer whose VideoCallCloseTimer task calls back
 * through isPending, closeNow, getDeadline and finishClose to hide them again, while wheel events
 * zoom the scene. The flags isControllerShown, isCloseTimerStarted, isMessageShown and
 * isOverController are shared by these paths and must stay in step. setVisible(true) shows the
 * child windows and starts the timer; setVisible(false) and destroyWindow tear them down.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Timer;

import javax.media.opengl.GLCanvas;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class VideoCallFullWindow extends JFrame
{
	private static final long serialVersionUID = -3924693439078556480L;
	
	/**
	 * Delay in milliseconds used by startCloseControllerTimer, and the amount onMouseMoved pushes
	 * the hide deadline forward.
	 */
	private long duration = 3000;
	private Container contentPane = null;
	private JPanel content = null;
	private JPanel mVideoPanel = null;
	private VCMovieScene mVCMovieScene = null;
	private GLCanvas mCanvas = null;
	private VideoCallFullWindow$AdvertisementWindow mAdvertisementWindow = null;
	private VideoCallFullWindow$ControllerWindow mControllerWindow = null;
	private CallControls mVCControllerStateListener = null;

	private boolean mDesktopSharingState = false;
	private boolean isCameraMuted = false;
	private boolean isMicrophoneMuted = false;
	private boolean isSpeakersMuted = false;

	private boolean mBannerShowed = false;

	/**
	 * The one pending close task; every restart cancels the old one before scheduling a new one,
	 * so tasks never stack.
	 */
	private VideoCallCloseTimer mCloseControllerTask = null;
	/**
	 * Replaced rather than reused on every restart, because a cancelled java.util.Timer accepts no
	 * further tasks.
	 */
	protected Timer timer = null;
	
	/**
	 * Absolute System.currentTimeMillis value, handed out only through getDeadline.
	 */
	private long mToHideControllerTime = 0;//time to hide controller
	/**
	 * True from scheduling the close task until finishClose or closeTimerAndHideControllerOnMoving
	 * clears it; onMouseMoved uses it to choose between showing the controller and only extending
	 * the deadline.
	 */
	private boolean isCloseTimerStarted = false;
	//mouse listener
	private MouseMotionListener mMotionListener = null;
	private MouseWheelListener mMouseWheelListener = null;
	private KeyAdapter mKeyListener = null;
	
	
	
	private boolean isMessageShown = false;
	/**
	 * -1 means no wheel event has been accepted yet, so the first one always passes the 300 ms
	 * check.
	 */
	private long mLastWheelTime = -1;//время последней прокрутки колеса мыши
	
	/**
	 * Set through setOverController; while true, both hide paths leave the controller window
	 * visible so it does not vanish under the pointer.
	 */
	private boolean isOverController = false;
	private boolean isControllerShown = false;
	
	/**
	 * When true, onWindowOpened never shows the banner window.
	 */
	private boolean isJockerState = false;
	

	public VideoCallFullWindow(PhoneCallManager parent, boolean isJoker)
	{
		super(strings[3]);
		isJockerState = isJoker;
		init();
	}

	private void init()
	{
		try
		{			
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			// getMaximumWindowBounds leaves out areas such as taskbars, so the frame fills only
			// the usable part of the screen.
			Rectangle maxBounds = ge.getMaximumWindowBounds();
			
			setUndecorated(true);
			setResizable(false);
			//set window bounds
			setSize(maxBounds.width, maxBounds.height);
			
			contentPane = super.getContentPane();
			
			if (contentPane instanceof JPanel)
			{
				JPanel panel = (JPanel) contentPane;
				// The two 1-pixel line borders take 2 pixels on each side, which is why the video
				// area below is the maximum bounds minus 4 in each direction.
				panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.DARK_GRAY,1), BorderFactory.createLineBorder(Color.LIGHT_GRAY,1)));
			}
			
			contentPane.setLayout(new BorderLayout());
			//контейнер пустой панели для того чтобы устанавливать
			//видеоэкран с одинаковым отступом со всех сторон
			content = new JPanel(null);
			Border ___emptyBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.GRAY, Color.DARK_GRAY);
			content.setBorder(___emptyBorder);
	
			contentPane.add(content, strings[9]);
			
			// For maximum bounds of 1920x1040 the video area is 1916x1036.
			Dimension videoScreenSize = new Dimension(maxBounds.width-4, maxBounds.height-4);
			content.setSize(videoScreenSize);
			content.setPreferredSize(videoScreenSize);
			
			mVideoPanel = new JPanel(new BorderLayout());
			content.add(mVideoPanel);
			
			mVideoPanel.setSize(videoScreenSize);
			mVideoPanel.setPreferredSize(videoScreenSize);
			// The content panel has a null layout, so without explicit bounds the video panel
			// would stay zero-sized.
			mVideoPanel.setBounds(0, 0, videoScreenSize.width, videoScreenSize.height);
			
			this.addComponentListener(new VideoFullResizeAdapter(this));
			
			// These listeners are only attached to the canvas in loadData; the key listener also
			// goes on the frame itself.
			mMotionListener = new VideoCallFullWindowMouseListener(this);
			mMouseWheelListener = new MouseWheelHandler(this);
			mKeyListener = new FullWindowKeyHandler(this);
			this.addKeyListener(mKeyListener);
			
			// No canvas exists yet at this point, so this call does nothing here.
			resize();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	

	public void navigate(String url)
	{
		try
		{
			// Calls made before the banner was first shown are ignored.
			if(mAdvertisementWindow == null)
			{
				return;
			}
			
			mAdvertisementWindow.navigate(url);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	private void showAvertisementWindow()
	{
		try
		{
			int  w = this.getWidth();
			int  h = this.getHeight();
			
			// Fixed banner size, centred horizontally and placed 42 pixels above the frame's
			// bottom edge.
			int adw = 734;
			int adh = 98;

			// Created lazily and reused on later openings.
			if (mAdvertisementWindow == null)
			{
				mAdvertisementWindow = new VideoCallFullWindow$AdvertisementWindow(this);
			}

			mAdvertisementWindow.setSize(adw, adh);
			// With a 1920x1040 frame the banner gets bounds x=593, y=900, 734 by 98.
			mAdvertisementWindow.setBounds((w - adw) / 2, h - adh - 42, adw, adh);
			mAdvertisementWindow.setVisible(true);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	

	/**
	 * запускает таймер закрытия cнта после 3-х секундной неактивности
	 * */
	protected void startCloseControllerTimer()
	{
		try
		{
			if(timer == null)
			{
				timer = new Timer();
			}
			else
			{
				// A cancelled timer rejects new tasks, so a fresh one is needed before scheduling.
				timer.cancel();
				timer = null;
				timer = new Timer();
			}
			
			// Cancelling the old task keeps at most one close task pending.
			if(mCloseControllerTask != null)
			{
				mCloseControllerTask.cancel();
				mCloseControllerTask = null;
			}
			
			mCloseControllerTask = new VideoCallCloseTimer(this);
			// One-shot schedule; nothing runs again unless a timer is restarted.
			timer.schedule(mCloseControllerTask, duration);
			isCloseTimerStarted = true;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	/**
	 * запускает таймер закрытия cнта после заданного времени неактивности
	 * */
	protected void restartCloseControllerTimer(long _duration)
	{
		// Same steps as startCloseControllerTimer, but with the caller's delay instead of
		// duration, e.g. 500 schedules the task half a second out.
		try
		{
			if(timer == null)
			{
				timer = new Timer();
			}
			else
			{
				timer.cancel();
				timer = null;
				timer = new Timer();
			}
			
			if(mCloseControllerTask != null)
			{
				mCloseControllerTask.cancel();
				mCloseControllerTask = null;
			}
			
			mCloseControllerTask = new VideoCallCloseTimer(this);
			timer.schedule(mCloseControllerTask, _duration);
			isCloseTimerStarted = true;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	/**
	 * метод отсанавливает таймер скрытия окна и скрывает окно при начале
	 * манипуляций с окном
	 * */
	public void closeTimerAndHideControllerOnMoving()
	{
		try
		{
			// With no close timer running there is nothing to stop, so repeated calls during a
			// drag do nothing.
			if(!isCloseTimerStarted) return;
			
			isCloseTimerStarted = false;
			
			if(timer != null)
			{
				timer.cancel();
				timer = null;
			}
			
			if(mCloseControllerTask != null)
			{
				mCloseControllerTask.cancel();
				mCloseControllerTask = null;
			}
			// Cleared even when the window stays up under the pointer, so the next onMouseMoved
			// goes through showControllerAndParticipants and restarts the timer.
			isControllerShown = false;
			if(mControllerWindow != null && mControllerWindow.isVisible() && !isOverController)
			{
				mControllerWindow.setVisible(false);
			}
			
			if(isMessageShown == true)
			{
				hideExitFullModeMessage();
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void onMouseWheelMoved(MouseWheelEvent e)
	{
		try
		{
			// Throttles to one accepted event per 300 ms: an event at 1000 is taken, one at 1200
			// is dropped (200 is not over 300), and one at 1301 is taken again.
			if(mLastWheelTime < 0 || (e.getWhen() - mLastWheelTime) > 300)
			{
				System.out.println(strings[1] + e.getUnitsToScroll()+ strings[0] + e.getScrollType() + strings[0] + e.getWheelRotation());
				mLastWheelTime = e.getWhen();
				// Negative units come from turning the wheel away from the user and zoom in;
				// positive units zoom out, and zero does nothing.
				if(e.getUnitsToScroll() < 0)
				{
					mVCMovieScene.zoomIn((byte)1);
				}
				else if(e.getUnitsToScroll() > 0)
				{
					mVCMovieScene.zoomOut((byte)0);
				}
			}
			else
			{
				// Dropped events leave mLastWheelTime unchanged, so the 300 ms window counts from
				// the last accepted event.
				System.err.println(strings[2]);
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	void onMouseMoved()
	{
		
		try
		{
			
			System.out.println(strings[8] + isCloseTimerStarted + strings[7] + isControllerShown);
			
			// First move after the controller was hidden: show it and arm the timer.
			if(isCloseTimerStarted == false)
			{
				showControllerAndParticipants();
				startCloseControllerTimer();
			}
			else
			{
				// Timer already running: a move at 10000 ms sets the deadline to 13000 ms instead
				// of rescheduling the task.
				mToHideControllerTime = System.currentTimeMillis() + duration;
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	/**
	 * метод отображает окна
	 * */
	private void showControllerAndParticipants()
	{
		try
		{
			// Prevents showing the windows again while they are already up.
			if(isControllerShown) return;
			
			showControllerWindow();
			if(mVCMovieScene != null)
			{
				mVCMovieScene.showParticipants();
			}
			isControllerShown = true;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	private void hideExitFullModeMessage()
	{
		try
		{
			if(mVCMovieScene != null)
			{
				mVCMovieScene.hideExitFullModeMessage();
			}
			
			// Cleared even without a scene, so the close task stops treating the message as
			// pending.
			isMessageShown = false;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	/**
	 * метод скрывает окна
	 * */
	private void hideControllerAndParticipants()
	{
		try
		{
			isControllerShown = false;
			
			// Same pointer rule as in closeTimerAndHideControllerOnMoving.
			if(mControllerWindow != null && mControllerWindow.isVisible() && !isOverController)
			{
				mControllerWindow.setVisible(false);
			}
			
			if(mVCMovieScene == null) return;
			mVCMovieScene.hideParticipants();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	/**
	 * метод высчитывает ширину окна контроллера и показывает его
	 * */
	private void showControllerWindow()
	{
		try
		{
			// A controller that is already visible is not moved or resized.
			if(mControllerWindow != null && mControllerWindow.isVisible()) return;
			
			// The 4-pixel inset matches the frame's borders; for a 1920x1040 frame at y=0 the bar
			// is 1916 wide at x=2, y=989.
			int  w = getWidth() - 4;
			int  h = getHeight()- 4;

			int ch = 47;
			
			if (mControllerWindow == null)
			{
				mControllerWindow = new VideoCallFullWindow$ControllerWindow(this);
			}
			mControllerWindow.setSize(w, ch);
			mControllerWindow.setBounds(2, this.getBounds().y + h - ch, w, ch);
			mControllerWindow.resize();
			mControllerWindow.setVisible(true);
			
			// Focus goes back to the canvas so key events keep reaching the key listener attached
			// there.
			if(mCanvas == null) return;
			mCanvas.requestFocus();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	

	public void loadData(VCMovieScene scene, GLCanvas canvas)
	{
		try
		{
			mVCMovieScene = scene;
			mCanvas = canvas;

			// Requires init to have created the video panel and listeners; a null canvas throws
			// here and is only printed.
			mCanvas.setSize(mVideoPanel.getWidth(), mVideoPanel.getHeight());
			mCanvas.addMouseMotionListener(mMotionListener);
			mCanvas.addMouseWheelListener(mMouseWheelListener);
			mCanvas.addKeyListener(mKeyListener);
			
			// Removes any earlier canvas so the panel holds just this one.
			mVideoPanel.removeAll();
			mVideoPanel.add(mCanvas, strings[9]);
			repaint();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void setTime(String time)
	{
		try
		{
			// Ignored until the controller window has been created.
			if(mControllerWindow == null) return;
			mControllerWindow.setTime(time);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void setVCControllerListener(CallControls listener)
	{
		// Read by the controller window's classes through accessCallControls.
		mVCControllerStateListener = listener;
	}

	private void resize()
	{
		try
		{
			// Before loadData there is no canvas, so this does nothing.
			if(mCanvas == null) return;
			mCanvas.requestFocus();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		try
		{
			if(visible == false)
			{
				// Child windows are hidden before the frame so they do not stay on screen without
				// it.
				if(mAdvertisementWindow != null)
				{
					mAdvertisementWindow.setVisible(false);
				}

				if(mControllerWindow != null && mControllerWindow.isVisible())
				{
					mControllerWindow.setVisible(false);
				}
				
                // Only loadData attaches these listeners, so after hiding and reshowing, mouse,
                // wheel and key input on the canvas need another loadData call.
                if (mCanvas != null) 
                {
                    mCanvas.removeMouseMotionListener(mMotionListener);
                    mCanvas.removeMouseWheelListener(mMouseWheelListener);
                    mCanvas.removeKeyListener(mKeyListener);
                }
                
                if(timer != null)
    			{
    				timer.cancel();
    				timer = null;
    				timer = new Timer();
    			}
    			
    			if(mCloseControllerTask != null)
    			{
    				mCloseControllerTask.cancel();
    				mCloseControllerTask = null;
    			}
    			
    			if(mVCMovieScene != null)
    			{
    				mVCMovieScene.hideExitFullModeMessage();
    			}
			}
			
			super.setVisible(visible);
			
			// Child windows are positioned and shown only after the frame itself is visible, using
			// its current size.
			if(visible)
			{
				onWindowOpened();
			}	
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private void onWindowOpened()
	{
		try
		{
			// Read on every opening, so a changed package setting applies the next time the window
			// is shown.
			mBannerShowed = UserPackage.getPackage().isShowBanners();
			if(!isJockerState)
			{
				if(mBannerShowed)
				{
					showAvertisementWindow();
				}
				showControllerWindow();
			}
			else
			{
				showControllerWindow();
			}
			
			// isMessageShown becomes true only when a scene has been loaded.
			if(mVCMovieScene != null)
			{
				mVCMovieScene.showExitFullModeMessage();
				isMessageShown = true;
			}
			
			// Arms the close timer with the default duration.
			startCloseControllerTimer();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void destroyWindow()
	{
		try
		{
			if(contentPane != null)
			{
				contentPane.removeAll();
			}
			
			contentPane = null;
			
			if(mVideoPanel != null)
			{
				if(mCanvas != null)
                {
                    mVideoPanel.remove(mCanvas);
                }
				mVideoPanel.removeAll();
			}
			
			this.removeAll();
			mVCMovieScene = null;
			
			mVideoPanel = null;
			mCanvas = null;
			
			// Child windows are told to destroy themselves first and are disposed further down.
			if(mAdvertisementWindow != null)
			{
				mAdvertisementWindow.destroyWindow();
			}
			
			if(mControllerWindow != null)
			{
				mControllerWindow.destroyWindow();
			}
		
			
			mVCControllerStateListener = null;
			mMouseWheelListener = null;
			mMotionListener = null;
			mKeyListener = null;
			
			if(timer != null)
			{
				timer.cancel();
				timer = null;
			}
			
			if(mCloseControllerTask != null)
			{
				mCloseControllerTask.cancel();
				mCloseControllerTask = null;
			}
			
			if(mControllerWindow != null)
			{
				mControllerWindow.dispose();
			}
			
			
			if(mAdvertisementWindow != null)
			{
				mAdvertisementWindow.dispose();
			}
			mControllerWindow = null;
			mAdvertisementWindow = null;
			// With the child window fields now null, later navigate and setTime calls return
			// without doing anything.
			this.dispose();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try{
			destroyWindow();
			log(strings[4]);		
		} finally {
			super.finalize();
		}
	}

	private void log(String s) {
		try{
			// Prefixes the message with strings[6]; any exception while printing is swallowed.
			System.err.println(strings[6] + s);
		}catch(Exception e){}
	}
	
	public VCMovieScene getScene()
	{
		return mVCMovieScene;
	}
	

	// The close timer (VideoCallCloseTimer): the exit message shown since the window opened
	// goes first; once the time to hide the controller has come, the controller and the
	// participants are hidden and the next mouse move starts the timer again.

	boolean isPending()
	{
		// Reports whether the exit message shown on opening is still up.
		return isMessageShown;
	}

	void closeNow()
	{
		hideExitFullModeMessage();
	}

	long getDeadline()
	{
		return mToHideControllerTime;
	}

	void setPending(boolean pending)
	{
		isMessageShown = pending;
	}

	void finishClose()
	{
		// Clearing the flag makes the next onMouseMoved show the windows and restart the timer.
		isCloseTimerStarted = false;
		hideControllerAndParticipants();
	}

	// Accessors used by the controller window's classes

	static void resize(VideoCallFullWindow w)
	{
		// Gives the controller window's classes access to the private resize.
		w.resize();
	}

	static boolean setOverController(VideoCallFullWindow w, boolean over)
	{
		w.isOverController = over;
		// Returns its argument so callers can use the call inside an expression.
		return over;
	}

	static CallControls accessCallControls(VideoCallFullWindow w)
	{
		return w.mVCControllerStateListener;
	}

	static boolean accessCameraMuted(VideoCallFullWindow w)
	{
		return w.isCameraMuted;
	}

	static void accessSetCameraMuted(VideoCallFullWindow w, boolean muted)
	{
		w.isCameraMuted = muted;
	}

	static boolean accessMicrophoneMuted(VideoCallFullWindow w)
	{
		return w.isMicrophoneMuted;
	}

	static void accessSetMicrophoneMuted(VideoCallFullWindow w, boolean muted)
	{
		w.isMicrophoneMuted = muted;
	}

	static boolean accessSpeakersMuted(VideoCallFullWindow w)
	{
		return w.isSpeakersMuted;
	}

	static void accessSetSpeakersMuted(VideoCallFullWindow w, boolean muted)
	{
		w.isSpeakersMuted = muted;
	}

	/** The full window is told nothing of the remote side's camera. */
	static boolean accessCameraRemoteHasNoCamera(VideoCallFullWindow w)
	{
		return false;
	}

	static void accessLogMessage(VideoCallFullWindow w, String message)
	{
		w.log(message);
	}

	/** The call window the full screen was opened from. */
	static VideoCallWindow accessOwnerWindow(VideoCallFullWindow w)
	{
		// Ignores w and asks VideoCallController for the window.
		return VideoCallController.getVideoCallWindow();
	}

	public String getApplicationKey(){ return strings[5]; }
	
	/**
	 * Decoded once when the class loads; indexes serve as the title, log prefixes, the layout
	 * constraint and the application key.
	 */
	static private final String[] strings = new String[]{
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode("")
	};

	// XOR-decodes an embedded string literal
	private static String decode(String encoded)
	{
		char[] text = encoded.toCharArray();
		// Each character is XORed with a key picked by its position modulo 5, e.g. position 7
		// gives 7 % 5 = 2 and key 26; XOR undoes itself, so one routine serves both directions.
		for(int j = 0; j < text.length; j++)
		{
			int key;
			switch(j % 5)
			{
			case 0:
				key = 51;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 26;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 23;
				break;
			}
			text[j] = (char) (text[j] ^ key);
		}
		// Interning lets equal results share one String instance.
		return new String(text).intern();
	}
	
}
