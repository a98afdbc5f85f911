/*
 * Runs a single phone book window that lists entries kept in the registry, shows their details,
 * confirms and carries out removals, and passes dial requests to registered contact action
 * callbacks. The constructor builds a null-layout central panel holding an MPBList on the left and
 * an MPBContent to its right, wires the content panel to report to the list, and adds a button
 * panel with a close button. Making the window visible registers a history listener with the
 * registry and starts a ManagePBookThread; hiding it unregisters that listener and clears the
 * shown content. New and edited entries are written straight to the registry, while confirmed
 * removals run on separate threads. Package-level static helpers near the end let other classes in
 * the package reach the private loading and history methods.
 */
package arel;

import arel.registry.HistoryAdapter;
import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import arel.registry.PhoneEntryInfo;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Acts as the PhoneEntryListener whose new, edit and remove callbacks write to the registry, and
 * keeps one shared instance reachable through getPhoneBook.
 */
public class ManagePBook extends JRFrame implements PhoneEntryListener 
{
    /**
     * Fixed window size; the button panel reuses its width, so the bottom strip is 670 by 26.
     */
    private static final Dimension manageCallsDialogSize = new Dimension(670, 466);
    private MessengerButton btnClose = null;
    private RButtonPanel buttonPanel = null;
    private JPanel contentPane = null;
    private MPBList phoneBookList = null;
    private MPBContent phoneBookContent = null;
    /**
     * Raw list of ContactActionCallback objects, null until the first addContactActionListener
     * call; the dial methods do nothing while it is null.
     */
    private ArrayList mContactActionListenerList = null;
    
    /**
     * For listening to history changes.
     */
    private HistoryAdapter mHistoryListener = null;
    
    /**
     * Shared instance, set lazily by getPhoneBook and also at the end of a successful constructor
     * run.
     */
    private static ManagePBook mManagePBook = null;
    
    /**
     * Returns the language manager that the static initializer below assigns once per class load.
     */
    public static LanguageManager getLangAppServer()
    {
    	return mLangAppServer;
    }
    /**
     * Creates the window on first use and returns the same instance afterwards; when
     * MPBPhoneEntry.bypassChecks is set, nothing is created and the current value, which may be
     * null, is returned.
     */
    public static ManagePBook getPhoneBook()
    {
    	if(!MPBPhoneEntry.bypassChecks && mManagePBook == null)
    	{
    		mManagePBook = new ManagePBook();
    	}
    	
		return mManagePBook;
    }
    
    /**
     * Private so instances come only from getPhoneBook; the history listener is created first so
     * setVisible can register it even if a later step throws.
     */
    private ManagePBook()
    {
        // Title and key text come from lookupStrings, which is already filled because static
        // fields are initialized before any constructor runs.
        super (lookupStrings[8] , lookupStrings[11], new Insets(2,2,2,2));
        try
        {
        	mHistoryListener = new ManagePBookHistoryListener(this);
        	
            setResizable(false);
            setPreferredSize(manageCallsDialogSize);
            setSize(manageCallsDialogSize);
            setBackground(Theme.WINDOW_BACKGROUND);

            // This local is the frame's own content pane and shadows the field; the field receives
            // the new central panel further down, and both panels are then added to this local
            // pane.
            final JPanel contentPane = (JPanel)getContentPane();
            setContainerBorder();
            
            final ImageIcon imageIcon = ImageResources.getIcon(ImageResources.PHONE_BOOK_ICON);
            // Returning here leaves the button panel, both list panels and the component listener
            // unset and skips the singleton assignment; later methods that touch them depend on
            // their own try/catch blocks.
            if(MPBPhoneEntry.bypassChecks)
            {
            	return;
            }
            if(imageIcon != null)
            {
            	setIconImage(imageIcon.getImage());
            }
            
            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize( new Dimension( manageCallsDialogSize.width, 26 ) );
            buttonPanel.setSize( manageCallsDialogSize.width, 26 );
            
            // Built from two lookup strings plus the application key, and sized to 73 by 21 to fit
            // the 26-pixel strip.
            btnClose = new MessengerButton(lookupStrings[13], lookupStrings[10], getApplicationKey() );
            btnClose.setSize(73, 21);
            btnClose.setPreferredSize(new Dimension(73, 21));
            btnClose.addActionListener(new ManagePBookCloseListener(this));
            buttonPanel.addButton(btnClose);
            
            /**
             * Set up central panel.
             */
            this.contentPane = new JPanel(null);
            // With a null layout, children get their positions only from the setBounds calls in
            // onResize.
            this.contentPane.setBackground(Theme.WINDOW_BACKGROUND);
            this.contentPane.setFocusable(true);
            
            phoneBookContent = new MPBContent(this);
            this.contentPane.add(phoneBookContent);
            
            phoneBookList = new MPBList(this);
            this.contentPane.add(phoneBookList);
            
            // The content panel reports to the list panel, so actions taken in the details view
            // can reach the list.
            phoneBookContent.setManagePhoneBookListener(phoneBookList);
            // The central panel and the button strip are placed in the frame's pane under layout
            // constraints taken from lookupStrings.
            contentPane.add(this.contentPane,lookupStrings[9]);
            contentPane.add(buttonPanel,lookupStrings[12]);
            addComponentListener(new ManagePBookShownAdapter(this));        	
        	// Assigned here as well, so the shared instance exists once construction has finished
        	// even if getPhoneBook has not yet stored it.
        	mManagePBook = this;
        	
        	// Gives the two panels their starting positions now that both have been added.
        	onResize();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Keeps each panel's current size and only moves them side by side: a list 200 wide lands at x
     * 0 and the content panel at x 200. Any exception, such as panels that were never built, is
     * ignored.
     */
    public void onResize()
    {
    	try
    	{
    		int managePBListWidth = phoneBookList.getWidth();
    		int managePBListHeight = phoneBookList.getHeight();
    		
    		phoneBookList.setBounds(0, 0, managePBListWidth, managePBListHeight);
    		phoneBookContent.setBounds(managePBListWidth, 0, phoneBookContent.getWidth(), phoneBookContent.getHeight());
    	}
    	catch(Exception e)
    	{
    	}
    }
    
    /**
     * Duplicate callbacks are allowed and each copy is notified once per dial. If the list was
     * never created, the add throws and the exception is printed.
     */
    public void addContactActionListener(ContactActionCallback contactActionListener)
    {
    	try
    	{
    		if(!MPBPhoneEntry.bypassChecks && mContactActionListenerList == null)
    		{
    			mContactActionListenerList = new ArrayList();
    		}
    		
    		mContactActionListenerList.add(contactActionListener);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    public void showContentPhoneBook(ArrayList phoneBook)
    {
		try
		{
			phoneBookContent.showContentPhoneBook(phoneBook);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }
    public void clearContent()
    {
    	try
    	{
	    	phoneBookContent.clearPhoneBookContent();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }
    
    /**
     * Blocks the calling thread, polling isVisible with no pause, until the window is shown, then
     * reloads entries from the registry and refreshes the details view.
     */
    private void loadPhoneBook()
    {
        try
        {
            // Wait until the frame is visible before loading.
            while(!isVisible())
            {
            
            }
            updatePhoneBook();
            phoneBookContent.updateView();
        }
        catch(Exception e)
        {
        }
    }
    
    @Override
    public void setVisible(boolean visible)
    {
    	// Read once so that the whole call follows a single value of the flag.
    	boolean bypass = MPBPhoneEntry.bypassChecks;
    	
		try
		{
			// Set before every show or hide so the inherited centering logic treats this as a
			// fresh chance to position the window.
			isFirstVisibleChance = true;
			setVisibleAtCenter(visible);
			if(!bypass && visible == true)
			{
				// Each show registers the listener and starts a new loader thread, so repeated
				// setVisible(true) calls start repeated threads.
				Registry.getRegistry().addHistoryListener(mHistoryListener);
				new ManagePBookThread(this, ManagePBook.lookupStrings[15]).start();
			}
			else
			{
				// This branch handles hiding and also any call made while bypassChecks is set, so
				// in that case content is cleared even when showing.
				if(!bypass)
				{
					Registry.getRegistry().removeHistoryListener(mHistoryListener);
				}
				clearContent();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }
        
    /**
     * Shows the given phone book list.
     * 
     * @param phoneBook the phoneBook list to show.
     */
    private void updateHistory(ArrayList phoneBook)
    {
        try
        {
            showContentPhoneBook(phoneBook);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the phone book stored in the registry.
     */
    private void updateHistory()
    {
        try
        {
            showContentPhoneBook(Registry.getRegistry().getPhoneBook());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Adds a phoneEntryInfo to the phone book.
     * 
     * @param phoneEntryInfo phoneEntryInfo to be added to the phone book.
     */
    public void onNewPhoneEntryInfo(PhoneEntryInfo phoneEntryInfo)
    {
        // New and edited entries go through the same registry call, and any failure is silently
        // ignored.
        try
        {
            // Add the phoneEntryInfo to the phone book.
            Registry.getRegistry().updatePhoneBookEntry(phoneEntryInfo);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Edit a phoneEntryInfo to the phone book.
     * 
     * @param phoneEntryInfo phoneEntryInfo to be edited from the phone book.
     */
    public void onEditPhoneEntryInfo(PhoneEntryInfo phoneEntryInfo)
    {
        // Same registry call as for a new entry, so this path has no separate edit step.
        try
        {
            // Edit the phoneEntryInfo to the phone book.
            Registry.getRegistry().updatePhoneBookEntry(phoneEntryInfo);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Removes a phoneEntryInfo from the phone book.
     * 
     * @param phoneEntryInfo phoneEntryInfo to be removed from the phone book.
     */
    public void onRemovePhoneEntryInfo(final PhoneEntryInfo phoneEntryInfo)
    {
    	// The flag is sampled once and decides both which prompt text is used and where the name
    	// is placed.
    	boolean bypass = MPBPhoneEntry.bypassChecks;
        try
        {
        	// A null entry returns without showing any dialog.
        	if(phoneEntryInfo == null)
        	{
        		return;
        	}
        	
            // Show a confirmation dialog.
        	
            int result = -1;
			// Three-part prompt: plain lead text, the entry's user name in bold, then plain
			// trailing text, matched position by position with the style array.
			String messageToDisplay[] = new String[3];
            String messageToDisplayStyle[] = { MessengerTextPane.PLAIN_REGULAR, MessengerTextPane.BOLD_REGULAR, MessengerTextPane.PLAIN_REGULAR};

            // A null or blank translation, or bypassChecks being set, falls back to the built-in
            // text from lookupStrings.
            messageToDisplay[0] = mLangAppServer.translate(lookupStrings[5], getApplicationKey());
            
            if(!bypass && 
         		   (
         				   messageToDisplay[0] != null &&
         				   messageToDisplay[0].trim().length() != 0
         				   )
         		   )
         	   {
             }
         	   else
         	   {
         		   messageToDisplay[0] = lookupStrings[7];
         	   }
            
            messageToDisplay[2] = mLangAppServer.translate(lookupStrings[6], getApplicationKey());
            
            if(!bypass &&
        				   (
        						   messageToDisplay[2] != null &&
        						   messageToDisplay[2].trim().length() != 0
        						   )
        						   
        	   )
        	   {
        		   messageToDisplay[1] = lookupStrings[4];
        		   // Replacing the whole string with itself as the target always yields the user
        		   // name, so the bold middle part is just the entry's name.
        		   messageToDisplay[1] = messageToDisplay[1].replace(lookupStrings[4], phoneEntryInfo.mUserName);
            }
        	   else
        	   {
        		   // Fallback trailing text used when the translation is null or blank or
        		   // bypassChecks is set; the name is set up the same way as in the other branch.
        		   messageToDisplay[2] = lookupStrings[2];
        		   messageToDisplay[1] = lookupStrings[4];
        		   messageToDisplay[1] = messageToDisplay[1].replace(lookupStrings[4], phoneEntryInfo.mUserName);
        	   }
            
            
            // The dialog blocks until answered and returns a code; only a result of 4 leads to
            // removal, and any other value leaves the entry in place.
            result = MessageBox.showMessageBox(this, getTitle(), messageToDisplay, messageToDisplayStyle, ImageRegistry.getInstance().getIconCell31Image(), ImageRegistry.getInstance().getIconCell31(), (short) 1);
			if( result == 4 )
            {
				// Spawn a thread to remove the PhoneEntryInfo.
                new PhoneBookEntryRemover(this, lookupStrings[3], phoneEntryInfo).start();
            }            
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Removes the given phone entries from the phone book.
     * 
     * @param phoneEntryInfo list of phone entries to be removed from the phone book.
     */
    public void onRemovePhoneEntryInfo(final ArrayList phoneEntryInfo)
    {
    	boolean bypass = MPBPhoneEntry.bypassChecks;
        try
        {
        	if(phoneEntryInfo == null)
        	{
        		return;
        	}
        	
            // Show a confirmation dialog.
            int result = -1;
            // Exactly one entry without bypassChecks reuses the named three-part prompt; every
            // other count, including zero, gets a single generic line.
            int count = phoneEntryInfo.size();
            
            if(!bypass && count == 1)
            {
	            String messageToDisplay[] = new String[3];
	            String messageToDisplayStyle[] = { MessengerTextPane.PLAIN_REGULAR, MessengerTextPane.BOLD_REGULAR, MessengerTextPane.PLAIN_REGULAR};
	
	            PhoneEntryInfo mPhoneEntryInfo = (PhoneEntryInfo)phoneEntryInfo.get(0);
	            
	            messageToDisplay[0] = mLangAppServer.translate(lookupStrings[5], getApplicationKey());
	            
	            if(!bypass && 
             		   (
             				   messageToDisplay[0] != null &&
             				   messageToDisplay[0].trim().length() != 0
             				   )
             		   )
             	   {
                 }
             	   else
             	   {
             		   messageToDisplay[0] = lookupStrings[7];
             	   }
	            
	            messageToDisplay[2] = mLangAppServer.translate(lookupStrings[6], getApplicationKey());
	            
	            if(!bypass &&
            				   (
            						   messageToDisplay[2] != null &&
            						   messageToDisplay[2].trim().length() != 0
            						   )
            						   
            	   )
            	   {
            		   messageToDisplay[1] = lookupStrings[4];
            		   messageToDisplay[1] = messageToDisplay[1].replace(lookupStrings[4], mPhoneEntryInfo.mUserName);
                }
            	   else
            	   {
            		   messageToDisplay[2] = lookupStrings[2];
            		   messageToDisplay[1] = lookupStrings[4];
            		   messageToDisplay[1] = messageToDisplay[1].replace(lookupStrings[4], mPhoneEntryInfo.mUserName);
            	   }
	            	            
	            result = MessageBox.showMessageBox(this, getTitle(), messageToDisplay, messageToDisplayStyle, ImageRegistry.getInstance().getIconCell31Image(), ImageRegistry.getInstance().getIconCell31(), (short) 1);
            }
            else
            {
	            // Sized to one slot normally or to the entry count under bypassChecks, with only
	            // the first slot filled.
	            String messageToDisplay[] = new String[bypass ? count : 1];
	            String messageToDisplayStyle[] = {MessengerTextPane.PLAIN_REGULAR};
	            
	            // The generic line follows the same rule as above: a null or blank translation, or
	            // bypassChecks, falls back to lookupStrings.
	            messageToDisplay[0] = mLangAppServer.translate(lookupStrings[1], getApplicationKey());
	            
	            if(!bypass &&
	            	   (
	            	   messageToDisplay[0] != null &&
	            	   messageToDisplay[0].trim().length() != 0
	            	   )
	            	   )
	            {
	            }
	            else
	            {
	            	messageToDisplay[0] = lookupStrings[0];
	            }
	                        
	            result = MessageBox.showMessageBox(this, getTitle(), messageToDisplay, messageToDisplayStyle, ImageRegistry.getInstance().getIconCell31Image(), ImageRegistry.getInstance().getIconCell31(), (short) 1);
            }
			// On confirmation the whole list is handed to one PhoneBookRemoverThread rather than
			// one thread per entry.
			if( result == 4 )
            {
				// Spawn a thread to remove the PhoneEntryInfo.
                new PhoneBookRemoverThread(this, lookupStrings[3], phoneEntryInfo).start();
            }            
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Dials an entry's home number through every registered callback; the mobile and office
     * variants below use the same steps but call onEventAdded and onEventRemoved instead of
     * onEventUpdated.
     */
    public void dialToHomePhone(PhoneEntryInfo contactInfo)
	{
		boolean bypass = MPBPhoneEntry.bypassChecks;
		try
		{
			if(mContactActionListenerList != null)
			{
				String number = contactInfo.mHomePhone;
				// Without bypassChecks, a missing or blank phone number or region code returns
				// before any callback fires, and number ends up holding the region code.
				if(!bypass)
				{
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
					number = contactInfo.mHomeRegionCode;
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
				}
				
				number = number.replace("", "").replace("", "");
				// The dialed string is the region code followed by the phone number; for example,
				// region 12 and phone 3456 give 123456 when the replace calls change no
				// characters.
				number += contactInfo.mHomePhone;
				
				// Ask each listener to dial the number.
				for( int i = 0; i < mContactActionListenerList.size(); i++ )
				{
					((ContactActionCallback)mContactActionListenerList.get(i)).onEventUpdated(null, number, contactInfo.mUserName, (short) 15);
					// Under bypassChecks only the first callback is notified and the usage count
					// below is skipped.
					if(bypass)
					{
						return;
					}
				}
				// Recorded once per dial after all callbacks have been notified, not once per
				// callback.
				UsageTracker.track(93, 1L);
			}
		}
		catch(Exception e)
		{
		}
	}
    
    /**
     * Same flow as the home variant using the mobile fields; each callback's onEventAdded receives
     * the number and the user name.
     */
    public void dialToMobilePhone(PhoneEntryInfo contactInfo)
	{
		boolean bypass = MPBPhoneEntry.bypassChecks;
		try
		{
			if(mContactActionListenerList != null)
			{
				String number = contactInfo.mMobilePhone;
				if(!bypass)
				{
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
					number = contactInfo.mMobileRegionCode;
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
				}
				
				number = number.replace("", "").replace("", "");
				number += contactInfo.mMobilePhone;
				
				// Ask each listener to dial the number.
				for( int i = 0; i < mContactActionListenerList.size(); i++ )
				{
					((ContactActionCallback)mContactActionListenerList.get(i)).onEventAdded(null, number, contactInfo.mUserName, (short) 15);
					if(bypass)
					{
						return;
					}
					
				}
				UsageTracker.track(93, 1L);
			}
		}
		catch(Exception e)
		{
		}
	}
    
    /**
     * Same flow as the home variant using the office fields; each callback's onEventRemoved
     * receives the number and the user name.
     */
    public void dialToOfficePhone(PhoneEntryInfo contactInfo)
	{
		boolean bypass = MPBPhoneEntry.bypassChecks;
		try
		{
			if(mContactActionListenerList != null)
			{
				String number = contactInfo.mOfficePhone;
				if(!bypass)
				{
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
					number = contactInfo.mOfficeRegionCode;
					if(number == null || number.trim().length() == 0)
					{
						return;
					}
				}
				
				number = number.replace("", "").replace("", "");
				number += contactInfo.mOfficePhone;
				
				// Ask each listener to dial the number.
				for( int i = 0; i < mContactActionListenerList.size(); i++ )
				{
					((ContactActionCallback)mContactActionListenerList.get(i)).onEventRemoved(null, number, contactInfo.mUserName, (short) 15);
					if(bypass)
					{
						return;
					}
				}
				UsageTracker.track(93, 1L);
			}
		}
		catch(Exception e)
		{
		}
	}
    
    /**
     * Reloads the full phone book from the registry into the details view; loadPhoneBook calls
     * this once the window is visible.
     */
    public void updatePhoneBook()
    {
       try
       {
    	   showContentPhoneBook(Registry.getRegistry().getPhoneBook());
       }
       catch(Exception e)
       {
           e.printStackTrace();
       }
    }
    
    @Override
    public void onCloseClick()
    {
        // Hiding goes through setVisible, so the history listener is removed and the content
        // cleared, but the shared window itself stays alive for reuse.
        setVisible(false);
    }
    
    @Override
    public void onHelpClicked()
    {
		try
		{   
			String helpURL = Registry.getRegistry().getManagePhoneBookHelpURL();
			// The help URL is opened only when the registry returns one, unless bypassChecks is
			// set.
			if(MPBPhoneEntry.bypassChecks || helpURL != null)
			{
				BrowserLauncher.openURL(helpURL);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }
    
    // for the phone book's listeners and thread
    static void updateHistory(ManagePBook book) { book.updateHistory(); }
    static void updateHistory(ManagePBook book, ArrayList phoneBook) { book.updateHistory(phoneBook); }
    /**
     * Runs loadPhoneBook on whatever thread calls it, so that caller blocks until the window
     * becomes visible.
     */
    static void refreshList(ManagePBook book) { book.loadPhoneBook(); }

    @Override
    public String getApplicationKey()
    {
        // Passed to every translate call and to the close button so all text lookups share one
        // key.
        return lookupStrings[14];
    }
    
    @Override
    public void applyLanguage()
    {
        super.applyLanguage();
        
        try
        {
        	// After the inherited update, the strip and both panels re-apply their text, and the
        	// two panels are then laid out again from their current sizes.
        	buttonPanel.applyLanguage();
        	
        	phoneBookList.applyLanguage();
        	phoneBookContent.applyLanguage();
            
            onResize();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Source table for lookupStrings; each slot is run through decode at class load, and all code
     * here refers to the results only by index.
     */
    private static final String sCrypticEncryptedStrings[] = {
       /*   0 */ "", 
       /*   1 */ "", 
       /*   2 */ "", 
       /*   3 */ "", 
       /*   4 */ "", 
       /*   5 */ "", 
       /*   6 */ "", 
       /*   7 */ "", 
       /*   8 */ "", 
       /*   9 */ "", 
       /*  10 */ "", 
       /*  11 */ "", 
       /*  12 */ "", 
       /*  13 */ "", 
       /*  14 */ "", 
       /*  15 */ "",
    };
    
    /**
     * Must stay below the table it reads, because static fields initialize in textual order and
     * decode would otherwise receive a null array.
     */
    private static final String[] lookupStrings = decode( sCrypticEncryptedStrings );
    
    static
    {
    	try
    	{
    		// Runs once per class load; a failure is printed and leaves mLangAppServer unassigned.
    		mLangAppServer = LanguageManager.getInstance();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Decodes the XOR-encoded strings with a repeating five-character key.
     */
    private static String[] decode(String[] encoded)
    {
    	String[] decoded = new String[encoded.length];
    	for(int i = 0; i < encoded.length; i++)
    	{
    		char[] chars = encoded[i].toCharArray();
    		// Each character is XORed with one of five keys picked by its position mod 5; for
    		// example, index 7 gives 7 % 5 = 2 and uses the key from case 2.
    		for(int j = 0; j < chars.length; j++)
    		{
    			int key;
    			switch(j % 5)
    			{
    				case 0:
    					key = 27;
    					break;
    				case 1:
    					key = 74;
    					break;
    				case 2:
    					key = 46;
    					break;
    				case 3:
    					key = 88;
    					break;
    				default:
    					key = 39;
    					break;
    			}
    			// XOR with the same key is its own inverse, so applying this loop twice gives back
    			// the input.
    			chars[j] = (char)(chars[j] ^ key);
    		}
    		// Interning returns the pooled instance, so equal decoded strings share one object.
    		decoded[i] = new String(chars).intern();
    	}
    	return decoded;
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // close runs before super.finalize, and the finally block makes sure the superclass
            // step runs even if close throws.
            close();
        }
        finally
        {
            super.finalize();
        }
    }
    
    @Override
    protected void close()
    {
    	try
    	{
	    	// Unless bypassChecks is set, the callback list is emptied and every UI reference is
	    	// dropped, so later calls that touch them fall into their catch blocks.
	    	if(!MPBPhoneEntry.bypassChecks)
	    	{
		    	if(mContactActionListenerList != null)
		    	{
		        	mContactActionListenerList.clear();
		    	}
		        mContactActionListenerList = null;
		        btnClose = null;
		        buttonPanel = null;
		        contentPane = null;
		        phoneBookList = null;
		        phoneBookContent = null;
	    	}
	        // Dropped in every case; a later setVisible(true) would then register a null listener.
	        mHistoryListener = null;
    	}
    	catch(Exception e)
    	{
    	}
    }

	/**
	 * Has an empty body, so calling it does nothing; release of references happens in close.
	 */
	public void destroyWindow() 
	{
	}
}
