/*
 * A fixed-size window that shows a checkable list of contacts under a sender panel and adds the
 * checked contacts to ContactRegistry. The constructor builds the whole component tree in init and
 * only then fills the list and the sender panel. The Add button is enabled only while something is
 * checked: the list reports changes through updateCheckedContact, and the Select All path sets it
 * directly. On Add, ContactRegistry.addContacts must return true before the optional
 * ContactListCallback gets the checked contacts and the window closes. Hiding the window tears it
 * down: registry resources are released, children are destroyed and fields are nulled, so an
 * instance is not reused after it is hidden.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Implements CheckContactListener so the contact list, registered in init, can drive the Add
 * button through updateCheckedContact.
 */
public class ManageReceiveContacts extends JRFrame implements CheckContactListener {

	private RButtonPanel buttonPanel = null;

	private JPanel content = null;

	private JPanel contentPane = null;

	private JPanel pnlCaption = null;

	private JPanel pnlData = null;

	/**
	 * The fixed 350x580 frame size, whose width also sizes the caption, sender, button and
	 * list-button panels; it is nulled in destroyWindow.
	 */
	private Dimension size        = new Dimension(350, 580);

	private MessengerButton btnCancel = null;

	private MessengerButton btnAdd    = null;
	
	private MessengerButton btnSelectAll 	= null;
	private MessengerButton btnDeselectAll = null;
	private JPanel  pnlListButton          = null;

	private ReceiverContactPanel senderPanel = null;

	private MessengerLabel lblTitle = null;

	private MessengerLabel lblSelectContact = null;

	private ContactList receiveContactList = null;

	/**
	 * Set by setContactList to match whether the shown list is active.
	 */
	private boolean isEnabledList = true;

	private Image imTitleBackground = null;
	
	private ContactListCallback mListener = null;
	
	private boolean					mIsFavoritesList		= false;

	static {
		// Runs once at class load; a failure is only printed, so the class still loads with
		// mLangAppServer left unset.
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a new ManageReceiveContacts object.
	 */
	public ManageReceiveContacts(ContactsArray contacts, Contact contact,
			boolean isFavoritesList) {
		super("", "", new Insets(0, 2, 2, 2), true);
		mIsFavoritesList = isFavoritesList;
		// init must run first, because setContactList and setSender dereference
		// receiveContactList, btnAdd and senderPanel, which init creates.
		init();
		setContactList(contacts);
		setSender(contact);

	}

	public void setListener(ContactListCallback listener) {
		mListener = listener;
	}

	/**
	 * Method init
	 */
	private void init() {
		try {

			setResizable(false);
			this.setPreferredSize(size);
			this.setSize(size);
			this.setBackground(Theme.BACKGROUND);
			Image image = ImageLoader.getInstance().getTile24Image();

			if (image != null) {
				this.setIconImage(image);
			}

			// A missing title image is tolerated; the caption painter checks it for null and then
			// draws only the border.
			try {
				imTitleBackground = ImageResources.loadImage(ImageResources.TITLE_BACKGROUND);
			} catch (Exception e) {
			}

			content = (JPanel) getContentPane();

			setContainerBorder();

			contentPane = new JPanel(new BorderLayout());
			contentPane.setBackground(Theme.PANEL_BACKGROUND);
			contentPane.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));

			// These three builders must run before the adds below, since they create pnlCaption,
			// buttonPanel and pnlListButton.
			makeCaptionPanel();

			makeButtonPanel();

			makeListSelectionButtonPanel();
			
			content.add(pnlCaption, "");
			content.add(contentPane, "");
			content.add(buttonPanel, "");

			pnlData = new JPanel();
			pnlData.setLayout(new BorderLayout());
			pnlData.setOpaque(false);
			pnlData.setBorder(BorderFactory.createEmptyBorder(12, 0, 6, 0));

			senderPanel = new ReceiverContactPanel(true, false);
			senderPanel.setPreferredSize(new Dimension(this.size.width, 150));

			receiveContactList = new ContactList(true, false);

			pnlData.add(receiveContactList, "");

			// Registering this frame lets checkbox changes in the list enable or disable Add.
			receiveContactList.setCheckContactListener(this);

			contentPane.add(senderPanel, "");
			contentPane.add(pnlData, "");
			contentPane.add(pnlListButton, "");

			addComponentListener(new ManageContactsListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method makeCaptionPanel
	 */
	private void makeCaptionPanel() {

		try {

			pnlCaption = new JPanel() {

				@Override
				public void paintComponent(Graphics g) {

					try {

						super.paintComponent(g);
						g.setColor(Theme.BORDER_COLOR);
						int width = this.getWidth();
						int height = this.getHeight();

						// With the 350-pixel width and 66-pixel height this draws a border from
						// (2,2) measuring 346x62 with 6-pixel corners, and the image then fills
						// 343x59 from (4,4), inside the border.
						g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);

						if (imTitleBackground == null) {
							return;
						}
						g.drawImage(imTitleBackground, 4, 4, width - 7, height - 7, null);
					} catch (Exception e) {
					}
				}
			};

			// A null layout means lblTitle is placed only by its setBounds call: at x=60, y=22,
			// 280 pixels wide (350-70), 16 high.
			pnlCaption.setLayout(null);
			pnlCaption.setOpaque(false);
			pnlCaption.setPreferredSize(new Dimension(this.size.width, 66));

			lblTitle = new MessengerLabel("", "",
					getApplicationKey());
			lblTitle.setForeground(Color.BLACK);
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);
			pnlCaption.add(lblTitle);
			lblTitle.setBounds(60, 22, this.size.width - 70, 16);

		} catch (Exception e) {
		}
	}

	/**
	 * Method makeListSelectionButtonPanel
	 */
	private void makeListSelectionButtonPanel(){
		try{
			pnlListButton = new JPanel();
			pnlListButton.setLayout(new FlowLayout(FlowLayout.RIGHT,10,1));
			pnlListButton.setOpaque(false);
			pnlListButton.setBorder(BorderFactory.createEmptyBorder(0,10,6,1));
			pnlListButton.setPreferredSize(new Dimension(this.size.width,30));
			
			btnSelectAll = new MessengerButton("", "",
					getApplicationKey());
			btnSelectAll.setPreferredSize(new Dimension(120, 21));
			btnSelectAll.setSize(120, 21);
			btnSelectAll.setUI(new AnimatedButtonUI(btnSelectAll));
			btnSelectAll.addActionListener(new SelectAllListener2(this));
			
			btnDeselectAll = new MessengerButton("", "",
					getApplicationKey());
			btnDeselectAll.setPreferredSize(new Dimension(120, 21));
			btnDeselectAll.setSize(120,21);
			btnDeselectAll.setUI(new AnimatedButtonUI(btnDeselectAll));
			btnDeselectAll.addActionListener(new ManageReceiveContactsActionListener(this));
			
			pnlListButton.add(btnSelectAll);
			pnlListButton.add(btnDeselectAll);		
			
		}catch(Exception e){}
	}
	/**
	 * Method makeButtonPanel
	 */
	private void makeButtonPanel() {

		try {

			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(this.size.width, 26));
			buttonPanel.setSize(this.size.width, 26);

			btnCancel = new MessengerButton("", "", getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73,21);
			btnCancel.addActionListener(new ManageReceiveContactsActionListener2(this));

			btnAdd = new MessengerButton("", "", getApplicationKey());
			btnAdd.setPreferredSize(new Dimension(73, 21));
			btnAdd.setSize(73,21);
			btnAdd.addActionListener(new ManageContactsActionListener(this));
			// Add starts disabled and becomes enabled only once a contact is checked or Select All
			// finds a non-empty selection.
			btnAdd.setSelected(true);
			btnAdd.setEnabled(false);

			btnAdd.addKeyListener(new ManageReceiveContactsKeyListener(this));
			btnAdd.addFocusListener(new ManageContactsFocusAdapter(this));
			btnCancel.addKeyListener(new ManageReceiveContactsKeyListener2(this));
			btnCancel.addFocusListener(new ReceiveContactsFocusAdapter(this));

			// Add is added to the panel before Cancel.
			buttonPanel.addButton(btnAdd);
			buttonPanel.addButton(btnCancel);

		} catch (Exception e) {
		}
	}

	/**
	 * Method updateView
	 */
	private void updateView() {
		try {
			content.repaint();
			contentPane.repaint();
			buttonPanel.repaint();
			pnlCaption.repaint();
			pnlData.repaint();
			receiveContactList.repaint();
		} catch (Exception e) {
		}
	}

	/**
	 * Method onHelpClicked
	 */
	@Override
	public void onHelpClicked() {
		try {
			String url = Registry.getRegistry().getWebHelpTopicsURL();
			if (url == null) {
				return;
			}
			BrowserLauncher.openURL(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Broadcasts to every open window of this class found in JRFrame.getOpenedAppWindows; it
	 * returns at once on a null or empty list. Each window catches its own failure, so the loop
	 * carries on to the rest.
	 */
	public static void onUserDataChanged(String contactId) {
		try {
			ArrayList allWindows = JRFrame.getOpenedAppWindows();

			if (allWindows == null || allWindows.isEmpty()) {
				return;
			}

			Object appWindow = null;
			for (int i = 0; i < allWindows .size(); i++) {
				appWindow = allWindows.get(i);

				if (appWindow instanceof ManageReceiveContacts) {

					((ManageReceiveContacts) appWindow).userDataChanged(contactId);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Like onUserDataChanged, but only the contact list is told; the sender panel is not updated
	 * on removal.
	 */
	public static void onUserRemoved(String sLoginName)
	{
		try {
			ArrayList allWindows = JRFrame.getOpenedAppWindows();

			if( allWindows == null || allWindows.isEmpty() ) {
				return;
			}

			Object appWindow = null;
			for(int i = 0; i < allWindows.size(); i++){
				appWindow = allWindows.get(i);

				if(appWindow instanceof ManageReceiveContacts ) {
					((ManageReceiveContacts)appWindow).userRemoved(sLoginName);
				}
			}
		}
		catch(Exception e) 
		{

		}
	}
	
	/**
	 * The null checks cover a window whose fields destroyWindow has already cleared.
	 */
	private void userDataChanged(String contactId) {
		try {

			if (this.receiveContactList != null)
				this.receiveContactList.userDataChanged(contactId);

			if (this.senderPanel != null)
				this.senderPanel.onUserDataChanged(contactId);

		} catch (Exception e) {
		}
	}

	private void userRemoved(String loginName){
		try
		{
			if(receiveContactList == null )
			{
				return;
			}
			receiveContactList.userRemoved(loginName);
		}
		catch (Exception e) {
		}
	}
	/**
	 * The current contact's name, or an empty string when there is none, is passed with the list.
	 * Add is disabled because no contact is checked yet, and Select All and Deselect All follow
	 * isActiveContactList.
	 */
	public void setContactList(ArrayList list) {
		
		try {
			String currUserRef = "";
			Contact currUser = ContactRegistry.getInstance().getCurrentContact();
			if (currUser != null) {
				currUserRef = currUser.getName();
			}
			this.receiveContactList.showContactsResults(list, currUserRef);
			this.btnAdd.setEnabled(false);
			
			if (receiveContactList.isActiveContactList()) {
				this.btnSelectAll.setEnabled(true);
				this.btnDeselectAll.setEnabled(true);
				isEnabledList = true;
			} else {
				this.btnSelectAll.setEnabled(false);
				this.btnDeselectAll.setEnabled(false);
				isEnabledList = false;
			}

		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	public void setSender(Contact sender) {
		try {
			// A null sender throws here; the exception is caught and printed, and the sender panel
			// stays unset.
			this.senderPanel.setSender(sender.getContact());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is Responder on the Select All button
	 * 
	 * @param isSelected
	 */
	private void onSelectAllClick(boolean isSelected) {

		// After selectAll the selection is queried again, and Add is enabled only if it is
		// non-null and non-empty; on an empty list selectAll yields size 0, so Add stays disabled.
		try {
			if (isSelected) {
				receiveContactList.selectAll();

				ArrayList selectedList = receiveContactList .getSelectedContacts();
				if (selectedList ==null) {
					this.btnAdd.setEnabled(false);
				}
				else
				{
					if (selectedList.size()>0){
						this.btnAdd.setEnabled(true);
					}
					else{
						this.btnAdd.setEnabled(false);
					}
				}
			} else {
				receiveContactList.deselectAll();
				this.btnAdd.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static int flag;

	/**
	 * These static bridges give the separate listener classes access to private methods and
	 * buttons. getInputField and getBtnAdd both return btnAdd.
	 */
	static void updateView(ManageReceiveContacts c) { c.updateView(); }

	static void onSelectAllClick(ManageReceiveContacts c, boolean isSelected) { c.onSelectAllClick(isSelected); }

	static void onAction(ManageReceiveContacts c) { c.onCancelClick(); }

	static void submit(ManageReceiveContacts c) { c.onAddClick(); }

	/**
	 * Despite its name, this runs the same add-and-close path as the Add button.
	 */
	void showFindContactDialog() { onAddClick(); }

	static MessengerButton getInputField(ManageReceiveContacts c) { return c.btnAdd; }

	static MessengerButton getBtnAdd(ManageReceiveContacts c) { return c.btnAdd; }

	static MessengerButton getBtnCancel(ManageReceiveContacts c) { return c.btnCancel; }

	private void onCancelClick() {
		try {
			this.onCloseClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method onAddClick
	 */
	private void onAddClick() {
		try {

			// If addContacts returns false, the window stays open with its selection unchanged.
			// The callback gets a second, fresh call to getSelectedContacts.
			if (ContactRegistry.getInstance().addContacts(receiveContactList.getSelectedContacts())) 
			{

				if (mListener != null)
					mListener.receiveContactList(receiveContactList.getSelectedContacts());

				this.onCloseClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see arel.ui.JRFrame#onCloseClick()
	 */
	@Override
	public void onCloseClick() {
		try {
			// setVisible is overridden, so this hide goes through setVisibleAtCenter and starts
			// the full teardown.
			this.setVisible(false);
		} catch (Exception e) {

		}
	}

	/**
	 * Method applyLanguage
	 */
	@Override
	public void applyLanguage() {
		try {

			super.applyLanguage();
			buttonPanel.applyLanguage();
			if (receiveContactList != null)
				receiveContactList.applyLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getApplicationKey() {
		// All labels and buttons are created with this empty key.
		return "";
	}

	/**
	 * Called by ContactList on each check change, so Add's state follows the list.
	 */
	public void updateCheckedContact(boolean isChecked) {

		try {

			this.btnAdd.setEnabled(isChecked);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void setVisible(boolean isVisible) {
		// Every visibility change goes through the centered variant, which is where teardown on
		// hide is done.
		setVisibleAtCenter(isVisible);
	}

	@Override
	public void setVisibleAtCenter(boolean isVisible) {
		super.setVisibleAtCenter(isVisible);

		try {

			// Showing returns right away. Hiding releases registry resources, removes listeners,
			// destroys the window and disposes it, in that order; an exception stops the remaining
			// steps without notice.
			if (isVisible) {
				return;
			}
			ContactRegistry.getInstance().releaseResources();
			removeAppFrameListeners();
			destroyWindow();
			dispose();

		} catch (Exception e) {}
	
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see arel.ui.JRFrame#destroyWindow()
	 */
	@Override
	public void destroyWindow() {

		// Each child is destroyed before its reference is nulled; afterwards userDataChanged and
		// userRemoved see null and do nothing.
		try {

			if (this.buttonPanel != null) {
				this.buttonPanel.destroy();
				this.buttonPanel = null;
			}

			if (this.receiveContactList != null) {
				this.receiveContactList.destroy();
				this.receiveContactList = null;
			}

			if (this.senderPanel != null) {
				this.senderPanel.destroy();
				this.senderPanel = null;
			}

			this.content = null;
			this.contentPane = null;
			this.pnlCaption = null;
			this.pnlData = null;
			this.size = null;
			this.btnCancel = null;
			this.btnAdd = null;
			this.lblTitle = null;
			this.lblSelectContact = null;
			
			this.imTitleBackground = null;
			this.mListener = null;

		} catch (Exception e) {
		}

		// This sits outside the try, so the parent's teardown runs even if a step above threw.
		super.destroyWindow();
	}
}
