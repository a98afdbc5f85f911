/*
 * Shows a modal preview of a contact's profile (login ID, gender, birthday, language, location and
 * picture) and lets the user add that contact or cancel. A constructor strips the domain name from
 * the login ID and calls init, which builds a caption, a DataCard of label/value rows and an
 * Add/Cancel button panel, fills the values from its arguments and may start loading the picture.
 * setInfoFromVCard refills the same value labels from a VCard, so it relies on init having built
 * them first. Add hands the login ID to the ContactAdder given to setAddContactCardListener and
 * closes; hiding the dialog runs destroyWindow and then disposes it. Fields without data show a
 * translated placeholder in the theme's hint colour.
 */
package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AddContactCard extends RDialog implements LayoutSizes {

	private static final long serialVersionUID = -34602600393288265L;

	// string table, XOR-decoded when the class is loaded.
	private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
	/**
	 * Shared by every card and built once in the static initializer; maps a language value to a
	 * LanguageEntry whose displayName and name feed the language row.
	 */
	private static LanguageList languagesList = null;
	/**
	 * Read at the start of most methods. Its default is false, and the behaviour described in
	 * these comments is the path taken while it stays false.
	 */
	public static boolean flag;

	/**
	 * Reassigned from LocaleRegistry on each init and used to turn a location or country value
	 * into a display name.
	 */
	private static LocaleRegistry countriesList = null;

	static {
		// A failure to get the LanguageManager is only printed, so later translate calls work with
		// whatever mLangAppServer already holds; those calls sit inside try blocks that swallow
		// the resulting exception.
		languagesList = new LanguageList();
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Calendar of the last birthday shown from a VCard, or null if none was shown.
	 */
	private Calendar mCalendar = null;

	private RButtonPanel buttonPanel = null;

	/**
	 * Inner BorderLayout panel that holds the caption above the card data; it is itself placed
	 * inside the dialog's content pane.
	 */
	private JPanel contentPane = null;

	/**
	 * The dialog's own content pane cast to JPanel; it receives contentPane and the button panel.
	 */
	private JPanel content = null;

	private MessengerButton btnAdd = null;

	private MessengerButton btnCancel = null;

	private JPanel cardCaption = null;

	private JPanel cardData = null;

	private MessengerTextArea lblTitle = null;

	private MessengerImageLabel lblImageTitle = null;

	/**
	 * 436x150 panel holding the caption labels, value labels and picture, all placed at fixed
	 * pixel positions by resize().
	 */
	private DataCard personalCard = null;

	private MessengerLabel lblLoginID = null;

	private MessengerLabel lblGender = null;

	private MessengerLabel lblBirthday = null;

	private MessengerLabel lblLanguage = null;

	private MessengerLabel lblLocation = null;

	/**
	 * Value labels, one per row; they start empty and are filled by init or setInfoFromVCard.
	 */
	private MessengerLabel txtLoginID = null;

	private MessengerLabel txtGender = null;

	private MessengerLabel txtBirthday = null;

	private MessengerLabel txtLanguage = null;

	private MessengerLabel txtLocation = null;

	/**
	 * 90x74 picture label, set from the constructor image, the default avatar, a cached icon or a
	 * background loader.
	 */
	private MessengerImageLabel lblContactImage = null;

	/**
	 * Stretched over the whole caption when it paints; null means only the background colour
	 * shows.
	 */
	private Image cardCaptionBackground = null;

	/**
	 * Receives the login ID when Add is clicked; while it is null, Add just closes the dialog.
	 */
	private ContactAdder addContactCardListener = null;

	/**
	 * Login ID with the domain name text removed; onAddClick puts the domain back before reporting
	 * it.
	 */
	private String mLoginID = null;

	/**
	 * Set only while flag is false; it is the text stripped from the login ID and used again when
	 * adding.
	 */
	private String mDomainName = null;

	/**
	 * Set only by the constructor that takes a nickname; when present it is shown instead of the
	 * login ID in the login row.
	 */
	private String mNikNameID = null;

	/**
	 * Orientation used for the birthday label when the translated orientation setting is missing
	 * or blank.
	 */
	private ComponentOrientation defaultOrientation = ComponentOrientation.LEFT_TO_RIGHT;

	/**
	 * XORs each character with a key chosen from a repeating five-step cycle by its index, so
	 * positions 0, 5, 10 share one key. For example the character at index 7 gets key 101, since 7
	 * % 5 is 2.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 126;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 19;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded values share one String instance.
		return new String(chars).intern();
	}

	/**
	 * @param loginId
	 *        the user Login ID to add.
	 */
	public AddContactCard(String nickName, String loginId, String domainName, String gender, String birthday,
			String location, String language, Image image) {
		super("", true);

		// Any exception while building is swallowed, so the caller always gets an instance even if
		// init stopped part way.
		try {
			String newLoginId = loginId;
			if (!flag) {
				// A null login ID becomes empty text so the replace below cannot throw.
				if (loginId == null) {
					loginId = "";
				}
				mDomainName = domainName;
				// Removes every occurrence of the domain text; for example a login "bobDOM" with
				// domainName "DOM" becomes "bob".
				newLoginId = loginId.replace("" + domainName, "");
			}
			// The stripped ID is kept for the title, getCurrentUserID and onAddClick.
			mLoginID = newLoginId;
			mNikNameID = nickName;
			init(newLoginId, domainName, gender, birthday, location, language, image);
		} catch (Exception ex) {
		}
	}

	/**
	 * @param loginId
	 *        the user Login ID to add.
	 */
	public AddContactCard(String loginId, String domainName, String gender, String birthday, String location,
			String language, Image image) {
		// Same as the other constructor without a nickname, so mNikNameID stays null and the login
		// row shows the stripped login ID.
		super("", true);

		try {
			String newLoginId = loginId;
			if (!flag) {
				if (loginId == null) {
					loginId = "";
				}
				mDomainName = domainName;
				newLoginId = loginId.replace("" + domainName, "");
			}
			mLoginID = newLoginId;
			init(newLoginId, domainName, gender, birthday, location, language, image);
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns the stripped login ID, or null once destroyWindow has cleared it.
	 */
	public String getCurrentUserID() {
		return mLoginID;
	}

	public void setAddContactCardListener(ContactAdder addContactCardListener) {
		this.addContactCardListener = addContactCardListener;
	}

	/**
	 * Builds and fills the whole dialog. Components are created in a fixed order because later
	 * steps add children to panels made earlier and resize() positions all of them; any exception
	 * is printed and leaves the rest unbuilt.
	 */
	private void init(String newLoginId, String domainName, String gender, String birthday, String location,
			String language, Image image) {
		// Local copy so the whole build uses one value even if the static flag changes meanwhile.
		boolean flag = AddContactCard.flag;
		// initialize the components.
		try {
			countriesList = LocaleRegistry.getInstance();

			setResizable(false);
			// The dialog is fixed to previewSize and cannot be resized, which the absolute layout
			// in resize() depends on.
			setPreferredSize(previewSize);
			setSize(previewSize);
			setBackground(Theme.BACKGROUND_COLOR);
			setMinimizeOption(false);
			setModal(true);

			String tmpLoginId = newLoginId;
			if (!flag) {
				if (newLoginId == null) {
					newLoginId = "";
				}
				tmpLoginId = "" + domainName;
			}
			String usrDomain = tmpLoginId;
			// The constructors already passed a stripped ID, so this replace normally leaves it
			// unchanged.
			newLoginId = newLoginId.replace(usrDomain, "");

			// set the window title.
			updateTitle(!flag && mNikNameID != null ? mNikNameID : mLoginID);

			// set the container.
			content = (JPanel) getContentPane();
			setContainerBorder();

			// set the windows icon.
			ImageIcon tmpIcon = ImageLoader.getInstance().getTile13Icon();
			// The window icon, both buttons, the button panel and contentPane are created here;
			// the caption and card data below are added into contentPane.
			if (!flag) {
				if (tmpIcon != null) {
					setIconImage(tmpIcon.getImage());
				}
				// The button bar spans the dialog width and is 26 px high; each button is 73x21.
				buttonPanel = new RButtonPanel();
				buttonPanel.setPreferredSize(new Dimension(previewSize.width, 26));
				buttonPanel.setSize(previewSize.width, 26);

				btnCancel = new MessengerButton(strings[18], strings[16],
						getApplicationKey());
				btnCancel.setPreferredSize(new Dimension(73, 21));
				btnCancel.setSize(73, 21);
				btnCancel.addActionListener(new AddContactCardActionListener(this));

				btnAdd = new MessengerButton(strings[24], strings[25],
						getApplicationKey());
				btnAdd.setPreferredSize(new Dimension(73, 21));
				btnAdd.setSize(73, 21);
				btnAdd.addActionListener(new AddContactCardListener2(this));
				btnAdd.setSelected(true);

				buttonPanel.addButton(btnAdd);
				buttonPanel.addButton(btnCancel);

				// set the contentPane.
				contentPane = new JPanel();
				contentPane.setLayout(new BorderLayout());
				contentPane.setBackground(Theme.BACKGROUND_COLOR);
				// contentPane is added to the content pane under strings[27], the same constraint
				// later used for cardData inside contentPane.
				content.add(contentPane, strings[27]);

				// add the button panel.
				content.add(buttonPanel, strings[22]);
			}

			// try to load the caption background and the title icon.
			ImageIcon icon = null;
			// Either image may fail to load; the failure is swallowed, leaving
			// cardCaptionBackground or icon null, and the caption paint code checks for null.
			try {
				cardCaptionBackground = ImageResources.getImage(ImageResources.CAPTION_IMAGE);
				icon = ImageRegistry.getInstance().getIconCell3();
			} catch (Exception e) {
			}

			// initialize the cardCaption object.
			cardCaption = new JPanel() {
				private static final long serialVersionUID = 5624657494255351273L;

				// draw the background of the card caption.
				@Override
				public void paintComponent(Graphics g) {
					// Painting errors are swallowed so a bad image cannot stop the rest of the
					// dialog from painting.
					try {
						super.paintComponent(g);

						// stretch the background image over the whole caption.
						if (cardCaptionBackground != null) {
							g.drawImage(cardCaptionBackground, 0, 0, getWidth(), getHeight(), null);
						}
					} catch (Exception ex) {
					}
				}
			};
			// Null layout: the title icon and title are placed by resize(), not by a layout
			// manager.
			cardCaption.setLayout(null);
			cardCaption.setBackground(Theme.BACKGROUND_COLOR);
			contentPane.add(cardCaption, strings[21]);
			// The caption is 55 px tall and the card area 499 px, both as wide as previewSize.
			cardCaption.setPreferredSize(new Dimension(previewSize.width, 55));

			cardData = new JPanel();
			cardData.setLayout(null);
			cardData.setBackground(Theme.BACKGROUND_COLOR);
			contentPane.add(cardData, strings[27]);
			cardData.setPreferredSize(new Dimension(previewSize.width, 499));

			lblTitle = new MessengerTextArea(strings[15],
					strings[17], getApplicationKey());
			lblTitle.setForeground(Theme.ACCENT_COLOR);
			lblTitle.setFont(Theme.TITLE_FONT);
			// Read-only, unfocusable and transparent so the title reads as a heading over the
			// caption background.
			lblTitle.setEditable(false);
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);

			// set the caption label.
			cardCaption.add(lblTitle);

			// set the icon image title.
			lblImageTitle = new MessengerImageLabel(icon);
			// 40x40 matches the bounds resize() gives the title icon.
			Dimension tmpDim = new Dimension(40, 40);
			lblImageTitle.setImageSize(tmpDim);
			lblImageTitle.setPreferredSize(tmpDim);
			cardCaption.add(lblImageTitle);

			// initialize the personalCard object.
			personalCard = new DataCard(newLoginId, ImageResources.CARD_BACKGROUND, new Dimension(436, 150)) {
				private static final long serialVersionUID = 119503756999998204L;

				/**
				 * Nothing to update on this card.
				 */
				@Override
				public void updateDataCard() {
				}
			};
			// The anonymous DataCard's updateDataCard does nothing; its value labels are filled
			// directly by init and setInfoFromVCard.
			cardData.add(personalCard);

			// Caption labels carry a translation key each, so applyLanguage can re-translate them.
			lblLoginID = getLabel(strings[30], strings[31]);
			personalCard.add(lblLoginID);
			lblGender = getLabel(strings[26], strings[14]);
			personalCard.add(lblGender);
			lblBirthday = getLabel(strings[23],
					strings[19]);
			personalCard.add(lblBirthday);
			lblLanguage = getLabel(strings[13], strings[29]);
			personalCard.add(lblLanguage);
			lblLocation = getLabel(strings[28], strings[20]);
			personalCard.add(lblLocation);

			// initialize the text fields.
			txtLoginID = getTextLabel("");
			personalCard.add(txtLoginID);
			txtGender = getTextLabel("");
			personalCard.add(txtGender);
			txtBirthday = getTextLabel("");
			personalCard.add(txtBirthday);
			txtLanguage = getTextLabel("");
			personalCard.add(txtLanguage);
			txtLocation = getTextLabel("");
			personalCard.add(txtLocation);

			// set the card fields.
			String tmpGenderUnknown = mLangAppServer.translate(strings[6], getApplicationKey());
			// A missing or blank translation of the placeholder falls back to strings[9]; the
			// result is reused for every empty row.
			if (!flag && (tmpGenderUnknown == null || tmpGenderUnknown.trim().length() == 0)) {
				tmpGenderUnknown = strings[9];
			}

			// Nickname when given, otherwise the stripped login ID.
			txtLoginID.setText(flag || mNikNameID != null ? mNikNameID : newLoginId);

			// Any non-blank gender collapses to one of two display values: a case-insensitive
			// match with strings[7] gives strings[8] with key strings[10], anything else gives
			// strings[5] with key strings[4].
			if (flag || (gender != null && gender.trim().length() != 0)) {
				String genderKey = gender;
				if (!flag) {
					if (gender.compareToIgnoreCase(strings[7]) == 0) {
						gender = strings[8];
						genderKey = strings[10];
					} else {
						gender = strings[5];
						genderKey = strings[4];
					}
				}

				txtGender.setForeground(Color.BLACK);
				txtGender.setText(gender);
				// The key lets a later language change re-translate the shown gender.
				txtGender.setTextKey(genderKey, getApplicationKey());
			} else {
				txtGender.setForeground(Theme.HINT_COLOR);
				txtGender.setText(tmpGenderUnknown);
				txtGender.setTextKey(strings[6],
						getApplicationKey());
			}

			// A given birthday is shown as passed, without parsing, and its key is cleared so it
			// is never re-translated.
			if (flag || (birthday != null && birthday.trim().length() != 0)) {
				txtBirthday.setForeground(Color.BLACK);
				txtBirthday.setText(birthday);
				txtBirthday.setTextKey(null, null);
			} else {
				txtBirthday.setForeground(Theme.HINT_COLOR);
				txtBirthday.setText(tmpGenderUnknown);
				txtBirthday.setTextKey(strings[6],
						getApplicationKey());
			}

			// An unknown language is shown raw with no key; a known one shows its displayName, or
			// its name when displayName is blank, and uses the entry name as key.
			if (flag || (language != null && language.trim().length() != 0)) {
				LanguageEntry tmpContactInfo = languagesList.getEntry(language);
				String tmpLanguage;
				if (!flag && tmpContactInfo == null) {
					tmpLanguage = language;
				} else if (flag) {
					tmpLanguage = tmpContactInfo.displayName;
				} else if (tmpContactInfo.displayName != null && tmpContactInfo.displayName.trim().length() != 0) {
					tmpLanguage = tmpContactInfo.displayName;
				} else {
					tmpLanguage = tmpContactInfo.name;
				}
				String tmpLang = !flag && tmpContactInfo == null ? null : tmpContactInfo.name;

				txtLanguage.setForeground(Color.BLACK);
				txtLanguage.setText(tmpLanguage);
				txtLanguage.setTextKey(tmpLang, getApplicationKey());
			} else {
				txtLanguage.setForeground(Theme.HINT_COLOR);
				txtLanguage.setText(tmpGenderUnknown);
				txtLanguage.setTextKey(strings[6],
						getApplicationKey());
			}

			// While flag is false this reduces to: location null or blank gives the placeholder,
			// otherwise the registry display name is shown.
			if (!flag
					&& (!flag || (!flag
							&& !flag))
					&& (flag || ((location == null) || (location.trim().length() == 0)))) {
				txtLocation.setForeground(Theme.HINT_COLOR);
				txtLocation.setText(tmpGenderUnknown);
				txtLocation.setTextKey(strings[6],
						getApplicationKey());
			} else {
				tmpGenderUnknown = flag ? location : countriesList.getDisplayName(location);

				txtLocation.setForeground(Color.BLACK);
				txtLocation.setText(tmpGenderUnknown);
				txtLocation.setTextKey(null, null);
			}

			// Records whether the default avatar replaced a missing image; only then is a real
			// picture looked up.
			boolean flagPropertyOwner = false;
			if (!flag) {
				if (image == null) {
					image = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
					flagPropertyOwner = true;
				}
				lblContactImage = new MessengerImageLabel(new ImageIcon(image));
			}
			// 90x74 matches the picture bounds set in resize().
			Dimension tmpPrefferedSize = new Dimension(90, 74);
			lblContactImage.setImageSize(tmpPrefferedSize);
			lblContactImage.setPreferredSize(tmpPrefferedSize);
			lblContactImage.setBorder(BorderFactory.createLineBorder(Theme.ACCENT_COLOR));
			personalCard.add(lblContactImage);

			// Runs after every component exists; if one were null, resize() would throw, print and
			// leave the remaining bounds unset.
			resize();

			// add component listener to the add card panel.
			addComponentListener(new AddContactCardListener(this));

			// A picture supplied by the caller is kept as is and no lookup starts.
			if (!flag) {
				if (!flagPropertyOwner) {
					return;
				}

				if (newLoginId.indexOf("") == -1) {
					newLoginId = newLoginId + "" + domainName;
				}
			}

			// Looks up a cached or remote picture to replace the default avatar.
			loadUserImage(newLoginId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// entry points of the listeners declared outside this class
	static void onCancelClick(AddContactCard card) {
		// onCancelClick and onAddClick are private, so these static hooks are how code outside the
		// class reaches them.
		card.onCancelClick();
	}

	static void handleAction(AddContactCard card) {
		card.onAddClick();
	}

	/** The label the card's avatar loaders put the fetched picture in. */
	static MessengerImageLabel getContactImageLabel(AddContactCard card) {
		// Only valid before destroyWindow, which sets the label to null.
		return card.lblContactImage;
	}

	/**
	 * Repaints the panels without changing layout or content.
	 */
	void refreshShown() {
		updateView();
	}

	/**
	 * Re-applies the fixed bounds, for example after the component listener added in init reports
	 * a change.
	 */
	void relayoutCard() {
		resize();
	}

	/**
	 * Tries sources in order: a registry contact without an image ends the lookup and keeps the
	 * default avatar; otherwise a cached ImageIcon from LocalStorage is shown; failing that, a
	 * background AvatarLoader2 fetches the picture.
	 */
	private void loadUserImage(String newLoginId) {
		boolean flag = AddContactCard.flag;
		try {
			// An unknown login leaves item and c null, which skips both the refresh and the
			// no-image check.
			Contact item = ContactRegistry.getInstance().getContact(newLoginId);
			Contact2 c = item == null ? null : item.getContact();
			if (flag || c != null) {
				c.refresh();
			}
			Object personalImage = c;
			if (!flag) {
				if (c != null && !c.hasImage()) {
					return;
				}
				// Only an ImageIcon result is used; anything else, including null, falls through
				// to the background loader.
				personalImage = LocalStorage.getInstance().loadObject(1, newLoginId);
			}
			if (flag || personalImage instanceof ImageIcon) {
				((ImageIcon) personalImage).getImage();
				lblContactImage.setIcon((ImageIcon) personalImage);
				lblContactImage.repaint();
				return;
			}

			String tmpLoginId = newLoginId;
			if (!flag) {
				if (tmpLoginId.indexOf("") != -1) {
					tmpLoginId = newLoginId.substring(0, newLoginId.indexOf(""));
				}
			}

			// load the avatar in the background.
			AvatarLoader2 loader = new AvatarLoader2(this, tmpLoginId);
			// Runs off the calling thread, so the dialog shows the default avatar until the loader
			// delivers.
			loader.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * After destroyWindow these fields are null; the first repaint then throws and the exception
	 * is swallowed, so the call does nothing.
	 */
	private void updateView() {
		try {
			contentPane.repaint();
			cardData.repaint();
			cardCaption.repaint();
			personalCard.repaint();
			buttonPanel.repaint();
		} catch (Exception ex) {
		}
	}

	/**
	 * Refills every value row from a VCard. A null card throws when the display name is read, and
	 * the swallowed exception leaves all rows unchanged.
	 */
	public void setInfoFromVCard(VCard card) {
		boolean flag = AddContactCard.flag;
		try {
			// load the contact image if the card has none.
			if (flag || card != null) {
				// A card that carries its own image leaves the picture label untouched here.
				Object tmpImage = card.getImage();
				if (flag || tmpImage == null) {
					if (!flag) {
						// A cached icon is copied onto the card and shown; with no cached icon an
						// ImageLoaderThread4 is started with the user ID.
						tmpImage = LocalStorage.getInstance().loadObject(1, card.getUserId());
					}
					String localId = card.getUserId();
					if (!flag) {
						if (localId.indexOf("") != -1) {
							localId = card.getUserId().substring(0, card.getUserId().indexOf(""));
						}
					}
					if (flag) {
						lblContactImage.setIcon((ImageIcon) tmpImage);
					} else if (tmpImage == null) {
						new ImageLoaderThread4(this, localId).start();
					} else {
						card.setImage(((ImageIcon) tmpImage).getImage());
						lblContactImage.setIcon((ImageIcon) tmpImage);
					}
				}
			}

			// set the card fields.
			String tmpGenderUnknown = mLangAppServer.translate(strings[6], getApplicationKey());
			// Same placeholder fallback as in init.
			if (!flag && (tmpGenderUnknown == null || tmpGenderUnknown.trim().length() == 0)) {
				tmpGenderUnknown = strings[9];
			}
			String tmpDisplayName = card.getDisplayname();
			if (!flag) {
				// Title fallback chain: display name, then given name, then user ID, each skipped
				// when null or blank.
				if (tmpDisplayName == null || (!flag && tmpDisplayName.trim().length() == 0)) {
					tmpDisplayName = card.getGivenName();
				}
				if (flag || tmpDisplayName == null
						|| ((!flag) && tmpDisplayName.trim().length() == 0)) {
					tmpDisplayName = card.getUserId();
				}
			}
			// The registry's domain name text is removed before the name becomes both the window
			// and card title.
			if (!flag && tmpDisplayName != null) {
				String tmpTitle = tmpDisplayName.replace(""
						+ Registry.getRegistry().getDomainName(),
						"");
				updateTitle(tmpTitle);
				personalCard.setTitle(tmpTitle, null);
			}
			// The login row uses the user ID, falling back to the UID; neither present shows the
			// placeholder.
			if (!flag) {
				tmpDisplayName = card.getUserId();
				if (tmpDisplayName == null) {
					tmpDisplayName = card.getUID();
				}
			}
			if (!flag && tmpDisplayName == null) {
				txtLoginID.setText(tmpGenderUnknown);
			} else {
				if (!flag && tmpDisplayName.indexOf("") != -1) {
					tmpDisplayName = tmpDisplayName.substring(0, tmpDisplayName.indexOf(""));
				}
				txtLoginID.setText(tmpDisplayName);
				if (flag) {
					txtLoginID.setText(tmpGenderUnknown);
				}
			}

			// Gender follows the same two-way mapping as init.
			tmpDisplayName = card.getPersonalGender();
			if (flag || (tmpDisplayName != null && tmpDisplayName.trim().length() != 0)) {
				String genderKey = tmpDisplayName;
				if (!flag) {
					if (tmpDisplayName.compareToIgnoreCase(strings[7]) == 0) {
						tmpDisplayName = strings[8];
						genderKey = strings[10];
					} else {
						tmpDisplayName = strings[5];
						genderKey = strings[4];
					}
				}

				txtGender.setForeground(Color.BLACK);
				txtGender.setText(tmpDisplayName);
				txtGender.setTextKey(genderKey, getApplicationKey());
			} else {
				txtGender.setForeground(Theme.HINT_COLOR);
				txtGender.setText(tmpGenderUnknown);
				txtGender.setTextKey(strings[6],
						getApplicationKey());
			}

			tmpDisplayName = null;
			// A birthday needs day > 0, month >= 0 and year > 0. The month goes straight into
			// Calendar.set, where 0 means January, so day 5, month 2, year 1990 gives 5 March
			// 1990.
			if (!flag && card == null) {
				mCalendar = null;
			} else if (!flag && card.getPersonalBirthday_Day() <= 0) {
				mCalendar = null;
			} else if (!flag && card.getPersonalBirthday_Month() < 0) {
				mCalendar = null;
			} else if ((flag ? card.getPersonalBirthday_Day() : card.getPersonalBirthday_Year()) > 0) {
				mCalendar = GregorianCalendar.getInstance();
				mCalendar.set(card.getPersonalBirthday_Year(), card.getPersonalBirthday_Month(),
						card.getPersonalBirthday_Day());
				// LONG style in the locale from setDateLanguageFormat, which also sets the
				// birthday label's orientation as a side effect.
				tmpDisplayName = DateFormat.getDateInstance(DateFormat.LONG, setDateLanguageFormat())
						.format(mCalendar.getTime());
			} else {
				mCalendar = null;
			}
			if (flag || (tmpDisplayName != null && tmpDisplayName.trim().length() != 0)) {
				txtBirthday.setForeground(Color.BLACK);
				txtBirthday.setText(tmpDisplayName);
				txtBirthday.setTextKey(null, null);
			} else {
				txtBirthday.setForeground(Theme.HINT_COLOR);
				txtBirthday.setText(tmpGenderUnknown);
				txtBirthday.setTextKey(strings[6],
						getApplicationKey());
			}

			tmpDisplayName = card.getPersonalLanguage();
			if (flag || (tmpDisplayName != null && tmpDisplayName.trim().length() != 0)) {
				LanguageEntry tmpContactInfo = languagesList.getEntry(tmpDisplayName);
				String tmpLanguage;
				if (!flag && tmpContactInfo == null) {
					tmpLanguage = tmpDisplayName;
				} else if (flag) {
					tmpLanguage = tmpContactInfo.displayName;
				} else if (tmpContactInfo.displayName != null && tmpContactInfo.displayName.trim().length() != 0) {
					tmpLanguage = tmpContactInfo.displayName;
				} else {
					tmpLanguage = tmpContactInfo.name;
				}
				tmpDisplayName = !flag && tmpContactInfo == null ? null : tmpContactInfo.name;

				txtLanguage.setForeground(Color.BLACK);
				txtLanguage.setText(tmpLanguage);
				txtLanguage.setTextKey(tmpDisplayName, getApplicationKey());
			} else {
				txtLanguage.setForeground(Theme.HINT_COLOR);
				txtLanguage.setText(tmpGenderUnknown);
				txtLanguage.setTextKey(strings[6],
						getApplicationKey());
			}

			// Joins the non-blank parts as city, separator, state, separator, country display
			// name; a blank country display name is left out.
			tmpDisplayName = "";
			if (!flag) {
				if (card.getCity() != null && card.getCity().trim().length() != 0) {
					tmpDisplayName = tmpDisplayName + card.getCity() + strings[11];
				}
				if (card.getState() != null && card.getState().trim().length() != 0) {
					tmpDisplayName = tmpDisplayName + card.getState() + strings[11];
				}
				if (card.getCountry() != null && card.getCountry().trim().length() != 0) {
					String tmpCountry = countriesList.getDisplayName(card.getCountry());
					if (tmpCountry != null && tmpCountry.trim().length() != 0) {
						tmpDisplayName = tmpDisplayName + tmpCountry;
					}
				}
			}

			// Nothing usable in any part shows the placeholder.
			if (flag || tmpDisplayName.trim().length() != 0) {
				txtLocation.setForeground(Color.BLACK);
				txtLocation.setText(tmpDisplayName.toString());
				txtLocation.setTextKey(null, null);
			} else {
				txtLocation.setForeground(Theme.HINT_COLOR);
				txtLocation.setText(tmpGenderUnknown);
				txtLocation.setTextKey(strings[6],
						getApplicationKey());
			}
		} catch (Exception ex) {
		}
	}

	//  |--------------------------------------------------------------------|
	//  | EVENTS METHODS																											 |
	//  |--------------------------------------------------------------------|	
	private void onAddClick() {
		// Reports the login ID with the domain put back, then closes. If addContact throws, the
		// exception is printed and the dialog stays open.
		boolean flag = AddContactCard.flag;
		try {
			if (!flag && addContactCardListener != null) {
				String tmpLoginId = mLoginID.indexOf("") == -1 ? mLoginID + "" + mDomainName : mLoginID;
				addContactCardListener.addContact(tmpLoginId);
			}

			// close the add card panel.
			onCloseClick();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only closes; no listener is told.
	 */
	private void onCancelClick() {
		try {
			// close the add card panel.
			onCloseClick();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fixed pixel layout: labels sit at x 14, width 110, values at x 130, width 190, in rows 22 px
	 * apart from y 30 to 118. Values end at 320, left of the picture at 328.
	 */
	private void resize() {
		try {
			// set the image title.
			lblImageTitle.setBounds(8, 8, 40, 40);

			// set the title.
			lblTitle.setBounds(54, 10, 395, 38);

			// set the card panel parameters.
			personalCard.setBounds(6, 8, 436, 150);
			lblLoginID.setBounds(14, 30, 110, 16);
			lblGender.setBounds(14, 52, 110, 16);
			lblBirthday.setBounds(14, 74, 110, 16);
			lblLanguage.setBounds(14, 96, 110, 16);
			lblLocation.setBounds(14, 118, 110, 16);

			// set the text fields parameters.
			txtLoginID.setBounds(130, 30, 190, 16);
			txtGender.setBounds(130, 52, 190, 16);
			txtBirthday.setBounds(130, 74, 190, 16);
			txtLanguage.setBounds(130, 96, 190, 16);
			// The location row lies below the picture (y 38 to 112), so it can widen to 288 px and
			// end at 418, the picture's right edge.
			txtLocation.setBounds(130, 118, 288, 16);

			// set the contact image parameters.
			lblContactImage.setBounds(328, 38, 90, 74);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the web help in the system browser; without a configured URL nothing happens.
	 */
	@Override
	public void onHelpClicked() {
		try {
			// open the web help topics only if a URL was set.
			String webHelpTopicsURL = Registry.getRegistry().getWebHelpTopicsURL();
			if (!flag) {
				if (webHelpTopicsURL == null) {
					return;
				}
			}
			BrowserLauncher.openURL(webHelpTopicsURL);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Caption label with a translation key so applyLanguage can update it.
	 */
	private MessengerLabel getLabel(String caption, String translationKey) {
		MessengerLabel tmpLabel = new MessengerLabel(caption, translationKey, getApplicationKey());
		try {
			tmpLabel.setFont(Theme.DEFAULT_FONT);
			tmpLabel.setForeground(Color.BLACK);
			tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return tmpLabel;
	}

	/**
	 * Plain value label without a key; each row sets its colour and key later.
	 */
	private MessengerLabel getTextLabel(String caption) {
		MessengerLabel tmpLabel = new MessengerLabel(caption);
		try {
			tmpLabel.setFont(Theme.DEFAULT_FONT);
			tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return tmpLabel;
	}

	/**
	 * Closing hides the dialog, which routes through setVisibleAtCenter and tears it down.
	 */
	@Override
	public void onCloseClick() {
		setVisible(false);
	}

	/**
	 * Every show or hide is routed through the centring variant.
	 */
	@Override
	public void setVisible(boolean show) {
		setVisibleAtCenter(show);
	}

	/**
	 * Showing centres the dialog; hiding runs destroyWindow and dispose, after which the
	 * components are gone, so a new card must be built to show one again.
	 */
	@Override
	public void setVisibleAtCenter(boolean show) {
		try {
			super.setVisibleAtCenter(show);
			if (!flag) {
				if (show) {
					return;
				}
				destroyWindow();
			}
			dispose();
		} catch (Exception ex) {
		}
	}

	/**
	 * Releases listeners, children and component references so the dialog holds nothing after
	 * closing; callers must not use the card after this.
	 */
	@Override
	public void destroyWindow() {
		boolean flag = AddContactCard.flag;
		// tear down the object.
		try {
			// remove the application window listeners.
			removeAppFrameListeners();

			// remove all sub components from the dialog.
			removeAll();

			// Each panel is emptied before its field is cleared so its children drop their
			// references too.
			if (!flag) {
				if (buttonPanel != null) {
					buttonPanel.destroy();
					buttonPanel = null;
				}
				if (flag || contentPane != null) {
					contentPane.removeAll();
					contentPane = null;
				}
				if (flag || content != null) {
					content.removeAll();
					content = null;
				}
				if (flag || cardCaption != null) {
					cardCaption.removeAll();
					cardCaption = null;
				}
				if (flag || cardData != null) {
					cardData.removeAll();
					cardData = null;
				}
				if (flag || personalCard != null) {
					personalCard.removeAll();
					personalCard = null;
				}
				btnAdd = null;
				btnCancel = null;
				lblTitle = null;
				lblImageTitle = null;
				lblLoginID = null;
				lblGender = null;
				lblBirthday = null;
				lblLanguage = null;
				lblLocation = null;
				txtLoginID = null;
				txtGender = null;
				txtBirthday = null;
				txtLanguage = null;
				txtLocation = null;
				lblContactImage = null;
				cardCaptionBackground = null;
				addContactCardListener = null;
				mLoginID = null;
			} else if (buttonPanel != null) {
				cardData.removeAll();
				cardData = null;
			}
			// Cleared on every path, unlike mNikNameID.
			mDomainName = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see arel.ui.RDialog#getApplicationKey()
	 */
	@Override
	public String getApplicationKey() {
		// Passed with every translation key and label this dialog creates.
		return strings[12];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see arel.ui.RDialog#applyLanguage()
	 */
	@Override
	public void applyLanguage() {
		// Re-translates the inherited parts, the card, the title and the buttons, then re-applies
		// the fixed layout; failures are swallowed.
		try {
			super.applyLanguage();
			personalCard.applyLanguage();

			// set the window title.
			AddContactCard tmpCard = this;
			String tmpNickName = !flag && tmpCard.mNikNameID != null ? mNikNameID : mLoginID;
			updateTitle(tmpNickName);

			buttonPanel.applyLanguage();
			personalCard.applyLanguage();

			// perform layout.
			resize();
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns the locale for formatting the birthday and, as a side effect, sets the birthday
	 * label's orientation. Any exception, such as a failing translator, yields the locale built
	 * from strings[1].
	 */
	private Locale setDateLanguageFormat() {
		boolean flag = AddContactCard.flag;
		try {
			ComponentOrientation tmpOrientation = defaultOrientation;
			String tmpOrient = mLangAppServer.translate(strings[3],
					getApplicationKey());
			// A translated setting equal to strings[0] means right-to-left; any other non-blank
			// value means left-to-right; null or blank keeps defaultOrientation.
			if (flag) {
				tmpOrientation = tmpOrient.equals(strings[0]) ? ComponentOrientation.RIGHT_TO_LEFT
						: ComponentOrientation.LEFT_TO_RIGHT;
			} else {
				tmpOrientation = tmpOrient != null
						? (tmpOrient.trim().length() != 0
								? (tmpOrient.equals(strings[0]) ? ComponentOrientation.RIGHT_TO_LEFT
										: ComponentOrientation.LEFT_TO_RIGHT)
								: defaultOrientation) : defaultOrientation;
			}

			txtBirthday.setComponentOrientation(tmpOrientation);

			String tmpLang = mLangAppServer.translate(strings[2],
					getApplicationKey());
			// A missing language translation falls back to strings[1].
			tmpLang = !flag && tmpLang == null ? strings[1] : tmpLang;

			return new Locale(tmpLang);
		} catch (Exception ignored) {
			return new Locale(strings[1], "",
					"");
		}
	}

	/**
	 * Sets the window title from a translation, using strings[33] when that translation is missing
	 * or blank.
	 */
	private void updateTitle(String name) {
		boolean flag = AddContactCard.flag;
		try {
			String title = mLangAppServer.translate(strings[32], getApplicationKey());
			if (!flag && (title == null || title.trim().length() == 0)) {
				title = strings[33];
			}
			setTitle(title);
		} catch (Exception ex) {
		}
	}
}
