/*
 * Shows a fixed-size window that lists the contacts whose isBlocked() is true, each with a check
 * box, plus a select-all box and Unblock and Cancel buttons. getManageBlockedUsers creates one
 * shared instance; its constructor runs init to build the title, the BlockedContactList and the
 * buttons, then fills the list through setBlockedContactList. Listener classes defined elsewhere
 * call back through the static package-level helpers, and the list reports check changes to
 * updateCheckedContact, which keeps the Unblock button and the select-all box in step. Unblocking
 * hands the unblocked contacts to each registered UnblockUsersListener and hides the window, and
 * hiding also clears the list's selection.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Implements CheckContactListener so the embedded BlockedContactList can call updateCheckedContact
 * whenever a contact's check box changes.
 */
public class ManageBlockedUsers extends JRFrame
		implements CheckContactListener {
	// fields.
	private JPanel content = null;
	private RButtonPanel buttonPanel = null;
	/**
	 * Shared instance, set both by getManageBlockedUsers and by the constructor; hiding the window
	 * never clears it, so the same frame is reused.
	 */
	private static ManageBlockedUsers manageBlockedUsers = null;
	private JPanel contentPane = null;
	private JPanel chbPanel = null;
	/**
	 * Fixed frame size from which inner widths are derived: the title label gets 305 - 2 = 303,
	 * and the select label, check-box panel and check-box bounds get 305 - 24 = 281.
	 */
	private Dimension size = new Dimension(305, 537);
	private MessengerButton btnCancel = null;
	private MessengerButton btnUnblock = null;
	private MessengerLabel lblTitle = null;
	private MessengerLabel lblSelectContact = null;
	private BlockedContactList blockedContactList = null;
	/**
	 * Raw list of UnblockUsersListener objects, created on the first add; it stays null until
	 * then, which is why onUnblockClick tests it for null.
	 */
	private ArrayList manageBlockUserListeners = null;
	private Image imTitleBackground = null;
	private Image imTitle = null;
	private String strTitle = null;
	private MessengerCheckBox chbSelectAll = null;
	/**
	 * False after a load that found no blocked contacts; other listener classes read it through
	 * isEnabledList(window).
	 */
	private boolean isEnabledList = true;
	/**
	 * Each method copies this into a local once, so a single call sees one value; when it is
	 * nonzero, many branches take an alternative path, e.g. getManageBlockedUsers creates nothing.
	 */
	public static int guard = 0; // control-flow flag checked throughout the class.
	/**
	 * Sixteen entries, read by index in the constructor, in init for component keys and text, and
	 * in getApplicationKey.
	 */
	private static final String[] strings; // decoded in the static initializer.
	static {
		// Each block below XORs every char of its source with a five-char cycle picked by i % 5,
		// then interns the result into its slot.
		String[] values = new String[16];
		
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[0] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[1] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[2] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[3] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[4] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[5] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[6] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[7] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[8] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[9] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[10] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[11] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[12] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[13] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[14] = new String(decodingKey).intern();
		}
		{
			char[] decodingKey = "".toCharArray(); 
			for (int i = 0; i < decodingKey.length; i++) { // decoding encoded chars.
				decodingKey[i] ^= i % 5 == 0? '0' : i % 5 == 1? 'W' : i % 5 == 2? 'g' : i % 5 == 3? '2' : '\'';
			}
			values[15] = new String(decodingKey).intern();
		}
		strings = values;
		// If getInstance throws, the trace is printed and the class still loads, but later
		// translate calls then fail inside their own try blocks.
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * init must run first: setBlockedContactList uses blockedContactList and chbSelectAll, which
	 * init creates; in the other order it would throw, and its catch would only print the trace.
	 */
	private ManageBlockedUsers(ArrayList al) {
			super(strings[4], strings[3], new Insets(0, 0, 0, 0), true);
			init();
			this.manageBlockedUsers = this;
			setBlockedContactList(al);
		}
	
	
	// entry points of the listeners declared outside this class
	static void resize(ManageBlockedUsers window) {
		// These static helpers let listener classes outside this class reach private members; each
		// just forwards to the given window.
		window.resize();
	}

	static void updateView(ManageBlockedUsers window) {
		window.updateView();
	}

	static void onUnblockClick(ManageBlockedUsers window) {
		window.onUnblockClick();
	}

	static MessengerButton getBtnUnblock(ManageBlockedUsers window) {
		return window.btnUnblock;
	}

	static MessengerButton getBtnCancel(ManageBlockedUsers window) {
		return window.btnCancel;
	}

	static boolean isEnabledList(ManageBlockedUsers window) {
		return window.isEnabledList;
	}

	static MessengerCheckBox getChbSelectAll(ManageBlockedUsers window) {
		return window.chbSelectAll;
	}

	/**
	 * Closes the window through onCancelClick, which hides it rather than disposing it.
	 */
	static void performAction(ManageBlockedUsers window) {
		window.onCancelClick();
	}

	/**
	 * Applies the current state of the select-all box to the list and the Unblock button.
	 */
	static void refreshUsers(ManageBlockedUsers window) {
		window.onSelectAllClick();
	}

	/** The button the key listeners of the Cancel button watch. */
	static MessengerButton getInputField(ManageBlockedUsers window) {
		return window.btnCancel;
	}

	static void submitEntry(ManageBlockedUsers window) {
		window.onCancelClick();
	}

	/**
	 * Only the first call with guard 0 builds the window from arrayList; later calls ignore the
	 * argument and return the existing one, so new data must go through setBlockedContactList or
	 * updateBlockedUsersData. With guard nonzero and no instance yet, this returns null.
	 */
	public static ManageBlockedUsers getManageBlockedUsers(ArrayList arrayList) {
		if (guard == 0) {
			if (manageBlockedUsers == null) {
				manageBlockedUsers = new ManageBlockedUsers(arrayList);
			}
		}
		return manageBlockedUsers;
	}
	
	
	
	// init method:
	private void init() {
			int i = guard;
			try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.FRAME_BACKGROUND);
			addComponentListener(new BlockedUsersComponentListener(this));
			Image imIcon = ImageResources.getImage(ImageResources.FRAME_ICON); // window icon.
			if (i == 0) {
				if (imIcon != null) setIconImage(imIcon);
				// Casts the frame's content pane to JPanel so panels can be added with string
				// constraints.
				content = (JPanel) getContentPane();
				setContainerBorder(); // to add content borders.
				buttonPanel = new RButtonPanel();
				buttonPanel.setPreferredSize(new Dimension(size.width, 26));
				buttonPanel.setSize(size.width, 26);
				contentPane = new JPanel(new BorderLayout());
				contentPane.setBackground(Theme.CONTENT_BACKGROUND);
				content.add(contentPane, strings[15]);
				content.add(buttonPanel, strings[14]);
				// getApplicationKey is passed as the key the button uses for its translated text.
				btnCancel = new MessengerButton(strings[13], strings[10], getApplicationKey()); // 'Cancel' button.
				btnCancel.setPreferredSize(new Dimension(73, 21));
				btnCancel.setSize(73, 21);
				btnCancel.addActionListener(new BlockedUsersActionListener(this));
				btnUnblock = new MessengerButton(strings[9], strings[6], getApplicationKey());
				btnUnblock.setPreferredSize(new Dimension(73, 21));
				btnUnblock.setSize(73, 21);
				btnUnblock.addActionListener(new ManageBlockedUsersActionListener(this));
				// Unblock starts disabled and is enabled only once a contact is checked, by
				// updateCheckedContact or onSelectAllClick.
				btnUnblock.setSelected(true);
				btnUnblock.setEnabled(false);
				btnUnblock.addKeyListener(new BlockedUsersKeyAdapter(this));
				btnUnblock.addFocusListener(new BlockedUsersFocusListener(this));
				btnCancel.addKeyListener(new BlockedUsersKeyListener(this));
				btnCancel.addFocusListener(new BlockedUsersFocusListener2(this));
				buttonPanel.addButton(btnUnblock);
				buttonPanel.addButton(btnCancel);
				strTitle = mLangAppServer.translate(strings[1], getApplicationKey());
			}
			if (i == 0) {
				// A null or blank translation, such as "   ", falls back to the fixed title
				// string.
				if ((strTitle != null && !strTitle.trim().isEmpty()) == false) strTitle = strings[2]; // fallback title.
			} else strTitle = strings[2];
			imTitleBackground = ImageResources.getImage(ImageResources.TITLE_BACKGROUND);
			imTitle = ImageRegistry.getInstance().getIconCell20Image();
			// Paints a rounded border inset 2 px, stretches the background inside it from (4,4),
			// draws the title icon at (18,14) at its own size and draws the text with its baseline
			// at (63,35); an exception, e.g. from a missing image, is swallowed so only that paint
			// is skipped.
			lblTitle = new MessengerLabel() {public void paintComponent(Graphics g) {
					int i = guard;
					try {
						g.setColor(Theme.TITLE_BORDER_COLOR); 
						int width = this.getWidth();
						int height = this.getHeight();
						g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6); // for the border surrounding image at top.
						Image image = imTitleBackground;
						if (i == 0) {
							if (image != null)  g.drawImage(imTitleBackground, 4, 4, width - 7, height - 7, null);
							image = imTitle;
						}
						if (image != null)  g.drawImage(imTitle, 18, 14, imTitle.getWidth(null), imTitle.getHeight(null), null);
						if (strTitle != null) {g.setColor(Color.BLACK); g.setFont(Theme.DEFAULT_FONT);  // paint only if a text exists.
							g.drawString(strTitle, 63, 35);
						}
					} catch (Exception e) {}
			}};
			contentPane.add(lblTitle, strings[7]);
			// The title band height is fixed at 63 px regardless of the text.
			lblTitle.setPreferredSize(new Dimension(size.width - 2, 63));
			JPanel panel = new JPanel(new BorderLayout());
			panel.setOpaque(false); // make transparent.
			contentPane.add(panel, strings[15]);
			// Margin of 9 px on top and 11 px on the other sides around the list area.
			panel.setBorder(BorderFactory.createEmptyBorder(9, 11, 11, 11));
			lblSelectContact = new MessengerLabel(strings[5], strings[11], getApplicationKey());
			lblSelectContact.setFont(Theme.DEFAULT_FONT);
			lblSelectContact.setForeground(Color.BLACK);
			lblSelectContact.setPreferredSize(new Dimension(size.width - 24, 18));
			panel.add(lblSelectContact, strings[7]);
			blockedContactList = new BlockedContactList();
			// From here the list calls updateCheckedContact on this window for each check change.
			blockedContactList.setCheckContactListener(this);
			panel.add(blockedContactList, strings[15]);
			// Null layout: chbSelectAll gets its size here, and its position is set only by
			// setBounds in resize.
			chbPanel = new JPanel(null);
			chbPanel.setOpaque(false);
			chbPanel.setPreferredSize(new Dimension(size.width - 24, 25));
			panel.add(chbPanel, strings[14]);
			// ImageIO.read throws if the resource can't be read; the outer catch then prints the
			// trace, and the two listeners below are never attached.
			chbSelectAll = new MessengerCheckBox(strings[12], strings[8], getApplicationKey(), 
					ImageIO.read(ImageResources.getResource(ImageResources.SELECT_ALL_CHECK)), true);
			chbSelectAll.setSize(size.width - 25, 18);
			chbSelectAll.addActionListener(new ManageBlockedUsersActionListener2(this));
			chbPanel.add(chbSelectAll);
			chbSelectAll.addMouseListener(new ManageBlockedUsersMouseAdapter(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	
	// other methods:
	private void updateView() {
			try {
				content.repaint();
				contentPane.repaint();
				buttonPanel.repaint();
				blockedContactList.repaint();
				chbPanel.repaint();
			} catch (Exception e) {}
	}
	
	/**
	 * Opens the help URL from the registry in the browser; a null URL returns without doing
	 * anything.
	 */
	public void onHelpClicked() // overriding.
	{
		try {
			String strHelpURL = null;
			Registry registry = Registry.getRegistry();
			strHelpURL = registry.getManageBlockedUsersHelpURL();
			if (guard == 0) {
				if (strHelpURL == null) {
					return;
				}
			}
			BrowserLauncher.openURL(strHelpURL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addManageBlockedUsersListener(UnblockUsersListener listener) {
		try {
			if (manageBlockUserListeners == null)
				manageBlockUserListeners = new ArrayList();
			manageBlockUserListeners.add(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	
	/**
	 * Keeps only Contact2 entries whose isBlocked() is true, each wrapped in ContactInfo; other
	 * objects are skipped and a null list shows as empty. For example, five entries with two
	 * blocked show two rows, enable select-all and set isEnabledList to true; with none blocked,
	 * both are disabled.
	 */
	public void setBlockedContactList(ArrayList contacts) {
			int i = guard;
			try {
				ArrayList blockedContacts = new ArrayList();
				int count;
				if (i == 0) {
					if (contacts != null) {
						for (int g = 0; g < contacts.size(); g++) {
							Object o = contacts.get(g);
							if (o instanceof Contact2) {
								if (((Contact2) o).isBlocked()) { //  blocked
									blockedContacts.add(new ContactInfo((Contact2) o)); // display only blocked contacts.
								}
							}
						}
					}
					blockedContactList.showBlockedContactsResults(blockedContacts);
					count = blockedContacts.size();
				} else {
					// On this path the list is not refreshed, and the count comes from the raw
					// argument.
					count = contacts.size();
				}
				if (count == 0) {
					chbSelectAll.setEnabled(false);
					isEnabledList = false;
					if (i != 0) {
						chbSelectAll.setEnabled(true);
						isEnabledList = true;
					}
				} else {
					chbSelectAll.setEnabled(true);
					isEnabledList = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	
	
		/**
		 * A checked box selects every contact and enables Unblock; an unchecked box clears the
		 * list and disables Unblock.
		 */
		private void onSelectAllClick() {
				int i = guard;
				try {
					if (i == 0) {
						if (chbSelectAll.isSelected()) {
							blockedContactList.selectAll();
							btnUnblock.setEnabled(true);
							if (i == 0) { 
								return;
							}
						}
						blockedContactList.deselectAll();
					}
					btnUnblock.setEnabled(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	
	
		public void updateBlockedUsersData(ArrayList contacts) {
						int i = guard;
				try {
					// Read before the list is refreshed, so select-all is enabled or disabled from
					// the previous contents.
					int numContacts = blockedContactList.getNumContacts();
					if (i == 0) {
						if (numContacts == 0) {
							chbSelectAll.setEnabled(false);
						} else {
							chbSelectAll.setEnabled(true);
						}
					} else {
						chbSelectAll.setEnabled(true);
					}
					ArrayList blockedContacts = new ArrayList();
					int count;
					if (i == 0) {
						if (contacts != null) {
							for (int x = 0; x < contacts.size(); x++) {
								Object o = contacts.get(x);
								if (o instanceof Contact2) {
									if (((Contact2) o).isBlocked()) { // blocked.
										blockedContacts.add(new ContactInfo((Contact2) o));
									}
								}
							}
						}
						blockedContactList.showBlockedContactsResults(blockedContacts);
						count = blockedContacts.size();
						// No blocked contacts: marks the list disabled and returns, leaving
						// select-all as it was set from the old count.
						if (count == 0) {
							isEnabledList = false;
							return;
						}
						count = numContacts;
					} else {
						count = contacts.size();
					}
					// Compares the previous row count with the new one: for example, 3 rows before
					// and 3 blocked now checks select-all, while 3 before and 4 now leaves it
					// unchecked.
					if (count == blockedContacts.size()) {
						chbSelectAll.setSelected(true);
						if (i != 0) {
							chbSelectAll.setSelected(false);
						}
					} else {
						chbSelectAll.setSelected(false);
					}
					isEnabledList = true;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		}

  

		private void onCancelClick() {
				try {
					onCloseClick();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}


		private void onUnblockClick() {
				int i = guard;
				try {
					// The list returns the contacts it unblocked; a null or empty result skips the
					// listeners but still closes the window.
					ArrayList contactList = blockedContactList.unblockSelectedContacts();
					if (i == 0) {
						if (contactList != null) {
							if (contactList.size() != 0) {
								if (this.manageBlockUserListeners != null) {
									// Listeners run in the order they were added; if one throws,
									// the rest are skipped and so is the close, since the catch
									// only prints the trace.
									for (int j = 0; j < manageBlockUserListeners.size(); j++) {
										((UnblockUsersListener) manageBlockUserListeners.get(j)).unblockUsers(contactList);
										if (i != 0) {
											return;
										}
									}
								}
							}
						}
						this.onCloseClick();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		
		/**
		 * Places the check box at x 0, y 8 with width 281 and height 18; it runs after language
		 * changes and from the component listener.
		 */
		private void resize() {
			try {
				chbSelectAll.setBounds(0, 8, size.width - 24, 18);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		public void onCloseClick() {
			// Goes through the overridden setVisible, so closing also clears the selection.
			setVisible(false);
		}

	
		public void applyLanguage() {
				int i = guard;
				try {
					super.applyLanguage(); // super class "JRFrame".
					blockedContactList.applyLanguage();
					// Re-translates the title with the same blank-text fallback as init, then
					// repaints the title label to show it.
					strTitle = mLangAppServer.translate(strings[1], getApplicationKey());
					if (i == 0) {
						if ((strTitle != null && !strTitle.trim().isEmpty()) == false) strTitle = strings[2]; // fallback title.
					} else strTitle = strings[2];
					lblTitle.repaint();
					chbSelectAll.changeLanguage(getApplicationKey());
					lblSelectContact.changeLanguage(getApplicationKey());
					buttonPanel.applyLanguage();
					blockedContactList.applyLanguage();
					// Reapplies the check box bounds after its text has changed language.
					resize();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

	
	
		public String getApplicationKey() {
			// Key passed to every translation lookup and to the buttons, labels and check box
			// built in init.
			return strings[0];
		}
	
	
	
	public void updateCheckedContact(boolean isSelected) {
				int i = guard;
			try {
				// Unblock follows the state of the box just changed; select-all is checked only
				// when the list reports every contact checked.
				btnUnblock.setEnabled(isSelected);
				if (i == 0) {
					if (blockedContactList.isAllContactsChecked()) {
						chbSelectAll.setSelected(true);
						if (i == 0) {
							return;
						}
					}
				}
				chbSelectAll.setSelected(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

 

	@Override
	public void setVisibleAtCenter(boolean isVisible) {
			try {
				if (guard == 0) {
					super.setVisibleAtCenter(isVisible);
					if (isVisible) {
						return;
					}
				}
				blockedContactList.deselectAll();
			} catch (Exception e) {}
	}


		@Override
		public void setVisible(boolean v) {
				try {
					setVisibleAtCenter(v);
				} catch (Exception e) {}
		}


		/**
		 * Left empty, so the shared window is only ever hidden and then reused by
		 * getManageBlockedUsers.
		 */
		@Override
		public void destroyWindow() {}
	
}
