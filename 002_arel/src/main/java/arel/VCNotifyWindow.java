/*
 * Builds a borderless, always-on-top notification window that shows a title, a message and an
 * optional 32-pixel icon, with the text, size and click behaviour chosen by a numeric notify type.
 * The constructor runs init(), which builds the painted frame and labels and then applies the type
 * through updateNotifyType(). The showNotifyWindow overloads place the window near the desktop
 * corner, a call window, or a component. In normal mode, showing starts a java.util.Timer that
 * closes the window after duration milliseconds; in tooltip mode, showing restarts a one-second
 * Swing enter timer. Every instance is registered in a static list so closeAllNotifyWindows() can
 * hide them together.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Timer;

import javax.media.opengl.GLCanvas;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import arel.ui.AnimatedButtonUI;
import arel.ui.Theme;

public class VCNotifyWindow extends DesktopNotifyWindow
{
    /**
     * Table of display texts filled by the static initializer; indices 2 and 3 are layout
     * constraints, index 1 is a placeholder replaced in the credit message, and the rest are
     * titles and messages chosen per notify type.
     */
    private static final String[] lookupStrings;

    /**
     * Auto-close delay in milliseconds, used by startCloseTimer() and the exitTimer;
     * updateNotifyType() sets it to 20000 for types 9 and 10 and to 10000 for the other handled
     * types.
     */
    private int duration = 10000;
    /**
     * Window size defaults, replaced in init() and updateNotifyType() with 300x110 or 340x110
     * depending on the type; the showNotifyWindow overloads read them when calling setBounds.
     */
    private int width = 220;
    private int height = 100;
    
    /**
     * Registry of every window built, shared by all instances and created lazily by the first
     * constructor call.
     */
    private static ArrayList<VCNotifyWindow> mNotifyWindowList = null;
    
    private JLabel msgLabel = null;
    private JLabel titleLabel = null;
    private JButton btnClose = null;
    
    private JLabel content = null;
    private CloseNotifyTask mCloseMessageTask = null;
    protected Timer timer = null;
    
    /**
     * Current notify type; it picks the texts and image, and it is passed to the listener when the
     * message is clicked.
     */
    private short mNotifyType = -1;
    /**
     * Screen position worked out by the owner-relative showNotifyWindow overloads before
     * setBounds.
     */
    private Point mOwnerPoint = null;
    
    private JFrame owner = null;
    
    private VCNotifyListener mVCNotifyListener = null;
    /**
     * When false, hovering over the message does not change the cursor and clicking it does
     * nothing; updateNotifyType() resets it to true and then clears it for types 7, 8, 9 and 10.
     */
    private boolean isLinkListener = true;
    
    private GLCanvas mCanvas = null;
    private Image mContentImage = null;

    protected javax.swing.Timer enterTimer = null;
    protected javax.swing.Timer exitTimer = null;
    /**
     * Set only by the Hoverable constructor; it switches showing and hiding from the
     * java.util.Timer auto-close to the enter and exit Swing timers.
     */
    private boolean isToolTipBehaviour = false;	
    
    private Hoverable mVCNotifyInsideComponent = null;
    
    private static final Color borderColor = new Color(150,150,150,200);
    private static final Color borderInnerColor = new Color(100,100,100,200);
    /**
     * Fully transparent, so only the painted frame of the content label is seen and the content
     * pane itself shows nothing.
     */
    private static final Color backgroundColor = new Color(0,0,0,0);
    private static final Color backgroundContentColor = new Color(0,0,0,150);
    private static final Color captionColor = new Color(0,0,0,200);
    
    /**
     * The image border adds 36 extra pixels of left padding (44 against 8), so the text starts to
     * the right of the 32-pixel icon that msgLabel draws at x=6.
     */
    private static final Border mEmptyBorder = BorderFactory.createEmptyBorder(4,8,2,8);
    private static final Border mEmptyWithImageBorder = BorderFactory.createEmptyBorder(4,44,2,8);
    
    /**
     * Hides each registered window that is visible; the windows stay in the list, and any
     * exception during the loop is swallowed.
     */
    public static void closeAllNotifyWindows()
    {
        try
        {
            if(mNotifyWindowList!=null)
            {
                for(int i=0;i<mNotifyWindowList.size();i++)
                {
                    VCNotifyWindow notifyMessage = mNotifyWindowList.get(i);
                    if(notifyMessage!=null && notifyMessage.isVisible())
                    {
                        notifyMessage.setVisible(false);
                    }
                }
            }
         }	
        catch(Exception e)
        {
        }
    }
    
    /**
     * Plain notification: init() must run before the instance is registered, and an exception
     * there is swallowed, leaving the window partly built.
     */
    public VCNotifyWindow(short mNotifyType, GLCanvas mCanvas)
    {
        super(false);
        try
        {
            this.mNotifyType = mNotifyType;
            this.mCanvas = mCanvas;
            init();
            
            if(mNotifyWindowList==null)
                mNotifyWindowList = new ArrayList<VCNotifyWindow>();
            mNotifyWindowList.add(this);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Tooltip-style notification tied to a Hoverable; flagging isToolTipBehaviour before init()
     * means later setVisible calls use the Swing timers instead of the auto-close timer.
     */
    public VCNotifyWindow(short mNotifyType, GLCanvas mCanvas, Hoverable mInsideComponent)
    {
        super(false);
        try
        {
            this.mNotifyType = mNotifyType;
            this.mCanvas = mCanvas;
            this.mVCNotifyInsideComponent = mInsideComponent; 
            isToolTipBehaviour=true;
            init();
            
            if(mNotifyWindowList==null)
                mNotifyWindowList = new ArrayList<VCNotifyWindow>();
            mNotifyWindowList.add(this);
            
            // Single-shot 1000 ms delay before NotifyHoverListener runs; showNotifyWindow restarts
            // it instead of showing the window directly.
            enterTimer = new javax.swing.Timer( 1000, new NotifyHoverListener(this));
            enterTimer.setRepeats(false);
            // Built after init(), so its delay is the duration chosen by the initial notify type;
            // later updateNotifyType calls do not change it.
            exitTimer = new javax.swing.Timer( duration, new NotifyWindowHideListener(this));
            exitTimer.setRepeats(false);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * With no point, the window sits 8 px from the right and 20 px above the bottom of the usable
     * desktop area; with a point, only the x coordinate is taken from it.
     */
    public void showNotifyWindow(Point mPoint)
    {
        try
        {
            Rectangle desktopBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            int mHeight=desktopBounds.height-height-20;
            if(mPoint==null)
            {
               setBounds(desktopBounds.width-width-8, mHeight,width,height);
            }
            else
            {
                 int mWidth=mPoint.x;
                 // Pulls the window left just enough to keep it on screen; e.g. desktop width
                 // 1920, width 300, x 1800: 2100 exceeds 1920 by 180, so x becomes 1620 and the
                 // right edge lands at 1920.
                 if(mPoint.x+width>desktopBounds.width)
                 {
                         mWidth=mWidth-(mPoint.x+width-desktopBounds.width);
                 }
                 setBounds(mWidth,mHeight ,width,height);
            }
            
            setVisible(true);
        }
        catch(Exception e)
        {   
             e.printStackTrace();
        }
    }
    
    /**
     * Positions the window at the bottom of a video call window, shifted right by the component's
     * x within its parent, then shows it directly or through the enter timer.
     */
    public void showNotifyWindow(VideoCallWindow modeFrame, JComponent comp)
    {
        try
        {
            owner = modeFrame;
            int x = 0;
            if(modeFrame==null)
            {
               Rectangle desktopBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
               setBounds(desktopBounds.width-width-8, desktopBounds.height-height-20, width, height);
            }
             else
            {
               setLocationRelativeTo(modeFrame);
               try
               {
                    // getLocationOnScreen can throw when the frame is not showing; the exception
                    // is swallowed and the 100,100 fallback below covers a null point.
                    mOwnerPoint = modeFrame.getLocationOnScreen();
                    if(comp!=null)
                        x = comp.getLocation().x;
               }
               catch(Exception e)
               {
               }

               if(mOwnerPoint==null)
                    mOwnerPoint = new Point(100,100);
               mOwnerPoint.x+=x;
               // Puts the window's bottom edge 4 px above the controller strip, e.g. frame at y
               // 200, height 600, strip 80, window height 110: y = 200 + 600 - 80 - 110 - 4 = 606.
               mOwnerPoint.y+=(modeFrame.getHeight()-modeFrame.getControllerPartHeight()-height-4);
               setBounds(mOwnerPoint.x, mOwnerPoint.y, width, height);
            }

           // In tooltip mode the window is not shown here; stopping both timers and restarting
           // enterTimer means repeated calls start the one-second delay from zero again.
           if(isToolTipBehaviour)
           {
               exitTimer.stop();	
               enterTimer.stop();
               enterTimer.start();	 
           }
           else
           {
               setVisible(true);
           }
        }
        catch(Exception e)
        {   
             e.printStackTrace();
        }
    }
    
    /**
     * Same placement as the overload taking a component, but with a fixed 6 px inset from the
     * frame's left edge in place of the component offset.
     */
    public void showNotifyWindow(VideoCallWindow modeFrame)
    {
        try
        {
            owner = modeFrame;
            if(modeFrame==null)
            {
               Rectangle desktopBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
               setBounds(desktopBounds.width-width-8, desktopBounds.height-height-20, width, height);
            }
             else
            {
               setLocationRelativeTo(modeFrame);
               try
               {
                    mOwnerPoint = modeFrame.getLocationOnScreen();
               }
               catch(Exception e)
               {
               }

               if(mOwnerPoint==null)
                    mOwnerPoint = new Point(100,100);
               mOwnerPoint.x+=6;
               mOwnerPoint.y+=(modeFrame.getHeight()-modeFrame.getControllerPartHeight()-height-4);
               setBounds(mOwnerPoint.x, mOwnerPoint.y, width, height);
            }

           if(isToolTipBehaviour)
           {
               exitTimer.stop();	
               enterTimer.stop();
               enterTimer.start();	 
           }
           else
           {
               setVisible(true);
           }
        }
        catch(Exception e)
        {   
             e.printStackTrace();
        }
    }
  
    /**
     * Places the window just above a component inside a frame, flipping it to the left when it
     * would pass the frame's right edge; without a component it goes to the desktop corner. This
     * overload shows the window at once, even in tooltip mode, and it needs modeFrame to be
     * non-null whenever comp is given.
     */
    public void showNotifyWindow(JFrame modeFrame, JComponent comp)
    {
        try
        {
            owner = modeFrame;
            if(comp==null)
            {
               Rectangle desktopBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
               setBounds(desktopBounds.width-width-8, desktopBounds.height-height-20, width, height);
            }
            else
            {
                setLocationRelativeTo(comp);
            
                int mWindowX = 0;
                Point frameLocation = modeFrame.getLocationOnScreen();
                // mWindowX is the frame's right edge on screen, the limit for the flip test below.
                if(frameLocation!=null)
                    mWindowX = frameLocation.x+modeFrame.getWidth();

                mOwnerPoint = comp.getLocationOnScreen();
                if(mOwnerPoint==null)
                    mOwnerPoint = new Point(100,100);
                // The default x is 46 px left of the component; e.g. width 300, component x 900,
                // frame right edge 1000: 900 - 46 + 300 = 1154 > 1000, so x becomes 900 - 300 + 60
                // = 660.
                if(mOwnerPoint.x-46+width>mWindowX)
                {
                    mOwnerPoint.x=mOwnerPoint.x-width+60;
                }
                else
                {
                    mOwnerPoint.x-=46;
                }
                // The window overlaps the component's top edge by 2 px.
                mOwnerPoint.y+=-height+2;
                setBounds(mOwnerPoint.x, mOwnerPoint.y, width, height);
            }
            setVisible(true);
        }
        catch(Exception e)
        {   
             e.printStackTrace();
        }
    }

    /**
     * Reapplies the type to title, message, icon, link flag and duration; the new width and height
     * only reach the window at the next showNotifyWindow setBounds. Types outside 0 to 10 only
     * reset the size, border, icon and link flag, and keep the previous texts and duration.
     */
    public void updateNotifyType(short mNotifyType)
    {
        try
        {
            this.mNotifyType = mNotifyType;
            isLinkListener = true;
            // The types that show an icon get the narrower 300 px width and the padded border;
            // types 4, 5 and 6 use 340 px and no icon.
            if(mNotifyType==2 || mNotifyType==8 || mNotifyType==3 || mNotifyType==0
                    || mNotifyType==1 || mNotifyType==7 || mNotifyType==9 || mNotifyType==10)
            {
                width=300;
                height = 110;
                msgLabel.setBorder(mEmptyWithImageBorder);
            }
            else
            {
                width=340;
                height=110;
                msgLabel.setBorder(mEmptyBorder);
            }
            // Cleared first so the types that set no image (4, 5, 6) do not keep the icon of an
            // earlier type.
            mContentImage = null;
            switch(mNotifyType)
            {
                case 9:
                
                    titleLabel.setText(lookupStrings[6]);
                    mContentImage = ImageLoader.getInstance().getTile109Icon().getImage();
                    String mTermMsg4 = lookupStrings[4];
                    msgLabel.setText(mTermMsg4);
                    isLinkListener = false;
                    duration = 20000;
                    break;
                    
                case 10:
                    titleLabel.setText(lookupStrings[6]);
                    mContentImage = ImageLoader.getInstance().getTile109Icon().getImage();
                    String mTermMsg3 = lookupStrings[15];
                    msgLabel.setText(mTermMsg3);
                    isLinkListener = false;
                    duration = 20000;
                    break;
                case 2:
                    titleLabel.setText(lookupStrings[6]);
                    mContentImage = ImageLoader.getInstance().getTile109Icon().getImage();
                    String mTermMsg0 = lookupStrings[14];
                    msgLabel.setText(mTermMsg0);
                    duration = 10000;
                    break;
                case 3:
                    titleLabel.setText(lookupStrings[6]);
                    mContentImage = ImageLoader.getInstance().getTile109Icon().getImage();
                    String mTermMsg = lookupStrings[9];
                    msgLabel.setText(mTermMsg);
                    duration = 10000;
                    break;
                case 6:
                    titleLabel.setText(lookupStrings[7]);
                    String mTermMsg7 = lookupStrings[16];
                    msgLabel.setText(mTermMsg7);
                    duration = 10000;
                    break;
                case 0:
                    titleLabel.setText(lookupStrings[10]);
                    mContentImage = ImageResources.getIcon(ImageResources.NOTICE_ICON).getImage();
                    String mTermPosMsg0 = lookupStrings[17];
                    msgLabel.setText(mTermPosMsg0);  
                    duration = 10000;
                    break;
                case 7:
                    titleLabel.setText(lookupStrings[10]);
                    mContentImage = ImageResources.getIcon(ImageResources.NOTICE_ICON).getImage();
                    String mTermPosMsg1 = lookupStrings[12];
                    msgLabel.setText(mTermPosMsg1);
                    isLinkListener = false;
                    duration = 10000;
                    break;
                    
                case 1:
                    titleLabel.setText(lookupStrings[8]);
                    mContentImage = ImageResources.getIcon(ImageResources.CREDIT_ICON).getImage();
                    String mTermMsg11 = lookupStrings[11];
                    msgLabel.setText(mTermMsg11);
                    duration = 10000;
                    break;
                case 8:
                    titleLabel.setText(lookupStrings[8]);
                    mContentImage = ImageResources.getIcon(ImageResources.CREDIT_ICON).getImage();
                    String mTermMsg8 = lookupStrings[0];
                    // The balance is scaled to hundredths and truncated to an int before being
                    // split into its whole part and two digit parts, which are then joined into
                    // the placeholder text.
                    double mBalance = UserPackage.getPackage().getCreditTotalBalance();
                    String mCallSessionLength = "" + (((int) (mBalance*100))/100) + "" + ((((int) (mBalance*100))/10)%10) + "" +  (((int) (mBalance*100))%10);
					
                    mTermMsg8 = mTermMsg8.replace(lookupStrings[1], mCallSessionLength);
                    msgLabel.setText(mTermMsg8);
                    isLinkListener = false;
                    duration = 10000;
                    break;
                case 4:
                    titleLabel.setText(lookupStrings[7]);
                    String mTermMsg9 = lookupStrings[13];
                    msgLabel.setText(mTermMsg9);
                    duration = 10000;
                    break;  
                case 5:
                    titleLabel.setText(lookupStrings[7]);
                    String mTermMsg10 = lookupStrings[5];
                    msgLabel.setText(mTermMsg10);
                    duration = 10000;
                    break;
            }
            
            // The title is re-laid with the new width, keeping a 26 px gap on the left for the
            // close button and 24 px on the right.
            titleLabel.setBounds(26,1,width-50, 22);
        }
        catch(Exception e)
        {
        } 
    }
    
    /**
     * Refreshes only the credit message text with the current balance, using the same template and
     * digit formatting as type 8; title, icon and type are left as they are.
     */
    public void updateRemainigCreditsNotify()
    {
        try
        {
            String mTermMsg8 = lookupStrings[0];
            double mBalance = UserPackage.getPackage().getCreditTotalBalance();
            String mCallSessionLength = "" + (((int) (mBalance*100))/100) + "" + ((((int) (mBalance*100))/10)%10) + "" +  (((int) (mBalance*100))%10);

            mTermMsg8 = mTermMsg8.replace(lookupStrings[1], mCallSessionLength);
            msgLabel.setText(mTermMsg8);
        }
        catch(Exception e)
        {
        } 
    }
    
    public short getNotifyType()
    {
        return mNotifyType;
    }

    private void init()
    {
        try
        {
            // The non-focusable window state keeps the notification from taking keyboard focus
            // away from the owner window when it appears.
            setAlwaysOnTop(true);
            setFocusableWindowState(false);
            setFocusable(false);
            // mType records whether the type shows an icon (1) or not (0), and it picks the
            // msgLabel border below.
            short mType = 0;
            
            if(mNotifyType==2 || mNotifyType==8 || mNotifyType==3 || mNotifyType==0
                    || mNotifyType==1 || mNotifyType==7 || mNotifyType==9 || mNotifyType==10)
            {
                width=300;
                height = 110;
                mType = 1;
            }
            else
            {
                width=340;
                height=110;
            }
            
            JPanel containerPane = (JPanel) getContentPane();
            containerPane.setBackground(backgroundColor);
            
            // A JLabel used as a container whose paintComponent draws the whole frame: a 1 px
            // outer rectangle, a 4 px inner band at inset 3, another 1 px line at inset 5, a
            // translucent fill from inset 6, a darker 24 px caption strip from y 7, and a divider
            // at y 32.
            content = new JLabel()
            {
                @Override
                public void paintComponent(Graphics graphics) {
                    try
                    {
                        Graphics2D g2 = (Graphics2D) graphics;
                        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
                        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                        int w = getWidth();
                        int h = getHeight();
                        g2.setColor(borderColor);
                        g2.drawRect(0, 0, w-1, h-1);
                        // The current stroke is saved and restored so only the inner band is drawn
                        // 4 px wide and the later lines are back at the original width.
                        BasicStroke ordinaryStroke = (BasicStroke) g2.getStroke ();
                        g2.setStroke(new BasicStroke(4, ordinaryStroke.getEndCap(), ordinaryStroke.getLineJoin(), ordinaryStroke.getMiterLimit()));
                        g2.setColor(borderInnerColor);
                        g2.drawRect(3, 3, w-7, h-7);
                        g2.setStroke(ordinaryStroke);
                        g2.setColor(borderColor);
                        g2.drawRect(5, 5, w-11, h-11);
                        g2.setColor(backgroundContentColor);
                        g2.fillRect(6, 6, w-12, h-12);
                        g2.setColor(captionColor);
                        g2.fillRect(7, 7, w-14, 24);
                        g2.setColor(borderColor);
                        g2.drawRect(7, 32, w-14, 1);
                        // Called after the custom drawing so the label's own painting goes on top
                        // of the frame.
                        super.paintComponent(graphics);
                    }
                    catch(Exception e)
                    {
                    }
                }
            };

            content.setOpaque(false);
            content.setSize(width,height);
            content.setLayout (new BorderLayout());
            // The 7 px padding keeps the title panel and message inside the painted frame lines.
            content.setBorder (BorderFactory.createEmptyBorder (7, 7, 7, 7));
            containerPane.add(content, lookupStrings[3]);

            //title
            JPanel jpanelTitile = new JPanel();
            jpanelTitile.setOpaque(false);
            // Null layout, so the title label and close button are placed by the absolute
            // setBounds calls below.
            jpanelTitile.setLayout(null);
            content.add(jpanelTitile, lookupStrings[2]);
            jpanelTitile.setPreferredSize(new Dimension(width-10,26));

            titleLabel = new JLabel();
            titleLabel.setFont(Theme.TITLE_FONT);
            titleLabel.setForeground(Theme.TITLE_COLOR);
            jpanelTitile.add(titleLabel);
            titleLabel.setBounds(26,0,width-50, 22);
            titleLabel.setHorizontalAlignment(JLabel.CENTER);


            //close button
            btnClose = new JButton();
            btnClose.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.CLOSE_BUTTON)));
            btnClose.addActionListener(new CloseButtonListener(this));
            jpanelTitile.add(btnClose);
            btnClose.setBounds(4,4,15,15);
            
            // Draws the current content image as a 32x32 icon at 6,4 before the text; with no
            // image only the text is painted.
            msgLabel = new JLabel()
            {
                @Override
                public void paintComponent(Graphics graphics) {
                    try
                    {
                        if(mContentImage!=null)
                            graphics.drawImage(mContentImage, 6, 4, 32, 32, null);
                    }
                    catch(Exception e)
                    {
                    }
                    super.paintComponent(graphics);
                }
            };
            
            if(mType!=0)
                msgLabel.setBorder(mEmptyWithImageBorder);
            else
                msgLabel.setBorder(mEmptyBorder);
            
            msgLabel.setHorizontalAlignment(JLabel.LEFT);
            msgLabel.setVerticalAlignment(JLabel.TOP);
            msgLabel.setFont(Theme.DEFAULT_FONT);
            msgLabel.setForeground(Color.WHITE);
            
            msgLabel.setOpaque(false);
            content.add(msgLabel, lookupStrings[3]);
            // Must come last, because it writes to titleLabel and msgLabel and would throw before
            // they exist; the exception would be swallowed.
            updateNotifyType(mNotifyType);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Stores the listener, replacing any earlier one, and adds a mouse listener to the message
     * label; each call adds another mouse listener.
     */
    public void addVCNotifyListener(VCNotifyListener mVCNotifyListener)
    {
        try
        {
            this.mVCNotifyListener = mVCNotifyListener;
            msgLabel.addMouseListener(new VCNotifyWindowMouseListener(this));
        }
        catch(Exception e)
        {
        }
    }
    
    // accessors of the window's hover and link listeners
    static Hoverable getVCNotifyInsideComponent(VCNotifyWindow w) { return w.mVCNotifyInsideComponent; }
    /**
     * Package-level bridges that let the helper listener classes call the private handlers of a
     * given window.
     */
    static void onLinkEntered(VCNotifyWindow w) { w.onLinkEntered(); }
    static void onLinkExited(VCNotifyWindow w) { w.onLinkExited(); }
    static void onNotifyClicked(VCNotifyWindow w) { w.onNotifyClicked(); }

    /**
     * Switches the canvas, owner frame, window and message label to the link cursor together, so
     * the pointer looks the same whichever of them it is over; it does nothing when links are off
     * for this type.
     */
    private void onLinkEntered()
    {
        try
        {
            if(!isLinkListener)
                return;
            if(mCanvas!=null) mCanvas.setCursor(Theme.LINK_CURSOR);
            if(owner!=null)
            {
                owner.setCursor(Theme.LINK_CURSOR);
            }
            setCursor(Theme.LINK_CURSOR);
            msgLabel.setCursor(Theme.LINK_CURSOR);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void onLinkExited()
    {
        try
        {
            if(!isLinkListener)
                return;
            if(mCanvas!=null) mCanvas.setCursor(Theme.DEFAULT_CURSOR);
            if(owner!=null)
            {
                owner.setCursor(Theme.DEFAULT_CURSOR);
            }
            setCursor(Theme.DEFAULT_CURSOR);
            msgLabel.setCursor(Theme.DEFAULT_CURSOR);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Reports the current type to the listener and then hides the window; hiding through
     * setVisible also stops the auto-close timer or the tooltip timers.
     */
    private void onNotifyClicked()
    {
        try
        {
            if(!isLinkListener)
                return;

            if(mVCNotifyListener==null)
                return;
            mVCNotifyListener.onNotifyLinkClicked(mNotifyType);
            setVisible(false);
        }
        catch(Exception e)
        {
        }
    }
    
    protected void onCloseClicked()
    {
        try
        {
            setVisible(false);
        }
        catch(Exception e)
        {
        }
    }  
    
     
	/**
	 * A cancelled java.util.Timer cannot schedule again, so any existing one is cancelled and
	 * replaced; each show restarts the full duration.
	 */
	protected void startCloseTimer()
	{
		try
		{
    		if(timer==null)
    		{
    		    timer = new Timer ();
    		}
    		else
    		{
    		    timer.cancel();
    		    timer=null;
    		    timer = new Timer ();
    		}
    
    		mCloseMessageTask = new CloseNotifyTask(this);
    		timer.schedule (mCloseMessageTask, duration);
    	}
    	catch(Exception e)
    	{
    	    e.printStackTrace();
    	}
	}	
    
    /**
     * Showing and hiding both go through here, so the timers stay in step with visibility: in
     * normal mode, showing starts the close timer and hiding cancels the task and the timer
     * thread; in tooltip mode, hiding stops the enter and exit timers.
     */
    @Override
    public void setVisible(boolean visible)
    {
        try
        {
            // The window is shown or hidden before the timers are touched, so a failure in the
            // timer code does not stop the visibility change.
            super.setVisible(visible);
            
            if(!isToolTipBehaviour)
            {
                if(visible)
                {
                    startCloseTimer();
                }
                else
                {
                    try
                    {
                        if(mCloseMessageTask!=null)
                        {
                            mCloseMessageTask.cancel();
    		          mCloseMessageTask.clearWindow();
                            mCloseMessageTask=null;
                        }
                        // Returning here skips nothing else, since the timer cleanup is the last
                        // step of the hide path.
                        if(timer==null)
                            return;
                        timer.cancel();
                        timer=null;
                    }
			catch(Exception e)
			{
			}
                }
            }
            else
            {
                if(!visible)
                {
                    enterTimer.stop();
                    exitTimer.stop();
                }
            }
        }
        catch(Exception e)
        {
        }
    }
	
    /**
     * Fills the 18 lookup entries once, when the class loads, before any constructor can read them
     * in init().
     */
    static 
    {
        String[] strings = new String[18];
        
        strings[0] = ""
        .intern();
        strings[1] = ""
        .intern();
        strings[2] = ""
        .intern();
        strings[3] = ""
        .intern();
        strings[4] = ""
        .intern();
        strings[5] = ""
        .intern();
        strings[6] = ""
        .intern();
        strings[7] = ""
        .intern();
        strings[8] = ""
        .intern();
        strings[9] = ""
        .intern();
        strings[10] = ""
        .intern();
        strings[11] = ""
        .intern();
        strings[12] = ""
        .intern();
        strings[13] = ""
        .intern();
        strings[14] = ""
        .intern();
        strings[15] = ""
        .intern();
        strings[16] = ""
        .intern();
        strings[17] = ""
        .intern();
        
        lookupStrings = strings;
    }
}
