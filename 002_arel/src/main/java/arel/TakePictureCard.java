/*
 * Builds a modal, fixed-size dialog that shows a user's picture under a localized title with Save
 * and Cancel buttons, and reports through a short whether Save was chosen. showTakePictureCard
 * builds the card and stores it in the static mCurrentInstance so hideTakePicture can close it
 * from elsewhere. It then reads value once setVisible(true) returns, after onSaveClick or
 * onCloseClick has set it. Hiding goes through setVisibleAtCenter, which in mode 0 disposes the
 * window and calls destroyWindow. Most steps branch on the shared static ChangePictureCard.mode,
 * which the constructor increments when JRFrame.sBranchFlag is set.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class TakePictureCard extends RDialog {

	/**
	 * Table of fixed texts read by index throughout the class: the dialog title arguments, layout
	 * constraints, button texts, translation keys and the application key.
	 */
	private static final String[] strings;
	static {
		// Fourteen slots match the highest index read below, strings[13].
		String[] strs = new String[14];
		strs[0] = decode("");
		strs[1] = decode("");
		strs[2] = decode("");
		strs[3] = decode("");
		strs[4] = decode("");
		strs[5] = decode("");
		strs[6] = decode("");
		strs[7] = decode("");
		strs[8] = decode("");
		strs[9] = decode("");
		strs[10] = decode("");
		strs[11] = decode("");
		strs[12] = decode("");
		strs[13] = decode("");
		strings = strs;
		// The language manager is fetched once at class load so that init and applyLanguage can
		// translate titles; on failure the stack trace is printed and class loading continues.
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unmasks a stored string (XOR with a repeating five-value key)
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character position, for example index 7 gives 7 % 5 = 2 and
			// key 79. Because XOR undoes itself, applying the same key to a character twice
			// returns it unchanged.
			switch (i % 5) {
			case 0:
				key = 13;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 79;
				break;
			case 3:
				key = 39;
				break;
			default:
				key = 17;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded texts share one String instance.
		return new String(chars).intern();
	}

	private RButtonPanel buttonPanel = null;

	// canonical size for calculations
	private Dimension size = new Dimension(320, 300);

	private MessengerButton btnSave = null, btnCancel = null;
	private JLabel lblImageTitle = null;
	private MessengerLabel lblTitle = null;
	private JLabel lblUserImage = null;
	
	private String mUserName = null;
	private Image mUserImage = null;
	private boolean isShowForCurrentUser = false;

	/**
	 * Result read by showTakePictureCard: 1 after onSaveClick, and 0 from the initial value or
	 * from onCloseClick.
	 */
	protected short value = 0;

	private Refreshable mCardListener = null;

	/**
	 * Set while a card is being shown so that hideTakePicture can reach it, and cleared when the
	 * show returns or the card is hidden.
	 */
	private static TakePictureCard mCurrentInstance = null;

	/**
	 * Revalidates and repaints every visible TakePictureCard in mAppWindows. It returns early when
	 * the list is null or empty, or at its first entry when mode is non-zero, and it swallows any
	 * exception.
	 */
	public static void repaintTakePictureCard() {
		int mV = ChangePictureCard.mode;		
		try {
			if (mAppWindows == null || mAppWindows.isEmpty()) {
				return;
			}
			int i = 0;
			while (i < mAppWindows.size()) {
				Object instance = mAppWindows.get(i++);
				if (mV != 0) {
					return;
				}
				if (instance != null && instance instanceof TakePictureCard) {
					TakePictureCard takePictureCard = (TakePictureCard) instance;
					if (takePictureCard.isVisible()) {
						takePictureCard.validateTree();
						takePictureCard.repaint();
					}
				}
			}
		} catch (Exception e) {
			// error refreshing takePicture Card
		}
	}
	
	/**
	 * Synchronized on the class so that concurrent calls hide and clear mCurrentInstance one at a
	 * time. Only mode 0 checks the reference for null, and any exception is ignored.
	 */
	public static synchronized void hideTakePicture() {
		try {
			if (ChangePictureCard.mode == 0) {
				if (mCurrentInstance != null) mCurrentInstance.setVisible(false);
			} else {
				mCurrentInstance.setVisible(false);
			}
			mCurrentInstance = null;
		} 
		catch (Exception e){}
	}

	/**
	 * Show Take Picture Card
	 * 
	 * @param appWindow
	 * @param username
	 * @param mUserImage
	 * @param isShowForCurrentUser
	 * @param cardListener
	 * @return 1 when saved, otherwise 0
	 */
	public static short showTakePictureCard(final JRFrame appWindow,
			final String username, Image mUserImage, boolean isShowForCurrentUser, Refreshable cardListener) {

		try {
			// The instance is recorded before it is shown so that hideTakePicture can close it
			// while this call waits on setVisible.
			TakePictureCard card = mCurrentInstance = new TakePictureCard(appWindow, username, mUserImage, isShowForCurrentUser, cardListener);
			card.setVisible(true);
			short result = card.value;
			mCurrentInstance = null;
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * The Constructor
	 * 
	 * @param parent
	 * @param username
	 * @param pitureSet
	 * @param isAccountClicked
	 * @param cardListener
	 */
	protected TakePictureCard(Component parent, String username,
			Image pitureSet, boolean isAccountClicked, Refreshable cardListener) {
		
		super(strings[12], strings[11], true);
		// The mode is captured before init so that the increment below starts from the value that
		// init also saw.
		int i = ChangePictureCard.mode;
		this.mUserName = username;
		this.mUserImage = pitureSet;
		this.isShowForCurrentUser = isAccountClicked;
		this.mCardListener = cardListener;
		// Fields must be assigned before init, because init reads mUserName and
		// isShowForCurrentUser to build the title.
		init();
			
			if (JRFrame.sBranchFlag) {
				i++;
				ChangePictureCard.mode =i;
			}

	}

	/**
	 * Initialize components on the card
	 */
	private void init() {
		// Mode is read once. When it is non-zero and the card is for the current user, init
		// returns before creating the title label, the picture label and the window listeners.
		int mV = ChangePictureCard.mode;

		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Color.WHITE);
			setModal(true);
			setMinimizeOption(false);

			Image img = ImageResources.getImage(ImageResources.DIALOG_ICON);
			if (img != null) {
				setIconImage(img);
			}

			// make the content panel
			JPanel contentPnl = (JPanel) this.getContentPane();
			setContainerBorder();

			// Make the button panel
			buttonPanel = new RButtonPanel();
			// The button strip is 26 px tall and the main panel takes the rest, 300 - 26 = 274 px
			// of the 320x300 size.
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			buttonPanel.setSize(size.width, 26);
			contentPnl.add(buttonPanel, strings[8]);

			// Main panel
			JPanel mainPanel = new JPanel(null);
			mainPanel.setPreferredSize(new Dimension(size.width, size.height
					- 26));
			mainPanel.setSize(size.width, size.height - 26);
			contentPnl.add(mainPanel, strings[2]);
			mainPanel.setBackground(Color.WHITE);

			// save button
			btnSave = new MessengerButton(strings[7], strings[9],
					getApplicationKey());
			btnSave.setPreferredSize(new Dimension(80, 21));
			btnSave.setSize(80, 21);
			btnSave.addActionListener(new TakePictureCardActionListener(this));
			btnSave.addKeyListener(new TakePictureCardKeyListener(this));
			btnSave.setSelected(true);
			btnSave.setFocusable(true);

			// Cancel button
			btnCancel = new MessengerButton(strings[10], strings[3],
					getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(80, 21));
			btnCancel.setSize(80, 21);
			btnCancel.addActionListener(new TakePictureCancelActionListener(this));
			btnCancel.addKeyListener(new TakePictureCancelKeyListener(this));
			btnCancel.setFocusable(true);

			btnSave.addFocusListener(new TakePictureSaveFocusListener(this));
			btnCancel.addFocusListener(new TakePictureFocusListener2(this));

			// Add buttons to the button panel
			buttonPanel.addButton(btnSave);
			buttonPanel.addButton(btnCancel);

			// Add Components on thr main panel
			ImageIcon imageTitleIcon = null;
			try {
				imageTitleIcon = ImageRegistry.getInstance().getIconCell25();
			} catch (Exception e) {
				// error loading icons
			}
			// image label
			lblImageTitle = new JLabel(imageTitleIcon);
			lblImageTitle.setPreferredSize(new Dimension(40, 40));
			mainPanel.add(lblImageTitle);

			// title label
			String title = null;
			// The current user gets the translation of strings[6], falling back to strings[5].
			// Anyone else gets the translation of strings[4], falling back to strings[1], with
			// each occurrence of strings[0] replaced by the user name.
			if (isShowForCurrentUser) {
				title = mLangAppServer.translate(strings[6],
						getApplicationKey());
				if (mV != 0) {
					return;
				}

				if (title == null) {
					title = strings[5];
				}
			} else {
				title = mLangAppServer.translate(strings[4],
						getApplicationKey());
				if (mV == 0) {
					if (title == null) {
						title = strings[1];
					}

					if (mUserName != null) {
						title = title.replace(strings[0], mUserName);
					}
				} else if (title != null) {
					title = title.replace(strings[0], mUserName);
				}
				
			}
			
			lblTitle = new MessengerLabel();
			lblTitle.setText(title);
			lblTitle.setForeground(Color.BLACK);
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);
			mainPanel.add(lblTitle);
			

			// Draws mUserImage stretched over the area inside the border. The 8 px black line plus
			// the 1 px white line leave 192 - 18 = 174 by 160 - 18 = 142 px.
			lblUserImage = new JLabel() {
				@Override
				public void paint(Graphics g) {
					try {
						super.paint(g);
						if (ChangePictureCard.mode == 0) {
							if (mUserImage == null) {
								return;
							}
						}
						
						Insets ins = getInsets();
						g.drawImage(mUserImage, ins.left, ins.top,
								getWidth() - ins.left - ins.right,
								getHeight() - ins.top - ins.bottom, null);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			lblUserImage.setSize(192, 160);
			lblUserImage.setOpaque(true);
			lblUserImage
					.setBorder(BorderFactory.createCompoundBorder(BorderFactory
							.createLineBorder(Color.BLACK, 8),
							BorderFactory.createLineBorder(Color.WHITE, 1)));
			mainPanel.add(lblUserImage);

			// The resize and window listeners receive this card and reach its private members
			// through the static helpers at the end of the class.
			this.addComponentListener(new TakePictureResizeListener(this));
			this.addWindowListener(new TakePictureCardWindowListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fixed positions place the title at x 62, just right of the 40 px icon that starts at x 15.
	 * Any exception, such as one caused by fields already cleared, is only printed.
	 */
	private void resize() {
		try {
			
			lblImageTitle.setBounds(15, 8, 40, 40);
			lblTitle.setBounds(62, 10, 250, 40);
			lblUserImage.setBounds(58, 55, 192, 160);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Help Clicked
	 */
	@Override
	public void onHelpClicked() {
		try {
			String str = Registry.getRegistry().getWebHelpTopicsURL();

			// Only mode 0 skips a null URL; otherwise the value is passed on as is.
			if (ChangePictureCard.mode == 0) {
				if(str == null) return;
			}
			BrowserLauncher.openURL(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Save Clicked
	 */
	private void onSaveClick() {
		try {
			// value is set before hiding because hiding releases the caller waiting in
			// showTakePictureCard, which reads value right away.
			value = 1;
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Close Clicked
	 */
	@Override
	public void onCloseClick() {
		value = 0;
		setVisible(false);
	}

	@Override
    public String getApplicationKey() {
	    return strings[13];
    }
	
	@Override
	public void applyLanguage() {
		// Rebuilds the title with the same rules as init. In mode non-zero the label and button
		// panel are not updated, and the current-user branch returns before resize.
		int mV = ChangePictureCard.mode;
		
		try {
			super.applyLanguage();
			
			String title = null;
			if (isShowForCurrentUser) {
				title = mLangAppServer.translate(strings[6],
						getApplicationKey());
				
				if (mV != 0) {
					return;
				}
				if (title == null) {
					title = strings[5];
				}
			} else {
				title = mLangAppServer.translate(strings[4],
						getApplicationKey());
				
					if (title == null) {
						title = strings[1];
					}

					if (mUserName != null) {
						title = title.replace(strings[0], mUserName);
					}
			}

			if (mV == 0) {
				lblTitle.setText(title);
			
				// button panel
				buttonPanel.applyLanguage();
			}

			resize();
		} catch (Exception e) {}
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Every show or hide, including those from hideTakePicture and the buttons, goes through
		// centering and the teardown below.
		setVisibleAtCenter(visible);
	}
	
	@Override
	public void setVisibleAtCenter(boolean visible) {
		try {
			super.setVisibleAtCenter(visible);

			// In mode 0 a show returns here, while a hide disposes the window and tears it down.
			// In other modes destroyWindow runs after every call, shows included.
			if (ChangePictureCard.mode == 0) {
				if (visible) return;
				dispose();
			}

			destroyWindow();

		} catch (Exception e) {}
	}
	
	/**
	 * Release Back allocated memory
	 **/
	@Override
	public void destroyWindow() {
		try {

			// In mode 0 the card is single-use afterwards, since resize and the title code depend
			// on the fields nulled here.
			removeAll();
			if (ChangePictureCard.mode == 0) {
				if ( buttonPanel != null) {
					buttonPanel.destroy();
					buttonPanel = null;
				} 

				size = null;
				btnSave = null;
				btnCancel = null;
				lblImageTitle = null;
				lblTitle = null;
				lblUserImage = null;
				mUserName = null;
				mUserImage = null;
			}
			mCardListener = null;

		} catch (Exception e) {}
	}

	/**
	 * Package-level static accessors let other classes in arel trigger the save action, relayout
	 * or revalidate a card, and read its buttons and card listener.
	 */
	static void performSaveClick(TakePictureCard card) {
		card.onSaveClick();
	}

	static MessengerButton getSaveButton(TakePictureCard card) {
		return card.btnSave;
	}

	static MessengerButton getCancelButton(TakePictureCard card) {
		return card.btnCancel;
	}

	static void resizeCard(TakePictureCard card) {
		card.resize();
	}

	static void validateCardTree(TakePictureCard card) {
		card.validateTree();
	}

	static Refreshable getCardListener(TakePictureCard card) {
		return card.mCardListener;
	}

}
