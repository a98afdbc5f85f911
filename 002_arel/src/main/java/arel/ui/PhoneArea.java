/*
 * Builds and runs a phone dialer panel. A 234-pixel-wide phone image holds a region combo, a
 * number field and a twelve-key pad, plus save, erase and call buttons and two toggles that swap
 * the pad for a phone book list or a call history list; the save button swaps it for a save form.
 * Key presses insert characters and play tones, and changing the region combo rewrites the
 * number's prefix. The call button runs the text through NormalizeNumberRaw, records a history
 * entry in the Registry and asks the main frame to place the call. mCurrentPanelView picks the
 * layout resize applies, isEnteredNumber says whether the field holds user input or the prompt,
 * and mSelectedInfo holds the entry a call reuses. Listener classes reach the private handlers
 * through the bridge methods near the end, and a static string table supplies prompts, translation
 * keys and fallback texts.
 */
package arel.ui;

import arel.FavoritesBar;
import arel.MessageBox;
import arel.SeeUApplication;
import arel.UserPackage;
import arel.UsageTracker;
import arel.PhoneNumberValidator;
import arel.LocaleRegistry;
import arel.CallUtils;
import arel.ContactEntry;
import arel.LanguageManager;
import arel.LanguageListener;
import arel.UserPackageListener;
import arel.ImageResources;
import arel.ImageLoader;
import arel.ImageRegistry;
import arel.registry.PhoneEnum;
import arel.registry.Registry;

import arel.registry.HistoryPhoneEntryInfo;
import arel.registry.PhoneEntryInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.text.Document;

/**
 * LanguageListener is served by changeLanguage and UserPackageListener by userPackageUpdated; the
 * constructor registers this panel with UserPackage for the latter.
 */
public class PhoneArea extends JPanel implements LanguageListener, PhoneEnum, UserPackageListener {

	/**
	 * Each digit has two codes. The NUMBER_ values are the ones onButtonClicked switches on and
	 * the keypad passes, while playButtonClicked also accepts the matching NUMBER_KEYBOARD_ value,
	 * so either code of a digit yields the same tone.
	 */
	private final int NUMBER_0 = 96;
	private final int NUMBER_KEYBOARD_0 = 48;
	private final int NUMBER_1 = 97;
	private final int NUMBER_KEYBOARD_1 = 49;
	private final int NUMBER_2 = 98;
	private final int NUMBER_KEYBOARD_2 = 50;
	private final int NUMBER_3 = 99;
	private final int NUMBER_KEYBOARD_3 = 51;
	private final int NUMBER_4 = 100;
	private final int NUMBER_KEYBOARD_4 = 52;
	private final int NUMBER_5 = 101;
	private final int NUMBER_KEYBOARD_5 = 53;
	private final int NUMBER_6 = 102;
	private final int NUMBER_KEYBOARD_6 = 54;
	private final int NUMBER_7 = 103;
	private final int NUMBER_KEYBOARD_7 = 55;
	private final int NUMBER_8 = 104;
	private final int NUMBER_KEYBOARD_8 = 56;
	private final int NUMBER_9 = 105;
	private final int NUMBER_KEYBOARD_9 = 57;

	/**
	 * These two codes act as the command values of the asterisk and sulamit keys in
	 * onButtonClicked and playButtonClicked; they are kept apart from both digit ranges so every
	 * switch case stays distinct.
	 */
	private final int NUMBER_ASTERISK = 156;
	private final int NUMBER_SULAMIT = 151;

	/**
	 * One calendar is shared by every instance. Callers set it to the current time and then read
	 * getTime to stamp new or reused history entries, so the set-then-read pair must stay
	 * together.
	 */
	private static Calendar mCalendar = new GregorianCalendar();

	/***
	 * Images *
	 ***/

	protected static Image mCaptionRight = null;

	protected static Image mCaptionLeft = null;

	protected static Image mCaptionCenter = null;

	protected static Color mBorderColor = new Color(0x79, 0x79, 0x79);

	protected static Color mCompBackground = new Color(0x3f, 0x3f, 0x3f);

	protected static Color mLabelForeground = new Color(0xeb, 0xff, 0xff);

	protected static Color mPanelBorderColor = new Color(0x71, 0x71, 0x71);

	protected static ImageIcon mPBookDialerType = null;

	protected static ImageIcon mSavedDialerType = null;

	protected static ImageIcon mPlanDetailsType = null;

	protected static ImageIcon mHistoryDialerType = null;

	protected static ImageIcon mPBookDialerTitle = null;

	protected static ImageIcon mSavedDialerTitle = null;

	protected static ImageIcon mHistoryDialerTitle = null;

	protected static ImageIcon mCallingDialerTitle = null;

	protected static ImageIcon mPhoneOutImg = null;

	protected static ImageIcon mPhoneNoOutImg = null;

	static {
		// Loads the shared dialer icons once for the class. Any failure is swallowed, so an icon
		// whose resource is missing stays null and the label that shows it appears blank.
		try {
			BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.PHONE_DIALER_TYPES));
			if (img != null) {
				// The type strip is cut into 20x20 tiles from left to right: x=0 is the phone book
				// icon, x=20 the history icon and x=40 the saved icon. They are shown in
				// mPhoneDialerType by the matching view handlers.
				mPBookDialerType = new ImageIcon(img.getSubimage(0, 0, 20, 20));
				mHistoryDialerType = new ImageIcon(img.getSubimage(20, 0, 20, 20));
				mSavedDialerType = new ImageIcon(img.getSubimage(40, 0, 20, 20));
			}
			img = null;

			img = ImageIO.read(ImageResources.getResource(ImageResources.PHONE_DIALER_TITLES));
			if (img != null) {
				// The title strip uses 22-pixel-wide tiles at x=0, 22, 44 and 66, so a fourth tile
				// (calling) follows the three that mirror the type strip.
				mPBookDialerTitle = new ImageIcon(img.getSubimage(0, 0, 22, 20));
				mHistoryDialerTitle = new ImageIcon(img.getSubimage(22, 0, 22, 20));
				mSavedDialerTitle = new ImageIcon(img.getSubimage(44, 0, 22, 20));
				mCallingDialerTitle = new ImageIcon(img.getSubimage(66, 0, 22, 20));
			}
			img = null;

			mPhoneOutImg = ImageResources.getIcon(ImageResources.PHONE_OUT);
			mPhoneNoOutImg = ImageResources.getIcon(ImageResources.PHONE_NO_OUT);
		} catch (Exception ex) {
		}
	}

	/* * The Buttons * */
	private JButton btnNumber_1 = null;

	private JButton btnNumber_2 = null;

	private JButton btnNumber_3 = null;

	private JButton btnNumber_4 = null;

	private JButton btnNumber_5 = null;

	private JButton btnNumber_6 = null;

	private JButton btnNumber_7 = null;

	private JButton btnNumber_8 = null;

	private JButton btnNumber_9 = null;

	private JButton btnNumber_0 = null;

	private JButton btnSulamit = null;

	private JButton btnAsterisk = null;

	private JButton btnSave = null;

	private JButton btnErase = null;

	private JToggleButton btnPhoneBook = null;

	private JButton btnCall = null;

	private JToggleButton btnHistory = null;

	private JPanel mPhone = null;

	private RCountriesPhoneComboBox cmbRegionCode = null;

	private JLabel mPhoneScreen = null;

	private MessengerTextField mPhoneNumberField = null;

	private JLabel mPhoneType = null;

	private JLabel mPhoneDialerType = null;

	private JLabel mPhoneOwnerName = null;

	private Image mPhoneTopImage = null;

	private Image mPhoneBottomImage = null;

	private Image mAppMeguiraBottom = null;

	private Image mPhoneScreenImage = null;

	/**
	 * False while the field shows the translated prompt set by clearPhoneArea. The first key press
	 * then wipes the field instead of appending, and onRegionCodeChanged only records the new code
	 * instead of rewriting the text.
	 */
	private boolean isEnteredNumber = false;

	private JPanel mNumbersPanel = null;

	private PhoneBalanceTime lblPhoneBalanceLimit = null;

	private MessengerLabel lblBuyOption = null;

	/**
	 * Selects which lower section is shown and how resize lays it out: 0 is the keypad, 1 the save
	 * form, 2 the phone book list and 3 the history list.
	 */
	private short mCurrentPanelView = 0;

	private PhoneArea$PhoneSavePanel mPhoneSavePanel = null;

	private PhoneArea$PhoneBookPanel mPhoneBookPanel = null;

	private PhoneArea$PhoneHistoryPanel mPhoneHistoryPanel = null;

	/**
	 * Entry tied to the number now in the field, set when a phone book or history entry is picked
	 * or a number is saved. onCallClicked reuses it as the history record, and onRegionCodeChanged
	 * rebuilds the field from its stored phone.
	 */
	private HistoryPhoneEntryInfo mSelectedInfo = null;

	/**
	 * Region code that onRegionCodeChanged expects at the start of the field, so it can swap the
	 * old code for the new one. It starts from table entry 4 and is updated on every region change
	 * and by setCountryCombo.
	 */
	private String mPastRegionCode = decryptedStrings[4];

	private short mRosterType = 0;

	private String mPastSelectedRegionCode = null;

	private JLabel lblCreditsIcon = null;
	/**
	 * userPackageUpdated swaps between these two icons: the out icon for a zero credit balance and
	 * the normal one otherwise.
	 */
	private ImageIcon icPhoneCredits = ImageResources.getIcon(ImageResources.PHONE_CREDITS);
	private ImageIcon icPhoneCreditsOut = ImageResources.getIcon(ImageResources.PHONE_CREDITS_OUT);

	private MessengerLabel lblRates = null;

	private JLabel lblCredits = null;

	private JLabel lblSeparator = null;

	/**
	 * Creates the phone area for the given roster type.
	 */
	public PhoneArea(short rosterType) {
		// Everything is built inside one try, so an exception part-way leaves later components
		// null; the methods below guard their own work with their own try blocks.
		try {
			mRosterType = rosterType;

			// With a null layout nothing is positioned by a layout manager, so every child is
			// placed by resize; the resize listener added next keeps that layout in step with the
			// panel size.
			setLayout(null);
			setBackground(Color.BLACK);
			addComponentListener(new PhoneAreaResizeListener(this));

			mPhoneTopImage = ImageResources.getImage(ImageResources.PHONE_TOP);
			mPhoneBottomImage = ImageResources.getImage(ImageResources.PHONE_BOTTOM);
			mAppMeguiraBottom = ImageResources.getImage(ImageResources.APP_BOTTOM);

			// mPhone is the fixed 234x312 phone body that paints the phone images through the
			// area; all controls except the digits are added to it directly.
			mPhone = new ImagePanel(this, null);
			mPhone.setOpaque(false);
			mPhone.setSize(234, 312);
			add(mPhone);

			mNumbersPanel = new FocusablePanel(this, null);
			mNumbersPanel.setOpaque(false);
			mNumbersPanel.setSize(234, 116);
			mPhone.add(mNumbersPanel);

			// All twelve pad keys share this 50x28 size; resize spaces them 53 pixels apart across
			// and 28 down, leaving a 3-pixel gap between columns.
			Dimension dimSize = new Dimension(50, 28);

			btnNumber_0 = new JButton();
			btnNumber_0.setPreferredSize(dimSize);
			btnNumber_0.setSize(dimSize);
			btnNumber_0.addActionListener(new PhoneAreaActionListener6(this));
			btnNumber_0.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_0)));
			mNumbersPanel.add(btnNumber_0);

			btnNumber_1 = new JButton();
			btnNumber_1.setPreferredSize(dimSize);
			btnNumber_1.setSize(dimSize);
			btnNumber_1.addActionListener(new PhoneAreaKeyAction(this));
			btnNumber_1.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_1)));
			mNumbersPanel.add(btnNumber_1);

			btnNumber_2 = new JButton();
			btnNumber_2.setPreferredSize(dimSize);
			btnNumber_2.setSize(dimSize);
			btnNumber_2.addActionListener(new PhoneAreaAction(this));
			btnNumber_2.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_2)));
			mNumbersPanel.add(btnNumber_2);

			btnNumber_3 = new JButton();
			btnNumber_3.setPreferredSize(dimSize);
			btnNumber_3.setSize(dimSize);
			btnNumber_3.addActionListener(new PhoneAreaActionListener7(this));
			btnNumber_3.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_3)));
			mNumbersPanel.add(btnNumber_3);

			btnNumber_4 = new JButton();
			btnNumber_4.setPreferredSize(dimSize);
			btnNumber_4.setSize(dimSize);
			btnNumber_4.addActionListener(new PhoneAreaCloseListener(this));
			btnNumber_4.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_4)));
			mNumbersPanel.add(btnNumber_4);

			btnNumber_5 = new JButton();
			btnNumber_5.setPreferredSize(dimSize);
			btnNumber_5.setSize(dimSize);
			btnNumber_5.addActionListener(new PhoneAreaMobileListener(this));
			btnNumber_5.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_5)));
			mNumbersPanel.add(btnNumber_5);

			btnNumber_6 = new JButton();
			btnNumber_6.setPreferredSize(dimSize);
			btnNumber_6.setSize(dimSize);
			btnNumber_6.addActionListener(new PhoneAreaOpenListener(this));
			btnNumber_6.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_6)));
			mNumbersPanel.add(btnNumber_6);

			btnNumber_7 = new JButton();
			btnNumber_7.setPreferredSize(dimSize);
			btnNumber_7.setSize(dimSize);
			btnNumber_7.addActionListener(new PhoneAreaOpenListener2(this));
			btnNumber_7.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_7)));
			mNumbersPanel.add(btnNumber_7);

			btnNumber_8 = new JButton();
			btnNumber_8.setPreferredSize(dimSize);
			btnNumber_8.setSize(dimSize);
			btnNumber_8.addActionListener(new PhoneAreaActionListener(this));
			btnNumber_8.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_8)));
			mNumbersPanel.add(btnNumber_8);

			btnNumber_9 = new JButton();
			btnNumber_9.setPreferredSize(dimSize);
			btnNumber_9.setSize(dimSize);
			btnNumber_9.addActionListener(new PhoneAreaCommandListener105(this));
			btnNumber_9.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_9)));
			mNumbersPanel.add(btnNumber_9);

			btnAsterisk = new JButton();
			btnAsterisk.setPreferredSize(dimSize);
			btnAsterisk.setSize(dimSize);
			btnAsterisk.addActionListener(new PhoneAreaCommandListener156(this));
			btnAsterisk.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_ASTERISK)));
			mNumbersPanel.add(btnAsterisk);

			btnSulamit = new JButton();
			btnSulamit.setPreferredSize(dimSize);
			btnSulamit.setSize(dimSize);
			btnSulamit.addActionListener(new PhoneAreaCommandListener151(this));
			btnSulamit.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_SULAMIT)));
			mNumbersPanel.add(btnSulamit);

			btnSave = new ToolTipButton(this);
			btnSave.setSize(52, 36);
			btnSave.addActionListener(new PhoneAreaActionListener2(this));
			btnSave.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_SAVE)));

			mPhone.add(btnSave);
			// Save, erase and call start disabled because the field first holds the prompt;
			// onButtonClicked and the entry-loading methods enable them once real text is present.
			btnSave.setEnabled(false);

			btnErase = new ToolTipButtonB(this);
			btnErase.setSize(52, 36);
			btnErase.addActionListener(new PhoneAreaActionListener3(this));
			btnErase.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_ERASE)));
			mPhone.add(btnErase);
			btnErase.setEnabled(false);

			btnPhoneBook = new ToolTipToggle(this);
			btnPhoneBook.setSize(55, 35);
			btnPhoneBook.addActionListener(new PhoneAreaPhoneBookListener(this));
			btnPhoneBook.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_PHONE_BOOK)));
			mPhone.add(btnPhoneBook);

			btnHistory = new ToolTipToggleB(this);
			btnHistory.setSize(55, 35);
			btnHistory.addActionListener(new PhoneAreaActionListener4(this));
			btnHistory.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_HISTORY)));
			mPhone.add(btnHistory);

			btnCall = new ToolTipButtonC(this);
			btnCall.setSize(47, 47);
			btnCall.addActionListener(new PhoneAreaActionListener5(this));
			btnCall.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_CALL)));
			mPhone.add(btnCall);
			btnCall.setEnabled(false);

			cmbRegionCode = new RCountriesPhoneComboBox(false);
			cmbRegionCode.addActionListener(new PhoneAreaClearListener(this));
			mPhone.add(cmbRegionCode);

			mPhoneScreenImage = ImageResources.getImage(ImageResources.PHONE_SCREEN);

			mPhoneScreen = new ImageLabel(this);
			mPhoneScreen.setLayout(null);
			mPhoneScreen.setSize(212, 58);
			mPhone.add(mPhoneScreen);

			// The field is built with its prompt text (entry 0) and the translation key for that
			// prompt (entry 2) under this area's application key, matching what clearPhoneArea
			// restores later.
			mPhoneNumberField = new LimitedTextField(this, decryptedStrings[0], decryptedStrings[2], getApplicationKey());

			// The document, key and focus listeners are all built around this area and reach its
			// private state through the bridge methods at the end of the class.
			mPhoneNumberField.getDocument().addDocumentListener(new PhoneAreaDocumentListener(this));
			mPhoneNumberField.addKeyListener(new PhoneAreaKeyAdapter(this));
			mPhoneNumberField.addFocusListener(new PhoneAreaFocusHandler(this));
			mPhoneNumberField.setCaretColor(Theme.PHONE_CARET_COLOR);
			mPhoneNumberField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK, 1), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
			mPhoneNumberField.setBackground(Theme.PHONE_FIELD_BACKGROUND);
			mPhoneNumberField.setForeground(Theme.PHONE_FIELD_FOREGROUND);
			mPhoneNumberField.setFont(Theme.PHONE_FIELD_FONT);

			mPhoneScreen.add(mPhoneNumberField);

			mPhoneType = new JLabel();
			mPhoneScreen.add(mPhoneType);
			mPhoneType.setVisible(false);

			mPhoneDialerType = new JLabel();
			mPhoneScreen.add(mPhoneDialerType);
			mPhoneDialerType.setVisible(false);

			mPhoneOwnerName = new JLabel();
			mPhoneOwnerName.setForeground(Color.BLACK);
			mPhoneOwnerName.setFont(Theme.SMALL_FONT);

			mPhoneScreen.add(mPhoneOwnerName);
			mPhoneOwnerName.setVisible(false);

			lblCreditsIcon = new JLabel();

			mPhone.add(lblCreditsIcon);

			lblCredits = new JLabel();
			lblCredits.setForeground(Color.WHITE);
			lblCredits.setFont(Theme.SMALL_FONT);

			mPhone.add(lblCredits);

			lblSeparator = new JLabel(new ImageIcon(ImageResources.getResource(ImageResources.SEPARATOR)));
			lblSeparator.setSize(3, 16);
			lblSeparator.setFocusable(false);
			lblSeparator.setEnabled(true);

			mPhone.add(lblSeparator);

			// The rates link and the buy label both take a display text and a translation key
			// under the application key, so changeLanguage-driven retranslation can refresh them.
			lblRates = new UnderlinedLabel(this, decryptedStrings[5], decryptedStrings[6], getApplicationKey());
			lblRates.setForeground(Theme.LINK_COLOR);
			lblRates.setFont(Theme.SMALL_FONT);

			mPhone.add(lblRates);
			lblRates.addMouseListener(new PhoneAreaMouseListener(this));

			lblPhoneBalanceLimit = new PhoneBalanceTime(false);

			mPhone.add(lblPhoneBalanceLimit);
			lblPhoneBalanceLimit.setVisible(false);

			lblBuyOption = new LineLabel(this);

			lblBuyOption.setText(decryptedStrings[1]);
			lblBuyOption.setTextKey(decryptedStrings[3], getApplicationKey());

			mPhone.add(lblBuyOption);
			lblBuyOption.addMouseListener(new PhoneAreaBuyOptionListener(this));
			lblBuyOption.setVisible(false);

			// The three alternative views are created once and only hidden or shown afterwards;
			// the book and history panels receive this area twice, once as owner and once as the
			// target for dial and select calls.
			mPhoneSavePanel = new PhoneArea$PhoneSavePanel(this);

			mPhone.add(mPhoneSavePanel);
			mPhoneSavePanel.setVisible(false);

			mPhoneBookPanel = new PhoneArea$PhoneBookPanel(this, this);

			mPhone.add(mPhoneBookPanel);
			mPhoneBookPanel.setVisible(false);

			mPhoneHistoryPanel = new PhoneArea$PhoneHistoryPanel(this, this);

			mPhone.add(mPhoneHistoryPanel);
			mPhoneHistoryPanel.setVisible(false);

			// resize must run after every child exists, since it positions them all; the tooltip
			// texts and the first credit display follow once the layout is in place.
			resize();

			updateToolTips();

			// Registers for package updates and then calls the handler once, so the credit label
			// is filled at construction instead of waiting for the first change.
			UserPackage.addUpdatePackageListener(this);
			userPackageUpdated();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds the credit label from the package's total balance; with no package yet it returns
	 * and leaves the label untouched.
	 */
	public void userPackageUpdated() {
		try {
			String strCredits = "";
			UserPackage pkg = UserPackage.getPackage();
			if (pkg == null)
				return;

			double amount = pkg.getCreditTotalBalance();
			// Cents are taken as (int)(amount*100), which truncates toward zero. The text is built
			// from the integer part, then the tenths digit and then the hundredths digit: for
			// 12.34 the pieces appended are 12, 3 and 4.
			strCredits += "" + (int) (amount * 100) / 100;

			int amount_minus_1 = (int) (amount * 100) / 10;

			amount_minus_1 %= 10;
			strCredits += "" + amount_minus_1;

			amount_minus_1 = (int) (amount * 100) % 10;
			strCredits += "" + amount_minus_1;

			lblCredits.setText(strCredits);
			lblCredits.setVisible(true);

			// Only an exact zero balance switches to the out icon and red text; any other value,
			// including a negative one, keeps the normal icon and white text.
			if (amount == 0) {
				lblCreditsIcon.setIcon(icPhoneCreditsOut);
				lblCredits.setForeground(Color.RED);
			} else {
				lblCreditsIcon.setIcon(icPhoneCredits);
				lblCredits.setForeground(Color.WHITE);
			}

			// The label width can change with the number of digits, so the layout is redone after
			// every update.
			resize();
		} catch (Exception e) {

		}
	}

	/**
	 * The setting changed here belongs to the shared ToolTipManager, so it affects tooltips across
	 * the whole application. Inside a FavoritesBar window tooltips use heavyweight popups, in
	 * JRFrame or JFrame windows lightweight ones, and any other window or no window leaves the
	 * setting as it was.
	 */
	private void updateToolTipManager() {
		try {
			Window win = SwingUtilities.windowForComponent(this);
			if (win == null)
				return;

			if (win instanceof FavoritesBar) {
				ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
			} else if (win instanceof JRFrame || win instanceof JFrame) {
				ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
			}
		} catch (Exception ignored) {

		}
	}

	/**
	 * Hand cursor while the pointer is over a link label; onLinkExited restores the default. Both
	 * are reached through the static bridges used by the link mouse listener.
	 */
	private void onLinkEntered() {
		try {
			setCursor(Theme.HAND_CURSOR);
		} catch (Exception ignored) {

		}
	}

	private void onLinkExited() {
		try {
			setCursor(Theme.DEFAULT_CURSOR);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Opens the package's rates address in the system browser. A missing address returns quietly,
	 * and a missing package ends in an exception that the catch drops.
	 */
	private void onRatesClicked() {
		try {
			UserPackage pkgInfo = UserPackage.getPackage();

			String ratesURL = pkgInfo.getBuycreditRates();
			if (ratesURL == null) {
				return;
			}

			browserlauncher.BrowserLauncher.openURL(ratesURL);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Delegates to the main frame's buy screen; if there is no main frame the resulting exception
	 * is dropped, so the click does nothing.
	 */
	private void onBuyOptionClicked() {
		try {
			SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();

			mainFrame.showBuyPhoneBilling();
		} catch (Exception ignored) {

		}
	}

	/**
	 * Syncs the region combo to a number that arrives from elsewhere. When the number has more
	 * than one non-blank character, the combo picks a country from the number and its code,
	 * normalized as elsewhere, becomes mPastRegionCode so the next region change can swap it out.
	 */
	public void setCountryCombo(String phoneNumber) {
		try {
			if (phoneNumber.startsWith("")) {
				if (phoneNumber.trim().length() > 1) {
					cmbRegionCode.setSelectedCountryByPhoneNumber(phoneNumber);

					Object obj = cmbRegionCode.getSelectedItem();
					if (obj != null && obj instanceof ContactEntry) {
						mPastRegionCode = ((ContactEntry) obj).extra;
						mPastRegionCode = mPastRegionCode.replace("", "");
						mPastRegionCode = mPastRegionCode.replace("", "");
					}
					return;
				}
			}

			// Reached only when the first branch did not return; it can forget the last chosen
			// region code.
			if (phoneNumber.startsWith("")) {
				mPastSelectedRegionCode = null;
			}
		} catch (Exception ignored) {

		}

	}

	/**
	 * Show error message box.
	 *
	 * @param iError
	 *            The error type
	 * @param key
	 *            The application key used for translation
	 */
	public static void displayCallErrorMessage(int iError, String key) {
		try {
			String sMessage = null;
			String sTitle = null;

			sMessage = LanguageManager.getInstance().translate(decryptedStrings[32], key);
			if (sMessage == null || sMessage.trim().length() == 0) {
				sMessage = decryptedStrings[30];
			}

			switch (iError) {
			case 2:
				sTitle = LanguageManager.getInstance().translate(decryptedStrings[29], key);
				if (sTitle == null || sTitle.trim().length() == 0) {
					sTitle = decryptedStrings[34];
				}
				break;
			case 1:
				sTitle = LanguageManager.getInstance().translate(decryptedStrings[33], key);
				if (sTitle == null || sTitle.trim().length() == 0) {
					sTitle = decryptedStrings[31];
				}
				break;
			default:
				return;
			}

			// Passing a null owner frame makes the box independent of this panel, so it can be
			// shown from the static path.
			MessageBox.showMessageBox((JRFrame) null, sMessage, sTitle, ImageLoader.getInstance().getTile9Image(), ImageRegistry.getInstance().getIconCell5(), (short) 0, (short) 1);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Replaces exactly one character: ("abc", 1, "7") gives "a7c". pos must lie between 0 and
	 * length-1, otherwise the second substring throws.
	 */
	public static String replaceStringAt(String text, int pos, String replaceString) {
		return text.substring(0, pos) + replaceString + text.substring(pos + 1);
	}

	/**
	 * Normalize the number.
	 *
	 * @param sPhoneNumber
	 *            The number to normalize
	 * @param currentEntry
	 *            The selected country entry
	 * @return The normalized number
	 */
	public static String NormalizeNumberRaw(String sPhoneNumber, ContactEntry currentEntry, String key, boolean isServerSide) {
		try {
			if (sPhoneNumber == null || sPhoneNumber.length() == 0) {
				displayCallErrorMessage(1, key);
				return null;
			}

			String strCountry = currentEntry.extra;

			// normalize the country code
			strCountry = strCountry.replace("", "");
			strCountry = strCountry.replace("", "");

			// strSelectedPrefix is the code without its first character; it is the form the credit
			// check and the later trunk-digit test compare against.
			String strSelectedPrefix = "";
			boolean hasPrefix = false;

			String number_dest = sPhoneNumber;
			if (strCountry != null) {
				hasPrefix = strCountry.startsWith("");
				if (hasPrefix) {
					strSelectedPrefix = strCountry.substring(1, strCountry.length());
				}
			}
			// The prefix test result is overwritten here: from this point hasPrefix means the
			// entry is enabled for calling, and only a disabled entry goes through the credit
			// checks below.
			hasPrefix = currentEntry.selected;

			if (!hasPrefix) {
				// A disabled region may still be dialled with credit. A balance above zero defers
				// to the package's per-country rule, while a zero or negative balance always fails
				// with error 2.
				double amount = UserPackage.getPackage().getCreditTotalBalance();
				if (amount > 0) {
					hasPrefix = UserPackage.getPackage().isAllowCreditCallToCountry(strSelectedPrefix);
					if (!hasPrefix) {
						displayCallErrorMessage(2, key);
						return null;
					}
				} else {
					displayCallErrorMessage(2, key);
					return null;
				}
			}

			// The country code is cut from the front so it is not counted twice when the code is
			// prepended again at the end.
			hasPrefix = number_dest.startsWith("");
			if (hasPrefix && number_dest.startsWith(strCountry)) {
				// remove the country code from the phone number.
				number_dest = number_dest.substring(strCountry.length(), number_dest.length());
			}

			// A single leftover character ends the call quietly, without an error box, unlike the
			// other rejections.
			if (number_dest.trim().length() == 1 && number_dest.compareTo("") == 0) {
				return null;
			}

			// The text is lowercased before cleanup, so the character lookup below works on the
			// lowercase form of any letters typed.
			number_dest = number_dest.toLowerCase().trim().replace("", "");
			number_dest = number_dest.replace("", "");
			number_dest = number_dest.replace(" ", "");
			number_dest = number_dest.replace("", "");
			number_dest = number_dest.replace("", "");

			// Length is measured after all removals: "1234" is rejected with error 1 while "12345"
			// goes on.
			int iLen = number_dest.trim().length();
			if (iLen < 5) {
				// numbers shorter than 5 chars are rejected.
				displayCallErrorMessage(1, key);
				return null;
			}

			// Characters found in the lookup table are replaced by their
			// table index digit; '#' and '*' are kept, anything else is an error.
			for (int i = 0; i < number_dest.length(); i++) {
				char ch = number_dest.charAt(i);
				if (Character.isDigit(ch)) {
					continue;
				}

				String[] crescoNumbers = new String[9];
				crescoNumbers[0] = "";
				crescoNumbers[1] = decryptedStrings[12];
				crescoNumbers[2] = decryptedStrings[7];
				crescoNumbers[3] = decryptedStrings[15];
				crescoNumbers[4] = decryptedStrings[11];
				crescoNumbers[5] = decryptedStrings[14];
				crescoNumbers[6] = decryptedStrings[10];
				crescoNumbers[7] = decryptedStrings[8];
				crescoNumbers[8] = decryptedStrings[9];

				int crescoNumber = 0;
				// The first table entry j holding the character wins, and the character becomes
				// the digit j+1: a match in entry 0 gives '1', in entry 1 gives '2'.
				for (int j = 0; j < crescoNumbers.length; j++) {
					int index = crescoNumbers[j].indexOf(ch);
					if (index > -1) {
						number_dest = replaceStringAt(number_dest, i, String.valueOf(j + 1));
						crescoNumber = 1;
						break;
					}
				}

				if (crescoNumber == 0) {
					if (ch == '#' || ch == '*') {
						crescoNumber = 1;
					}

					if (crescoNumber == 0) {
						displayCallErrorMessage(1, key);
						return null;
					}
				}
			}

			// number_src keeps the cleaned number before the leading-character strip below, so the
			// server-side form can be returned without that strip.
			String number_src = number_dest;
			if (strSelectedPrefix != null && strSelectedPrefix.compareToIgnoreCase(decryptedStrings[13]) != 0) {
				if (number_dest.startsWith("")) {
					number_dest = number_dest.substring(1, number_dest.length());
				}
			}

			String country_code = currentEntry.extra;

			// normalize the country code
			country_code = country_code.replace("", "");
			country_code = country_code.replace("", "");
			String client_number = country_code + number_dest;

			// Only the fallback and default regions are validated here. For the default region the
			// code plus number must total exactly 12 characters; with a 3-character code, that
			// means a 9-character local part.
			if (currentEntry.extra.equals(LocaleRegistry.fallbackEntry.extra) || currentEntry.extra.equals(LocaleRegistry.defaultEntry.extra)) {
				if (!PhoneNumberValidator.getInstance().isValidNumber(client_number)) {
					displayCallErrorMessage(1, key);
					return null;
				}

				if (currentEntry.extra.equals(LocaleRegistry.defaultEntry.extra) && client_number.length() != 12) {
					displayCallErrorMessage(1, key);
					return null;
				}
			}

			// A server-side caller gets the number as it was before the leading-character strip,
			// still prefixed by the country code.
			if (isServerSide) {
				number_dest = number_src;
			}

			return country_code + number_dest;
		} catch (Exception ex) {
			displayCallErrorMessage(1, key);
		}
		return null;
	}

	/**
	 * Occurred when the user click on one of the numbers.
	 *
	 * @param command
	 *            The number key
	 */
	private void onButtonClicked(int command) {
		try {
			String text = "";
			if (!isEnteredNumber) {
				mPhoneNumberField.setText("");
				mPhoneNumberField.setTextKey(null, null);
				isEnteredNumber = true;
			} else {
				text = mPhoneNumberField.getText();
			}

			// Only a non-blank selection is replaced; an all-space selection is ignored and the
			// character is inserted at the caret instead.
			boolean replaceSelection = false;
			String selection = mPhoneNumberField.getSelectedText();
			if (selection != null && selection.trim().length() != 0) {
				replaceSelection = true;
			}

			String strButton = null;
			// Only the twelve NUMBER_ codes set strButton and play a tone; a NUMBER_KEYBOARD_ code
			// matches no case here.
			switch (command) {
			case NUMBER_1:
				playButtonClicked(NUMBER_1);
				strButton = "";
				break;
			case NUMBER_2:
				playButtonClicked(NUMBER_2);
				strButton = "";
				break;
			case NUMBER_3:
				playButtonClicked(NUMBER_3);
				strButton = "";
				break;
			case NUMBER_4:
				playButtonClicked(NUMBER_4);
				strButton = "";
				break;
			case NUMBER_5:
				playButtonClicked(NUMBER_5);
				strButton = "";
				break;
			case NUMBER_6:
				playButtonClicked(NUMBER_6);
				strButton = "";
				break;
			case NUMBER_7:
				playButtonClicked(NUMBER_7);
				strButton = "";
				break;
			case NUMBER_8:
				playButtonClicked(NUMBER_8);
				strButton = "";
				break;
			case NUMBER_9:
				playButtonClicked(NUMBER_9);
				strButton = "";
				break;
			case NUMBER_0:
				playButtonClicked(NUMBER_0);
				strButton = "";
				break;
			case NUMBER_ASTERISK:
				playButtonClicked(NUMBER_ASTERISK);
				strButton = "";
				break;
			case NUMBER_SULAMIT:
				playButtonClicked(NUMBER_SULAMIT);
				strButton = "";
				break;
			}

			if (replaceSelection) {
				mPhoneNumberField.replaceSelection(strButton);
			} else {
				Document doc = mPhoneNumberField.getDocument();
				if (doc != null) {
					// The caret is clamped to the document length (a negative caret also means the
					// end), so insertString never receives an offset past the text.
					int caretPos = mPhoneNumberField.getCaretPosition();
					if (caretPos < 0) {
						caretPos = doc.getLength();
					} else {
						if (caretPos > doc.getLength()) {
							caretPos = doc.getLength();
						}
					}
					doc.insertString(caretPos, strButton, null);
				} else {
					text += strButton;
					mPhoneNumberField.setText(text);
				}
			}

			// The three buttons follow the field: blank text, including text of spaces only,
			// disables call, save and erase together, and any other text enables all three.
			if (mPhoneNumberField.getText().trim().length() == 0) {
				btnCall.setEnabled(false);
				btnSave.setEnabled(false);
				btnErase.setEnabled(false);
			} else {
				btnCall.setEnabled(true);
				btnSave.setEnabled(true);
				btnErase.setEnabled(true);
			}
		} catch (Exception ignored) {

		}
	}

	/**
	 * Play the dtmf.
	 *
	 * @param dtmfChar
	 *            The dtmf to play
	 */
	private void playButtonClicked(int dtmfChar) {
		try {
			switch (dtmfChar) {
			case NUMBER_KEYBOARD_0:
			case NUMBER_0:
				dtmfChar = 20;
				break;
			case NUMBER_KEYBOARD_1:
			case NUMBER_1:
				dtmfChar = 21;
				break;
			case NUMBER_KEYBOARD_2:
			case NUMBER_2:
				dtmfChar = 22;
				break;
			case NUMBER_KEYBOARD_3:
			case NUMBER_3:
				dtmfChar = 23;
				break;
			case NUMBER_KEYBOARD_4:
			case NUMBER_4:
				dtmfChar = 24;
				break;
			case NUMBER_KEYBOARD_5:
			case NUMBER_5:
				dtmfChar = 25;
				break;
			case NUMBER_KEYBOARD_6:
			case NUMBER_6:
				dtmfChar = 26;
				break;
			case NUMBER_KEYBOARD_7:
			case NUMBER_7:
				dtmfChar = 27;
				break;
			case NUMBER_KEYBOARD_8:
			case NUMBER_8:
				dtmfChar = 28;
				break;
			case NUMBER_KEYBOARD_9:
			case NUMBER_9:
				dtmfChar = 29;
				break;
			case NUMBER_ASTERISK:
				dtmfChar = 30;
				break;
			case NUMBER_SULAMIT:
				dtmfChar = 31;
				break;
			default:
				return;
			}

			CallUtils.playDtmf((byte) dtmfChar);
		} catch (Exception ex) {
		}
	}

	/**
	 * Save button has been clicked.
	 */
	private void onSaveClicked() {
		// The saved-type icon goes at x=8, and the phone-type and owner labels move 20 pixels
		// right to make room for it; the keypad views put them back at x=8 and x=28.
		try {
			mPhoneDialerType.setIcon(mSavedDialerType);
			mPhoneDialerType.setBounds(8, 36, 20, 20);
			mPhoneType.setBounds(28, 36, 20, 20);
			mPhoneOwnerName.setBounds(48, 36, 150, 20);

			mPhoneDialerType.setVisible(true);
			mPhoneBookPanel.setVisible(false);
			mPhoneHistoryPanel.setVisible(false);

			// The save form takes the field text as it stands, prompt or not; its outcome comes
			// back through savePhoneEntry.
			mPhoneSavePanel.setPhoneInfoToSave(mPhoneNumberField.getText());
			mPhoneSavePanel.setVisible(true);
			mCurrentPanelView = 1;

			// View 1 hides the keypad, and resize then places the save form where the keypad was.
			mNumbersPanel.setVisible(false);

			resize();
		} catch (Exception ex) {
		}
	}

	/**
	 * Erase button has been clicked.
	 */
	private void onEraseClicked() {
		// Clears the number and the owner display, then disables erase and save. btnCall,
		// mSelectedInfo and isEnteredNumber are not changed here.
		try {
			mPhoneNumberField.setText("");
			mPhoneNumberField.requestFocus(false);
			mPhoneType.setVisible(false);
			mPhoneOwnerName.setText("");
			mPhoneOwnerName.setVisible(false);
			btnErase.requestFocus();
			btnErase.setEnabled(false);
			btnSave.setEnabled(false);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Call button has been clicked.
	 */
	private void onCallClicked(boolean isPhoneBook) {
		try {
			if (btnCall.isEnabled()) {
				btnCall.setEnabled(false);
			} else {
				btnCall.setEnabled(true);
				return;
			}
			String raw_number = mPhoneNumberField.getText();

			// The combo's selected item must be a ContactEntry; any other item throws, and the
			// catch drops the call.
			ContactEntry entry = (ContactEntry) cmbRegionCode.getSelectedItem();

			String number_normalize = NormalizeNumberRaw(raw_number, entry, getApplicationKey(), false);
			if (number_normalize == null) {
				btnCall.setEnabled(true);
				return;
			}

			String extra = entry.extra;
			number_normalize.substring(extra.replace("", "").replace("", "").length(), number_normalize.length());

			mCalendar.setTimeInMillis(System.currentTimeMillis());

			HistoryPhoneEntryInfo addToHistoryPhonebook = null;
			// A picked entry is reused as the history record, with its date refreshed; dialling
			// from the phone book marks it as option 3, while other origins keep their option.
			if (mSelectedInfo != null) {
				mSelectedInfo.mDate = mCalendar.getTime();
				mSelectedInfo.mUserName = mSelectedInfo.mUserName;
				mSelectedInfo.mPhoneOption = (isPhoneBook) ? 3 : mSelectedInfo.mPhoneOption;
				mSelectedInfo.mPhone = mSelectedInfo.mPhone;
				mSelectedInfo.mRegion = mSelectedInfo.mRegion;
				mSelectedInfo.mRegionCode = mSelectedInfo.mRegionCode;
				addToHistoryPhonebook = mSelectedInfo;
			} else {
				// A number typed on the pad becomes a new record with no user name and option 3.
				// The country code is cut from the stored phone so history keeps the region and
				// the local number apart.
				addToHistoryPhonebook = new HistoryPhoneEntryInfo(mCalendar.getTime());
				addToHistoryPhonebook.mUserName = "";
				addToHistoryPhonebook.mPhoneOption = 3;

				addToHistoryPhonebook.mRegion = entry.value;
				addToHistoryPhonebook.mRegionCode = entry.extra;

				boolean isIntl = false;
				if (raw_number.startsWith("")) {
					isIntl = true;
				}

				String num = null;
				String code = entry.extra;
				code = code.replace("", "").replace("", "");

				if (isIntl && raw_number.startsWith(code)) {
					raw_number = raw_number.substring(code.length(), raw_number.length());
					num = raw_number;
				} else {
					num = raw_number;
				}

				addToHistoryPhonebook.mPhone = num;
			}

			// The history entry is saved before the call is requested, so it is recorded even if
			// placing the call fails.
			Registry registry = Registry.getRegistry();
			registry.saveToHistoryPhoneBook(addToHistoryPhonebook);

			SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();
			// The roster type is passed through, except for roster type 6: there a phone book call
			// keeps 6 and any other call is sent as 13.
			mainFrame.doPhoneCall(null, number_normalize, addToHistoryPhonebook.mUserName, (short) ((this.mRosterType == 6) ? ((isPhoneBook) ? mRosterType : 13) : mRosterType), (short) 3,
					false);
		} catch (Exception ignored) {
		} finally {
			btnCall.setEnabled(true);
		}
	}

	/**
	 * PhoneBook button has been clicked.
	 */
	private void onPhoneBookClicked() {
		// Toggles the phone book view. A second click while in view 2 returns to the keypad with
		// the labels at their keypad positions; otherwise the history and save views are hidden
		// and view 2 is shown with the book icon.
		try {
			btnHistory.getModel().setSelected(false);
			if (mCurrentPanelView == 2) {
				btnPhoneBook.getModel().setSelected(false);

				mCurrentPanelView = 0;

				mNumbersPanel.setVisible(true);

				mPhoneBookPanel.setVisible(false);
				mPhoneHistoryPanel.setVisible(false);

				mPhoneDialerType.setVisible(false);

				mPhoneType.setBounds(8, 36, 20, 20);
				mPhoneOwnerName.setBounds(28, 36, 150, 20);
			} else {
				if (mCurrentPanelView == 3) {
					mNumbersPanel.setVisible(false);
				}

				btnPhoneBook.getModel().setSelected(true);

				mCurrentPanelView = 2;

				mPhoneSavePanel.setVisible(false);

				mNumbersPanel.setVisible(false);

				mPhoneHistoryPanel.setVisible(false);
				mPhoneBookPanel.setVisible(true);
				mPhoneDialerType.setIcon(mPBookDialerType);
				mPhoneDialerType.setVisible(true);
				mPhoneDialerType.setBounds(8, 36, 20, 20);
				mPhoneType.setBounds(28, 36, 20, 20);
				mPhoneOwnerName.setBounds(48, 36, 150, 20);

				mPhoneBookPanel.repaint();
			}

			// View 2 stretches mPhone to the panel height, so the layout is redone on every
			// toggle.
			resize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * History button has been clicked.
	 */
	private void onHistoryClicked() {
		// Mirror of onPhoneBookClicked for view 3. The phone book toggle is always unselected
		// first, so at most one of the two toggles shows as pressed.
		try {
			btnPhoneBook.getModel().setSelected(false);

			if (mCurrentPanelView == 3) {
				btnHistory.getModel().setSelected(false);

				mCurrentPanelView = 0;

				mNumbersPanel.setVisible(true);

				mPhoneHistoryPanel.setVisible(false);

				mPhoneType.setBounds(8, 36, 20, 20);
				mPhoneOwnerName.setBounds(28, 36, 150, 20);
				mPhoneDialerType.setVisible(false);
			} else {
				if (mCurrentPanelView == 2) {
					mPhoneBookPanel.setVisible(false);
				}

				btnHistory.getModel().setSelected(true);

				mCurrentPanelView = 3;

				mPhoneSavePanel.setVisible(false);

				mNumbersPanel.setVisible(false);
				mPhoneHistoryPanel.setVisible(true);

				mPhoneDialerType.setIcon(mHistoryDialerType);
				mPhoneDialerType.setVisible(true);
				mPhoneDialerType.setBounds(8, 36, 20, 20);
				mPhoneType.setBounds(28, 36, 20, 20);
				mPhoneOwnerName.setBounds(48, 36, 150, 20);
			}

			resize();
		} catch (Exception ignored) {

		}
	}

	/**
	 * The country combo has been changed.
	 */
	private void onRegionCodeChanged() {
		// Keeps the field text in step with a new region choice and records the choice in
		// LocaleRegistry.currentEntry, which clearPhoneArea later restores. Selections that are
		// not ContactEntry objects are ignored.
		try {
			Object obj = cmbRegionCode.getSelectedItem();

			if (!(obj instanceof ContactEntry)) {
				return;
			}

			ContactEntry entry = (ContactEntry) obj;
			LocaleRegistry.currentEntry = entry;

			String sPhoneNumber = mPhoneNumberField.getText();

			String strExtra = entry.extra;
			String strValue = entry.value;

			// normalize the string
			strExtra = strExtra.replace("", "");
			strExtra = strExtra.replace("", "");

			mPastSelectedRegionCode = strExtra;

			// check if the user manually entered a raw number.
			if (isEnteredNumber) {
				if (sPhoneNumber.startsWith("")) {
					sPhoneNumber = sPhoneNumber.substring(1, sPhoneNumber.length());
				}

				if (!sPhoneNumber.startsWith("")) {
					sPhoneNumber = strExtra + sPhoneNumber;
					mPhoneNumberField.setText(sPhoneNumber);
					mPastRegionCode = strExtra;
					return;
				}
			} else {
				mPastRegionCode = strExtra;
				return;
			}

			// the selected entry takes the new region code.
			if (mSelectedInfo != null) {
				mSelectedInfo.mRegion = strValue;
				mSelectedInfo.mRegionCode = entry.extra;
				sPhoneNumber = strExtra + mSelectedInfo.mPhone;
				mPhoneNumberField.setText(sPhoneNumber);
				mPastRegionCode = strExtra;
				return;
			}

			// if there is a past regular user prefix
			if (mPastRegionCode != null) {
				// check if the phone number string contain the
				// regular prefix.
				if (sPhoneNumber.startsWith(mPastRegionCode)) {
					// complete the past selected number.
					String strSubDest = sPhoneNumber.substring(mPastRegionCode.length(), sPhoneNumber.length());

					// create the new string
					String diffEnteredNumber = strExtra + strSubDest;

					if (diffEnteredNumber.compareTo(sPhoneNumber) != 0) {
						mPhoneNumberField.setText(diffEnteredNumber);
					}
				}
			}

			mPastRegionCode = strExtra;
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	/**
	 * Clear the phone area.
	 */
	public void clearPhoneArea() {
		try {
			mSelectedInfo = null;
			isEnteredNumber = false;
			mPhoneNumberField.setText(decryptedStrings[0]);
			mPhoneNumberField.setTextKey(decryptedStrings[2], getApplicationKey());
			mPhoneNumberField.requestFocus(false);
			btnCall.setEnabled(false);
			cmbRegionCode.setSelectedItem(LocaleRegistry.currentEntry);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Init the phone area.
	 */
	public void initView() {
		try {
			clearPhoneArea();

			mPhoneType.setIcon(null);
			mPhoneDialerType.setIcon(null);

			mPhoneOwnerName.setText("");

			mPhoneDialerType.setVisible(false);
			mPhoneOwnerName.setVisible(false);

			mCurrentPanelView = 0;

			mNumbersPanel.setVisible(true);
			mPhoneSavePanel.setVisible(false);
			mPhoneDialerType.setVisible(false);

			mPhoneBookPanel.setVisible(false);
			btnPhoneBook.getModel().setSelected(false);

			mPhoneHistoryPanel.setVisible(false);
			btnHistory.getModel().setSelected(false);

			if (UserPackage.getPackage().getVCInformation().getRemainingBalance() <= 0) {
				onTelephoneBalanceOutLimit();
				return;
			}

			onTelephoneBalanceTime();
		} catch (Exception ignored) {

		}
	}

	/**
	 * Lays out the phone area components.
	 */
	void resize() {
		// Places every child by hand. labelSpace is the top margin: 0 up to a height of 330,
		// otherwise min(34, (height-312)/2). A height of 360 gives 24 and a height of 400 is
		// capped at 34. The phone is centered with x = (width-234)/2.
		try {
			int panelWidth = this.getWidth();
			int panelHeight = this.getHeight();

			short labelSpace = 0;
			if (panelHeight > 330) {
				labelSpace = (short) Math.min(34, (panelHeight - 312) / 2);
			}

			cmbRegionCode.setBounds(10, 11, 212, 22);
			mPhoneScreen.setBounds(10, 35, 212, 58);

			int buyOptionX = 13;
			// The buy label starts 14 pixels after the balance label's own width, so balance
			// updates must be followed by resize to keep the two from overlapping.
			if (lblPhoneBalanceLimit != null) {
				buyOptionX = lblPhoneBalanceLimit.getPanelWidth();
			}
			lblPhoneBalanceLimit.setBounds(10, 94, buyOptionX, 20);

			FontMetrics fm = lblBuyOption.getFontMetrics(lblBuyOption.getFont());
			int buyOptionWidth = 5;
			if (lblBuyOption.getText() != null) {
				buyOptionWidth += fm.stringWidth(lblBuyOption.getText());
			}

			lblBuyOption.setBounds(14 + buyOptionX, 94, buyOptionWidth, 20);
			lblCreditsIcon.setBounds(10, 94, 20, 20);
			lblCredits.setBounds(32, 95, 110, 16);

			lblSeparator.setBounds(144, 95, 2, 16);

			// The rates label is sized with the buy label's font metrics, which assumes both
			// labels use the same font.
			int buyRatesWidth = 2;
			if (lblRates.getText() != null) {
				buyRatesWidth += fm.stringWidth(lblRates.getText());
			}

			lblRates.setBounds(150, 95, buyRatesWidth, 16);

			mPhoneNumberField.setBounds(8, 15, 194, 22);

			btnSave.setBounds(35, 111, btnSave.getWidth(), btnSave.getHeight());
			btnErase.setBounds(149, 111, btnErase.getWidth(), btnErase.getHeight());
			btnPhoneBook.setBounds(36, 153, btnPhoneBook.getWidth(), btnPhoneBook.getHeight());
			btnCall.setBounds(92, 146, btnCall.getWidth(), btnCall.getHeight());
			btnHistory.setBounds(139, 153, btnHistory.getWidth(), btnHistory.getHeight());

			// Views 0 and 1 keep the phone at 312 pixels; views 2 and 3 stretch it down to 10
			// pixels above the bottom, but never below 312.
			switch (mCurrentPanelView) {
			case 0:
				mPhone.setBounds((panelWidth - 234) / 2, labelSpace, 234, 312);
				mNumbersPanel.setBounds(0, 194, 234, 116);

				// labelSpace is reused as the left column x once the phone is placed. Columns sit
				// at 40, 93 and 146 and rows at 0, 28, 56 and 84, giving 1-2-3, 4-5-6, 7-8-9 and
				// asterisk-0-sulamit.
				labelSpace = 40;
				btnNumber_1.setBounds(labelSpace, 0, btnNumber_1.getWidth(), btnNumber_1.getHeight());
				btnNumber_2.setBounds(labelSpace + 53, 0, btnNumber_2.getWidth(), btnNumber_2.getHeight());
				btnNumber_3.setBounds(labelSpace + 53 + 53, 0, btnNumber_3.getWidth(), btnNumber_3.getHeight());
				btnNumber_4.setBounds(labelSpace, 28, btnNumber_1.getWidth(), btnNumber_1.getHeight());
				btnNumber_5.setBounds(labelSpace + 53, 28, btnNumber_5.getWidth(), btnNumber_5.getHeight());
				btnNumber_6.setBounds(labelSpace + 53 + 53, 28, btnNumber_6.getWidth(), btnNumber_6.getHeight());
				btnNumber_7.setBounds(labelSpace, 28 + 28, btnNumber_7.getWidth(), btnNumber_7.getHeight());
				btnNumber_8.setBounds(labelSpace + 53, 28 + 28, btnNumber_8.getWidth(), btnNumber_8.getHeight());
				btnNumber_9.setBounds(labelSpace + 53 + 53, 28 + 28, btnNumber_9.getWidth(), btnNumber_9.getHeight());
				btnAsterisk.setBounds(labelSpace, 28 + 28 + 28, btnAsterisk.getWidth(), btnAsterisk.getHeight());
				btnNumber_0.setBounds(labelSpace + 53, 28 + 28 + 28, btnNumber_0.getWidth(), btnNumber_0.getHeight());
				btnSulamit.setBounds(labelSpace + 53 + 53, 28 + 28 + 28, btnSulamit.getWidth(), btnSulamit.getHeight());
				break;
			case 1:
				mPhone.setBounds((panelWidth - 234) / 2, labelSpace, 234, 312);
				mPhoneSavePanel.setBounds(3, 194, 228, 114);
				break;
			case 2:
				// The list fills from y=194 to the phone's bottom: at a panel height of 500,
				// labelSpace is 34, the phone is 456 high and the list 260.
				int height = Math.max(312, panelHeight - labelSpace - 10);
				mPhone.setBounds((panelWidth - 234) / 2, labelSpace, 234, height);
				mPhoneBookPanel.setBounds(3, 194, 228, height - 196);
				break;
			case 3:
				height = Math.max(312, panelHeight - labelSpace - 10);
				mPhone.setBounds((panelWidth - 234) / 2, labelSpace, 234, height);
				mPhoneHistoryPanel.setBounds(3, 194, 228, height - 196);
				break;
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Opens the full phone book through the main frame; with no main frame nothing happens.
	 */
	public void showPBookManager() {
		try {
			SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();
			if (mainFrame != null) {
				mainFrame.onPhoneBookClicked();
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Close help panel.
	 */
	public void closeHelpPanel(short panelSelected) {
		// Leaves view 1, 2 or 3 for the keypad, hiding that view and unselecting its toggle. For
		// any value the dialer icon is hidden and the labels go back to x=8 and x=28; an unknown
		// value changes only that and keeps the current view.
		try {
			switch (panelSelected) {
			case 1:
				mCurrentPanelView = 0;
				mNumbersPanel.setVisible(true);
				mPhoneSavePanel.setVisible(false);
				mPhoneDialerType.setVisible(false);

				mPhoneType.setBounds(8, 36, 20, 20);
				mPhoneOwnerName.setBounds(28, 36, 150, 20);
				break;
			case 2:
				mCurrentPanelView = 0;
				mNumbersPanel.setVisible(true);
				mPhoneBookPanel.setVisible(false);
				btnPhoneBook.getModel().setSelected(false);
				break;
			case 3:
				mCurrentPanelView = 0;
				mNumbersPanel.setVisible(true);
				mPhoneHistoryPanel.setVisible(false);
				btnHistory.getModel().setSelected(false);
				break;
			}

			mPhoneDialerType.setVisible(false);

			mPhoneType.setBounds(8, 36, 20, 20);
			mPhoneOwnerName.setBounds(28, 36, 150, 20);

			resize();
			mPhone.repaint();
			mPhone.requestFocus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Save phone entry to the phone book.
	 *
	 * @param name
	 *            The mUserName of the phone book entry
	 * @param type
	 *            The type of the phone number (Home, Work, Mobile)
	 * @param number
	 *            The phone number to save
	 */
	public void savePhoneEntry(String name, short type, String number) {
		try {
			if (name == null)
				return;

			if (number == null)
				return;

			// The default region is used unless the combo holds a ContactEntry, whose region and
			// code then win.
			String value = LocaleRegistry.defaultEntry.value;
			String extra = LocaleRegistry.defaultEntry.extra;

			Object obj = cmbRegionCode.getSelectedItem();
			ContactEntry entry = null;
			if (obj != null && obj instanceof ContactEntry) {
				entry = (ContactEntry) obj;
			}

			if (entry != null) {
				value = entry.value;
				extra = entry.extra;
			}

			String foramtedNumber = number;
			boolean isIntl = false;
			// Once the user has typed, the field text replaces the number argument.
			if (isEnteredNumber) {
				foramtedNumber = mPhoneNumberField.getText();
			}

			if (foramtedNumber.startsWith("")) {
				foramtedNumber = foramtedNumber.substring(1, foramtedNumber.length());
			}

			PhoneEntryInfo phoneInfo = new PhoneEntryInfo();
			phoneInfo.mUserName = name;

			mSelectedInfo = null;
			mSelectedInfo = new HistoryPhoneEntryInfo(mCalendar.getTime());
			mSelectedInfo.mUserName = phoneInfo.mUserName;

			if (foramtedNumber.startsWith("")) {
				String code_value = extra.replace("", "").replace("", "");
				if (foramtedNumber.startsWith(code_value)) {
					isIntl = true;
				}

				if (isIntl) {
					foramtedNumber = foramtedNumber.substring(code_value.length(), foramtedNumber.length());
				}
			}

			// Type codes and stored options differ: type 2 is mobile and saved as option 0, type 0
			// is home as option 1, type 1 is office as option 2. Any other type stores no phone on
			// either record.
			switch (type) {
			case 2:
				phoneInfo.mMobilePhone = foramtedNumber;
				phoneInfo.mMobileRegion = value;
				phoneInfo.mMobileRegionCode = extra;
				phoneInfo.mSelectedOption = 0;

				mSelectedInfo.mPhoneOption = 0;
				mSelectedInfo.mRegionCode = phoneInfo.mMobileRegionCode;
				mSelectedInfo.mRegion = phoneInfo.mMobileRegion;
				mSelectedInfo.mPhone = phoneInfo.mMobilePhone;
				mPhoneType.setIcon(PhoneBook.imgMobile);
				break;
			case 0:
				phoneInfo.mHomePhone = foramtedNumber;
				phoneInfo.mHomeRegion = value;
				phoneInfo.mHomeRegionCode = extra;
				phoneInfo.mSelectedOption = 1;

				mSelectedInfo.mPhoneOption = 1;
				mSelectedInfo.mRegionCode = phoneInfo.mHomeRegionCode;
				mSelectedInfo.mRegion = phoneInfo.mHomeRegion;
				mSelectedInfo.mPhone = phoneInfo.mHomePhone;
				mPhoneType.setIcon(PhoneBook.imgHome);
				break;
			case 1:
				phoneInfo.mOfficePhone = foramtedNumber;
				phoneInfo.mOfficeRegion = value;
				phoneInfo.mOfficeRegionCode = extra;
				phoneInfo.mSelectedOption = 2;

				mSelectedInfo.mPhoneOption = 2;
				mSelectedInfo.mRegionCode = phoneInfo.mOfficeRegionCode;
				mSelectedInfo.mRegion = phoneInfo.mOfficeRegion;
				mSelectedInfo.mPhone = phoneInfo.mOfficePhone;
				mPhoneType.setIcon(PhoneBook.imgOffice);
				break;
			}

			String code = extra.replace("", "").replace("", "");
			String finalNumber = code + foramtedNumber;

			// isEnteredNumber is false while setText runs and true afterwards, so any listener
			// reading it through isEditing or accessIsActive during the change sees false.
			isEnteredNumber = false;

			mPhoneNumberField.setText(finalNumber);

			isEnteredNumber = true;

			mPhoneOwnerName.setText(phoneInfo.mUserName);

			mPhoneType.setBounds(8, 36, 20, 20);
			mPhoneOwnerName.setBounds(28, 36, 150, 20);

			mPhoneDialerType.setVisible(false);
			mPhoneType.setVisible(true);
			mPhoneOwnerName.setVisible(true);
			btnSave.setEnabled(true);
			btnErase.setEnabled(true);
			btnCall.setEnabled(true);

			// The entry goes to the Registry after the display is updated; closeHelpPanel(1) then
			// leaves the save form for the keypad.
			Registry.getRegistry().updatePhoneBookEntry(phoneInfo);

			closeHelpPanel((short) 1);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Change the language of all panels
	 *
	 * @param language
	 *            The new language
	 */
	public void changeLanguage(String language) {
		// The language argument is not read; every part is refreshed through the application key.
		// destroy nulls these fields, so the checks let a late call skip parts that are gone.
		try {

			if (mPhoneNumberField != null) {
				mPhoneNumberField.changeLanguage(getApplicationKey());
			}

			if (mPhoneSavePanel != null) {
				mPhoneSavePanel.changeLanguage(getApplicationKey());
			}

			if (mPhoneBookPanel != null) {
				mPhoneBookPanel.changeLanguage(getApplicationKey());
			}

			if (mPhoneHistoryPanel != null) {
				mPhoneHistoryPanel.changeLanguage(getApplicationKey());
			}

			updateToolTips();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Update all tool tips.
	 */
	private void updateToolTips() {
		// Each tooltip is the translation of its key under the application key, falling back to a
		// built-in table text when the translation is null or blank.
		try {
			LanguageManager langManager = LanguageManager.getInstance();
			String msg = langManager.translate(decryptedStrings[25], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[17];
			}
			btnSave.setToolTipText(msg);

			msg = langManager.translate(decryptedStrings[19], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[18];
			}
			btnPhoneBook.setToolTipText(msg);

			msg = langManager.translate(decryptedStrings[27], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[22];
			}
			btnCall.setToolTipText(msg);

			msg = langManager.translate(decryptedStrings[24], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[16];
			}
			btnHistory.setToolTipText(msg);

			msg = langManager.translate(decryptedStrings[26], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[21];
			}
			cmbRegionCode.setButtonToolTipText(msg);

			msg = langManager.translate(decryptedStrings[23], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = decryptedStrings[20];
			}
			btnErase.setToolTipText(msg);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Return the phone area application key.
	 *
	 * @return The phone area application key
	 */
	public String getApplicationKey() {
		// Table entry 28 is the key under which this area's texts are translated; every translate
		// and setTextKey call in this class passes it.
		return decryptedStrings[28];
	}

	/**
	 * On garbage collection, close runs destroy and any error is dropped before the superclass
	 * finalizer runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			destroy();
		} catch (Exception ex) {
		}
	}

	/**
	 * Loads the entry into the field, calls with the phone book flag set, then adds 1 to usage
	 * counter 93. A failed call still reaches the counter because onCallClicked catches its own
	 * errors.
	 */
	public void dialFromPhoneBook(PhoneEntryInfo phoneEntry) {
		try {
			setSelectedFromPhoneBook(phoneEntry);
			onCallClicked(true);
			UsageTracker.addCount(93, 1L);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Update the current phone number with the selected phone book entry.
	 *
	 * @param phoneEntry
	 *            The selected phone book entry
	 */
	public void setSelectedFromPhoneBook(PhoneEntryInfo phoneEntry) {
		// Picks the entry's chosen number: option 2 is office, 0 is mobile, and anything else
		// falls to home. Its region code is normalized and put in front. A new history record is
		// built from the same fields, so the call that may follow records this entry.
		try {
			isEnteredNumber = true;

			mSelectedInfo = null;
			mSelectedInfo = new HistoryPhoneEntryInfo(mCalendar.getTime());
			mSelectedInfo.mUserName = phoneEntry.mUserName;

			String phone = null;
			switch (phoneEntry.mSelectedOption) {
			case 2:
				String code = phoneEntry.mOfficeRegionCode;
				if (code != null) {
					code = code.replace("", "").replace("", "");
				}
				phone = code + phoneEntry.mOfficePhone;
				mPhoneType.setIcon(PhoneBook.imgOffice);

				mSelectedInfo.mPhoneOption = 2;
				mSelectedInfo.mRegionCode = phoneEntry.mOfficeRegionCode;
				mSelectedInfo.mRegion = phoneEntry.mOfficeRegion;
				mSelectedInfo.mPhone = phoneEntry.mOfficePhone;
				break;
			case 0:
				code = phoneEntry.mMobileRegionCode;
				if (code != null) {
					code = code.replace("", "").replace("", "");
				}
				phone = code + phoneEntry.mMobilePhone;
				mPhoneType.setIcon(PhoneBook.imgMobile);

				mSelectedInfo.mPhoneOption = 0;
				mSelectedInfo.mRegionCode = phoneEntry.mMobileRegionCode;
				mSelectedInfo.mRegion = phoneEntry.mMobileRegion;
				mSelectedInfo.mPhone = phoneEntry.mMobilePhone;
				break;
			default:
				code = phoneEntry.mHomeRegionCode;
				if (code != null) {
					code = code.replace("", "").replace("", "");
				}
				phone = code + phoneEntry.mHomePhone;
				mPhoneType.setIcon(PhoneBook.imgHome);

				mSelectedInfo.mPhoneOption = 1;
				mSelectedInfo.mRegionCode = phoneEntry.mHomeRegionCode;
				mSelectedInfo.mRegion = phoneEntry.mHomeRegion;
				mSelectedInfo.mPhone = phoneEntry.mHomePhone;
			}

			if (phone != null) {
				mPhoneNumberField.setText(phone);
			} else {
				mPhoneNumberField.setText("");
			}

			mPhoneOwnerName.setText(phoneEntry.mUserName);

			mPhoneDialerType.setBounds(8, 36, 20, 20);
			mPhoneType.setBounds(28, 36, 20, 20);
			mPhoneOwnerName.setBounds(48, 36, 150, 20);

			// The dialer icon is shown at x=8 without setting an icon here, so it keeps the one
			// last set by a view handler.
			mPhoneDialerType.setVisible(true);
			mPhoneType.setVisible(true);
			mPhoneOwnerName.setVisible(true);

			btnSave.setEnabled(true);
			btnErase.setEnabled(true);
			btnCall.setEnabled(true);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Loads a history entry and calls it without the phone book flag, so onCallClicked keeps the
	 * entry's own option.
	 */
	public void dialFromHistoryPhoneBook(HistoryPhoneEntryInfo phoneEntry) {
		try {
			setSelectedFromHistoryPhoneBook(phoneEntry);
			onCallClicked(false);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Update the current phone number with the selected history entry.
	 *
	 * @param mSelectInfo
	 *            The selected history entry
	 */
	public void setSelectedFromHistoryPhoneBook(HistoryPhoneEntryInfo mSelectInfo) {
		// The icon follows the entry's option: 1 home, 0 mobile, 2 office, and anything else, such
		// as the option 3 that onCallClicked gives dialled numbers, the unknown icon.
		try {
			isEnteredNumber = true;
			switch (mSelectInfo.mPhoneOption) {
			case 1:
				mPhoneType.setIcon(PhoneHistoryBook.imgHome);
				break;
			case 0:
				mPhoneType.setIcon(PhoneHistoryBook.imgMobile);
				break;
			case 2:
				mPhoneType.setIcon(PhoneHistoryBook.imgOffice);
				break;
			default:
				mPhoneType.setIcon(PhoneHistoryBook.imgUnknownPhone);
				break;
			}

			String code = mSelectInfo.mRegionCode;
			if (code != null) {
				code = code.replace("", "").replace("", "");
			}
			String phone = code + mSelectInfo.mPhone;
			if (phone != null) {
				mPhoneNumberField.setText(phone);
			} else {
				mPhoneNumberField.setText("");
			}

			mPhoneOwnerName.setText(mSelectInfo.mUserName);

			mPhoneDialerType.setBounds(8, 36, 20, 20);
			mPhoneType.setBounds(28, 36, 20, 20);
			mPhoneOwnerName.setBounds(48, 36, 150, 20);

			mPhoneDialerType.setVisible(true);
			mPhoneType.setVisible(true);
			mPhoneOwnerName.setVisible(true);

			// The given entry itself becomes the selection, not a copy, so a call that follows
			// changes its date in place before saving it to history again.
			mSelectedInfo = null;
			mSelectedInfo = mSelectInfo;
			btnSave.setEnabled(true);
			btnErase.setEnabled(true);
			btnCall.setEnabled(true);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Called when the user telephone balance limit.
	 */
	public void onTelephoneBalanceOutLimit() {
		// Used when the remaining balance is used up; the label refresh can change its width, so
		// the layout follows.
		try {
			if (lblPhoneBalanceLimit != null) {
				lblPhoneBalanceLimit.updateTelephoneBalanceTimeLabel();
			}
			resize();
		} catch (Exception ignored) {

		}
	}

	/**
	 * Called when the user telephone balance time.
	 */
	public void onTelephoneBalanceTime() {
		// Same steps as onTelephoneBalanceOutLimit, for a positive remaining balance.
		try {
			if (lblPhoneBalanceLimit != null) {
				lblPhoneBalanceLimit.updateTelephoneBalanceTimeLabel();
			}
			resize();
		} catch (Exception ignored) {

		}
	}

	/**
	 * Set the parent component of the country combo box.
	 *
	 * @param comp
	 *            The component to set as parent
	 */
	public void setComboBoxParentComponent(JComponent comp) {
		// destroy nulls the combo, so these two calls do nothing after it.
		if (cmbRegionCode == null)
			return;

		cmbRegionCode.setParentComponent(comp);
	}

	/***
	 * Remove the parent component of the country combo box. *
	 ***/
	public void removeComboBoxParentComponent() {
		if (cmbRegionCode == null)
			return;

		cmbRegionCode.removeParentComponent();
	}

	/***
	 * Destroys all resources used by this component
	 ***/
	public void destroy() {
		// Empties this panel, the phone body and the keypad and drops references to them; the
		// combo gets its own destroy. The handlers above catch exceptions, so calls reaching them
		// after this end without visible effect.
		try {
			this.removeAll();
			btnNumber_1 = null;
			btnNumber_2 = null;
			btnNumber_3 = null;
			btnNumber_4 = null;
			btnNumber_5 = null;
			btnNumber_6 = null;
			btnNumber_7 = null;
			btnNumber_8 = null;
			btnNumber_9 = null;
			btnNumber_0 = null;
			btnSulamit = null;
			btnAsterisk = null;
			btnSave = null;
			btnErase = null;
			btnPhoneBook = null;
			btnCall = null;
			btnHistory = null;

			if (mPhone != null) {
				mPhone.removeAll();
			}
			mPhone = null;

			if (cmbRegionCode != null) {
				cmbRegionCode.destroy();
			}
			cmbRegionCode = null;
			mPhoneScreen = null;
			mPhoneNumberField = null;
			mPhoneType = null;
			mPhoneDialerType = null;
			mPhoneOwnerName = null;
			mPhoneTopImage = null;
			mPhoneBottomImage = null;
			mAppMeguiraBottom = null;
			mPhoneScreenImage = null;

			if (mNumbersPanel != null) {
				mNumbersPanel.removeAll();
			}
			mNumbersPanel = null;
			lblPhoneBalanceLimit = null;
			lblBuyOption = null;
			mPhoneSavePanel = null;
			mPhoneBookPanel = null;
			mPhoneHistoryPanel = null;
			mSelectedInfo = null;
			mPastRegionCode = null;
			mPastSelectedRegionCode = null;
		} catch (Exception ignored) {

		}
	}

	// ------------------------------------------------------------------ for the area's listeners

	static void onButtonClicked(PhoneArea area, int command) { area.onButtonClicked(command); }
	/**
	 * Bridges for the listener classes built around this area; several names point at one member.
	 * getCancelButton and accessCallButton both return btnCall, accessClearButton returns btnSave,
	 * onAction saves, accessHandleAction erases, handleAction toggles history and
	 * onPhoneBookAction toggles the phone book.
	 */
	static void pressKey(PhoneArea area, int command) { area.onButtonClicked(command); }
	void keyPressed(int command) { onButtonClicked(command); }
	void handleKey(int command) { onButtonClicked(command); }
	void addDigit(int command) { onButtonClicked(command); }
	static void accessPressKey(PhoneArea area, int key) { area.playButtonClicked(key); }
	static Image getPhoneTopImage(PhoneArea area) { return area.mPhoneTopImage; }
	static Image getPhoneBottomImage(PhoneArea area) { return area.mPhoneBottomImage; }
	static Image getAppMeguiraBottom(PhoneArea area) { return area.mAppMeguiraBottom; }
	static MessengerTextField getPhoneNumberField(PhoneArea area) { return area.mPhoneNumberField; }
	static Image getPhoneScreenImage(PhoneArea area) { return area.mPhoneScreenImage; }
	static void updateToolTipManager(PhoneArea area) { area.updateToolTipManager(); }
	static void onLinkEntered(PhoneArea area) { area.onLinkEntered(); }
	static void onLinkExited(PhoneArea area) { area.onLinkExited(); }
	static void onRatesClicked(PhoneArea area) { area.onRatesClicked(); }
	static MessengerLabel getLblBuyOption(PhoneArea area) { return area.lblBuyOption; }
	static void onBuyOptionClicked(PhoneArea area) { area.onBuyOptionClicked(); }
	void onAction() { onSaveClicked(); }
	static void accessHandleAction(PhoneArea area) { area.onEraseClicked(); }
	void handleAction() { onHistoryClicked(); }
	void onPhoneBookAction() { onPhoneBookClicked(); }
	static void accessDial(PhoneArea area, boolean isPhoneBook) { area.onCallClicked(isPhoneBook); }
	static void accessRegionCodeChanged(PhoneArea area) { area.onRegionCodeChanged(); }
	static boolean accessIsActive(PhoneArea area) { return area.isEnteredNumber; }
	static boolean isEditing(PhoneArea area) { return area.isEnteredNumber; }
	static void setEditing(PhoneArea area, boolean entered) { area.isEnteredNumber = entered; }
	static MessengerTextField accessNumberField(PhoneArea area) { return area.mPhoneNumberField; }
	static MessengerTextField getTextField(PhoneArea area) { return area.mPhoneNumberField; }
	static MessengerTextField getNumberField(PhoneArea area) { return area.mPhoneNumberField; }
	static JButton accessCallButton(PhoneArea area) { return area.btnCall; }
	static JButton getCancelButton(PhoneArea area) { return area.btnCall; }
	static JButton accessEraseButton(PhoneArea area) { return area.btnErase; }
	static JButton getDeleteButton(PhoneArea area) { return area.btnErase; }
	static JButton accessClearButton(PhoneArea area) { return area.btnSave; }
	static JButton getSaveButton(PhoneArea area) { return area.btnSave; }
	static HistoryPhoneEntryInfo accessSelectedHistoryEntry(PhoneArea area) { return area.mSelectedInfo; }
	static void accessSetSelectedHistoryEntry(PhoneArea area, HistoryPhoneEntryInfo info) { area.mSelectedInfo = info; }
	static JLabel accessHistoryNameLabel(PhoneArea area) { return area.mPhoneOwnerName; }
	static JLabel accessHistoryIconLabel(PhoneArea area) { return area.mPhoneType; }

	/**
	 * Entries 0 to 34, filled in order by the static block below. Class initialization finishes
	 * before any constructor runs, so instance fields such as mPastRegionCode can read it safely.
	 */
	private static final String[] decryptedStrings = new String[35];

	// Decodes the string table.
	static {
		// Every entry is built the same way: each character of a literal is XOR-ed with a key
		// chosen by its index modulo 5, the result is interned, and loop gives the next free slot.
		int loop = 0;
		char[] buffer = "".toCharArray();
		int length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		String decrypted = new String(buffer).intern();
		// Entry 0 is the prompt shown in the number field by the constructor and clearPhoneArea.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 2 is the translation key paired with that prompt.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 4 is the first value of mPastRegionCode for each new area.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 13 is the prefix NormalizeNumberRaw compares, ignoring case, before stripping a
		// leading character.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 28 is the application key returned by getApplicationKey.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 32 is the translation key of the shared call error message.
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		decryptedStrings[loop++] = decrypted;
		buffer = "".toCharArray();
		length = buffer.length;
		for (int index = 0; (length = length) > index; ++index) {
			int key = 0;
			switch (index % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 68;
				break;
			}
			buffer[index] = (char) (buffer[index] ^ key);
		}
		decrypted = new String(buffer).intern();
		// Entry 34, the last slot, is the fallback title for error type 2; the loop counter ends
		// at 35, the table's length.
		decryptedStrings[loop++] = decrypted;
	}
}
