/*
 * Undecorated frame that shows a remote desktop received in a sharing session. A custom 28-pixel
 * caption (icon, view-mode combo box, title, minimize button) sits above a JDesktopPane. That pane
 * holds a scroll pane around the image label and a higher layer for pop-up notices. The session
 * supplies the source size through setSharingViewSize and frames through setShareImageSource.
 * initScrollPanesize turns the view mode (0 actual size, 1 fit to size) and the full-screen flag
 * into drawRect and component bounds, which ContentLabel paints from. All containers use null
 * layouts, so resizeContentPane re-places everything after a size or mode change. Full screen
 * removes the caption and hands the frame to the session's frame manager, and the restore paths
 * put it back beside the video call bar.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.Theme;
import arel.registry.Registry;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * The window that shows a received desktop sharing session
 */
public class ReceiverDesktopWindow extends JFrame implements CallEventMarker, VideoCallBarListener {

    /**
     * Set when a window becomes visible and cleared when it is hidden, so doCancelFullScreen can
     * reach the window currently on screen.
     */
    private static ReceiverDesktopWindow mCurrentInstance = null;
    /**
     * Session being displayed; when null, started() does nothing and the title is empty.
     */
    private SharingSession mDS = null;

    /**
     * The Content Layer Z-Index
     */
    public Integer CONTENT_LAYER = new Integer(1);
    /**
     * The Message Layer Z-Index
     */
    public Integer MESSAGES_LAYER = new Integer(2);

    /**
     * The JScrollPane to handle the JLabel component scrolling
     */
    private JScrollPane mDesktopScroll = null;

    /**
     * The JDesktopPane component
     */
    private JDesktopPane mDesktopPane = null;

    /**
     * The JLabel component based content to handle the scrolling
     */
    private JLabel mContent = null;

    /**
     * The Caption panel
     */
    private JPanel mCaption = null;

    /**
     * The Caption Title label
     */
    private JLabel lblTitle = null;

    /**
     * The Minimize button
     */
    private JButton btnMinimize = null;

    /**
     * The background image of the caption
     */
    Image mCaptionBackground = null;

    /**
     * The size of the show messages
     */
    private Dimension msgSize = new Dimension(440, 60);

    /**
     * Single label reused for both the start-sharing and the full-screen notices, so showing one
     * replaces the other.
     */
    private DesktopMessage mDesktopMessage = null;

    /**
     * Latest frame from the session, read by ContentLabel on every paint.
     */
    Image mShareImage = null;

    /**
     * The Desktop View Mode Combo Box component
     */
    private DesktopComboBox cmbDesktopView = null;

    private JLabel lblTitleImage = null;

    private JLabel lblSeparator = null;

    /**
     * Source desktop width in pixels; while this or the height is zero, ContentLabel draws
     * nothing.
     */
    int mDSImageWidth = 0;

    int mDSImageHeight = 0;

    /**
     * The Current View Type <br> 0 - Actual Size <br> 1 - Fit to Size <br>
     */
    private short mCurrentViewType = 1;


    /**
     * Drag state (origin point, flags and saved cursor) kept for DesktopDragScroller and
     * ReceiverWindowMouseHandler through the accessors near the end of the class.
     */
    private java.awt.Point mLastDraggedPoint = null;

    private boolean mStepByStep = false;

    private boolean mHorizont = true;

    private java.awt.Cursor mCursor = null;

    Image icCaptionTitleBckg = null;

    /**
     * True while this frame is the full-screen window; the caption is then removed and the desktop
     * pane fills the content pane from the top.
     */
    private boolean mFullSize = false;

    /**
     * Window size recorded by doSetFullSize just before switching to full screen.
     */
    Dimension sizeBeforeFull = null;

    /**
     * Zero-width text area that carries FullScreenKeyListener; focus is requested for it after
     * each layout change so key presses keep reaching the listener.
     */
    private JTextArea mFullScreenKeyBoardListener = null;

    /**
     * Pixels reserved for scroll bars when sizing the scroll pane and the content label.
     */
    private int SB_OOFSET = 20;

    /**
     * Size at which ContentLabel draws the image, recomputed by initScrollPanesize; only its width
     * and height are read when painting.
     */
    Rectangle drawRect = null;

    private Container mContentPane = null;

    /**
     * Separate label for the stop-sharing notice, so it can be shown without replacing the start
     * or full-screen notice.
     */
    private DesktopMessage mStoppedDesctopMessage = null;

    /**
     * While false, started() launches a DesktopSharingStarter each time it runs; it is set through
     * the static setWasShowed.
     */
    private boolean mWasShowed = false;

    /**
     * 0 when the video call bar is on the left, 1 otherwise; it decides whether the window is
     * shifted right by the bar's width.
     */
    private byte mVideoCallBarLocation = 1;

    /**
     * The embedded strings of the window
     */
    private static final String[] STRINGS = {
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString("")
    };

    /**
     * The embedded strings of the desktop messages
     */
    private static final String[] MESSAGE_STRINGS = {
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString(""),
            decodeMessageString("")
    };

    // XOR-decodes an embedded string of the window
    private static String decodeString(String encoded) {
        // Each character is XORed with a key picked by its position modulo 5, so the key sequence
        // repeats every five characters. The result is interned so equal strings share one
        // instance.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    // XOR-decodes an embedded string of the desktop messages
    private static String decodeMessageString(String encoded) {
        // Same scheme as decodeString but with its own five-key cycle; an empty input yields an
        // empty string.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The constructor
     *
     * @param session The Sharing Session
     */
    public ReceiverDesktopWindow(final SharingSession session) {
        // An undecorated frame shows no system title, so the visible title comes from TitleLabel
        // in the caption.
        super("");
        try {
            // The session must be stored before init(), which reads its title for the caption.
            mDS = session;
            init();

			// The window spans the maximum window bounds minus the video call bar's width, and is
			// shifted right by that width when the bar is on the left. Example: bounds x 0, width
			// 1920 and a bar 300 wide give x 300, width 1620 with the bar on the left, or x 0,
			// width 1620 with it on the right.
			java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	        Dimension vcBarRect = VideoCallController.current().getVCBarRect();
	        boolean leftLoc = !Registry.getRegistry().isAlignVCBarToRight();
	        mVideoCallBarLocation = (byte) (leftLoc ? 0 : 1);
			setBounds(new Rectangle(leftLoc ? (r.x + vcBarRect.width) : r.x,
		    		    			 r.y,
			    					 r.width - vcBarRect.width, 
			    		    		 r.height));
			
        } catch (Exception e) {
        }
    }

    public void buildWindow(boolean visibility) {
        try {
            // Goes through the overridden setVisible, which records this as the current instance
            // and gives focus to the key listener.
            setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the current Share Image source
     *
     * @param image
     */
    public void setShareImageSource(Image image) {
        try {
            // started() runs on every frame but only does work while mWasShowed is false.
            mShareImage = image;
            mContent.revalidate();
            mContent.repaint();
            started();
        } catch (Exception e) {
        }
    }

    /**
     * repaints current imaeg
     */
    public void repaintShareImage() {
        mContent.repaint();
    }

    /**
     * init the ScrollPane and the Content Label size
     */
    private synchronized void initScrollPanesize() {
        // Synchronized on the window so concurrent callers do not interleave their updates of
        // drawRect and the component sizes.
        try {
            int width = getWidth();
            int height = getHeight();

            // In full screen the caption is gone, so the image area uses the whole window height.
            int captionHeight = mFullSize ? 0 : mCaption.getHeight();

            int pnlHeight = height - captionHeight;

            switch (mCurrentViewType) {
                // Actual size: the label takes the full source size, and the scroll pane is that
                // size plus SB_OOFSET. The scroll pane is centered in the area below the caption,
                // or clamped to that area when it does not fit.
                case 0: // actual size
                    // Rectangle(x,y,w,h)
                    drawRect = new Rectangle(0, 0, mDSImageWidth, mDSImageHeight);

                    // Content width and height
                    mContent.setPreferredSize(new Dimension(mDSImageWidth, mDSImageHeight));
                    mContent.setSize(new Dimension(mDSImageWidth, mDSImageHeight));

                    // Get X
                    int x = ((width <= (mDSImageWidth + SB_OOFSET)) ? 0 : ((width - (mDSImageWidth + SB_OOFSET)) / 2));

                    // Get Y
                    int y = ((pnlHeight <= (mDSImageHeight + SB_OOFSET)) ? 0 : ((pnlHeight - (mDSImageHeight + SB_OOFSET)) / 2));

                    // Example: width 1600, panel height 900 and a 1280x720 source give a 1300x740
                    // scroll pane at (150, 80). A 1920x1080 source instead fills the whole
                    // 1600x900 area at (0, 0) and scrolls.
                    mDesktopScroll.setBounds(x,
                            y,
                            (width <= (mDSImageWidth + SB_OOFSET)) ? (width) : (mDSImageWidth + SB_OOFSET),
                            (pnlHeight <= (mDSImageHeight + SB_OOFSET)) ? (pnlHeight) : (mDSImageHeight + SB_OOFSET)
                            );
                    break;
                case 1: // fit to size
                    // Fit to size: the label fills the area minus the scroll-bar margin, so
                    // nothing scrolls. toFit scales the source into that box while keeping its
                    // aspect ratio, and ContentLabel centers the result.
                    drawRect = toFit(new Rectangle(0, 0, (width - SB_OOFSET), (pnlHeight - SB_OOFSET)), new Rectangle(0, 0, mDSImageWidth, mDSImageHeight));
                    mContent.setPreferredSize(new Dimension((width - SB_OOFSET), (pnlHeight - SB_OOFSET)));
                    mContent.setSize(new Dimension((width - SB_OOFSET), (pnlHeight - SB_OOFSET)));
                    mDesktopScroll.setBounds(0, 0, width, pnlHeight);
                    break;
                default:
                    break;
            }

            mDesktopScroll.repaint();
            resize();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the Source Video Width and Video Height
     *
     * @param w The Source Video Width
     * @param h The Source Video Height
     */
    public void setSharingViewSize(int w, int h) {
        try {
            // The layout is recomputed at once, so drawRect matches the new source size before the
            // next frame is painted.
            mDSImageWidth = w;
            mDSImageHeight = h;
            // reset original size
            initScrollPanesize();

        } catch (Exception e) {
        }
    }

    public void started() {
        try {
            // Without a session there is nothing to start.
            if (mDS == null) {
                return;
            }
            if (!mWasShowed) {
                DesktopSharingStarter starter = new DesktopSharingStarter(this);
                starter.start();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * must be invoked after major changes, set the correct sizes of all parts and relocates components
     */
    private void resizeContentPane() {
        try {
            // Caption and desktop pane bounds are set from the content pane size first; only then
            // does initScrollPanesize read the caption height to size the scroll pane.
            mContentPane.setSize(getWidth(), getHeight());
            if (!mFullSize) {
                // The caption is a fixed 28-pixel strip; the desktop pane starts just below it, or
                // one pixel from the top in full screen.
                mCaption.setBounds(0, 0, mContentPane.getWidth(), 28);
                // The key listener gets zero width so it never shows, while it can still hold
                // focus.
                mFullScreenKeyBoardListener.setBounds(0, 28, 0, 1);
                resizeCaption();
            } else {
                mFullScreenKeyBoardListener.setBounds(0, 0, 0, 1);
            }

            mDesktopPane.setBounds(1, (mFullSize ? 1 : 28), mContentPane.getWidth() , (mFullSize ? mContentPane.getHeight() : mContentPane.getHeight() - 28));
            initScrollPanesize();
            mFullScreenKeyBoardListener.requestFocus(true);
        } catch (Exception e) {
        }
    }

    private void init() {
        try {
            // The window draws its own caption and sets its own bounds, so the system title bar
            // and user resizing are turned off.
            this.setResizable(false);
            this.setUndecorated(true);
            mContentPane = this.getContentPane();
            // With no layout manager, every child is placed by resizeContentPane and
            // resizeCaption.
            mContentPane.setLayout(null);
            mContentPane.setBackground(Color.BLACK);
            if (mContentPane instanceof JPanel) {
                ((JPanel)mContentPane).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 1), BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1)));
            }

            BufferedImage imageBuffer = ImageIO.read(ImageResources.openStream(ImageResources.CAPTION_BG));
            // Only a one-pixel-wide column of the caption image is kept, and CaptionPanel
            // stretches it across the full width.
            mCaptionBackground = imageBuffer.getSubimage(0, 0, 1, imageBuffer.getHeight());

            mCaption = new CaptionPanel(this, null);
            // ReceiverResizeListener receives this window so it can react when the caption changes
            // size.
            mCaption.addComponentListener(new ReceiverResizeListener(this));
            mCaption.setOpaque(false);
            mCaption.setPreferredSize(new Dimension(200, 28));
            mContentPane.add(mCaption);

            mDesktopPane = new JDesktopPane();
            mDesktopPane.setBackground(Color.BLACK);
            mDesktopPane.setLayout(null);
            mContentPane.add(mDesktopPane);

            mContent = new ContentLabel(this);
            mContent.setBackground(Color.BLACK);
            // Mouse presses and motion over the image feed the drag scrolling, which uses the drag
            // accessors below.
            mContent.addMouseListener(new ReceiverWindowMouseHandler(this));
            mContent.addMouseMotionListener(new DesktopDragScroller(this));

            this.setBackground(Color.BLACK);
            mDesktopScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            mDesktopScroll.getViewport().setBackground(Color.BLACK);
            mDesktopScroll.getViewport().add(mContent);
            mDesktopPane.add(mDesktopScroll);

            mDesktopScroll.setBackground(Color.BLACK);
            mDesktopPane.setBackground(Color.BLACK);

            lblTitleImage = new JLabel(ImageLoader.getInstance().getTile109Icon());
            lblTitleImage.setSize(20, 20);
            lblTitleImage.setFocusable(false);
            mCaption.add(lblTitleImage);

            lblSeparator = new JLabel(new ImageIcon(ImageResources.openStream(ImageResources.SEPARATOR)));
            lblSeparator.setSize(2, 21);
            lblSeparator.setFocusable(false);
            mCaption.add(lblSeparator);

            cmbDesktopView = new DesktopComboBox();
            cmbDesktopView.setFocusable(false);

            mCaption.add(cmbDesktopView);

            this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

            // Choices in the combo box reach this window through ReceiverDesktopWindowListener.
            cmbDesktopView.setDesktopViewListener(new ReceiverDesktopWindowListener(this));

            btnMinimize = new MinimizeButton(this);
            btnMinimize.setUI(
                    new AnimatedButtonUI(btnMinimize,
                            ImageResources.openStream(ImageResources.MINIMIZE),
                            21,
                            15,
                            0,
                            21,
                            42,
                            63,
                            42
                            )
            );
            btnMinimize.setRolloverEnabled(true);
            btnMinimize.setEnabled(true);
            // ReceiverWindowListener receives this window so the click can be routed to
            // onMinimizeClicked through the static helper.
            btnMinimize.addActionListener(new ReceiverWindowListener(this));
            mCaption.add(btnMinimize);

            icCaptionTitleBckg = ImageResources.getImage(ImageResources.CAPTION_BG);

            // The title is read from the session once, here; it is empty when no session was
            // given.
            lblTitle = new TitleLabel(this, mDS != null ? mDS.getTitle() : "");
            lblTitle.setForeground(Color.BLACK);
            lblTitle.setFont(Theme.FONT_REGULAR);
            lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
            mCaption.add(lblTitle);

            updateToolTips();

            DesktopWindowResizeAdapter resizeAdapter = new DesktopWindowResizeAdapter(this);
            this.addComponentListener(resizeAdapter);

            if (mFullScreenKeyBoardListener == null) {
                mFullScreenKeyBoardListener = new JTextArea();

                // Key presses reach this window only while the text area has focus, which is why
                // so many paths request focus for it again.
                FullScreenKeyListener keyListener = new FullScreenKeyListener(this);
                mFullScreenKeyBoardListener.addKeyListener(keyListener);

            }
            mFullScreenKeyBoardListener.setFocusable(true);
            mFullScreenKeyBoardListener.requestFocus(true);

            mDesktopPane.requestFocusInWindow();
            mFullScreenKeyBoardListener.requestFocusInWindow();

            // Added to the desktop pane so resizeContentPane can place it as a zero-width strip at
            // the top.
            mDesktopPane.add(mFullScreenKeyBoardListener);

            ReceiverFocusListener focusListener = new ReceiverFocusListener(this);
            this.addWindowFocusListener(focusListener);

            // Lays out every child once, so the window is usable before it is first shown.
            resizeContentPane();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelFullScreen() {
        try {
            if (!mFullSize) {
                return;
            }
            // Full-screen mode is released first. The caption that doSetFullSize removed is then
            // re-added, and the flag is cleared, so the following layout reserves the caption
            // strip again.
            mDS.getDesktop().getDisplay().getFrameManager().setFullScreenWindow(null);

            mContentPane.add(mCaption, STRINGS[0]);

            mFullSize = false;

            // Shows the stored view mode in the combo box again.
            cmbDesktopView.setSelectedIndex(mCurrentViewType);

			// The window returns to the maximum bounds beside the video call bar, on the side
			// stored in mVideoCallBarLocation.
			java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	        Dimension vcBarRect = VideoCallController.current().getVCBarRect();
			
			setBounds(new Rectangle((mVideoCallBarLocation == 0) ? (r.x + vcBarRect.width)
		    																	 :  r.x,
		    		  r.y,
		    		  (r.width - vcBarRect.width), 
		    		  r.height));

            resizeContentPane();

            initScrollPanesize();
            initScrollPanesize();

            validateTree();
            repaint();
            mFullScreenKeyBoardListener.requestFocus(true);
        } catch (Exception e) {
        }
    }


    public static void doCancelFullScreen() {
        try {
            // Static entry point for callers without a window reference; it does nothing when no
            // window is visible.
            if (mCurrentInstance == null) {
                return;
            }
            mCurrentInstance.cancelFullScreen();
        } catch (Exception e) {
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.JFrame#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visibility) {
        try {
            if (visibility) {
                mCurrentInstance = this;
            } else {
                // A window hidden while in full screen first hands the display back to normal
                // mode.
                if(mFullSize){
                    mDS.getDesktop().getDisplay().getFrameManager().setFullScreenWindow(null);
                }
            }
        } catch (Exception e) {
        }
        // Runs even if the bookkeeping above failed.
        super.setVisible(visibility);
        if(visibility){
            mFullScreenKeyBoardListener.requestFocus(true);
        }else{
            // Cleared only after hiding, so doCancelFullScreen no longer reaches a hidden window.
            mCurrentInstance = null;
        }
    }

    void doSetFitToSize() {
        try {
            // From full screen, this leaves it and restores the windowed layout in fit-to-size
            // mode in one step.
            if (mFullSize) {
                mDS.getDesktop().getDisplay().getFrameManager().setFullScreenWindow(null);

                mContentPane.add(mCaption, STRINGS[0]);

                mFullSize = false;
                mCurrentViewType = 1;

				java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		        Dimension vcBarRect = VideoCallController.current().getVCBarRect();
				
				setBounds(new Rectangle((mVideoCallBarLocation == 0) ? (r.x + vcBarRect.width) : r.x, r.y, (r.width - vcBarRect.width), r.height));
                resizeContentPane();

                initScrollPanesize();
                initScrollPanesize();

                validateTree();
                repaint();
                mFullScreenKeyBoardListener.requestFocus(true);
                return;
            }
            // In windowed mode, the layout is redone only when the mode actually changes.
            if (this.mCurrentViewType != 1) {
                mCurrentViewType = 1;
                initScrollPanesize();
                mContentPane.validate();
                mFullScreenKeyBoardListener.requestFocus(true);
            }
        } catch (Exception e) {
        }
    }

    void doSetActualSize() {
        try {
            // From full screen, this leaves it and restores the windowed layout in actual-size
            // mode; otherwise the layout is redone only on a real mode change.
            if (mFullSize) {
                mDS.getDesktop().getDisplay().getFrameManager().setFullScreenWindow(null);

                mContentPane.add(mCaption, STRINGS[0]);

                mFullSize = false;

                mCurrentViewType = 0;

				java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		        Dimension vcBarRect = VideoCallController.current().getVCBarRect();
				
				setBounds(new Rectangle((mVideoCallBarLocation == 0) ? (r.x + vcBarRect.width) : r.x, r.y, (r.width - vcBarRect.width), r.height));
                resizeContentPane();

                initScrollPanesize();
                repaint();
                mFullScreenKeyBoardListener.requestFocus(true);
                return;
            }
            if (this.mCurrentViewType != 0) {
                mCurrentViewType = 0;
                initScrollPanesize();
                mContentPane.validate();
                mFullScreenKeyBoardListener.requestFocus(true);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void doSetFullSize() {
        try {
            // Repeated calls while already in full screen do nothing.
            if (mFullSize) {
                return;
            }
            sizeBeforeFull = getSize();
            mFullSize = true;
            // The caption is removed before the frame goes full screen, so resizeContentPane lays
            // the desktop pane out from the top at full height.
            mContentPane.remove(mCaption);
            System.err.println(STRINGS[2]);
            System.err.println(STRINGS[1]);
            System.err.println(STRINGS[2]);

            mDS.getDesktop().getDisplay().getFrameManager().setFullScreenWindow(this);

            resizeContentPane();

            validateTree();
            repaint();

            mFullScreenKeyBoardListener.requestFocus(true);

            // Ends with the notice telling how to leave full screen; that notice closes itself
            // after mDisposeTime.
            showPressEscToExitViewMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMinimizeClicked() {
        try {
            this.setState(JFrame.ICONIFIED);
        } catch (Exception e) {
        }
    }

    private void resizeCaption() {
        try {
            // Fixed positions from the left: icon at 5, separator at 38, combo box at 53. The
            // minimize button sits 28 pixels from the right edge.
            int width = (mContentPane).getWidth();
            final int y = 5;
            final int height = 20;

            lblTitleImage.setBounds(5, y, height, height);
            lblSeparator.setBounds(38, y, 2, height + 1);
            cmbDesktopView.setBounds(53, y, 180, 23);
            final int titleWidth = 300;
            // The 300-pixel title is centered on the width minus two 28-pixel slots; a width of
            // 1620 gives x = (1620 - 356) / 2 = 632.
            lblTitle.setBounds((width - (titleWidth + 28 + 28)) / 2, 0, titleWidth, 28);
            btnMinimize.setBounds(width - 28, 7, 21, 15);

            mCaption.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resize() {
    }

    private void updateToolTips() {
        try {
            // Uses the translation of STRINGS[5] for the application key, falling back to
            // STRINGS[4] when the translation is null or blank. Every translated text in the
            // notices follows the same pattern.
            String btnMinimizeToolTip = LanguageManager.getInstance().translate(STRINGS[5], getApplicationKey());
            if (btnMinimizeToolTip != null) {
                if (btnMinimizeToolTip.trim().length() == 0) {
                    btnMinimizeToolTip = STRINGS[4];
                }
            } else {
                btnMinimizeToolTip = STRINGS[4];
            }
            btnMinimize.setToolTipText(btnMinimizeToolTip);
        } catch (Exception e) {

        }

    }

    public void showPressEscToExitViewMessage() {
        try {
            // 3 - full screen message
            if (mDesktopMessage != null) {
                // Reuses the shared label, so a start-sharing notice that is still showing is
                // replaced.
                mDesktopMessage.updateMessage(null, (short) 3);
            } else {
                mDesktopMessage = new DesktopMessage(null, (short) 3);
            }
            // MESSAGES_LAYER is above the default layer that holds the scroll pane, so the notice
            // paints on top. Re-adding on each call works because Swing removes a component from
            // its parent before adding it again.
            mDesktopPane.add(mDesktopMessage, MESSAGES_LAYER);

            // Centered horizontally and placed a third of the way down: a 1620x900 window gives
            // (590, 280).
            int x = (getWidth() - msgSize.width) / 2;
            int y = (this.getHeight() - msgSize.height) / 3;
            mDesktopMessage.setBounds(x, y, msgSize.width, msgSize.height);
            mDesktopMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStoppedDesktopSharingMessage(Contact participant) {
        try {
            // 1 - stop sharing message
            if (mStoppedDesctopMessage != null) {
                // Uses its own label, so the start or full-screen notice is left untouched.
                mStoppedDesctopMessage.updateMessage(participant, (short) 1);
            } else {
                mStoppedDesctopMessage = new DesktopMessage(participant, (short) 1);
            }
            mDesktopPane.add(mStoppedDesctopMessage, MESSAGES_LAYER);

            int x = (this.getWidth() - msgSize.width) / 2;
            int y = (this.getHeight() - msgSize.height) / 3;
            mStoppedDesctopMessage.setBounds(x, y, msgSize.width, msgSize.height);
            mStoppedDesctopMessage.setVisible(true);
            this.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStartedDesktopSharingMessage(Contact participant) {
        try {
            // 0 - start sharing message
            if (mDesktopMessage != null) {
                // Rebuilds the shared label as a start-sharing notice, replacing a full-screen
                // notice if one is showing.
                mDesktopMessage.updateMessage(participant, (short) 0);
            } else {
                mDesktopMessage = new DesktopMessage(participant, (short) 0);
            }
            mDesktopPane.add(mDesktopMessage, MESSAGES_LAYER);

            int x = (getWidth() - msgSize.width) / 2;
            int y = (this.getHeight() - msgSize.height) / 3;
            mDesktopMessage.setBounds(x, y, msgSize.width, msgSize.height);
            mDesktopMessage.setVisible(true);
        } catch (Exception e) {
        }
    }

    public void hideStartedDesktopSharingMessage() {
        try {
            if (mDesktopMessage == null) {
                return;
            }
            // Only a start-sharing notice is hidden here; a full-screen notice in the same label
            // is left to its timer.
            if (mDesktopMessage.getMessageType() != 0) {
                return;
            }
            this.mDesktopMessage.setVisible(false);
            // Dropping the reference makes the next notice create a fresh label; the old one stays
            // in the desktop pane, hidden.
            this.mDesktopMessage = null;
        } catch (Exception e) {
        }
    }

    public String getApplicationKey() {
        // Context key passed with every LanguageManager lookup in this window.
        return STRINGS[3];
    }

    // the drag over the shared image (DesktopDragScroller, ReceiverWindowMouseHandler)
    JScrollPane getScrollPane() { return mDesktopScroll; }
    Cursor getSavedCursor() { return mCursor; }
    void setSavedCursor(Cursor cursor) { mCursor = cursor; }
    Point getDragOrigin() { return mLastDraggedPoint; }
    void setDragOrigin(Point point) { mLastDraggedPoint = point; }
    boolean isDragging() { return mStepByStep; }
    void setDragging(boolean stepByStep) { mStepByStep = stepByStep; }
    boolean isScrollDragging() { return mHorizont; }
    void setScrollDragging(boolean horizont) { mHorizont = horizont; }

    /**
     * These static helpers give the listener classes access to private state and methods;
     * setWasShowed returns the value it assigned.
     */
    static boolean setWasShowed(ReceiverDesktopWindow w, boolean showed) { return w.mWasShowed = showed; }
    static SharingSession getDS(ReceiverDesktopWindow w) { return w.mDS; }
    static void resizeCaption(ReceiverDesktopWindow w) { w.resizeCaption(); }
    static void onMinimizeClicked(ReceiverDesktopWindow w) { w.onMinimizeClicked(); }
    static void resizeContentPane(ReceiverDesktopWindow w) { w.resizeContentPane(); }

    Rectangle toFit(Rectangle src, Rectangle original) {
        // Scales original to the largest size that fits inside src with the same aspect ratio,
        // placed at 0,0 and truncated to whole pixels. When src is relatively wider the height is
        // matched, otherwise the width. Example: src 1600x880 and original 1920x1080 give ratios
        // 1.82 >= 1.78, so height 880 and width 1564. A zero original height gives an infinite or
        // NaN ratio, which takes the width branch with height 0.
        Rectangle result = new Rectangle();
        float originalRatio = (float)original.width / original.height;
        float srcRatio = (float)src.width / src.height;
        if (srcRatio >= originalRatio) { // need height alignment
            result.height = src.height;
            result.width = (int)(src.height * originalRatio);
        } else {
            result.width = src.width;
            result.height = (int)(src.width / originalRatio);
        }
        return result;

    }
    
	public void videoCallBarLocationChanged(byte location) {
		try {
		// The window moves only when the side actually changes; location 0 puts it to the right of
		// the bar.
		if (mVideoCallBarLocation != location) {
			java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	        Dimension vcBarRect = VideoCallController.current().getVCBarRect();
	        boolean leftLoc = !Registry.getRegistry().isAlignVCBarToRight();
			setBounds(new Rectangle((location == 0) ? (r.x + vcBarRect.width) : r.x,
		    		    			 r.y,
			    					 r.width - vcBarRect.width, 
			    		    		 r.height));
	
			mVideoCallBarLocation = location;
		}
		} catch (Exception e) {
		}
	}
    
    /**
     * Translucent 440x60 notice shown over the desktop pane. One instance is rebuilt in place for
     * each notice type, and only the full-screen type (3) closes itself on a timer.
     */
    class DesktopMessage extends JLabel {
        private JLabel lblMsgImage = null;

        private JLabel lblUserName = null;

        private JLabel lblMsgText = null;

        private JLabel lblUserImage = null;

        private BufferedImage mBackgroundImage = null;

        /**
         * The message type <br> 0 - start sharing <br> 1 - stop sharing <br> 2 - finish sharing <br> 3 - full screen <br>
         */
        private short mMessageType = -1;

        /**
         * A new Timer and task are made for every showing, because a cancelled java.util.Timer or
         * TimerTask cannot be scheduled again.
         */
        private DesktopMessageCloseTask mCloseMessageTask = null;

        private Timer timer = null;

        /**
         * Four seconds before the full-screen notice closes itself.
         */
        private long mDisposeTime = 4 * 1000;

        public DesktopMessage(Contact participant, short messageType) {
            super();
            try {
                mMessageType = messageType;
                init();
                // Types outside 0 to 3 leave the labels empty.
                switch (mMessageType) {
                    case 0:
                        buildStartSharingMessage(participant);
                        break;
                    case 1:
                        buildStopSharingMessage(participant);
                        break;
                    case 2:
                        buildFinishSharingMessage(participant);
                        break;
                    case 3:
                        buildExitFullScreenMessage();
                        break;
                }
            } catch (Exception e) {
            }
        }

        public void updateMessage(Contact participant, short messageType) {
            try {
                // stop the timer for the previous message
                stopTimer();
                // Rebuilding does not restart the timer; that happens in setVisible(true), which
                // the show methods call afterwards.
                mMessageType = messageType;
                switch (mMessageType) {
                    case 0:
                        buildStartSharingMessage(participant);
                        break;
                    case 1:
                        buildStopSharingMessage(participant);
                        break;
                    case 2:
                        buildFinishSharingMessage(participant);
                        break;
                    case 3:
                        buildExitFullScreenMessage();
                        break;
                }
            } catch (Exception e) {
            }

        }

        private void init() {
            try {
                this.setOpaque(false);
                this.setLayout(null);
                // The size is fixed to msgSize, which the show methods also use to position the
                // notice.
                this.setSize(msgSize);
                this.setPreferredSize(msgSize);

                // copy the message background image
                BufferedImage imageBuffer = ImageIO.read(ImageResources.openStream(ImageResources.MESSAGE_BG));

                // create a compatible image with te current graphicsConfiguration
                mBackgroundImage = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(msgSize.width, msgSize.height, Transparency.TRANSLUCENT);
                // The background is built once per label: the theme color is covered by the scaled
                // message image, so each paint is a single draw.
                Graphics g = mBackgroundImage.getGraphics();
                g.setColor(Theme.BUTTON_BACKGROUND);
                g.fillRect(0, 0, mBackgroundImage.getWidth(), mBackgroundImage.getHeight());
                g.drawImage(imageBuffer.getScaledInstance(msgSize.width, msgSize.height, Image.SCALE_FAST), 0, 0, null);

                lblMsgImage = new JLabel();
                lblMsgImage.setBorder(null);
                lblMsgImage.setSize(55, 55);
                lblMsgImage.setBounds(2, 2, 55, 55);
                add(lblMsgImage);

                lblUserImage = new JLabel();
                lblUserImage.setBorder(null);
                lblUserImage.setSize(38, 32);
                lblUserImage.setBounds(58, 14, 38, 32);
                lblUserImage.setBorder(BorderFactory.createLineBorder(
                Theme.ACCENT_COLOR));
                add(lblUserImage);

                lblUserName = new JLabel();
                lblUserName.setFont(Theme.FONT_REGULAR);
                lblUserName.setForeground(Theme.ACCENT_COLOR);
                lblUserName.setBounds(100, 12, 285, 16);
                add(lblUserName);

                lblMsgText = new JLabel();
                lblMsgText.setFont(Theme.FONT_REGULAR);
                lblMsgText.setForeground(Color.WHITE);
                lblMsgText.setBounds(100, 32, 285, 16);
                add(lblMsgText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void startTimer() {
            try {
                stopTimer();
                // The timer thread is named from MESSAGE_STRINGS[9]. Timer(String) makes a
                // non-daemon thread, which stopTimer cancels.
                timer = new Timer(MESSAGE_STRINGS[9]);
                mCloseMessageTask = new DesktopMessageCloseTask(this);

                timer.schedule(mCloseMessageTask, mDisposeTime);
            } catch (Exception e) {

            }
        }

        private void stopTimer() {

            try {

                // Does nothing when nothing is scheduled. On failure both references are still
                // cleared, so the next startTimer begins fresh.
                if (mCloseMessageTask != null) {
                    mCloseMessageTask.cancel();
                    mCloseMessageTask = null;
                }
                if (timer == null) {
                    return;
                }
                timer.cancel();
                timer = null;
            } catch (Exception e) {
                e.printStackTrace();
                mCloseMessageTask = null;
                timer = null;
            }
        }

        private void buildStartSharingMessage(Contact participant) {
            try {
                lblUserName.setVisible(true);
                lblMsgImage.setVisible(true);
                lblMsgText.setVisible(true);
                lblUserImage.setVisible(true);
                lblMsgText.setFont(Theme.FONT_REGULAR);
                lblMsgText.setForeground(Color.WHITE);
                // Restores the font, color and bounds that the full-screen notice may have changed
                // in this reused label.
                lblMsgText.setBounds(100, 32, 285, 16);

                // A null participant and a null name both give an empty name.
                String participantName = ((participant == null) ? "" : ((participant.getName() == null) ? "" : participant.getName()));
                String start = LanguageManager.getInstance().translate(MESSAGE_STRINGS[7], getApplicationKey());

                if (start != null) {
                    if (start.trim().length() == 0) {
                        start = MESSAGE_STRINGS[6];
                    }
                } else {
                    start = MESSAGE_STRINGS[6];
                }
                // The placeholder MESSAGE_STRINGS[8] in the translated line is replaced by the
                // participant's name.
                start = start.replace(MESSAGE_STRINGS[8], participantName);
                lblUserName.setText(start);

                Image userImage = null;
                // The contact's card image is used only when the contact reports one and has a
                // card; otherwise the default avatar is used.
                if ((participant != null) && participant.hasImage() && participant.getCard() != null) {
                    userImage = participant.getCard().getImage();
                }

                if (userImage == null) {
                    userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
                }

                lblUserImage.setIcon(new ImageIcon(userImage.getScaledInstance(38, 32, Image.SCALE_DEFAULT)));

                ImageIcon imageIcon = ImageResources.getIcon(ImageResources.MSG_START_ICON);
                if (imageIcon != null) {
                    lblMsgImage.setIcon(imageIcon);
                }
                String title = LanguageManager.getInstance().translate(MESSAGE_STRINGS[5], getApplicationKey());
                if (title != null) {
                    if (title.trim().length() == 0) {
                        title = MESSAGE_STRINGS[4];
                    }
                } else {
                    title = MESSAGE_STRINGS[4];
                }
                lblMsgText.setText(title);
            } catch (Exception e) {
            }
        }

        private void buildStopSharingMessage(Contact participant) {
            try {
                lblUserName.setVisible(true);
                lblMsgImage.setVisible(true);
                lblMsgText.setVisible(true);
                lblUserImage.setVisible(true);
                lblMsgText.setFont(Theme.FONT_REGULAR);
                lblMsgText.setForeground(Color.WHITE);
                lblMsgText.setBounds(100, 32, 285, 16);

                String participantName = ((participant == null) ? "" : ((participant.getName() == null) ? "" : participant.getName()));
                // Unlike the start notice, the top line shows only the participant's name.
                lblUserName.setText(participantName);

                Image userImage = null;
                if ((participant != null) && participant.hasImage() && participant.getCard() != null) {
                    userImage = participant.getCard().getImage();
                }

                if (userImage == null) {
                    userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
                }

                lblUserImage.setIcon(new ImageIcon(userImage.getScaledInstance(38, 32, Image.SCALE_DEFAULT)));

                ImageIcon fileIcon = ImageResources.getIcon(ImageResources.MSG_STOP_ICON);
                if (fileIcon != null) {
                    lblMsgImage.setIcon(fileIcon);
                }
                String fileName = LanguageManager.getInstance().translate(MESSAGE_STRINGS[11], getApplicationKey());
                if (fileName != null) {
                    if (fileName.trim().length() == 0) {
                        fileName = MESSAGE_STRINGS[10];
                    }
                } else {
                    fileName = MESSAGE_STRINGS[10];
                }
                lblMsgText.setText(fileName);
            } catch (Exception e) {
            }
        }

        private void buildFinishSharingMessage(Contact participant) {
            try {
                lblUserName.setVisible(true);
                lblMsgImage.setVisible(true);
                lblMsgText.setVisible(true);
                lblUserImage.setVisible(true);
                lblMsgText.setFont(Theme.FONT_REGULAR);
                lblMsgText.setForeground(Color.WHITE);
                lblMsgText.setBounds(100, 32, 285, 16);

                String participantName = ((participant == null) ? "" : ((participant.getName() == null) ? "" : participant.getName()));
                lblUserName.setText(participantName);

                Image userImage = null;
                if ((participant != null) && participant.hasImage() && participant.getCard() != null) {
                    userImage = participant.getCard().getImage();
                }
                if (userImage == null) {
                    userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
                }

                lblUserImage.setIcon(new ImageIcon(userImage.getScaledInstance(38, 32, Image.SCALE_DEFAULT)));

                ImageIcon fileIcon = ImageResources.getIcon(ImageResources.MSG_STOP_ICON);
                if (fileIcon != null) {
                    lblMsgImage.setIcon(fileIcon);
                }
                // Same layout as the stop notice, with its own key and fallback pair.
                String fileName = LanguageManager.getInstance().translate(MESSAGE_STRINGS[3], getApplicationKey());
                if (fileName != null) {
                    if (fileName.trim().length() == 0) {
                        fileName = MESSAGE_STRINGS[2];
                    }
                } else {
                    fileName = MESSAGE_STRINGS[2];
                }
                lblMsgText.setText(fileName);
            } catch (Exception e) {
            }
        }

        private void buildExitFullScreenMessage() {
            try {
                // Only the bold text line is shown; it is centered by measuring the string, so a
                // 300-pixel string in the 440-pixel label starts at x 70.
                lblUserName.setVisible(false);
                lblMsgImage.setVisible(false);
                lblMsgText.setVisible(true);
                lblUserImage.setVisible(false);
                lblMsgText.setFont(Theme.FONT_BOLD);
                lblMsgText.setForeground(Color.WHITE);
                String line = LanguageManager.getInstance().translate(MESSAGE_STRINGS[0], getApplicationKey());
                if (line != null) {
                    if (line.trim().length() == 0) {
                        line = MESSAGE_STRINGS[1];
                    }
                } else {
                    line = MESSAGE_STRINGS[1];
                }
                lblMsgText.setText(line);
                int width = lblMsgText.getFontMetrics(lblMsgText.getFont()).stringWidth(line);
                int x = (this.getWidth() - width) / 2;
                lblMsgText.setBounds(x, 20, width, 20);
            } catch (Exception e) {
            }
        }

        public short getMessageType() {
            return mMessageType;
        }

        @Override
        public void paintComponent(Graphics g) {
            try {
                if (mBackgroundImage != null) {
                    // The background goes down before the label's own painting; Swing paints the
                    // child labels afterwards.
                    g.drawImage(mBackgroundImage, 0, 0, getWidth(), getHeight(), null);
                }
                super.paintComponent(g);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setVisible(boolean visibility) {
            super.setVisible(visibility);
            // Only the full-screen notice uses a timer; other types stay until they are hidden or
            // replaced.
            if (mMessageType == 3) {
                if (visibility) {
                    // start the timer to close the message after some time
                    startTimer();
                } else {
                    // stop the timer
                    stopTimer();
                }
            }
        }

        protected void closeMessage() {
            // Goes through setVisible, which also stops the timer.
            this.setVisible(false);
        }

    }
}
