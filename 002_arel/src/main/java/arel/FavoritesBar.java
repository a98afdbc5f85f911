/*
 * Shows a narrow, undecorated, always-on-top frame that docks to the left or right edge of the
 * usable screen area and stretches to its height. The frame holds a caption (history buttons,
 * close and menu buttons, status title and status icon), the contacts list and a bottom strip with
 * a switch button. getFavoritesBar keeps one shared instance. The constructor runs init, which
 * builds the caption and switch strip, wires listeners and docks the frame, and then attaches the
 * list. Language changes, user priority changes and showing the frame each re-run parts of that
 * setup; clicks are handed to an ApplicationViewSwitcher set from outside.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.DisplayRectangle;
import arel.ui.MessengerLabel;
import arel.ui.SeeUMainFrame;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class FavoritesBar extends javax.swing.JFrame implements AppConfig, ListChangeListener, DialogListener{
    /**
     * Only the starting height: resizeFavoritesBar replaces it with the chosen display's height,
     * while WIDTH stays fixed and is also used to compute the right-docked x position.
     */
    private final int HEIGHT=806;
    private final int WIDTH=148;
    
    private LanguageManager mLangAppServer=null;
    
    private Container container=null;
    private JPanel mBasePane=null;
    /**
     * A single mutable Dimension that resizeFavoritesBar resizes in place and passes again to
     * setSize and setPreferredSize.
     */
    private Dimension favoritesBarSize=new Dimension(WIDTH, HEIGHT);
    
    private JPanel mCaption=null;
    private JPanel mSwitchPanel=null;
    private JButton mCloseButton=null;
    private MessengerLabel mStatusTitle=null;
    private JLabel mStatus=null;
    private JButton mMenuButton=null;
    
    private JButton mSwitchButton=null;
    private FavoritesButtonPanel btnPanel=null;
    
    private ViewContacts mFavoritesList=null;
    private Image mFavoritesBottomImage=null;
    
    private MouseEvent mLastDraggedEvent=null;
    private volatile boolean IsMustBeMoved=false;
    
    private Point mCaptionPressedPoint=null;
    private Image imBackground=null;
    /**
     * Subtracted from the frame's width and height in resize before child bounds are computed, so
     * a 148-pixel frame lays out against 144.
     */
    private int mOffset=4;
    private Color outBorder = new Color(194, 194, 194);
    private Color lightBorder = Color.WHITE;    
    /**
     * Assigned in the constructor and read by the static setCurrentUser, so a user set after the
     * bar exists refreshes its status icon at once.
     */
    private static FavoritesBar mFavorites=null;
    /**
     * Static so the user can be stored before any bar exists; makeCaption and updateData read it
     * later to pick the status icon.
     */
    private static Contact2 mCurrentUser=null;
    /**
     * Built lazily on the first menu click from the user current at that moment and never reset in
     * this class, so later setCurrentUser calls do not change the contact the menu shows.
     */
    private static Contact mCurrentContact=null;
    private ApplicationViewSwitcher mApplicationSwitchListener=null;
    /**
     * True only while resizeFavoritesBar moves and sizes the frame; read through isResizing.
     */
    private boolean mResizedState=false;
    /**
     * Computed on the first menu click and reused afterwards.
     */
    private Point menuLocation=null;
    
    private boolean mFavoritsBarModeEnable=false;
    
    /**
     * When set, every test written as "disableChecks || test" passes without evaluating its test,
     * and getFavoritesBar builds a fresh instance on every call.
     */
    public static boolean disableChecks;
    
    // decodes the XOR-masked string table
    static {
        // Each of the 13 entries is rebuilt the same way: the character at index i is XORed with
        // the key at position i % 5 of a five-value cycle, and the result is interned.
        String decodedStrings[]=new String[13];
        
        
        
        
        
        char chars[]="".toCharArray();
        int charCount=chars.length;
        for(int i=0; i<charCount; i++) {
            (chars)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[0]=((new String(chars)).intern());
        
        
        
        
        
        char chars1[]="".toCharArray();
        int charCount1=chars1.length;
        for(int i=0; i<charCount1; i++) {
            (chars1)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[1]=((new String(chars1)).intern());
        
        
        
        
        char chars2[]="".toCharArray();
        int charCount2=chars2.length;
        for(int i=0; i<charCount2; i++) {
            (chars2)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[2]=((new String(chars2)).intern());
        
        
        
        
        char chars3[]="".toCharArray();
        int charCount3=chars3.length;
        for(int i=0; i<charCount3; i++) {
            (chars3)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[3]=((new String(chars3)).intern());
        
        
        
        
        char chars4[]="".toCharArray();
        int charCount4=chars4.length;
        for(int i=0; i<charCount4; i++) {
            (chars4)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[4]=((new String(chars4)).intern());
        
        
        
        
        char chars5[]="".toCharArray();
        int charCount5=chars5.length;
        for(int i=0; i<charCount5; i++) {
            (chars5)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[5]=((new String(chars5)).intern());
        
        
        
        
        char chars6[]="".toCharArray();
        int charCount6=chars6.length;
        for(int i=0; i<charCount6; i++) {
            (chars6)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[6]=((new String(chars6)).intern());
        
        
        
        
        char chars7[]="".toCharArray();
        int charCount7=chars7.length;
        for(int i=0; i<charCount7; i++) {
            (chars7)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[7]=((new String(chars7)).intern());
        
        
        
        
        char chars8[]="".toCharArray();
        int charCount8=chars8.length;
        for(int i=0; i<charCount8; i++) {
            (chars8)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[8]=((new String(chars8)).intern());
        
        
        
        
        char chars9[]="".toCharArray();
        int charCount9=chars9.length;
        for(int i=0; i<charCount9; i++) {
            (chars9)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[9]=((new String(chars9)).intern());
        
        
        
        
        char chars10[]="".toCharArray();
        int charCount10=chars10.length;
        for(int i=0; i<charCount10; i++) {
            (chars10)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[10]=((new String(chars10)).intern());
        
        
        
        
        char chars11[]="".toCharArray();
        int charCount11=chars11.length;
        for(int i=0; i<charCount11; i++) {
            (chars11)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[11]=((new String(chars11)).intern());
        
        
        
        
        char chars12[]="".toCharArray();
        int charCount12=chars12.length;
        for(int i=0; i<charCount12; i++) {
            (chars12)[i]^=(i%5==0)?73:((i%5==1)?102:((i%5==2)?61:((i%5==3)?20:23)));
        }
        decodedStrings[12]=((new String(chars12)).intern());
        
        // The table is filled in static initialisation, before any instance exists, which init
        // relies on because it reads strings for layout constraints and texts.
        strings=decodedStrings;
    }
    
    private static final String[] strings;
    
    /** Returns the shared instance of FavoritesBar, creating it if needed */
    public static FavoritesBar getFavoritesBar(ViewContacts mFavoritesList) {
        // The list argument is used only when an instance is created, so a later call that passes
        // a different list still returns the bar holding the first list.
        if(disableChecks ||mFavorites==null)mFavorites=new FavoritesBar(mFavoritesList);
        return mFavorites;
    }
    
    /** Creates a new instance of FavoritesBar */
    private FavoritesBar(ViewContacts mFavoritesList) {
        // init must run first because setFavoritesList adds the list to the container that init
        // fetches; exceptions are printed, not rethrown, so the caller still receives the object.
        try {
            init();
            mFavorites=this;
            setFavoritesList(mFavoritesList);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void init() {
        try {
            mLangAppServer=LanguageManager.getInstance();
            // Registers the bar for language callbacks, which arrive in applyLanguage.
            mLangAppServer.addListener(this);
            setResizable(false);
            setAlwaysOnTop(true);
            setUndecorated(true);
            
            container=super.getContentPane();
            container.setLayout(new BorderLayout());
            container.setBackground(Color.BLACK);
            
            mBasePane=new JPanel();
            mBasePane.setLayout(new BorderLayout());
            mBasePane.setBackground(Color.BLACK);
            // Uses the same constraint as the list added later in setFavoritesList; with
            // BorderLayout, a second component added under one constraint takes over that slot.
            container.add(mBasePane, strings[2]);
            
            // Must precede updateToolTips and resize, which dereference the caption's buttons and
            // labels.
            makeCaption();
            
            container.add(mCaption, strings[12]);
            
            // Creates mSwitchButton, which updateToolTips and resize also use, so this too has to
            // run before them.
            makeSwitchPanel();
            
            container.add(mSwitchPanel, strings[0]);
            
            setSize(favoritesBarSize);
            setPreferredSize(favoritesBarSize);
            this.setState(Frame.MAXIMIZED_VERT);
            updateToolTips();
            
            // The component listener is installed before the first resizeFavoritesBar call, so it
            // already observes the frame's own docking, which is marked through mResizedState.
            FavoritesBarListener favBarListener=new FavoritesBarListener(this);
            addComponentListener(favBarListener);
            
            FavoritesBarWindowFocusListener favWindowFocusListener=new FavoritesBarWindowFocusListener(this);
            addWindowFocusListener(favWindowFocusListener);
            
            // Replaces the fixed starting height with the display height and moves the frame to
            // its docking edge.
            resizeFavoritesBar();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setFavoriteBarModeEnable(boolean mFavoritsBarModeEnable){
        this.mFavoritsBarModeEnable=mFavoritsBarModeEnable;
    }
    
    /**
     * Gaining focus makes this frame the key handler's target and passes keyboard focus to the
     * contacts list; losing focus clears the target. Exceptions here are swallowed without output.
     */
    public void onWindowFocusChange(boolean state){
        try {
            if(disableChecks || state) {
                InstanceKeyHandler mKeyHandler=InstanceKeyHandler.getInstance();
                if(disableChecks || mKeyHandler!=null){
                    mKeyHandler.setTarget(this);
                    if(disableChecks || this.mFavoritesList!=null && this.mFavoritesList.getJabberContactsList()!=null){
                        this.mFavoritesList.getJabberContactsList().requestFocus(true);
                    }
                }
            } else {
                InstanceKeyHandler mKeyHandler=InstanceKeyHandler.getInstance();
                if(disableChecks || mKeyHandler!=null)mKeyHandler.clearTarget(this);
            }
        } catch(Exception e) {
        }
    }
    
    /**
     * This method and the setters below only forward to the button panel built in makeCaption; if
     * it is missing, the NullPointerException is caught and printed.
     */
    public void addHistoryControllerListener(MainMenuListener mListener){
        try{
            btnPanel.addHistoryControllerListener(mListener);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Opens the web help address from the registry in the default browser, and does nothing when
     * the registry has no address.
     */
    public void onHelpClicked(){
        try{
            String site = Registry.getRegistry().getWebHelpTopicsURL();
            if (disableChecks || site!=null) BrowserLauncher.openURL(site);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Fixed answers: help is always offered and escape never is.
     */
    public boolean isHelpOptionEnabled(){
        return true;
    }
    
    public boolean isEscapeOptionEnabled(){
        return false;
    }
    
    public void setCallsHistoryButtonEnabled(boolean status) {
        try{
            btnPanel.setCallsHistoryButtonEnabled(status);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setDownloadsHistoryButtonEnabled(boolean status) {
        try{
            btnPanel.setDownloadsHistoryButtonEnabled(status);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setMessagesHistoryButtonEnabled(boolean status) {
        try{
            btnPanel.setMessagesHistoryButtonEnabled(status);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setHistoryVideoCallsNumber(int value) {
        try{
            btnPanel.setHistoryVideoCallsNumber(value);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setHistoryDownloadNumber(int value) {
        try{
            btnPanel.setHistoryDownloadNumber(value);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setHistoryMessagesNumber(int value) {
        try{
            btnPanel.setHistoryMessagesNumber(value);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void setApplicationSwitchListener(ApplicationViewSwitcher mApplicationSwitchListener){
        this.mApplicationSwitchListener=mApplicationSwitchListener;
    }
    
    /**
     * Stores the list and places it in the content pane; the list may be null, which later null
     * checks in resize and onWindowFocusChange allow for.
     */
    private void setFavoritesList(ViewContacts mFavoritesList) {
        try {
            this.mFavoritesList=mFavoritesList;
            container.add(this.mFavoritesList, strings[2]);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Places the caption children and sizes the list from the current frame size. Example for a
     * 148 by 806 frame: localWidth 144 and localHeight 802, close button at x 114, status title 98
     * wide, status icon at x 102, menu button at x 118, list 138 by 667, and inner contacts list
     * 138 by 665.
     */
    private void resize() {
        try {
            int localWidth=getWidth()-mOffset;
            int localHeight=getHeight()-mOffset;
            
            mCloseButton.setBounds(localWidth-30, 6, 21, 14);
            mStatusTitle.setBounds(8, 46, localWidth-46, 15);
            mStatus.setBounds(localWidth-42, 46, 12, 12);
            mMenuButton.setBounds(localWidth-26, 44, 15, 15);
            if(disableChecks || mSwitchButton!=null)mSwitchButton.setBounds(localWidth-30, 3, 24, 24);
            if(disableChecks || mFavoritesList!=null){
                mFavoritesList.setSize(localWidth-6, localHeight-135);
                if(disableChecks || mFavoritesList.getJabberContactsList()!=null)
                    mFavoritesList.getJabberContactsList().setSize(localWidth-6, localHeight-137);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null when there is no main frame or when locating it throws, for example because
     * getLocationOnScreen fails on a frame that is not showing.
     */
    private Point getParentLocation() {
        Point p=null;
        try {
            SeeUMainFrame parent=SeeUApplication.getMainFrame();
            if(disableChecks || parent!=null){
                p=parent.getLocationOnScreen();
            }
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        return p;
    }
    
    /**
     * Picks the area to dock against. Without a parent location, or with a single screen, it uses
     * the default screen's maximum window bounds. With several screens it walks the devices left
     * to right, summing widths in pos, until the parent's right edge falls inside one. Example
     * with two 1920-wide screens and a parent at x 1500 that is 800 wide: offset 2300 is not below
     * 1920, so pos becomes 1920; it is below 3840, so the second device is chosen. Returns null if
     * anything throws.
     */
    private DisplayRectangle getDisplayRectangle() {
        DisplayRectangle res=null;
        try {
            Point parentPosition=getParentLocation();
            if(disableChecks || parentPosition!=null) {
                if(SeeUApplication.getMainFrame()==null){
                    res=new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
                }else{
                    GraphicsDevice[] gs =  GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
                    if(disableChecks || gs!=null && gs.length > 1){
                        int cX=0;
                        int cWidth=0; //current display resolution
                        int cHeight=0;
                        
                        //right edge of the parent frame
                        int offset=parentPosition.x+(SeeUApplication.getMainFrame()).getWidth();
                        int pos=0;
                        for(int i = 0; i < gs.length; i++){
                            GraphicsDevice curGs=gs[i];
                            if(disableChecks || offset<pos+curGs.getDisplayMode().getWidth()){
                                cWidth=curGs.getDisplayMode().getWidth();
                                cHeight=curGs.getDisplayMode().getHeight();
                                break;
                            }
                            pos+=curGs.getDisplayMode().getWidth();
                        }
                        
                        Rectangle displayRect=GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                        // When the walk stopped on the first device, pos is 0 and the default
                        // screen's bounds are used; otherwise pos and the chosen device's size
                        // build the rectangle.
                        if(pos<displayRect.x+displayRect.width){
                            res=new DisplayRectangle(displayRect);
                        }else{
                            res=new DisplayRectangle(pos, pos, cX, cWidth, cHeight);
                        }
                    }else{
                        res=new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
                    }
                }
            } else {
                res=new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
            }
        } catch(Exception e) {
        }
        return res;
    }
    
    /**
     * Height comes from the chosen display, and width stays at WIDTH. Docking right places x at
     * displayX plus width minus 148, so a 1920-wide display at displayX 0 gives x 1772; docking
     * left uses displayX plus the rectangle's x. A null rectangle stops the method at its first
     * use, and the exception is printed.
     */
    private void resizeFavoritesBar() {
        try {
            mResizedState=true;
            DisplayRectangle curRect=getDisplayRectangle();
            favoritesBarSize.setSize(WIDTH, curRect.height);
            setSize(favoritesBarSize);
            setPreferredSize(favoritesBarSize);
            this.resize();
            if(disableChecks || Registry.getRegistry().isDockFavoritesToRight()) {
                // The registry setting decides the edge each time the bar is docked again.
                setLocation(curRect.getDisplayX()+(curRect.width-WIDTH), curRect.y);
            } else {
                setLocation(curRect.getDisplayX()+curRect.x, curRect.y);
            }
            mResizedState=false;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /* The bar's resize and move listener (FavoritesBarListener) docks it again, except while it docks itself */
    void relayout() {
        resizeFavoritesBar();
    }

    boolean isResizing() {
        return mResizedState;
    }

    /**
     * Builds the 132 by 29 bottom strip, which paints the bottom image stretched to its size. It
     * uses a null layout, so the switch button gets its position only from setSize here and
     * setBounds in resize.
     */
    private void makeSwitchPanel() {
        try {
            mFavoritesBottomImage=ImageResources.getImage(ImageResources.FAVORITES_BOTTOM);
            mSwitchPanel=new JPanel() {
                private static final long serialVersionUID = -6101890051516576767L;
                
                public void paintComponent(Graphics g) {
                    try {
                        if(disableChecks || mFavoritesBottomImage!=null)g.drawImage(mFavoritesBottomImage, 0, 0, getWidth(), getHeight(), null);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            ;
            };
            mSwitchPanel.setPreferredSize(new Dimension(132, 29));
            mSwitchPanel.setLayout(null);
            
            Dimension buttonSize=new Dimension(24, 24);
            mSwitchButton=new JButton() {
                private static final long serialVersionUID = -2465385061312578864L;
                
                public JToolTip createToolTip() {
                    // Turns off lightweight popups before each tooltip is created, so the tooltip
                    // is shown as a separate window rather than drawn inside this narrow frame.
                    // The setting is global to ToolTipManager and therefore affects every tooltip
                    // in the application.
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return (super.createToolTip());
                }
            };
            mSwitchButton.setSize(buttonSize);
            mSwitchButton.setPreferredSize(buttonSize);
            mSwitchButton.setUI(new AnimatedButtonUI(mSwitchButton, ImageResources.getButtonImage(ImageResources.SWITCH_BUTTON), 24, 24, 0, 24, 48, 72, 24));
            mSwitchButton.addActionListener(new FavoritesActionListener(this));
            mSwitchButton.setOpaque(false);
            mSwitchPanel.add(mSwitchButton);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /** The switch button ({@link FavoritesActionListener}) goes to the application view. */
    static void handleAction(FavoritesBar bar) {
        bar.onSwitchClicked();
    }

    /**
     * Does nothing until setApplicationSwitchListener has supplied a switcher.
     */
    private void onSwitchClicked() {
        try {
            if(disableChecks || mApplicationSwitchListener!=null)mApplicationSwitchListener.switchToApplicationView();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the 132 by 100 caption: the button panel under one constraint and a 132 by 70 painted
     * panel under another. The painted panel has a null layout, so its close button, status title,
     * menu button and status icon are placed only by resize.
     */
    private void makeCaption() {
        try {
            imBackground=ImageResources.getImage(ImageResources.CAPTION_BACKGROUND);
            mCaption=new JPanel(new BorderLayout());
            mCaption.setPreferredSize(new Dimension(132, 100));
            mCaption.setOpaque(false);
            
            JPanel localPanel=new JPanel() {
                public void paintComponent(Graphics g) {
                    try {
                        if(disableChecks || imBackground!=null){
                            // Draws the background with a one-pixel inset on every side, so a 132
                            // by 70 panel gets a 130 by 68 image at (1, 1).
                            int w=getWidth()-2;
                            int h=getHeight()-2;
                            g.drawImage(imBackground, 1, 1, w, h, null);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            ;
            };
            localPanel.setPreferredSize(new Dimension(132, 70));
            localPanel.setLayout(null);
            
            btnPanel = new FavoritesButtonPanel(this);
            mCaption.add(btnPanel, strings[0]);
            
            Dimension buttonSize=new Dimension(21, 14);
            mCloseButton=new JButton() {
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return (super.createToolTip());
                }
            };
            mCloseButton.setSize(buttonSize);
            mCloseButton.setPreferredSize(buttonSize);
            mCloseButton.setUI(new AnimatedButtonUI(mCloseButton, ImageResources.getButtonImage(ImageResources.CLOSE_BUTTON), 21, 14, 0, 21, 42, 63, 42));
            mCloseButton.addActionListener(new FavoritesBarCloseListener(this));
            mCloseButton.setOpaque(false);
            localPanel.add(mCloseButton);
            // The close tooltip is translated once, here at construction.
            mCloseButton.setToolTipText(getCloseCaptionToolText());
            
            mStatusTitle=new MessengerLabel(strings[3], strings[1], getApplicationKey());
            mStatusTitle.setFont(Theme.DEFAULT_FONT);
            mStatusTitle.setForeground(Theme.CAPTION_FOREGROUND);
            localPanel.add(mStatusTitle);
            
            Dimension menuButtonSize=new Dimension(15, 15);
            mMenuButton=new JButton() {
                public JToolTip createToolTip() {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                    return (super.createToolTip());
                }
            };
            mMenuButton.setSize(menuButtonSize);
            mMenuButton.setPreferredSize(menuButtonSize);
            mMenuButton.setUI(new AnimatedButtonUI(mMenuButton, ImageResources.getButtonImage(ImageResources.MENU_BUTTON), 15, 15, 0, 15, 30, 45, 30));
            mMenuButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onMenuClicked();
                }
            });
            mMenuButton.setOpaque(false);
            localPanel.add(mMenuButton);
            
            mStatus=new JLabel();
            localPanel.add(mStatus);
            
            // If a user was stored before the bar was built, the status icon is set now; otherwise
            // it waits for setCurrentUser or updateData.
            if(disableChecks || mCurrentUser!=null)onPriorityChanged((byte)mCurrentUser.getPriority());
            mCaption.add(localPanel, strings[2]);
            // The frame has not been sized yet at this point; resizeFavoritesBar runs resize again
            // once init has set the frame's size.
            resize();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onMenuClicked() {
        try {
            // Places the menu at the menu button's left edge, just below it.
            if(disableChecks || menuLocation==null)menuLocation=new Point(0, mMenuButton.getHeight());
            if(disableChecks || mCurrentContact==null){
                mCurrentContact=new Contact(mCurrentUser);
            }
            
            ActionHandler.getInstance().showContactMenu(mMenuButton, mCurrentContact, menuLocation);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stores the user even when no bar exists yet, and refreshes the existing bar's status icon
     * otherwise; exceptions are swallowed without output.
     */
    public static void setCurrentUser(Contact2 currentUser) {
        try {
            mCurrentUser=currentUser;
            if(disableChecks || mFavorites!=null)mFavorites.updateData();
        } catch(Exception e) {
        }
    }
    
    public void updateData(){
        try{
            if(disableChecks || mCurrentUser!=null)onPriorityChanged((byte)mCurrentUser.getPriority());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The priority arrives as a byte cast from the user's priority, so values outside -128 to 127
     * wrap; for example, 300 becomes 44. Zero takes the dedicated sub-image, and any other value
     * selects a sprite by that value.
     */
    public void onPriorityChanged(byte priority) {
        try {
            switch(priority) {
                case 0: {
                    mStatus.setIcon(IconCache.getInstance().getSubImageIcon((short)0));
                    break;
                }
                default: {
                    mStatus.setIcon(IconCache.getInstance().getSpriteIconAt((short)priority, (short)0));
                    break;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Re-translates the menu and switch tooltips and the button panel's tooltips, switches the
     * status title's language, and lays out again because translated texts may change size.
     */
    public void applyLanguage() {
        try {
            updateToolTips();
            btnPanel.updateToolTips();
            mStatusTitle.changeLanguage(getApplicationKey());
            resize();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Each tooltip is looked up by key under the application key; a null or blank translation
     * falls back to a default entry from the string table.
     */
    private void updateToolTips() {
        try {
            String menuText=mLangAppServer.translate(strings[4], getApplicationKey());
            if(disableChecks || (menuText==null || menuText.trim().length()==0))menuText=strings[7];
            mMenuButton.setToolTipText(menuText);
            
            String menuText1=mLangAppServer.translate(strings[6], getApplicationKey());
            if(disableChecks || (menuText1==null || menuText1.trim().length()==0))menuText1=strings[5];
            mSwitchButton.setToolTipText(menuText1);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The same key is given to the translator and to the status title, so both resolve texts in
     * the same context.
     */
    public String getApplicationKey() {
        return strings[9];
    }
    
    public void onCloseClick() {
        try {
            if(disableChecks || mApplicationSwitchListener!=null)mApplicationSwitchListener.closeApplication();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Unlike updateToolTips, any non-null translation is returned, even a blank one; only null or
     * an exception falls back to the default entry.
     */
    public String getCloseCaptionToolText() {
        try {
            String translation=mLangAppServer.translate(strings[11], getApplicationKey());
            if(disableChecks || translation!=null)return translation;
        } catch(Exception ex) {
            
        }
        return strings[10];
    }
    
    /**
     * Tells the main frame about the change first. Showing borrows the main frame's menu bar,
     * docks the bar again, and refreshes the button panel and status icon before the frame becomes
     * visible; hiding returns the menu bar and then hides the frame.
     */
    @Override
    public void setVisible(boolean visible) {
        try {
            SeeUMainFrame mainFrame=SeeUApplication.getMainFrame();
            mainFrame.onFavoriteBarVisibleStateChanged(visible);
            if(disableChecks || visible) {
                if(disableChecks || mainFrame!=null)
                    setJMenuBar(mainFrame.getApplicationMenuBar());
                resizeFavoritesBar();
                btnPanel.updateData();
                updateData();
                super.setVisible(visible);
            } else {
                if(disableChecks || mainFrame!=null)mainFrame.returnApplicationMenuBar();
                super.setVisible(visible);
            }
            if(visible){
                // A new repaint thread is started on every show, given the bar and a name from the
                // string table.
                Thread repThread = new FavoritesRepaintThread(this, strings[8]);
                repThread.start();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Requests focus, then repaints each part separately. Any exception, such as a missing
     * contacts list, is ignored.
     */
    public void repaintFavoritesBar(){
        try{
            requestFocusInWindow();
            if(disableChecks || mSwitchPanel!=null)mSwitchPanel.repaint();
            if(disableChecks || mCaption!=null)mCaption.repaint();
            if(disableChecks || btnPanel!=null)btnPanel.repaint();
            if(disableChecks || mFavoritesList!=null)mFavoritesList.getJabberContactsList().repaint();
        }catch(Exception e){
            //ignore
        }
    }
    
    /**
     * Any change code leads to a repaint of the whole frame; the code itself is not examined.
     */
    public void listChanged(int changedEventCode) {
        try {
            repaint();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
