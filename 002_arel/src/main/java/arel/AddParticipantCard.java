/*
 * A non-modal dialog asks whether to add one contact, or a chosen subset of several contacts, and
 * hands the answer to a ContactAdder. Each constructor takes one of two build paths. Single mode
 * places a caption, photo, name, divider and message at fixed pixel positions. Multi mode embeds a
 * ContactList of the given users, and the selection in that list supplies the IDs to add. Showing
 * a card puts it in the static mCardList and hiding it removes, strips and disposes it, so
 * existCardForUser can ask whether any visible card already covers a user. Captions and keys come
 * from lookupStrings by index, translated through mLangAppServer, with fallback entries used when
 * a translation is null or blank.
 */
package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * The mode is fixed at construction, and the constructor chosen sets which fields get built.
 * Single mode builds lblUserName, cmpLine and lblContactImage. Multi mode builds mContactList
 * instead and leaves those three fields null.
 */
public class AddParticipantCard extends RDialog implements HelpAware, CheckContactListener, LayoutSizes
{
	private static final long serialVersionUID = 5873380855270235549L;
	private RButtonPanel buttonPanel = null;
	private JPanel contentPane = null;
	private JPanel content = null;

	private MessengerButton btnAdd = null;
	private MessengerButton btnCancel = null;
	private JPanel cardCaption = null;
	private JPanel cardData = null;
	private JComponent cmpLine = null;

	private MessengerLabel lblTitle = null;
	private MessengerTextArea lblAddMessage = null;
	
	private JLabel lblUserName = null;
	
	private MessengerImageLabel lblImageTitle = null;
	private MessengerImageLabel lblContactImage = null;
	private Image cardCaptionBackground = null;

	/**
	 * This is set after construction through setAddContactCardListener. When it is null, Add only
	 * closes the dialog.
	 */
	private ContactAdder addContactCardListener = null;

	private Contact2 mUser = null;
	private ContactList mContactList = null;
	
	/**
	 * This is a raw list. isExistUserInCard casts every element to Contact2, and the same list is
	 * handed to the ContactList as its users.
	 */
	private ArrayList mUsers = null;
	private boolean isMultiUserView = false;
	
	/**
	 * This list is shared by all cards and is created on the first show. It holds the cards that
	 * have been shown and not yet hidden.
	 */
	private static ArrayList<AddParticipantCard> mCardList = null;
	
	/**
	 * Returns true only when a visible card holds a user whose name matches case-insensitively. A
	 * null name, no list, an empty list or any exception during the scan all give false.
	 */
	public static boolean existCardForUser(String userName)
	{
		try
                { 
                    if (userName == null)
                        return false;
                    
		    if (mCardList == null) {  
                        return false;
                    } else if (mCardList.isEmpty()) { 
                            return false; 
                    }
		    for (int i = 0; i < mCardList.size(); i++) { 
                    	 AddParticipantCard card = mCardList.get(i); 
                        if (card != null) {  
                            // Hidden cards are skipped. A hide normally removes the card from the
                            // list in setVisibleAtCenter anyway.
                            if (card.isVisible()) {  
                                boolean b = card.isExistUserInCard(userName); 
                                if (b)
                                    return true; 
                            }
                        }
		    }
                }
                catch (Exception e)
                {
                    return false;
                }
                
		return false;
	}
	
	/**
	 * The window title is set later by updateTitle during initForSingleUser. Any exception thrown
	 * while building is dropped here.
	 */
	public AddParticipantCard(Contact2 user)
	{
		super("", true);
                
		try
                {
                    mUser = user;
                    initForSingleUser();
                }
                catch (Exception ex)
                {

                }
	}

	/**
	 * The list is stored before the layout is built because initForMultiUsers passes it straight
	 * to the ContactList.
	 */
	public AddParticipantCard(ArrayList users)
	{
		super("", true);
                
		try
                {
                    mUsers = users;
                    // The flag must be set before initForMultiUsers runs. resize, which that
                    // method calls, reads the flag to skip the single-mode components, and those
                    // are null in this mode.
                    isMultiUserView = true;
                    initForMultiUsers();
                }
                catch (Exception ex)
                {

                }                                   
	}
        
	
	public void setAddContactCardListener(ContactAdder l)
	{
		addContactCardListener = l;
	}

	/**
	 * Loads the language singleton used by every translate call in this class. A failure is only
	 * printed.
	 */
	static
	{
		try
		{
			mLangAppServer = LanguageManager.getInstance();
		}
		catch (Exception ee)
                {
                    ee.printStackTrace();
                }
	}
	
	
	/**
	 * Builds the single-user card. The frame and button bar come first, then the caption with its
	 * title and icon, then the data panel with name, message, divider and photo. resize runs last
	 * so that the null-layout children get their bounds.
	 */
	private void initForSingleUser()
	{
		try
		{
			setResizable(false);
			
			setPreferredSize(dialogSize);
			setSize(dialogSize);
			
			setBackground(Theme.BACKGROUND_COLOR);
			
			setMinimizeOption(false);
			setModal(false);
					
			String userToEdit = "";
			
			// The name shown falls back from display name to user name. For example, a display
			// name of "  " trims to length 0, so getUserName() is used. With no user at all the
			// name stays empty.
			if (mUser != null)
			{
				userToEdit = mUser.getDisplayName();
				if (userToEdit != null)
				{
					if (userToEdit.trim().length() == 0)
						userToEdit = mUser.getUserName();
				}
				else
					userToEdit = mUser.getUserName();
			}
			
			// The contact name is passed in, but the window title is taken from table entries 20
			// and 19.
			updateTitle(userToEdit);

			content = (JPanel)getContentPane();
			// content must be assigned before the panels are added. setContainerBorder is called
			// on the dialog at the same point.
			setContainerBorder();

			ImageIcon icon = ImageLoader.getInstance().getTile13Icon();
                if (icon != null)
                {
				    setIconImage(icon.getImage());
                }
							
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(dialogSize.width, 26));
			buttonPanel.setSize(dialogSize.width, 26);

			// Each button is given two table entries plus the application key. Cancel and Add are
			// wired to different listener classes than in multi mode.
			btnCancel = new MessengerButton(lookupStrings[10], lookupStrings[12], getApplicationKey()); 
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize( 73, 21 );
			 
			btnCancel.addActionListener(new AddParticipantActionListener(this));
			
			btnAdd = new MessengerButton(lookupStrings[3], lookupStrings[2], getApplicationKey()); 
			btnAdd.setPreferredSize(new Dimension( 73, 21 ));
			btnAdd.setSize(73, 21);
			 
			btnAdd.addActionListener(new AddParticipantListener2(this));
			btnAdd.setSelected(true);
			  
			buttonPanel.addButton(btnAdd);
			buttonPanel.addButton(btnCancel);

			contentPane = new JPanel();
			contentPane.setLayout(new BorderLayout());
			contentPane.setBackground(Theme.BACKGROUND_COLOR);
			// Entries 7 and 5 serve as BorderLayout constraint strings. contentPane and
			// buttonPanel must go into different regions, or one would replace the other.
			content.add(contentPane, lookupStrings[7]);
			content.add(buttonPanel, lookupStrings[5]);
										
			ImageIcon iconTitle = null; 
			
			// If loading fails, the caption paints only its background colour and the title image
			// label gets a null icon. The dialog is still built.
			try
			{
                            cardCaptionBackground = ImageResources.getImage(ImageResources.CARD_CAPTION_BACKGROUND);
                            iconTitle = ImageRegistry.getInstance().getIconCell3(); 
			}
			catch (Exception e)
			{

			}
			
			cardCaption = new JPanel()
			{
						private static final long serialVersionUID = 7954724133777405291L;

				// super.paintComponent fills the background first, and the caption image is then
				// stretched over the whole panel, whatever its current size.
				public void paintComponent(Graphics g)
				{
					try
				    {
						super.paintComponent(g);
						
					    if (cardCaptionBackground != null)
				        	 g.drawImage(cardCaptionBackground, 0, 0, getWidth(), getHeight(), null);
				    }
					catch (Exception e)
					{
						
					}

				}
			};
			// With a null layout the title label and icon show only at the bounds that resize
			// gives them.
			cardCaption.setLayout(null);
			cardCaption.setBackground(Theme.BACKGROUND_COLOR);
			contentPane.add(cardCaption, lookupStrings[9]);
			cardCaption.setPreferredSize(new Dimension(dialogSize.width, 55));
			
			cardData = new JPanel();
			cardData.setLayout(null);
			cardData.setBackground(Theme.BACKGROUND_COLOR);
			contentPane.add(cardData, lookupStrings[7]);
			cardData.setPreferredSize(new Dimension(dialogSize.width, 499));
			
			String contactName = userToEdit;
			
			// Entry 14 is translated, and entry 18 is the fallback when the result is null or
			// blank. Every occurrence of entry 16 in the chosen text is then replaced with the
			// contact name.
			String title = mLangAppServer.translate(lookupStrings[14], getApplicationKey());
			if (title != null)
			{
				if (title.trim().length() == 0)
					title = lookupStrings[18];
					
				title = title.replace(lookupStrings[16], contactName);
			}
			else
			{
				title = lookupStrings[18];
								
				title = title.replace(lookupStrings[16], contactName);
			}
						
			lblTitle = new MessengerLabel(title);
			lblTitle.setForeground(Theme.ACCENT_COLOR);
			
			lblTitle.setFont(Theme.TITLE_FONT);
			
			lblTitle.setVerticalAlignment(SwingConstants.CENTER);
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);
			
			cardCaption.add(lblTitle);
			
			
			lblImageTitle = new MessengerImageLabel(iconTitle);
			Dimension d = new Dimension(40, 40);
			lblImageTitle.setImageSize(d);
			lblImageTitle.setPreferredSize(d);
			cardCaption.add(lblImageTitle);
			
            lblUserName = new JLabel();
            lblUserName.setFont(Theme.DEFAULT_FONT);
            lblUserName.setForeground(Theme.USER_NAME_COLOR);
			lblUserName.setText(userToEdit);
            cardData.add(lblUserName);
			
			// Same pattern as the title: entry 17 is translated, entry 15 is the fallback, and
			// entry 16 is replaced with the name.
			String addMessage = mLangAppServer.translate(lookupStrings[17], getApplicationKey());
			if (addMessage != null)
			{
				if (addMessage.trim().length() == 0)
					addMessage = lookupStrings[15];
					
				addMessage = addMessage.replace(lookupStrings[16], contactName);
			}
			else
			{
				addMessage = lookupStrings[15];
					
				addMessage = addMessage.replace(lookupStrings[16],contactName);
					
			}
			
            // The text area wraps at word boundaries, so a long name pushes the message onto more
            // lines within the 300×32 bounds that resize sets.
            lblAddMessage = new MessengerTextArea(addMessage);
            lblAddMessage.setFont(Theme.DEFAULT_FONT);
            lblAddMessage.setForeground(Color.BLACK);
            lblAddMessage.setEditable(false);
            lblAddMessage.setOpaque(false);
            lblAddMessage.setFocusable(false);
            lblAddMessage.setWrapStyleWord(true);
            lblAddMessage.setLineWrap(true);
            cardData.add(lblAddMessage);
            
            // Paints a one-pixel line in LINE_COLOR along the top edge. The bounds that resize
            // gives it are 2 pixels high.
            cmpLine = new JComponent()
			{
						private static final long serialVersionUID = 5553366066622554235L;

				public void paintComponent(Graphics g)
				{
					try
				    {
						g.setColor(Theme.LINE_COLOR);
						g.fillRect(0, 0, getWidth(), 1);
				    }
					catch (Exception e)
					{
						
					}

				}
			};
			
			cardData.add(cmpLine);
            
			ImageIcon image = null;
			
			// The contact's own picture is used only when the user exists, has an icon, reports
			// hasImage(), and that icon holds a non-null image. It is wrapped in a new ImageIcon.
			// In every other case the default contact image is used.
			if (mUser != null && mUser.getImageIcon() != null && mUser.hasImage() == true && mUser.getImageIcon().getImage() != null)
			{
			   	image = new ImageIcon(mUser.getImageIcon().getImage());
			}
			
			if (image == null)
			{
				image = ImageResources.getIcon(ImageResources.DEFAULT_CONTACT_IMAGE);
			}
			
			lblContactImage = new MessengerImageLabel(image);
			
			// The 90×74 size here matches the bounds that resize sets for the photo.
			d = new Dimension(90, 74);
			lblContactImage.setImageSize(d);
			lblContactImage.setPreferredSize(d);
			
			
			Border border = BorderFactory.createLineBorder(Theme.ACCENT_COLOR);
			lblContactImage.setBorder(border);
			
			cardData.add(lblContactImage);

			resize();
					
			// A component listener built with this card is registered once the layout exists.
			addComponentListener(new AddParticipantCardListener(this));
		}
		catch(Exception ee)
        {
            ee.printStackTrace();
        }
	}
	
	/**
	 * Builds the multi-user card. It shares the frame, buttons and caption with single mode. The
	 * data panel uses BorderLayout with 8-pixel gaps and margins, holding the contact list in one
	 * region and the message in another, so resize only has to place the caption children.
	 */
	private void initForMultiUsers()
	{
		try
		{
			setResizable(false);
			
			setPreferredSize(dialogSize);
			setSize(dialogSize);
			
			setBackground(Theme.BACKGROUND_COLOR);
			
			setMinimizeOption(false);
			setModal(false);
					
			// The window title comes from entry 0, with entry 1 as the fallback when the
			// translation is null or blank.
			String windowTitle = mLangAppServer.translate(lookupStrings[0], getApplicationKey());
			if (windowTitle != null)
			{
				if (windowTitle.trim().length() == 0)
					windowTitle = lookupStrings[1];
			}
			else
				windowTitle = lookupStrings[1];
			
			setTitle(windowTitle);

			content = (JPanel)getContentPane();
			setContainerBorder();

			ImageIcon icon = ImageLoader.getInstance().getTile13Icon();
                if (icon != null)
                {
				    setIconImage(icon.getImage());
                }
							
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(dialogSize.width, 26));
			buttonPanel.setSize(dialogSize.width, 26);

			btnCancel = new MessengerButton(lookupStrings[10], lookupStrings[12], getApplicationKey()); 
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize( 73, 21 );
			 
			btnCancel.addActionListener(new AddParticipantActionListener2(this));
			
			btnAdd = new MessengerButton(lookupStrings[3], lookupStrings[2], getApplicationKey()); 
			btnAdd.setPreferredSize(new Dimension( 73, 21 ));
			btnAdd.setSize(73, 21);
			 
			btnAdd.addActionListener(new AddParticipantActionListener3(this));
			btnAdd.setSelected(true);
			  
			buttonPanel.addButton(btnAdd);
			buttonPanel.addButton(btnCancel);

			contentPane = new JPanel();
			contentPane.setLayout(new BorderLayout());
			contentPane.setBackground(Theme.BACKGROUND_COLOR);
			content.add(contentPane, lookupStrings[7]);
			content.add(buttonPanel, lookupStrings[5]);
										
			ImageIcon iconTitle = null; 
			
			try
			{
                            cardCaptionBackground = ImageResources.getImage(ImageResources.CARD_CAPTION_BACKGROUND);
                            iconTitle = ImageRegistry.getInstance().getIconCell3();
			}
                        catch (Exception ex)
			{
				
			}
			
			cardCaption = new JPanel()
			{
						private static final long serialVersionUID = 3340156550711376161L;

				public void paintComponent(Graphics g)
				{
					try
				    {
						super.paintComponent(g);
						
					    if (cardCaptionBackground != null)
				        	 g.drawImage(cardCaptionBackground, 0, 0, getWidth(), getHeight(), null);
				    }
					catch (Exception ex)
					{
						
					}
				}
			};
			cardCaption.setLayout(null);
			cardCaption.setBackground(Theme.BACKGROUND_COLOR);
			contentPane.add(cardCaption, lookupStrings[9]);
			cardCaption.setPreferredSize(new Dimension(dialogSize.width, 55));
			
			cardData = new JPanel();
			cardData.setLayout(new BorderLayout(8, 8));
			cardData.setBackground(Theme.BACKGROUND_COLOR);
			cardData.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
			contentPane.add(cardData, lookupStrings[7]);
			cardData.setPreferredSize(new Dimension(dialogSize.width, 499));
			
			// The caption title comes from entry 8, or entry 11 as the fallback. No name is
			// inserted because there are several users.
			String title = mLangAppServer.translate(lookupStrings[8], getApplicationKey());
			if (title != null)
			{
				if (title.trim().length() == 0)
					title = lookupStrings[11];
			}
			else
				title = lookupStrings[11];
					
			lblTitle = new MessengerLabel(title);
			lblTitle.setForeground(Theme.ACCENT_COLOR);
			
			lblTitle.setFont(Theme.TITLE_FONT);
			
			lblTitle.setVerticalAlignment(SwingConstants.CENTER);
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);
			
			cardCaption.add(lblTitle);
			
			
			lblImageTitle = new MessengerImageLabel(iconTitle);
			Dimension d = new Dimension(40, 40);
			lblImageTitle.setImageSize(d);
			lblImageTitle.setPreferredSize(d);
			cardCaption.add(lblImageTitle);
			
            // The card registers itself as the list's CheckContactListener. The list shows mUsers,
            // and its selection is read only when Add is clicked.
            mContactList = new ContactList(false, false);
            mContactList.setPaintCaption(false);
	        mContactList.setCheckContactListener(this);
	        mContactList.setListUnknownUsers(mUsers);
            

	        cardData.add(mContactList, lookupStrings[7]);
            
			String addMessage = mLangAppServer.translate(lookupStrings[4], getApplicationKey());
			if (addMessage != null)
			{
				if (addMessage.trim().length() == 0)
					addMessage = lookupStrings[6];
			}
			else
				addMessage = lookupStrings[6];
					
			
            lblAddMessage = new MessengerTextArea(addMessage);
            lblAddMessage.setFont(Theme.DEFAULT_FONT);
            lblAddMessage.setForeground(Color.BLACK);
            lblAddMessage.setEditable(false);
            lblAddMessage.setOpaque(false);
            lblAddMessage.setFocusable(false);
            lblAddMessage.setWrapStyleWord(true);
            lblAddMessage.setLineWrap(true);
            // A preferred size is needed here because BorderLayout sizes this area. resize returns
            // before it would set these bounds in multi mode.
            lblAddMessage.setPreferredSize(new Dimension(300, 32));
            cardData.add(lblAddMessage,lookupStrings[5]);
            
            resize();
			addComponentListener(new AddParticipantListener(this));
		}
		catch (Exception ex)
        {
            ex.printStackTrace();
        }
	}
	
	/**
	 * In multi mode every user in mUsers is checked, and in single mode only mUser. Any exception,
	 * such as an element that is not a Contact2 or a null user name, ends the check with false.
	 */
	private boolean isExistUserInCard(String userName)
	{
            try
            {
                if (userName == null)
                    return false;

                if (isMultiUserView) 
                {
			if (mUsers != null && !mUsers.isEmpty())
			{
				for (int i = 0; i < mUsers.size(); i++)
				{
					Contact2 user = (Contact2)mUsers.get(i);

					// The comparison ignores case, so "Bob" and "bob" count as the same user.
					if (user.getUserName().compareToIgnoreCase(userName) == 0)
						return true;
				}
			}
		} else if(mUser != null) {
			if (mUser.getUserName().compareToIgnoreCase(userName) == 0)
				return true;
		}
            }
		catch (Exception ex)
                {
                }

		return false;
	}
	
	/**
	 * Repaints the four panels. Once destroyWindow has nulled them, the first repaint throws and
	 * the exception is caught.
	 */
	private void updateView()
	{
	    try
	    {

          contentPane.repaint();
          cardData.repaint();
          cardCaption.repaint();
          buttonPanel.repaint();
	    }
		catch (Exception e)
		{

		}
	}
		
	/**
	 * With no listener, Add only closes the dialog. In multi mode the selected ID list is passed
	 * on if it is non-null. In single mode the user name is passed. If addContact throws, the
	 * exception is printed and the dialog stays open.
	 */
	private void onAddClick()
	{
		try
		{
			if (addContactCardListener != null)
			{
				if (isMultiUserView == true)
				{
					ArrayList usersIDList = mContactList.getSelectedUsersIDList();
						
					if (usersIDList != null)
					{
						addContactCardListener.addContact(usersIDList);
					}
					// Closing and returning here keep multi mode from reaching the single-user
					// branch below.
					onCloseClick();
					return;
				}
				
				if (mUser != null)
		 		{
					addContactCardListener.addContact(mUser.getUserName());
		 		}
				
			    onCloseClick();	
			}
			else
			    onCloseClick();	
		}
		catch (Exception ex)
                {
                    ex.printStackTrace();
                }
	}
	
	// entry points of the listeners declared outside this class
	static void onAction(AddParticipantCard card) { card.onCancelClick(); }
	void onAction() { onCancelClick(); }
	static void submit(AddParticipantCard card) { card.onAddClick(); }
	static void onAddClick(AddParticipantCard card) { card.onAddClick(); }
	static void handleShown(AddParticipantCard card) { card.updateView(); }
	static void updateView(AddParticipantCard card) { card.updateView(); }
	static void handleResized(AddParticipantCard card) { card.resize(); }
	static void resize(AddParticipantCard card) { card.resize(); }

	/**
	 * Cancel only closes the dialog. Closing is final because the hide path disposes the window.
	 */
	private void onCancelClick()
	{
		try
		{
			onCloseClick();
		}
		catch (Exception ex)
        {
            ex.printStackTrace();
        }
	}

		
	/**
	 * Required by CheckContactListener. Checking and unchecking does nothing here; the selection
	 * is read only in onAddClick.
	 */
	public void updateCheckedContact(boolean checked)
	{
		
	}
	
	/**
	 * Sets fixed pixel bounds. The 40×40 icon sits at x 8, so the title starts at 8 + 40 + 6 = 54.
	 * In single mode the photo covers x 12 to 102, so the text column starts at 114. There the
	 * name runs from y 18 to 34, the divider sits at 38 and the message at 60.
	 */
	private void resize()
	{
	    try
	    {
	    	lblImageTitle.setBounds(8, 8, 40, 40);
	        lblTitle.setBounds(54, 10, 395, 38);
            

	        // The early return is needed because the four components below exist only in single
	        // mode, and setBounds on them would throw.
	        if (isMultiUserView == true)
		    	return;
	        
	        lblContactImage.setBounds(12, 12, 90, 74);
            lblUserName.setBounds(114, 18, 300, 16);
            cmpLine.setBounds(114, 38, 300, 2);
            lblAddMessage.setBounds(114, 60, 300, 32);
	        
	    }
		catch (Exception e)
		{
            e.printStackTrace();
		}
	}
    
	/**
	 * Opens the help URL held by the registry in the default browser. A null URL does nothing.
	 */
	public void onHelpClicked()
	{
		try
		{
			String url = Registry.getRegistry().getWebHelpTopicsURL();
			if (url == null)
				return;
			
			BrowserLauncher.openURL(url);
		}
		catch (Exception ee)
        {
            ee.printStackTrace();
        }	
	}
	
	
	/**
	 * Closing always goes through setVisible(false), so the list removal, teardown and dispose in
	 * setVisibleAtCenter run every time.
	 */
	public void onCloseClick()
	{
		setVisible(false);
	}
	
	/**
	 * Sends every show and hide through setVisibleAtCenter, so mCardList stays in step with what
	 * is on screen.
	 */
	public void setVisible(boolean isVisible)
	{
	    setVisibleAtCenter(isVisible);
	}
	
	public void setVisibleAtCenter(boolean isVisible)
	{
		try
	    {
            // The parent handles the actual show or hide first, then this class updates its
            // bookkeeping.
            super.setVisibleAtCenter(isVisible);
            
            if (isVisible == false)
            {
			    // The card leaves the shared list before it is stripped, so existCardForUser does
			    // not reach a card whose fields are being nulled. destroyWindow and dispose then
			    // end its life.
			    if (mCardList != null)
			    	mCardList.remove(this);
			    
			    destroyWindow();
                dispose();
				return;
            }
			
            // The shared list is created on the first show of any card, then this card is added
            // and brought to the front.
            if (mCardList == null)
            	mCardList = new ArrayList<AddParticipantCard>();
            
            mCardList.add(this);
            toFront();
	    }
		catch (Exception e)
		{

		}
	}
	
	/**
	 * Removes the app-frame listeners and all children, destroys the button panel, empties each
	 * panel and nulls the fields. After this, updateView and resize find null fields and their
	 * exceptions are caught.
	 */
	public void destroyWindow()
	{
	   try
	   {
		removeAppFrameListeners();
		removeAll();
		
		if (buttonPanel != null)
		{
			buttonPanel.destroy();
			buttonPanel = null;
		}
			

		if (contentPane != null)
		{
			contentPane.removeAll();
			contentPane = null;
		}
			
		if (content != null)
		{
			content.removeAll();
			content = null;
		}
			
		
		if (cardCaption != null)
		{
			cardCaption.removeAll();
			cardCaption = null;
		}
		
		if (cardData != null)
		{
			cardData.removeAll();
			cardData = null;
		}
		
		btnAdd = null;
		btnCancel = null;
		
		lblTitle = null;
		lblImageTitle = null;
		lblContactImage = null;
		cardCaptionBackground = null;
		addContactCardListener = null;
	   }
   	   catch (Exception ex)
        {
           ex.printStackTrace();
        }
		
		
	}
	
	/**
	 * Entry 13 is the key passed to every translate call and to each MessengerButton. Cards share
	 * it because the table is static.
	 */
	public String getApplicationKey()
	{
		return lookupStrings[13];
	}
	
	/**
	 * After the parent and the button panel re-apply the language, resize sets the fixed bounds
	 * again.
	 */
	public void applyLanguage()
	{
		try
	    {
	    	 super.applyLanguage();

              buttonPanel.applyLanguage();
	    	  
	    	  resize();
	    }
		catch (Exception ex)
        {

        }
	}
	
	/**
	 * Sets the window title from entry 20, or from entry 19 when the translation is null or blank.
	 */
	private void updateTitle(String contactName)
	{
	   try
	   {
		   String title = mLangAppServer.translate(lookupStrings[20], getApplicationKey());
		   if (title != null)
		   {
			   if (title.trim().length() == 0)
				   title = lookupStrings[19];
		   }
		   else
			   title = lookupStrings[19];

		   setTitle(title);
	   }
	   catch (Exception ex)
   	   {

	   }
	}
    
    // String table, each entry decoded with a repeating five-value XOR key
    private static final String[] lookupStrings = new String[21];
    /**
     * Slots 0 to 20 are each filled once, in index order, by the same loop and then interned. This
     * block comes after the block that loads LanguageManager in textual order, but only instance
     * code reads the table, so every slot is set before any card is built.
     */
    static
    {
	    	char[] ca1 = "".toCharArray();
	    	for (int i=0;i<ca1.length;i++) {
	    		ca1[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[0] = new String(ca1).intern();
	    	char[] ca2 = "".toCharArray();
	    	for (int i=0;i<ca2.length;i++) {
	    		ca2[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[1] = new String(ca2).intern();
	    	char[] ca3 = "".toCharArray();
	    	for (int i=0;i<ca3.length;i++) {
	    		ca3[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[2] = new String(ca3).intern();
	    	char[] ca4 = "".toCharArray();
	    	for (int i=0;i<ca4.length;i++) {
	    		ca4[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[3] = new String(ca4).intern();
	    	char[] ca5 = "".toCharArray();
	    	for (int i=0;i<ca5.length;i++) {
	    		ca5[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[4] = new String(ca5).intern();
	    	char[] ca6 = "".toCharArray();
	    	for (int i=0;i<ca6.length;i++) {
	    		ca6[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[5] = new String(ca6).intern();
	    	char[] ca7 = "".toCharArray();
	    	for (int i=0;i<ca7.length;i++) {
	    		ca7[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[6] = new String(ca7).intern();
	    	char[] ca8 = "".toCharArray();
	    	for (int i=0;i<ca8.length;i++) {
	    		ca8[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[7] = new String(ca8).intern();
	    	char[] ca9 = "".toCharArray();
	    	for (int i=0;i<ca9.length;i++) {
	    		ca9[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[8] = new String(ca9).intern();
	    	char[] ca10 = "".toCharArray();
	    	for (int i=0;i<ca10.length;i++) {
	    		ca10[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[9] = new String(ca10).intern();
	    	char[] ca11 = "".toCharArray();
	    	for (int i=0;i<ca11.length;i++) {
	    		ca11[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[10] = new String(ca11).intern();
	    	char[] ca12 = "".toCharArray();
	    	for (int i=0;i<ca12.length;i++) {
	    		ca12[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[11] = new String(ca12).intern();
	    	char[] ca13 = "".toCharArray();
	    	for (int i=0;i<ca13.length;i++) {
	    		ca13[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[12] = new String(ca13).intern();
	    	char[] ca14 = "".toCharArray();
	    	for (int i=0;i<ca14.length;i++) {
	    		ca14[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[13] = new String(ca14).intern();
	    	char[] ca15 = "".toCharArray();
	    	for (int i=0;i<ca15.length;i++) {
	    		ca15[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[14] = new String(ca15).intern();
	    	char[] ca16 = "".toCharArray();
	    	for (int i=0;i<ca16.length;i++) {
	    		ca16[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[15] = new String(ca16).intern();
	    	char[] ca17 = "".toCharArray();
	    	for (int i=0;i<ca17.length;i++) {
	    		ca17[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[16] = new String(ca17).intern();
	    	char[] ca18 = "".toCharArray();
	    	for (int i=0;i<ca18.length;i++) {
	    		ca18[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[17] = new String(ca18).intern();
	    	char[] ca19 = "".toCharArray();
	    	for (int i=0;i<ca19.length;i++) {
	    		ca19[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[18] = new String(ca19).intern();
	    	char[] ca20 = "".toCharArray();
	    	for (int i=0;i<ca20.length;i++) {
	    		ca20[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	lookupStrings[19] = new String(ca20).intern();
	    	char[] ca21 = "".toCharArray();
	    	for (int i=0;i<ca21.length;i++) {
	    		ca21[i] ^= ((i%5)==0)?76:((i%5)==1)?83:((i%5)==2)?122:((i%5)==3)?59:21;
	    	};
	    	// Slot 20 is the translation key that updateTitle reads first, with slot 19 as its
	    	// fallback.
	    	lookupStrings[20] = new String(ca21).intern();
    }
}
