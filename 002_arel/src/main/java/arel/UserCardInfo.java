/*
 * Shows and edits one contact's card in a fixed-size frame. An item list on the left drives a
 * content panel placed to its right, and a button panel holds save and cancel. Showing the frame
 * resets the content and, when the download manager is available, queues a card request for the
 * current contact; otherwise it fills the content directly. Saving validates and stores the
 * content, sets a wait cursor, starts a one-shot 30-second timer and asks the contact registry to
 * update the account. success and showError stop that timer and restore the cursor; success then
 * hides the frame, while showError reports a network error.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class UserCardInfo extends JRFrame implements LayoutSizes, AppConfig, CheckDialog  
{
	/**
	 * The frame is not resizable, so init applies this size as both preferred and actual size. Its
	 * width is also used for the button panel.
	 */
	private final static Dimension manageVMDialogSize	= new Dimension(670, 490);

	private RButtonPanel buttonPanel					= null;
	private MessengerButton btnCancel					= null;
	private MessengerButton btnSave						= null;
	private JPanel contentPane 							= null;
	private UserCardItemsList itemsList 				= null;
	private UserCardContent userCardContent				= null;

	/**
	 * Loads the shared language manager once, when the class loads. A failure is only printed, and
	 * class loading continues.
	 */
	static
	{
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	public static LanguageManager getLangAppServer() {
		return mLangAppServer;
	}

	private Contact mCurrentUser						= null;
	private Marker10 mCardListener						= null;
	/**
	 * The cursor from before the first wait cursor was set, which success and showError put back.
	 */
	private Cursor mDefaultCursor						= null;
	/**
	 * Non-null only while a save is waiting for an answer. Stopping it and setting it to null
	 * marks that no save is pending.
	 */
	private Timer mWaitOperationTimer					= null;

	private static final String[] userCardStrings = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		};

	// XORs each character with a repeating five-value key and interns the result
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 5;
					break;
				case 1:
					mask = 21;
					break;
				case 2:
					mask = 80;
					break;
				case 3:
					mask = 76;
					break;
				default:
					mask = 39;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public UserCardInfo(Contact currentUser) 
	{
		// The base frame is built before init runs, so every component field is still null until
		// init creates it.
		super(userCardStrings[1], userCardStrings[2], new Insets(2, 2, 2, 2));
		mCurrentUser = currentUser;
		init();
	}

	private void init()
	{
		try {
			setResizable(false);
			setPreferredSize(manageVMDialogSize);
			setSize(manageVMDialogSize);
			setBackground(Theme.W);
			// This panel receives the content area and the button panel under the two layout keys
			// passed below.
			JPanel panel = (JPanel)getContentPane();

			setContainerBorder();

			// set small icon of window
			ImageIcon logo = ImageResources.getIcon(ImageResources.ICON_ID);

			if (DataCard.disabled)
			{
				return;
			}

			if (logo != null)
			{
				setIconImage(logo.getImage());
			}

			buttonPanel = new RButtonPanel();				
			buttonPanel.setPreferredSize(new Dimension(manageVMDialogSize.width,  26));
			buttonPanel.setSize(manageVMDialogSize.width, 26);

			// With a null layout, children keep only the bounds that onResize gives them.
			contentPane = new JPanel(null);
			contentPane.setBackground(Theme.W);
			contentPane.setFocusable(true);

			btnCancel = new MessengerButton(userCardStrings[3], userCardStrings[7], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73, 21);
			btnCancel.addActionListener(new UserCardCancelListener(this));
			btnCancel.addKeyListener(new UserCardInfoKeyHandler(this));

			btnSave = new MessengerButton(userCardStrings[5], userCardStrings[6], getApplicationKey());
			btnSave.setPreferredSize(new Dimension(73, 21));
			btnSave.setSize(73, 21);
			btnSave.setFocusable(true);
			btnSave.addActionListener(new UserCardSaveListener(this));
			btnSave.addKeyListener(new UserCardInfoKeyListener(this));

			buttonPanel.addButton(btnSave);
			buttonPanel.addButton(btnCancel);


			userCardContent = new UserCardContent(this);				
			contentPane.add(userCardContent);		
			itemsList = new UserCardItemsList(this);
			contentPane.add(itemsList);
			// The items list reports to the content panel, so choosing an item changes what the
			// content shows.
			itemsList.setUseCardItemsListener(userCardContent);

			panel.add(contentPane, userCardStrings[8]);		
			panel.add(buttonPanel, userCardStrings[4]);

			addComponentListener(new UserCardShownListener(this));
			onResize();
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}
	
	public void setCardListener(Marker10 cardListener) 
	{
		mCardListener = cardListener;
	}
	
	public void setCurrentUser(Contact currentUser) 
	{
		try {
			mCurrentUser = currentUser;
		} catch (Exception exx) {
		}
	}

	public void setCurrentTypeItem(short shortcutType)
	{
		itemsList.resetTypeItem(shortcutType);
	}

	@Override
	public void applyLanguage() 
	{
		try {
			super.applyLanguage();
			userCardContent.applyLanguage();
			itemsList.applyLanguage();
			buttonPanel.applyLanguage();	
			onResize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts the items list at the origin at its current size, and the content panel directly to its
	 * right. For example, a list 200 wide places the content at x=200. Any exception here is
	 * ignored.
	 */
	public void onResize()
	{
		try
		{
			itemsList.setBounds(0, 0, itemsList.getWidth(), itemsList.getHeight());
			userCardContent.setBounds(itemsList.getWidth(), 0, userCardContent.getWidth(), userCardContent.getHeight());
		}
		catch (Exception exx) {}
	}

	public void updateData()
	{
		try 
		{
			userCardContent.updateData();
		}
		catch (Exception exx) {}
	}

	private void updateView()
	{
		try
		{
			contentPane.repaint();
			userCardContent.repaint();
			itemsList.repaint();
			buttonPanel.repaint();
		}
		catch (Exception exx) {}
	}

	public Contact getCurrentUser() 
	{
		return mCurrentUser;
	}

	public void onCancelClick()
	{
		onCloseClick();
	}

	@Override
	public void onCloseClick()
	{
		setVisible(false);
	}

	@Override
	public void onHelpClicked() 
	{
		try 
		{
			String manageVMHelpPage = Registry.getRegistry().getManageVODHelpURL();

			if (!DataCard.disabled)
			{
				if (manageVMHelpPage == null)
				{
					return;
				}
			}

			BrowserLauncher.openURL(manageVMHelpPage);
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	public void onSaveClick() 
	{
		try 
		{
			if (DataCard.disabled)
			{
				onCloseClick();
				return;
			}

			// Unchanged data closes the frame like cancel. Failed checks keep the frame open, and
			// nothing is sent.
			if (!userCardContent.isDataChanged())
			{
				onCloseClick();
				return;
			}

			if (!userCardContent.checkData())
			{
				return;
			}

			// The cursor is captured only once, so later saves keep the one from before the first
			// wait cursor.
			if (mDefaultCursor == null)
			{
				mDefaultCursor = getCursor();
			}

			setCursor(Theme.T);

			userCardContent.saveData();

			// 60*500 ms is 30,000 ms, a single 30-second wait for the registry's answer;
			// setRepeats(false) keeps it from firing again.
			mWaitOperationTimer = new Timer(60*500, new UserCardInfoActionListener(this));
			mWaitOperationTimer.setRepeats(false);
			mWaitOperationTimer.start();
			// A replaced account image is sent with the update; otherwise only the frame is
			// passed. The frame is passed in both cases.
			Image account = userCardContent.getAccountReplacedImage();
			if (account != null)
			{
				ContactRegistry.getInstance().updateAccount(account, this);
			}
			else
			{
				ContactRegistry.getInstance().updateAccount(this);
			}
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	private void onTimeOut()
	{
		try 
		{
			if (DataCard.disabled)
			{
				showError();
				return;
			}

			if (mWaitOperationTimer != null)
			{
				mWaitOperationTimer.stop();
			}

			mWaitOperationTimer = null;
			showError();

		} catch (Exception ignored) {}
	}

	@Override
	public void setVisible(boolean b) 
	{
		try {
			setVisibleAtCenter(b);
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	@Override
	public void setVisibleAtCenter(boolean b) 
	{
		try
		{
			// Showing starts with save disabled and the content reset without new data. Then
			// either fresh card data is requested through the download manager under a wait
			// cursor, or the content is filled directly when the manager is unavailable.
			if (b)
			{
				btnSave.setEnabled(false);
				userCardContent.updateData(false);
				itemsList.setState(false);

				ContactRequest2 oReq = null;
				DownloadManager oDm = DownloadManager.getInstance();
				if (oDm.isAvailable())
				{
					String name = mCurrentUser.getName();
					int nPos = name.indexOf("");
					if (!DataCard.disabled)
					{
						// Cuts the name at nPos only when that position lies strictly inside the
						// trimmed name.
						if (nPos > 0 && nPos < name.trim().length())
						{
							name = name.substring(0, nPos);
						}
						System.err.println(userCardStrings[0] + hashCode());
					}
					oReq = new CardUpdateRequest(this, name);
					oReq.setContact(mCurrentUser);
					setCursor(Theme.T);
					oDm.enqueue(oReq);

					// Reapplies language strings, which also re-lays out the panels, after the
					// request is queued.
					applyLanguage();

					if (DataCard.disabled)
					{
						userCardContent.updateData();
					}
				}
				else
				{
					userCardContent.updateData();
				}

				if (DataCard.disabled)
				{
					userCardContent.onCloseEditCard();
					userCardContent.clearScreen();
				}

			}
			else
			{
				// Hiding ends any edit and clears the content, so the next show starts empty.
				userCardContent.onCloseEditCard();
				userCardContent.clearScreen();
			}

			// Runs for both show and hide, before the base class changes the frame's visibility.
			itemsList.initTypeContent();
			super.setVisibleAtCenter(b);
		}
		catch (Exception exx)
		{
			exx.printStackTrace();
		}
	}

	@Override
	public String getApplicationKey()
	{
		return userCardStrings[9];
	}

	@Override
	public void destroyWindow() {}

	/**
	 * Stops the pending timer, restores the cursor saved before the wait, and hides the frame.
	 */
	public void success() 
	{
		try 
		{
			if (!DataCard.disabled)
			{
				if (mWaitOperationTimer != null)
				{
					mWaitOperationTimer.stop();
				}

				mWaitOperationTimer = null;
			}
			
			if (!DataCard.disabled)
			{
				if (mDefaultCursor == null)
				{
					mDefaultCursor = getCursor();
				}

				setCursor(mDefaultCursor);
			}
			onCloseClick();
		} 
		catch (Exception exx) {}
	}

	/**
	 * Does the same timer and cursor cleanup as success, but keeps the frame open and shows the
	 * network error in the content panel.
	 */
	public void showError() 
	{
		try 
		{
			if (!DataCard.disabled)
			{
				if (mWaitOperationTimer != null)
				{
					mWaitOperationTimer.stop();
				}

				mWaitOperationTimer = null;
			}

			if (!DataCard.disabled)
			{
				if (mDefaultCursor == null)
				{
					mDefaultCursor = getCursor();
				}

				setCursor(mDefaultCursor);
			}
			userCardContent.showNetworkErrorMessage();
		} 
		catch (Exception exx) {}
	}

	/**
	 * These static accessors let the listener classes in this package reach the frame's private
	 * components and methods.
	 */
	static MessengerButton getBtnCancel(UserCardInfo info)
	{
		return info.btnCancel;
	}

	static MessengerButton getBtnSave(UserCardInfo info)
	{
		return info.btnSave;
	}

	static void updateView(UserCardInfo info)
	{
		info.updateView();
	}

	static UserCardContent getUserCardContent(UserCardInfo info)
	{
		return info.userCardContent;
	}

	static UserCardItemsList getItemsList(UserCardInfo info)
	{
		return info.itemsList;
	}

	static void handleShown(UserCardInfo info)
	{
		info.updateView();
	}

	/** The save got no answer in time. */
	static void onAction(UserCardInfo info)
	{
		info.onTimeOut();
	}

	/**
	 * Always returns true, whatever the state of the card.
	 */
	public boolean isCheck()
	{
		return true;
	}
}
