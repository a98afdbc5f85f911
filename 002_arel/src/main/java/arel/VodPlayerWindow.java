/*
 * Builds a fixed-size, non-resizable window that plays a video message in an embedded player, with
 * the sender's details and the message subject beside it. When the user package allows banners, it
 * also shows an advertisement browser panel. The constructor stores the sender and subject, calls
 * initUI to assemble the panels, then points the player at a URL formed from a string prefix and
 * the player path. addNotify creates the browser panel once the frame has a native peer, and
 * runPlayback later navigates it to the banner URL. Hiding the window deletes the played file and
 * then its parent directory. When the static guardEnabled flag is set, the constructor builds
 * nothing and only toggles sBranchFlag.
 */
package arel;

import arel.registry.FileTime;
import arel.registry.Registry;
import arel.ui.BrowserPanel;
import arel.ui.EventMarker;
import arel.ui.JRFrame;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import os.ui.Safari;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class VodPlayerWindow extends JRFrame  implements EventMarker 
{
    private MessengerTextPane   			lblTimeItem                                        = null;
    
    private BrowserPanel					browserPanel										= null;
    
    private JPanel         					contentRightPart                                    = null;

    private PlayerInformationPanel			mPlayerInformationPanel								= null;
    
    private MessengerLabel                  lblAdvertisement									= null;
    
    private JPanel							advertisPanel                                       = null;
    
    private static Image 					mToolbarBackImage									= null;
    
    private static Image 					ooVooImage											= null;
    
    private DateFormat             			timeFormat                                          = DateFormat.getTimeInstance(DateFormat.SHORT);
    
    private Safari							player												= null;
    
    private int								mVideoWidth											= 352;

    private int								mVideoHeight										= 288;
    
    private ContactRegistry				 	        			mJabberManager										= null;
    
    private Contact							mUserAuthor											= null;
    
    private boolean							mBannerShowed										= false;
    
    
    private String							mSenderID											= null;
 
    private String							mMessageSubject										= null;
    
    private String							playerDir											= null;


    
   
    
    public VodPlayerWindow(String title, String playerPath, String senderID, String messageSubject, long messageTime) 
    {

        super(title);
        // This is checked before anything else, so an open video-call window makes the constructor
        // return with only the title key set; the player, the panels and playerDir then stay null.
        boolean videoCallOpen = StringUtils.getVideoCallWindow()!=null;
        if(!guardEnabled)
        {
            if(videoCallOpen)return;
            setTitleKey(strings[8]);

            mSenderID 			= senderID;
            mMessageSubject 	= messageSubject;

            mJabberManager 		= ContactRegistry.getInstance();
            mUserAuthor    		= mJabberManager.getCurrentUser();
            
            // initUI is what creates player, so it has to run before setUrl on the next lines.
            initUI(FileTime.filetimeToDate(messageTime));
            
            player.setUrl(strings[9] + playerPath);
            // Kept so that setVisible(false) can delete this file and its parent directory once
            // the window is hidden.
            this.playerDir = playerPath;
        }
        
        if(guardEnabled)sBranchFlag = !sBranchFlag;
        	
    }
   
    /**
     * Layout constraints and texts are looked up here by index across the class; the static block
     * below fills the array before any instance exists, so indices 0 to 9 are valid.
     */
    private static final String[] strings;

    static
    {
        String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", ""};
        strings = new String[encoded.length];
        // Each strings[n] receives the decoded form of encoded[n], so both arrays have the same
        // length.
        for(int n = 0; n < encoded.length; n++)
            strings[n] = decode(encoded[n]);
    }

    // Strings are stored XOR-masked with a five-byte rolling key
    private static String decode(String encoded)
    {
        // The method works on a character copy, so a string of length k gives a result of length
        // k; character n uses the key picked by n mod 5, so index 7 takes the case 2 key.
        char[] chars = encoded.toCharArray();
        for(int n = 0; n < chars.length; n++)
        {
            int key;
            switch(n % 5)
            {
                case 0:  key = 118; break;
                case 1:  key = 1;   break;
                case 2:  key = 74;  break;
                case 3:  key = 100; break;
                default: key = 81;  break;
            }
            chars[n] = (char)(chars[n] ^ key);
        }
        // Interning lets equal decoded values share one String instance.
        return new String(chars).intern();
    }
	
	
	
	
	/**
	 * Assembles the window in order: a toolbar panel, a second toolbar with a logo, a left grid
	 * holding the player and a text pane, then a right column with the sender panel and an
	 * optional advertisement area. Any exception prints its trace and leaves the window partly
	 * built.
	 */
	private void initUI(Date messageTime)
	{
		
		try
		{
			
			// May be null for an unknown sender; the information panel step below then creates a
			// contact from mSenderID.
			Contact u = ContactRegistry.getInstance().getContact(mSenderID);
			
			// 716 plus 8 gives a width of 724; the toolbar dimensions below subtract 4 from it,
			// giving 720.
			final int 			WIDTH_MAINWINDOW            = 716+8;
		    final int			HEIGHT_MAINWINDOW    		= 516;
		
		    final int   CONTENT_RIGHT_PART_WIDTH    = 350;
		    
		    dockWindowNeeded = false;
			isMainWindow = false;
			
			 
			
			this.setSize(WIDTH_MAINWINDOW, HEIGHT_MAINWINDOW);
			
			UserPackage.getPackage().addBannerListener(this);
			setResizable(false);
			JPanel contentPanel = (JPanel) getContentPane();
			contentPanel.setLayout(new BorderLayout());
			setContainerBorder();

				JPanel toolbar_panel     =   new JPanel()
		        {
		            // Stretches the shared toolbar background over the whole panel. Any exception
		            // from drawing is swallowed, so painting never fails.
		            public void paintComponent(Graphics g)
		            {
		                super.paintComponent(g);
		                try
		                {
		                    g.drawImage(mToolbarBackImage, 0, 0, getWidth(), getHeight(), null);
		                }
		                catch(Exception ex){}
		            }
		            
		            
		        };
		        
		        Dimension toolbarPanelDimension = new Dimension(WIDTH_MAINWINDOW - 4, 34);
		        Dimension toolbarHistoryPanelDimension = new Dimension(WIDTH_MAINWINDOW - 4, 36);
		        
		        if(!guardEnabled)
		        {
		        	// The image is static, so it is loaded once and then shared by every window of
		        	// this class.
		        	if (mToolbarBackImage == null)
			            mToolbarBackImage = ImageResources.getImage(ImageResources.TOOLBAR_BACKGROUND);
			        toolbar_panel.setLayout(null);
			        // The null layout means any child of this panel would need explicit bounds.
			        contentPanel.add(toolbar_panel, strings[3]);
		        }


		        JPanel toolbarHistoryPanel = new JPanel()
		        {
					public void paintComponent(Graphics g)
		            {
		                super.paintComponent(g);
		                try
		                {
		                    g.drawImage(mToolbarBackImage, 0, 0, getWidth(), getHeight(), null);

		                    
		                    // Draws the logo right-aligned at its natural size with a 4-pixel
		                    // right margin; if the logo is still null, the exception from reading
		                    // its width is swallowed and only the background shows.
		                    g.drawImage(ooVooImage, getWidth() - ooVooImage.getWidth(null) - 4, 0, ooVooImage.getWidth(null), ooVooImage.getHeight(null), null);
		                }
		                catch(Exception ex){}
		            }
		        };
		        
		        if(!guardEnabled)
		        {
		            
			        if (ooVooImage == null)
			            ooVooImage = ImageResources.getImage(ImageResources.OOVOO_LOGO);
			        toolbarHistoryPanel.setPreferredSize(toolbarHistoryPanelDimension);
			        toolbarHistoryPanel.setSize(toolbarPanelDimension);
			        contentPanel.add(toolbarHistoryPanel, strings[0]);
		        }

		        
		        JPanel gridPart = new JPanel();
		        gridPart.setBackground(Color.black);
		        gridPart
		            .setBorder(BorderFactory
		                .createCompoundBorder(
		                    BorderFactory
		                        .createMatteBorder(
		                            0,
		                            0,
		                            0,
		                            1,
		                            Theme.borderColor),
		                    BorderFactory
		                        .createEmptyBorder(4,4,4,4)));
		        
		        gridPart.setLayout(null);
		        // 366 wide and 446 high (516 minus 70); the null layout below means the player and
		        // the text pane are placed with explicit bounds.
		        Dimension gridDim = new Dimension(366, HEIGHT_MAINWINDOW - 70);
		        gridPart.setPreferredSize(gridDim);
		        gridPart.setSize(gridDim);
		        
		        contentPanel.add(gridPart, strings[5]);

		        // Right part: sender information and advertisement
		        contentRightPart = 
		        		new JPanel();
		        contentRightPart.setBackground(Color.black);
		        contentRightPart.setLayout(new BorderLayout());
		        
		        contentRightPart
			        .setBorder(BorderFactory
			        .createCompoundBorder(BorderFactory
			        .createLineBorder(java.awt.Color.BLACK), BorderFactory
			        .createEmptyBorder(1,0,1,4)));
		        
		        // 350 by 446, the same height as the grid part, so the two columns line up.
		        Dimension DimensionUserInfo   = new Dimension(CONTENT_RIGHT_PART_WIDTH,
		            HEIGHT_MAINWINDOW - 70);

		        contentRightPart.setPreferredSize(DimensionUserInfo);
		        contentRightPart.setSize(DimensionUserInfo);
		        
		        contentPanel.add(contentRightPart, strings[2]);
		        
		        
		        // 342 wide, the same width as the browser panel built when banners are on.
		        final int LABEL_ADVERTISMENT_WIDTH = 342;
		        lblAdvertisement 
		        		= 
		        		new MessengerLabel(strings[6]
		        		, strings[1]
		        		, getApplicationKey());
		        
		        lblAdvertisement.setForeground(Color.WHITE);
		        lblAdvertisement.setPreferredSize(
		        		new Dimension(LABEL_ADVERTISMENT_WIDTH, 20));
		        

		        
		        /************************************************************
		         * 		Player Information Panel
		         ***********************************************************/
				
		        mPlayerInformationPanel = new PlayerInformationPanel();	
		        mPlayerInformationPanel.setVODPersonalMessage(mMessageSubject);
		        
		        Contact	sender;
		        
		        // An unknown sender gets a contact created from mSenderID. In both cases the panel
		        // receives a new Contact wrapper built with the flag true.
		        if(u == null)sender = new Contact(ContactRegistry.getInstance().createContact(mSenderID), true);
		        else
		        	sender = new Contact(u.getContact(), true);
		        
			    mPlayerInformationPanel.setContactInList(sender);	    
		        contentRightPart.add(mPlayerInformationPanel, strings[4]);
		        
		        /************************************************************
		         * 		End Player Information Panel
		         ***********************************************************/
		    

		        advertisPanel  = 
		        		new JPanel(new BorderLayout());

			    
		        contentRightPart.add(advertisPanel, strings[0]);
			    // Read once here. When banners are off, no browser panel is made and the
			    // advertisement area shrinks to zero size, so browserPanel stays null for
			    // addNotify and onWindowOpened.
			    mBannerShowed = UserPackage.getPackage().isShowBanners();
			    
			    if(!guardEnabled && mBannerShowed)
			    {
			    	
				    Dimension browserDimension = new Dimension(LABEL_ADVERTISMENT_WIDTH, 250);
				    
				    browserPanel = 
				    		new BrowserPanel(browserDimension);
				    
				
				    browserPanel.setPreferredSize(
				    		browserDimension);
				    
			
				    advertisPanel.add(browserPanel, strings[4]);
				    advertisPanel.add(lblAdvertisement, strings[0]);
		            // 250 for the browser plus 20 for the label gives the 270-pixel height.
		            advertisPanel.setPreferredSize(new Dimension(LABEL_ADVERTISMENT_WIDTH, 270));
		            
			    }
			    else
			    {
			        advertisPanel.setPreferredSize(new Dimension(0, 0));
			    }
			        
            
                /*****************************/
                /* END OF ADVERTISMENT BLOCK */
                /*****************************/
			    
			    
			    /************************************************************************************
			     * 		
			     * 			Adding Player into components sequence
			     * 
			     ***********************************************************************************/
			
		        lblTimeItem = new MessengerTextPane();
		        lblTimeItem.setOpaque(false);
		        lblTimeItem.setDragEnabled(false);
		        lblTimeItem.setForeground(Color.WHITE);
		        lblTimeItem.setFont(Theme.textFont);
		        lblTimeItem.setEditable(false);
		        lblTimeItem.setRequestFocusEnabled(false);
		        lblTimeItem.setBorder(BorderFactory.createCompoundBorder(
		        	    BorderFactory.createLineBorder(Theme.borderColor),
		        	    BorderFactory
		        	    .createEmptyBorder(4,4,4,4)));
		        
		        gridPart.add(lblTimeItem);
			    
		        final int 	PLAYER_PANEL_WIDTH	= 354;
		        // 288 for the video plus 4 for the border; the 354 width fits inside the 366-wide
		        // grid with its 4-pixel insets.
		        final int   PLAYER_PANEL_HEIGHT	= 288+4;
		        
		        JPanel playerPanel		= new JPanel();
			    playerPanel.setLayout(new BorderLayout());
			    playerPanel.setBackground(Color.black);
			    playerPanel.setBorder(BorderFactory.createLineBorder(Theme.borderColor));
			    
			    playerPanel.setBounds(4, 6, PLAYER_PANEL_WIDTH, PLAYER_PANEL_HEIGHT);
			    
			    gridPart.add(playerPanel);
		        
		        player	= new Safari();
		        playerPanel.add(player, strings[4]);
		        // Two pixels narrower and four shorter than its panel: 352 by 288, the same as the
		        // default mVideoWidth and mVideoHeight.
		        player.setBounds(0, 0, PLAYER_PANEL_WIDTH-2, PLAYER_PANEL_HEIGHT-4);
			    
		        // Placed 10 pixels below the player panel, at y 302, with a height of 114 (120
		        // minus 6).
		        lblTimeItem.setBounds(4, PLAYER_PANEL_HEIGHT + 10, PLAYER_PANEL_WIDTH, 120-6);
		        	    
		        addWindowListener(new VodWindowListener(this));
		        
		        /************************************************************************************
			     * 		
			     * 			End of adding Player into components sequence
			     * 
			     ***********************************************************************************/
		    
		}//try
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Opens the registry's help URL in an external browser; any failure is silently ignored.
	 */
	public void onHelpClicked()
    {
		try
		{
			BrowserLauncher.openURL
				(
				    Registry.getRegistry().getInviteFriendsByVideoHelpURL() 
				);
		}
		catch(Exception ex){}
    }
	
	/**
	 * super.addNotify supplies the native peer that createNow needs. The method returns early when
	 * banners were off (no panel exists) or when the panel is already created, so repeated calls
	 * create it only once.
	 */
	public void addNotify()
	{
		super.addNotify();
		
        try { 
        	if(!guardEnabled)if(browserPanel == null)return;
        	if(!guardEnabled)if(browserPanel.isCreated())return;
        	browserPanel.createNow();
        }
        catch(Exception ex){ex.printStackTrace();}
        
    }
	
    /** The window opened: its player thread (VodPlayerThread) loads the banner. */
    static void runPlayback(VodPlayerWindow window)
    {
        window.onWindowOpened();
    }

    private void onWindowOpened()
    {
        try
        {
            // With banners off, browserPanel is null; the resulting exception is caught and
            // nothing is loaded.
            browserPanel.navigate(AppConfig2.bannerUrl);
        }
        catch(Exception ex){}
    }
    
    /**
     * This only hides the window; setVisible(false) also removes the played file.
     */
    public void onCloseClick()
    {
    	setVisible(false);
    }
    
	public String getApplicationKey()
	{
		// The same key is passed to the advertisement label when initUI builds it.
		return strings[7];
	}
	
	/**
	 * Refreshes the frame texts first, then the information panel's; an exception, such as a null
	 * panel after destroyWindow, is swallowed.
	 */
	public void applyLanguage()
	{
		try 
		{
			super.applyLanguage();
			mPlayerInformationPanel.applyLanguage();
			
		}
		catch(Exception ex){}	
	}

    /**
     * Releases the information panel, removes all children and disposes the frame, then drops
     * references before the superclass cleanup. With the guard on, only super.destroyWindow runs.
     * Every exception is swallowed.
     */
    public void destroyWindow() 
    {
    	boolean g = guardEnabled;

		try 
    	{
    		if(!g)if(mPlayerInformationPanel != null)mPlayerInformationPanel.destroyPanel();
    		if(!g)
    		{
    			if(browserPanel != null) 
    			{
    				browserPanel = null;
    			}
    		
    			removeAll();
    			this.dispose();
    		
    			timeFormat = null;
    		
	    		browserPanel = null;
	    		   		
	    		mPlayerInformationPanel = null;
	    		
	    		mAddContactWindowOwner = null;
    		}
    		
    		super.destroyWindow();
    		
    	}
    	catch(Exception ex){}
    }
	
    /**
     * Showing the window only passes the call through to the frame. Hiding it also deletes the
     * file at playerDir and then its parent; File.delete removes a directory only when it is
     * empty, so a directory holding other files stays.
     */
    public void setVisible(boolean state)
    {
    	if(!guardEnabled) super.setVisible(state);
    	if(!guardEnabled) if(state)return;
    	
    	try
    	{
    		if(playerDir!=null)
    		{
	    		File f = new File(playerDir);
	    		File dir = f.getParentFile();
	    		
	    		f.delete();
	    		
	    		// A bare file name has no parent, so the method stops after deleting the file.
	    		if(!guardEnabled && dir==null)
	    			return;
	    		dir.delete();
    		}
    	}
    	catch(Exception ex){ex.printStackTrace();}
    	
    }

	
//---------------------------------------------------------------------------------------------------------------------
	    public static boolean guardEnabled;
//---------------------------------------------------------------------------------------------------------------------

	
}// VodPlayerWindow //  end  ---------------------------------------------
