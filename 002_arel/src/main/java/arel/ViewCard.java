/*
 * Shows one contact's details (login, gender, birthday, language, location and three phone
 * numbers) in a fixed-size frame, and refreshes them from a Contact, a Contact2, a VCard or plain
 * strings. The constructors call init once to build every widget. After that, each loadContactData
 * overload, loadUserData and loadRequestContactData fills each field either with a value in black
 * or with a translated missing-data text in Theme.MISSING_DATA_COLOR, then calls resize and
 * repaint. loadUserInfo queues a VCardRequest on the DownloadManager, with the card registered as
 * the task's listener. Every shown card is kept in the static mCardWindows table by
 * setVisibleAtCenter, and the static updateUserCard walks that table to refresh cards for one
 * user. The contact picture starts as a placeholder and is replaced from LocalStorage, or by an
 * ImageLoadThread started in the background.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextField;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * This object manages the view card user interface. It provides method to load contact data and
 * retrieve data from server.
 * 
 */
public class ViewCard extends JRFrame implements LayoutSizes, PlaceholderMarker {
    /**
     * 
     */
    private static final long serialVersionUID = -5197548140356875463L;

    /**
     * Fallback orientation for the birthday field: setDateLanguageFormat keeps it when the
     * translated orientation entry is null or blank.
     */
    private ComponentOrientation defaultOrientation = ComponentOrientation.LEFT_TO_RIGHT;

    /**
     * Birthday of the contact last loaded from a card, or null when the card had no valid date.
     * changeBirthdayDate formats it again in the current language, so it must stay in step with
     * what txtBirthday shows. loadContactData(String...) does not touch it.
     */
    private Calendar mCalendar = null;

    /**
     * Contact whose menu the menu button opens. openContactMenu does nothing while this is null,
     * and updateUserCard skips cards with a null contact. loadUserData clears it, and only the
     * Contact and Contact2 paths set it again.
     */
    private Contact contact = null;

    /**
     * The frame's own content pane, cast to JPanel in init. It holds contentPane and the button
     * panel under the layout constraints STRINGS[28] and STRINGS[15].
     */
    private JPanel content = null;

    private RButtonPanel buttonPanel = null;

    /**
     * Close button, 73 by 21 pixels. Its click is handled by ViewCardCloseListener and its focus
     * by ViewCardFocusHandler, which reaches it through getToggle.
     */
    private MessengerButton btnClose = null;

    /**
     * Panel that carries every label, field, icon and the menu button at absolute positions set by
     * resize. It is repainted when a cached picture is applied, and getImagePanel hands it to
     * helpers.
     */
    private JPanel contentPane = null;

    private String cardTitle = null;

    /**
     * Caption computed by the last load, after the blank-name fallback to the user ID.
     * applyLanguage passes it to updateTitle again.
     */
    String strContactName = "";

    /**
     * Raw country code from the last card that had one. applyLanguage looks it up in countriesList
     * again so the country name follows the current language.
     */
    private String strCountry = "";

    /**
     * City and state part of the location, each followed by STRINGS[33], stored without the
     * country so applyLanguage can append a freshly translated country name.
     */
    private String strLocation = "";

    Image imTitle = null;

    Color lineColor = Theme.LINE_COLOR;

    /**
     * Shared ActionHandler instance; openContactMenu asks it to show the contact menu under the
     * menu button.
     */
    private ActionHandler manuManager = ActionHandler.getInstance();

    /**
     * Caption labels, one per data row. Each is built with two STRINGS entries and the application
     * key, so it translates itself when applyLanguage calls changeLanguage on the children of
     * contentPane. resize sizes the label column from their current text widths.
     */
    private MessengerLabel lblLogin = null;

    private MessengerLabel lblGender = null;

    private MessengerLabel lblBirthday = null;

    private MessengerLabel lblLanguage = null;

    private MessengerLabel lblLocation = null;

    private MessengerLabel lblHome = null;

    private MessengerLabel lblMobile = null;

    private MessengerLabel lblOffice = null;

    /**
     * Value fields for the rows. validateTextComponent makes them read-only and unfocusable. Each
     * load stores a text key next to the shown text, either the missing-data key or a gender or
     * language key, so the text can be translated again later; literal values get a null key.
     */
    private MessengerTextField txtLogin = null;

    private MessengerTextField txtGender = null;

    private MessengerTextField txtBirthday = null;

    private MessengerTextField txtLanguage = null;

    private MessengerTextField txtHome = null;

    private MessengerTextField txtOffice = null;

    private MessengerTextField txtMobile = null;

    /**
     * Location is a text pane rather than a field. resize gives it 40 pixels of height and 255 of
     * width, against 16 for the other rows, so a long city, state and country string can wrap.
     */
    private MessengerTextPane txtLocation = null;

    /**
     * Section icons for the address, personal and phone groups, cut by init from one horizontal
     * strip image and placed by resize at x 10.
     */
    private MessengerImageLabel imAddress = null;

    private MessengerImageLabel imPersonal = null;

    private MessengerImageLabel imPhone = null;

    /**
     * 15 by 15 button that opens the contact menu. loadContactData(Contact) makes it visible and
     * setVisibleUserMenuOption can hide it; resize places it level with the language row.
     */
    private JButton btnContactMenu = null;

    /**
     * Table of every currently shown card, shared by all instances and keyed by the decimal text
     * of the card's hashCode. setVisibleAtCenter adds and removes entries, and updateUserCard
     * reads it.
     */
    private static Hashtable mCardWindows = null;

    /**
     * Country registry, reassigned from LocaleRegistry.getInstance() by each init. It maps a
     * country code to its display name and to the entry that applyLanguage refreshes.
     */
    private static LocaleRegistry countriesList = null;

    /**
     * Language list shared by all cards. It maps a language ID from the contact data to an entry
     * whose display name, or whose name, is shown.
     */
    private static LanguageList languagesList = new LanguageList();

    /**
     * Picture of the contact. It is set to the placeholder first on every load and replaced when a
     * cached or loaded image is found. The static getContactImage and setContactImage give helper
     * classes access to it.
     */
    Image contactImage = null;

    /**
     * Maintains a copy of the user data displayed on this window
     */
    private Contact2 mCardUser = null;

    /**
     * ID of the contact currently shown, returned by getCurrentUserID. loadRequestContactData only
     * fills it when it is still null, so an ID set earlier by loadUserInfo is kept.
     */
    private String mUserID = null;

    /**
     * Roster type if available.
     */
    private short mRosterType = 10;

    /**
     * Point where the contact menu opens, relative to the menu button. It is computed on the first
     * openContactMenu call as x 0 and y equal to the button's height, just below it, and then
     * reused.
     */
    private Point menuPoint = null;

    static Image noImage = null;

    /**
     * Text table used by the card, stored encoded.
     */
    private static final String[] STRINGS;

    static {
        // Runs once at class load and fills STRINGS by passing every entry through decode. There
        // are 37 entries, and code across the class reads them by fixed index from 0 to 36, so
        // their order must not change.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        // Kept parallel to the encoded array: entry i of the result always comes from entry i of
        // the input.
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        STRINGS = decoded;
    }

    static {
        // The window table is created before the language manager is fetched, so a failure in
        // LanguageManager.getInstance() still leaves mCardWindows in place. The failure is only
        // printed, and mLangAppServer then stays unset.
        try {
            mCardWindows = new Hashtable();
            mLangAppServer = LanguageManager.getInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decode one entry of the text table.
     * 
     * @param text
     *        Encoded text.
     * @return Decoded text.
     */
    private static String decode(String text) {
        // Each character is combined by XOR with one of five fixed keys, chosen by its position
        // modulo 5, so the key pattern repeats every five characters. For example, position 7 uses
        // the key of case 2, because 7 % 5 = 2. XOR undoes itself, so applying the same pass twice
        // gives back the input. The result is interned, so equal texts share one String instance.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Construct the dialog view card. Hide the component.
     */
    public ViewCard() {
        // Builds an empty card with insets of 0 at the top and 2 on the other sides. No contact is
        // loaded and mUserID stays null until a load method or loadUserInfo runs.
        super("", new Insets(0, 2, 2, 2), true);
        init();
    }

    /**
     * Construct the view card and load the given contact.
     * 
     * @param c
     *        Contact to display.
     */
    public ViewCard(Contact c) {
        super("", new Insets(0, 2, 2, 2), true);
        // mUserID is taken from the wrapped Contact2 before init, and loadContactData sets it
        // again from the same source. Any exception is swallowed, so a failing load leaves a built
        // but partly filled card with no trace printed.
        try {
            if (c != null && c.getContact() != null) {
                mUserID = c.getContact().getUserId();
            }
            init();
            loadContactData(c);
        } catch (Exception ex) {
        }
    }

    /**
     * Construct the view card and load the given user.
     * 
     * @param user
     *        User to display.
     */
    public ViewCard(Contact2 user) {
        super("", new Insets(0, 2, 2, 2), true);
        try {
            if (user != null) {
                mUserID = user.getUserId();
            }
            init();
            // The Contact2 is wrapped in a new Contact so that contact is non-null, which is what
            // lets openContactMenu and updateUserCard work with this card.
            contact = new Contact(user);
            loadContactData(contact);
        } catch (Exception ex) {
        }
    }

    /**
     * Gets the display name for a V-Card. Choose a name avoiding empty strings.
     * 
     * @param card
     * @return Caption to use on the user card.
     */
    private String getCaptionText(VCard card) {
        // When mCardUser exists and has no alternate ID, this takes the first non-blank value
        // among my user name, display name and given name, else returns an empty string. Example:
        // a blank user name and a display name "Ann" give "Ann". In every other case it returns my
        // user name whenever it is non-null, even if blank. Only a null user name falls through to
        // the elements table entries STRINGS[35] and then STRINGS[36]. Any exception falls back to
        // the card's user ID.
        String result = "";
        try {
            if (mCardUser != null && !mCardUser.hasAlternateId()) {
                result = card.getMyUserName();
                if (result == null || card.getMyUserName().trim().length() == 0) {
                    result = card.getDisplayname();
                    if (result == null || card.getDisplayname().trim().length() == 0) {
                        result = card.getGivenName();
                        if (result != null && card.getGivenName().trim().length() > 0) {
                            result = card.getGivenName();
                        } else {
                            result = "";
                        }
                    }
                }
            } else {
                result = card.getMyUserName();
                if (result == null) {
                    result = (String)card.getElementsTable().get(STRINGS[35]);
                    if (result == null || result.trim().length() == 0) {
                        result = (String)card.getElementsTable().get(STRINGS[36]);
                    }
                }
            }
        } catch (Exception ex) {
            result = card.getUserId();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Get a caption text using the user name information.
     * 
     * @param user
     *        User object containing the information.
     * @return Caption to use on the user card.
     */
    private String getCaptionText(Contact2 user) {
        // Returns the alternate ID when the user has one, otherwise the display name, which may be
        // null or blank. Callers then fall back to the user ID. A null user gives an empty string.
        String result = "";
        try {
            if (user == null) {
                return "";
            }
            if (user == null) {
                return result;
            }
            if (user.hasAlternateId()) {
                result = user.getAlternateId();
            } else {
                result = user.getDisplayName();
            }
        } catch (Exception ex) {
            result = user.getUserId();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Set the visible state of the user contact card (menu button visibility)
     * 
     * @param state
     */
    public void setVisibleUserMenuOption(boolean state) {
        // Called before init has created the button, the call fails with an exception that is only
        // printed.
        try {
            btnContactMenu.setVisible(state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load the user data and update the view card UI.
     * 
     * @param user
     */
    public void loadUserData(Contact2 user) {
        // The previous contact, picture and ID are cleared first, so nothing from the card shown
        // before survives. A user with a VCard goes through loadContactData(VCard), which takes
        // its ID from the card and leaves contact null, so the menu button does nothing for it.
        // Any other user is wrapped in a new Contact. mCardUser must be set before the VCard load,
        // because getCaptionText and the login and picture logic read it.
        try {
            this.contact = null;
            this.contactImage = null;
            mUserID = null;
            mCardUser = user;
            if (user.getVCard() != null) {
                loadContactData(user.getVCard());
                return;
            }
            this.contact = new Contact(user);
            loadContactData(this.contact);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the current user ID selected for displaying
     * 
     * @return ID of the contact currently loaded.
     */
    public String getCurrentUserID() {
        return mUserID;
    }

    /***************************************************************************
     * Events
     **************************************************************************/
    /**
     * Open the correct help page on the web browser.
     */
    @Override
    public void onHelpClicked() {
        // The help address comes from the registry. A null address does nothing, and a failure to
        // open the browser is only printed.
        try {
            String strHelpURL = Registry.getRegistry().getViewContactCardHelpURL();
            if (strHelpURL == null) {
                return;
            }
            BrowserLauncher.openURL(strHelpURL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load the contact data in the view card user interface. Use a contact user data object to load all
     * the relevant data to display
     * 
     * @param c
     */
    public void loadContactData(Contact c) {
        // A null contact changes nothing. mCardUser and mUserID are taken from the wrapped
        // Contact2 before any field is filled. If getContact() returns null, the load stops at the
        // first use of user, after the menu button was already made visible, and the exception is
        // printed.
        try {
            if (c == null) {
                return;
            }
            this.mCardUser = c.getContact();
            if (this.mCardUser != null) {
                mUserID = this.mCardUser.getUserId();
            }

            ContactRegistry manager = ContactRegistry.getInstance();
            // Make the button visible
            btnContactMenu.setVisible(true);
            this.contact = c;
            Contact2 user = c.getContact();
            VCard card = user.getVCard();
            // The caption is the alternate ID or display name of the user, with the user ID used
            // when that result is null or blank.
            this.strContactName = getCaptionText(user);
            if (strContactName == null || strContactName.trim().length() == 0) {
                this.strContactName = user.getUserId();
            }
            if (this.strContactName != null) {
                int indexOfLF = strContactName.indexOf("");
                if (indexOfLF != -1) {
                    strContactName = strContactName.substring(0, indexOfLF);
                }
            }
            this.updateTitle(strContactName);
            // The login field shows the alternate ID when there is one, so it can differ from the
            // user ID used for the phone lookups below.
            String userName = user.hasAlternateId() ? user.getAlternateId() : user.getUserId();
            int indexOfLF = userName.indexOf("");
            if (indexOfLF >= 0 && indexOfLF < userName.length()) {
                userName = userName.substring(0, indexOfLF);
            }
            this.txtLogin.setText(userName);
            // The placeholder is set first in both branches, so the card always has a picture.
            // When the user has an image, loadImageFromCache may replace the placeholder at once
            // from the cache or later from a background thread.
            if (!user.hasImage()) {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
            } else {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
                this.loadImageFromCache(userName);
            }
            // Missing-data text is the translation of key STRINGS[3] under this card's application
            // key. STRINGS[6] is used when the translation is null or blank. Every empty field
            // gets this text and STRINGS[3] as its key, so a later language change translates it
            // again.
            String noData = mLangAppServer.translate(STRINGS[3], getApplicationKey());
            if (noData == null || noData.trim().length() == 0) {
                noData = STRINGS[6];
            }
            // Fetch the gender data
            String strGender = (card == null) ? null : card.getPersonalGender();
            if (strGender == null || strGender.trim().length() == 0) {
                txtGender.setForeground(Theme.MISSING_DATA_COLOR);
                txtGender.setText(noData);
                txtGender.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                String gender = null;
                String genderKey = null;
                if (strGender.compareToIgnoreCase(STRINGS[2]) == 0) {
                    gender = STRINGS[5];
                    genderKey = STRINGS[1];
                } else {
                    gender = STRINGS[4];
                    genderKey = STRINGS[0];
                }

                txtGender.setForeground(Color.BLACK);
                txtGender.setText(gender);
                txtGender.setTextKey(genderKey, this.getApplicationKey());
            }
            // A date is built only when day > 0, month >= 0 and year > 0. The month is zero-based,
            // as Calendar expects, so 0 is the first month. The calendar from getInstance is
            // lenient, so an impossible day such as 31 in a 30-day month rolls into the next month
            // instead of failing. The locale comes from setDateLanguageFormat, which also sets the
            // orientation of txtBirthday as a side effect.
            String strBirthday = null;
            if (card != null) {
                if (card.getPersonalBirthday_Day() > 0 && card.getPersonalBirthday_Month() >= 0
                        && card.getPersonalBirthday_Year() > 0) {
                    mCalendar = GregorianCalendar.getInstance();
                    mCalendar.set(card.getPersonalBirthday_Year(), card.getPersonalBirthday_Month(),
                            card.getPersonalBirthday_Day());
                    DateFormat sdf = DateFormat.getDateInstance(DateFormat.LONG,
                            this.setDateLanguageFormat());
                    strBirthday = sdf.format(mCalendar.getTime());
                } else {
                    // mCalendar is cleared for an invalid or missing date, so a later
                    // changeBirthdayDate shows missing data rather than the previous contact's
                    // birthday.
                    mCalendar = null;
                    strBirthday = null;
                }
            } else {
                mCalendar = null;
            }

            if (strBirthday == null || strBirthday.trim().length() == 0) {
                txtBirthday.setForeground(Theme.MISSING_DATA_COLOR);
                txtBirthday.setText(noData);
                txtBirthday.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtBirthday.setForeground(Color.BLACK);
                txtBirthday.setText(strBirthday);
                txtBirthday.setTextKey(null, null);
            }

            // A known language shows its display name, or its name when the display name is blank,
            // and the name becomes the text key. An unknown ID is shown as it is, with a null key,
            // so it is not translated later.
            String userLanguageID = (card == null) ? null : card.getPersonalLanguage();
            if (userLanguageID == null || userLanguageID.trim().length() == 0) {
                txtLanguage.setForeground(Theme.MISSING_DATA_COLOR);
                txtLanguage.setText(noData);
                txtLanguage.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                LanguageEntry lang = languagesList.findLanguage(userLanguageID);
                userLanguageID = lang == null ? userLanguageID : lang.displayName != null && lang.displayName.trim().length() != 0 ? lang.displayName : lang.name;
                String langKey = lang == null ? null : lang.name;
                txtLanguage.setForeground(Color.BLACK);
                txtLanguage.setText(userLanguageID);
                txtLanguage.setTextKey(langKey, this.getApplicationKey());
            }

            // The country code is stored in strCountry and shown through its display name. On this
            // path, unlike the VCard paths, the raw code is shown when the registry has no name
            // for it. City and state are each followed by STRINGS[33] and put in front. Example:
            // city "Lyon", blank state and a country named "France" give "Lyon", STRINGS[33], then
            // "France".
            String userLocation = card == null ? "" : card.getCountry();
            if (userLocation == null || userLocation.trim().length() == 0) {
                txtLocation.setForeground(Theme.MISSING_DATA_COLOR);
                txtLocation.setText(noData);
                txtLocation.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                strCountry = userLocation;
                String countryName = countriesList.getDisplayName(userLocation);
                userLocation = countryName == null || countryName.trim().length() == 0 ? userLocation : countryName;
                String city = card == null ? null : card.getCity();
                String state = card == null ? null : card.getState();
                city = city == null ? "" : city.trim().length() != 0 ? city + STRINGS[33] : "";
                state = state == null ? "" : state.trim().length() != 0 ? state + STRINGS[33] : "";
                strLocation = city + state;
                userLocation = strLocation + userLocation;
                txtLocation.setForeground(Color.BLACK);
                txtLocation.setText(userLocation);
                txtLocation.setTextKey(null, null);
            }
            // Fetch all the phone information
            boolean visibilityValue = manager.isListedContact(user.getUserId());
            visibilityValue = visibilityValue ? visibilityValue : manager.isAuthorizedContact(user.getUserId());
            String strPersonalPhone = visibilityValue && card != null ? card.getPhoneHome() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtHome.setForeground(Theme.MISSING_DATA_COLOR);
                txtHome.setText(noData);
                txtHome.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtHome.setForeground(Color.BLACK);
                txtHome.setText(strPersonalPhone);
                txtHome.setTextKey(null, null);
            }
            strPersonalPhone = visibilityValue && card != null ? card.getPhoneOffice() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtOffice.setForeground(Theme.MISSING_DATA_COLOR);
                txtOffice.setText(noData);
                txtOffice.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtOffice.setForeground(Color.BLACK);
                txtOffice.setText(strPersonalPhone);
                txtOffice.setTextKey(null, null);
            }
            strPersonalPhone = visibilityValue && card != null ? card.getPhoneMobile() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtMobile.setForeground(Theme.MISSING_DATA_COLOR);
                txtMobile.setText(noData);
                txtMobile.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtMobile.setForeground(Color.BLACK);
                txtMobile.setText(strPersonalPhone);
                txtMobile.setTextKey(null, null);
            }
            // resize runs after the texts are set because the birthday field's width is measured
            // from its new text, and the window may need to widen.
            this.resize();
            this.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update the view card window information. Use a VCard object to retrieve their information.
     * 
     * @param card
     *        VCard data object containing all the information.
     */
    public void loadContactData(final VCard card) {
        // mUserID always follows the card's user ID here. The caption comes from
        // getCaptionText(card), whose choice depends on mCardUser, so callers set mCardUser first,
        // as loadUserData does. A null card is caught by the outer catch before any field changes.
        try {
            if (card != null) {
                this.mUserID = card.getUserId();
            }
            String noData = mLangAppServer.translate(STRINGS[3], getApplicationKey());
            noData = noData == null || noData.trim().length() == 0 ? STRINGS[6]
                    : noData;
            // Build the strings to dislay
            this.strContactName = this.getCaptionText(card);
            if (this.strContactName == null || this.strContactName.trim().length() == 0) {
                this.strContactName = card == null ? "" : card.getUserId();
            }
            if (this.strContactName != null) {
                int indexOfLF = this.strContactName.indexOf("");
                if (indexOfLF != -1) {
                    this.strContactName = this.strContactName.substring(0, indexOfLF);
                }
                this.updateTitle(this.strContactName);
            } else {
                this.updateTitle(this.strContactName);
            }
            // Login precedence: mCardUser's alternate ID, or its user ID when it has none. Without
            // mCardUser, mUserID is used, or the card's UID when mUserID is null. A null result
            // after the UID fallback shows the missing-data text instead.
            String userName = mCardUser != null ? mCardUser.hasAlternateId() ? mCardUser.getAlternateId() : mCardUser.getUserId()
                    : this.mUserID == null && card != null ? card.getUID() : this.mUserID;
            if (userName == null && card != null) {
                userName = card.getUID();
            }
            if (userName == null) {
                txtLogin.setText(noData);
            } else {
                int indexOfLF = userName.indexOf("");
                if (indexOfLF >= 0 && indexOfLF < userName.length()) {
                    userName = userName.substring(0, indexOfLF);
                }
                txtLogin.setText(userName);
            }

            // With mCardUser, the placeholder is shown and, when the user has an image, the cache
            // is searched by mCardUser's user ID. Without mCardUser only the placeholder is shown;
            // the card's own image is not read on this path.
            this.contactImage = null;
            if (this.mCardUser != null && !this.mCardUser.hasImage()) {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
            } else if (this.mCardUser != null) {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
                this.loadImageFromCache(this.mCardUser.getUserId());
            } else if (this.contactImage == null) { // No user data avaliable
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
            }

            // Fetch the gender data
            String strGender = (card == null) ? null : card.getPersonalGender();
            if (strGender == null || strGender.trim().length() == 0) {
                txtGender.setForeground(Theme.MISSING_DATA_COLOR);
                txtGender.setText(noData);
                txtGender.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                String gender = null;
                String genderKey = null;
                if (strGender.compareToIgnoreCase(STRINGS[2]) == 0) {
                    gender = STRINGS[5];
                    genderKey = STRINGS[1];
                } else {
                    gender = STRINGS[4];
                    genderKey = STRINGS[0];
                }

                txtGender.setForeground(Color.BLACK);
                txtGender.setText(gender);
                txtGender.setTextKey(genderKey, this.getApplicationKey());
            }

            String strBirthday = null;
            if (card != null) {
                if (card.getPersonalBirthday_Day() > 0 && card.getPersonalBirthday_Month() >= 0
                        && card.getPersonalBirthday_Year() > 0) {
                    mCalendar = GregorianCalendar.getInstance();
                    mCalendar.set(card.getPersonalBirthday_Year(), card.getPersonalBirthday_Month(),
                            card.getPersonalBirthday_Day());
                    DateFormat sdf = DateFormat.getDateInstance(DateFormat.LONG,
                            this.setDateLanguageFormat());
                    strBirthday = sdf.format(mCalendar.getTime());
                } else {
                    mCalendar = null;
                    strBirthday = null;
                }
            }

            if (strBirthday == null || strBirthday.trim().length() == 0) {
                txtBirthday.setForeground(Theme.MISSING_DATA_COLOR);
                txtBirthday.setText(noData);
                txtBirthday.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtBirthday.setForeground(Color.BLACK);
                txtBirthday.setText(strBirthday);
                txtBirthday.setTextKey(null, null);
            }

            String userLanguageID = (card == null) ? null : card.getPersonalLanguage();
            if (userLanguageID == null || userLanguageID.trim().length() == 0) {
                txtLanguage.setForeground(Theme.MISSING_DATA_COLOR);
                txtLanguage.setText(noData);
                txtLanguage.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                LanguageEntry lang = languagesList.findLanguage(userLanguageID);
                userLanguageID = lang == null ? userLanguageID : lang.displayName != null && lang.displayName.trim().length() != 0 ? lang.displayName : lang.name;
                final String langKey = lang == null ? null : lang.name;
                txtLanguage.setForeground(Color.BLACK);
                txtLanguage.setText(userLanguageID);
                txtLanguage.setTextKey(langKey, this.getApplicationKey());
            }

            // City and state are each followed by STRINGS[33]. strLocation is saved before the
            // country is added, so applyLanguage can append a new country name later. Unlike
            // loadContactData(Contact), the country is left out when the registry has no non-blank
            // name for its code, and a city alone keeps its trailing STRINGS[33].
            String userLocation = "";
            if (card != null) {
                if (card.getCity() != null && card.getCity().trim().length() != 0) {
                    userLocation = card.getCity() + STRINGS[33];
                }
                if (card.getState() != null && card.getState().trim().length() != 0) {
                    userLocation = userLocation + card.getState() + STRINGS[33];
                }
                this.strLocation = userLocation;
                if (card.getCountry() != null && card.getCountry().trim().length() != 0) {
                    this.strCountry = card.getCountry();
                    String countryName = countriesList.getDisplayName(card.getCountry());
                    if (countryName != null && countryName.trim().length() != 0) {
                        userLocation = userLocation + countryName;
                    }
                }
            }
            if (userLocation == null || userLocation.trim().length() == 0) {
                txtLocation.setForeground(Theme.MISSING_DATA_COLOR);
                txtLocation.setText(noData);
                txtLocation.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtLocation.setForeground(Color.BLACK);
                txtLocation.setText(userLocation);
                txtLocation.setTextKey(null, null);
            }
            // Fetch all the phone information
            ContactRegistry manager = ContactRegistry.getInstance();
            boolean visibilityValue = (card == null) ? false
                    : manager.isListedContact(card.getUserId() !=
                             null ? card.getUserId() : card.getUID());
            if (!visibilityValue && card != null) {
                visibilityValue = manager.isAuthorizedContact(card.getUserId() !=
                         null ? card.getUserId() : card.getUID());
            }
            String strPersonalPhone = visibilityValue ? card.getPhoneHome() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtHome.setForeground(Theme.MISSING_DATA_COLOR);
                txtHome.setText(noData);
                txtHome.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtHome.setForeground(Color.BLACK);
                txtHome.setText(strPersonalPhone);
                txtHome.setTextKey(null, null);
            }
            strPersonalPhone = visibilityValue ? card.getPhoneOffice() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtOffice.setForeground(Theme.MISSING_DATA_COLOR);
                txtOffice.setText(noData);
                txtOffice.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtOffice.setForeground(Color.BLACK);
                txtOffice.setText(strPersonalPhone);
                txtOffice.setTextKey(null, null);
            }
            strPersonalPhone = visibilityValue ? card.getPhoneMobile() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtMobile.setForeground(Theme.MISSING_DATA_COLOR);
                txtMobile.setText(noData);
                txtMobile.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtMobile.setForeground(Color.BLACK);
                txtMobile.setText(strPersonalPhone);
                txtMobile.setTextKey(null, null);
            }
            this.resize();
            this.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load an image from the cache and design it on the user interface.
     */
    private void loadImageFromCache(String userID) {
        // Looks the picture up in LocalStorage slot 1 under the given ID. On a miss, or when the
        // stored object is not an ImageIcon, an ImageLoadThread is started with the ID cut at its
        // first '/' (for example "abc/xyz" becomes "abc"), and a null ID starts no thread. On a
        // hit the picture is applied and contentPane is repainted at once. Every failure is
        // swallowed, leaving the placeholder.
        try {
            Object imLoaded = LocalStorage.getInstance().loadObject(1, userID);
            if (imLoaded == null || !(imLoaded instanceof ImageIcon)) {
                String strUserName = userID;
                if (strUserName != null) {
                    if (strUserName.indexOf('/') != -1) {
                        strUserName = userID.substring(0, userID.indexOf('/'));
                    }
                    new ImageLoadThread(this, strUserName).start();
                }
            } else {
                try {
                    this.contactImage = ((ImageIcon)imLoaded).getImage();
                    this.contentPane.repaint();
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Load all the basic user contact information. A <b>null</b> or empty value is shown as missing
     * data.
     * 
     * @param userID
     *        An User account identifier.
     * @param contactName
     *        The user contact name to be displayed.
     * @param gender
     *        Gender of the user to be loaded
     * @param birthday
     *        User data of birth.
     * @param location
     *        Location of residence for the contact.
     * @param language
     *        Language of selection of the contact.
     * @param img
     *        Contact image, or <b>null</b> to load it from the cache.
     */
    public void loadContactData(String userID, String contactName, String gender, String birthday,
            String location, String language, Image img) {
        // mUserID keeps the ID exactly as passed, and a null ID becomes an empty string only for
        // display. A null name makes the displayed ID the caption. The given strings are shown
        // without lookups, except the language, which goes through languagesList. The birthday is
        // shown as given, and mCalendar, strCountry and strLocation are left as they were.
        try {
            this.mUserID = userID;
            userID = userID == null ? "" : userID;
            int indexOfLF = userID.indexOf("");
            if (indexOfLF >= 0 && indexOfLF < userID.length()) {
                userID = userID.substring(0, indexOfLF);
            }
            this.txtLogin.setText(userID);
            this.strContactName = contactName != null ? contactName : userID;
            this.updateTitle(this.strContactName);

            // A supplied picture is used as it is. Otherwise the placeholder is shown and the
            // cache is searched under the raw mUserID.
            if (img != null) {
                this.contactImage = img;
            } else {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
                this.loadImageFromCache(mUserID);
            }
            String noData = mLangAppServer.translate(STRINGS[3], getApplicationKey());
            noData = noData == null || noData.trim().length() == 0 ? STRINGS[6]
                    : noData;
            // Fetch the gender data
            String strGender = gender;
            if (strGender == null || strGender.trim().length() == 0) {
                txtGender.setForeground(Theme.MISSING_DATA_COLOR);
                txtGender.setText(noData);
                txtGender.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                String gen = null;
                String genKey = null;
                if (strGender.compareToIgnoreCase(STRINGS[2]) == 0) {
                    gen = STRINGS[5];
                    genKey = STRINGS[1];
                } else {
                    gen = STRINGS[4];
                    genKey = STRINGS[0];
                }

                txtGender.setForeground(Color.BLACK);
                txtGender.setText(gen);
                txtGender.setTextKey(genKey, this.getApplicationKey());
            }
            // Set the birthday field
            String strBirthday = birthday;
            if (strBirthday == null || strBirthday.trim().length() == 0) {
                txtBirthday.setForeground(Theme.MISSING_DATA_COLOR);
                txtBirthday.setText(noData);
                txtBirthday.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtBirthday.setForeground(Color.BLACK);
                txtBirthday.setText(strBirthday);
                txtBirthday.setTextKey(null, null);
            }
            // Retrieve the language information
            String userLanguageID = language;
            if (userLanguageID == null || userLanguageID.trim().length() == 0) {
                txtLanguage.setForeground(Theme.MISSING_DATA_COLOR);
                txtLanguage.setText(noData);
                txtLanguage.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                LanguageEntry lang = languagesList.findLanguage(language);
                userLanguageID = lang == null ? userLanguageID : lang.displayName != null && lang.displayName.trim().length() != 0 ? lang.displayName : lang.name;
                final String langKey = lang == null ? null : lang.name;
                txtLanguage.setForeground(Color.BLACK);
                txtLanguage.setText(userLanguageID);
                txtLanguage.setTextKey(langKey, this.getApplicationKey());
            }
            // Fill the country and location fields of the view card.
            String userLocation = location;
            if (userLocation == null || userLocation.trim().length() == 0) {
                txtLocation.setForeground(Theme.MISSING_DATA_COLOR);
                txtLocation.setText(noData);
                txtLocation.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtLocation.setForeground(Color.BLACK);
                txtLocation.setText(userLocation);
                txtLocation.setTextKey(null, null);
            }
            // This overload has no phone data, so all three phone rows always show missing data.
            txtHome.setForeground(Theme.MISSING_DATA_COLOR);
            txtHome.setText(noData);
            txtHome.setTextKey(STRINGS[3], this.getApplicationKey());
            txtOffice.setForeground(Theme.MISSING_DATA_COLOR);
            txtOffice.setText(noData);
            txtOffice.setTextKey(STRINGS[3], this.getApplicationKey());
            txtMobile.setForeground(Theme.MISSING_DATA_COLOR);
            txtMobile.setText(noData);
            txtMobile.setTextKey(STRINGS[3], this.getApplicationKey());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load the user information and update the user window data.
     * 
     * @param contact
     *        Server contact object.
     * @param userID
     *        User ID where the information has been obtained
     */
    public static void updateUserCard(Contact2 contact, String userID) {
        // Refreshes every shown card whose contact's user ID equals userID exactly; compareTo is
        // case-sensitive. Cards without a Contact, such as those loaded from a bare VCard, are
        // skipped. The values are copied to an array first, so cards shown or hidden during a
        // reload do not disturb the loop. mCardUser is replaced before the reload because
        // loadRequestContactData reads it for the login and picture.
        try {
            if (mCardWindows.isEmpty()) {
                return;
            }
            Object[] windowsArray = mCardWindows.values().toArray();
            for (int i = 0; i < windowsArray.length; i++) {
                ViewCard item = (ViewCard)windowsArray[i];
                if (item.isVisible() && item.contact != null) {
                    if (item.contact.getContact().getUserId().compareTo(userID) == 0) {
                        item.mCardUser = contact;
                        item.loadRequestContactData(contact.getVCard());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***************************************************************************
     * UI initialization
     **************************************************************************/
    /**
     * Initialize the view card and prepare all the view card fields to display content.
     */
    private void init() {
        // Builds the card once, in order: registry, frame properties, close button and button
        // panel, contentPane, section icons, labels, fields, menu button, then the first layout.
        // Every later method assumes these fields are non-null. An exception part way through is
        // printed and leaves the remaining widgets null.
        try {
            // Get the country list
            countriesList = LocaleRegistry.getInstance();
            // Define all the view card properties
            setResizable(false);
            // The frame starts at smallSize and cannot be resized by the user; only resize changes
            // its size.
            setPreferredSize(smallSize);
            setSize(smallSize);
            setBackground(Theme.BACKGROUND_COLOR);

            content = (JPanel)getContentPane();
            setContainerBorder();
            ImageIcon favicon = ImageResources.getIcon(ImageResources.APP_ICON);
            if (favicon != null) {
                setIconImage(favicon.getImage());
            }
            // Create the theme upper bar
            imTitle = ImageResources.getImage(ImageResources.VIEWCARD_TITLE_IMAGE);
            // Add all the UI elements
            buttonPanel = new RButtonPanel();
            // Define the Okey button
            btnClose = new MessengerButton(STRINGS[17], STRINGS[20], this.getApplicationKey());
            btnClose.setPreferredSize(new Dimension(73, 21));
            btnClose.setSize(73, 21);
            btnClose.addActionListener(new ViewCardCloseListener(this));

            btnClose.addFocusListener(new ViewCardFocusHandler(this));

            buttonPanel.addButton(btnClose);
            // The button panel is as wide as the card and 26 pixels high.
            buttonPanel.setPreferredSize(new Dimension(smallSize.width, 26));

            noImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
            // Define the content painter and the main panel layout.
            contentPane = new ViewCard$4(this, null);
            contentPane.setBackground(Theme.BACKGROUND_COLOR);
            // Add the component to the parent
            this.content.add(contentPane, STRINGS[28]);
            this.content.add(buttonPanel, STRINGS[15]);

            // ////////////////////////////////////////////////////////
            // Add all the data fields to the view card window
            Dimension snapSize = new Dimension(24, 28);
            // The strip image is split into five frames of equal width, and the first three are
            // used: frame i starts at x = i * width. Example: a strip 120 pixels wide gives
            // 24-pixel frames, and the phone icon starts at x 48. Each cut has its own try, so a
            // strip that is too small leaves that icon null without stopping init.
            BufferedImage im = ImageIO.read(ImageResources.getResource(ImageResources.VIEWCARD_SECTION_ICONS));
            ImageIcon imAddressIcon = null;
            try {
                if (im != null) {
                    int imageHeight = im.getHeight(null);
                    int imageWidth = im.getWidth(null) / 5;
                    imAddressIcon = new ImageIcon(im.getSubimage(0, 0, imageWidth, imageHeight));
                }
            } catch (Exception ex) {
            }
            this.imAddress = new MessengerImageLabel(imAddressIcon);
            imAddress.setImageSize(snapSize);
            imAddress.setPreferredSize(snapSize);
            contentPane.add(imAddress);

            ImageIcon imPersonalIcon = null;
            try {
                if (im != null) {
                    int imageHeight = im.getHeight(null);
                    int imageWidth = im.getWidth(null) / 5;
                    imPersonalIcon = new ImageIcon(im.getSubimage(imageWidth, 0, imageWidth,
                            imageHeight));
                }
            } catch (Exception ex) {
            }
            this.imPersonal = new MessengerImageLabel(imPersonalIcon);
            imPersonal.setImageSize(snapSize);
            imPersonal.setPreferredSize(snapSize);
            contentPane.add(imPersonal);

            ImageIcon imPhoneIcon = null;
            try {
                if (im != null) {
                    int imageHeight = im.getHeight(null);
                    int imageWidth = im.getWidth(null) / 5;
                    BufferedImage phoneImage = im.getSubimage(2 * imageWidth, 0, imageWidth, imageHeight);
                    imPhoneIcon = new ImageIcon(phoneImage);
                }
            } catch (Exception ex) {
            }
            this.imPhone = new MessengerImageLabel(imPhoneIcon);
            imPhone.setImageSize(snapSize);
            imPhone.setPreferredSize(snapSize);
            contentPane.add(imPhone);

            // The label texts come from STRINGS pairs under the application key, and validateLabel
            // gives each one black text in the default font, left-aligned. The label text decides
            // the width of the label column in resize.
            lblLogin = new MessengerLabel(STRINGS[19], STRINGS[22], this.getApplicationKey());
            this.validateLabel(lblLogin);
            contentPane.add(lblLogin);
            lblGender = new MessengerLabel(STRINGS[30], STRINGS[16], this.getApplicationKey());
            this.validateLabel(lblGender);
            contentPane.add(lblGender);
            lblBirthday = new MessengerLabel(STRINGS[18], STRINGS[11], this.getApplicationKey());
            this.validateLabel(lblBirthday);
            contentPane.add(lblBirthday);
            lblLanguage = new MessengerLabel(STRINGS[29], STRINGS[14], this.getApplicationKey());
            this.validateLabel(lblLanguage);
            contentPane.add(lblLanguage);
            lblLocation = new MessengerLabel(STRINGS[13], STRINGS[24], this.getApplicationKey());
            this.validateLabel(lblLocation);
            contentPane.add(lblLocation);

            lblHome = new MessengerLabel(STRINGS[21], STRINGS[12], this.getApplicationKey());
            this.validateLabel(lblHome);
            contentPane.add(lblHome);

            lblOffice = new MessengerLabel(STRINGS[27], STRINGS[26], this.getApplicationKey());
            this.validateLabel(lblOffice);
            contentPane.add(lblOffice);

            lblMobile = new MessengerLabel(STRINGS[23], STRINGS[25], this.getApplicationKey());
            this.validateLabel(lblMobile);
            contentPane.add(lblMobile);

            // The value fields are added after the labels and icons. resize places them in a
            // column starting 2 pixels to the right of the widest label.
            txtLogin = new MessengerTextField();
            this.validateTextComponent(txtLogin);
            contentPane.add(txtLogin);

            txtGender = new MessengerTextField();
            this.validateTextComponent(txtGender);
            contentPane.add(txtGender);

            txtBirthday = new MessengerTextField();
            this.validateTextComponent(txtBirthday);
            contentPane.add(txtBirthday);

            txtLanguage = new MessengerTextField();
            this.validateTextComponent(txtLanguage);
            contentPane.add(txtLanguage);

            txtLocation = new MessengerTextPane();
            this.validateTextComponent(txtLocation);
            contentPane.add(txtLocation);

            txtHome = new MessengerTextField();
            this.validateTextComponent(txtHome);
            contentPane.add(txtHome);

            txtOffice = new MessengerTextField();
            this.validateTextComponent(txtOffice);
            contentPane.add(txtOffice);

            txtMobile = new MessengerTextField();
            this.validateTextComponent(txtMobile);
            contentPane.add(txtMobile);

            // The button is drawn by AnimatedButtonUI from the CONTACT_MENU_BUTTON image at 15 by
            // 15. Clicks reach openContactMenu through MenuActionListener.
            btnContactMenu = new JButton();
            btnContactMenu.setPreferredSize(new Dimension(15, 15));
            btnContactMenu.setUI(new AnimatedButtonUI(btnContactMenu,
                    ImageResources.getResource(ImageResources.CONTACT_MENU_BUTTON), 15, 15, 0, 15, 30, 45, 30));
            contentPane.add(btnContactMenu);
            btnContactMenu.addActionListener(new MenuActionListener(this));

            // The first layout runs before the resize listener is added, and before any data is
            // loaded.
            this.resize();

            this.addComponentListener(new ResizeListener4(this));
            // Sets the placeholder picture, so the card has an image to show before any load.
            this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update and repaint all the object contained by the frame.
     */
    private void updateView() {
        try {
            content.repaint();
            contentPane.repaint();
            buttonPanel.repaint();
            btnClose.requestFocus(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Open the contact menu on current contact user data.
     */
    private void openContactMenu() {
        // Needs a Contact, so cards filled from a bare VCard or from strings ignore the menu
        // button. The menu is opened with mRosterType, whose default is 10, under the button at
        // menuPoint.
        try {
            if (contact == null) {
                return;
            }
            if (menuPoint == null) {
                menuPoint = new java.awt.Point(0, btnContactMenu.getBounds().height);
            }
            this.manuManager.showContactMenu(this.contact, this.mRosterType, this.btnContactMenu,
                    this.menuPoint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setup the default properties for a text component.
     * 
     * @param component
     */
    private void validateTextComponent(JTextComponent component) {
        // Turns a text component into a display-only value: not editable, not focusable, with no
        // border. Because it is not opaque, contentPane's background shows through, and the
        // background colour set here is not painted.
        try {
            component.setForeground(Color.BLACK);
            component.setFont(Theme.DEFAULT_FONT);
            component.setEditable(false);
            component.setFocusable(false);
            component.setBorder(null);
            component.setOpaque(false);
            component.setBackground(Theme.BACKGROUND_COLOR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setup the default properties for the label.
     * 
     * @param comp
     */
    private void validateLabel(JLabel comp) {
        try {
            comp.setForeground(Color.BLACK);
            comp.setFont(Theme.DEFAULT_FONT);
            comp.setHorizontalAlignment(SwingConstants.LEFT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** The Close button's selection (ViewCardFocusHandler). */
    static MessengerButton getToggle(ViewCard card) {
        return card.btnClose;
    }

    /** The card's resize listener ({@link ResizeListener4}) lays it out again. */
    static void resize(ViewCard card) {
        card.resize();
    }

    /** The picture the card's image loader ({@link ImageLoadThread}) fetched, and the panel that draws it. */
    static Image getContactImage(ViewCard card) {
        return card.contactImage;
    }

    /**
     * Only stores the picture and does not repaint. getImagePanel returns the panel that needs
     * repainting afterwards.
     */
    static void setContactImage(ViewCard card, Image image) {
        card.contactImage = image;
    }

    /**
     * Returns contentPane, the panel repainted when the picture changes.
     */
    static JPanel getImagePanel(ViewCard card) {
        return card.contentPane;
    }

    /** The card's menu button ({@link MenuActionListener}) opens the contact's menu. */
    static void openContactMenu(ViewCard card) {
        card.openContactMenu();
    }

    /**
     * Resize all the UI components on the card.
     */
    private void resize() {
        // Lays out all widgets at absolute positions. Each call first resets the window to
        // smallSize, so it can shrink back when the labels get shorter. The label column starts at
        // x 47 and is as wide as the widest label text in Theme.DEFAULT_FONT, but never narrower
        // than 66. The value column starts at that width plus 49. Example: a widest label of 80
        // pixels puts the values at x 129. Rows sit at y 30, 50, 70 and 90 for personal data, 126
        // for location, and 180, 200 and 220 for mobile, home and office.
        try {
            setSize(smallSize);
            setPreferredSize(smallSize);
            // 
            // positioning the small images.
            imPersonal.setBounds(10, 30, 24, 28);
            imAddress.setBounds(10, 122, 24, 28);
            imPhone.setBounds(10, 178, 24, 28);
            FontMetrics fMetrics = getFontMetrics(Theme.DEFAULT_FONT);
            // Compute the usage width for the labels.
            int usageWidth = 66;
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblLogin.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblGender.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblBirthday.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblLanguage.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblLocation.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblHome.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblMobile.getText()));
            usageWidth = Math.max(usageWidth, fMetrics.stringWidth(lblOffice.getText()));
            // Set the first label group.
            lblLogin.setBounds(47, 30, usageWidth, 16);
            lblGender.setBounds(47, 50, usageWidth, 16);
            lblBirthday.setBounds(47, 70, usageWidth, 16);
            lblLanguage.setBounds(47, 90, usageWidth, 16);
            lblLocation.setBounds(47, 126, usageWidth, 16);

            lblMobile.setBounds(47, 180, usageWidth, 16);
            lblHome.setBounds(47, 200, usageWidth, 16);
            lblOffice.setBounds(47, 220, usageWidth, 16);
            final int fieldWidth = 140;
            int componentWidth = usageWidth + 2 + 47;

            // Set the second labels group.
            txtLogin.setBounds(componentWidth, 30, fieldWidth, 16);
            txtGender.setBounds(componentWidth, 50, fieldWidth, 16);
            // The birthday field is only as wide as its text, capped at the 140 pixels used by the
            // other short fields.
            txtBirthday.setBounds(componentWidth, 70, getTxtBirthdayWidht(), 16);
            txtLanguage.setBounds(componentWidth, 90, fieldWidth, 16);
            txtLocation.setBounds(componentWidth, 126, fieldWidth + 115, 40);

            txtMobile.setBounds(componentWidth, 180, fieldWidth + 115, 16);
            txtHome.setBounds(componentWidth, 200, fieldWidth + 115, 16);
            txtOffice.setBounds(componentWidth, 220, fieldWidth + 115, 16);
            // The menu button sits 238 pixels right of the value column, on the language row.
            btnContactMenu.setBounds(componentWidth + fieldWidth + 98, 90, 15, 15);

            // Check if the form need to be resized
            if (componentWidth + fieldWidth + 145 > smallSize.width) {
                // The window widens when the value column plus 285 pixels exceeds smallSize.width.
                // The new width is exactly componentWidth + 285, because needWidth adds that
                // excess to smallSize.width. Example: with the value column at 129 and smallSize
                // 400 pixels wide, the window becomes 414 pixels wide; the height is kept.
                int needWidth = 285 + componentWidth - smallSize.width;
                int needHeight = getSize().height;
                Dimension r = new Dimension(needWidth + smallSize.width, needHeight);
                setSize(r);
                setPreferredSize(r);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Retrieve the width of the birthdate txt field. THis
     * method is to be used when resizing.
     * 
     * @return Recommended width.
     */
    private int getTxtBirthdayWidht() {
        // Returns the pixel width of the current birthday text in the field's own font, capped at
        // 140. A 95-pixel text gives 95, and a 170-pixel text gives 140. A null text keeps 140.
        int width = 140;
        FontMetrics metrics = this.txtBirthday.getFontMetrics(this.txtBirthday.getFont());
        if (this.txtBirthday.getText() != null) {
            width = Math.min(width, metrics.stringWidth(this.txtBirthday.getText()));
        }
        return width;
    }

    /**
     * Fire the internal closing events and close the form.
     */
    @Override
    public void onCloseClick() {
        // Goes through setVisible and then setVisibleAtCenter, so a closed card is also taken out
        // of mCardWindows and is no longer refreshed by updateUserCard.
        setVisible(false);
    }

    /**
     * Update the component orientation and fit the birthday date corresponding to the current language.
     */
    private void changeBirthdayDate() {
        // Formats mCalendar again with the locale of the current language, which also updates the
        // birthday field's orientation. A null mCalendar shows missing data with the STRINGS[3]
        // key.
        String noData = mLangAppServer.translate(STRINGS[3], getApplicationKey());
        noData = noData == null || noData.trim().length() == 0 ? STRINGS[6]
                : noData;
        String strBirthday = null;
        if (mCalendar != null) {
            DateFormat sdf = DateFormat.getDateInstance(DateFormat.LONG,
                    this.setDateLanguageFormat());
            strBirthday = sdf.format(mCalendar.getTime());
        } else {
            strBirthday = null;
        }
        if (strBirthday == null || strBirthday.trim().length() == 0) {
            txtBirthday.setForeground(Theme.MISSING_DATA_COLOR);
            txtBirthday.setText(noData);
            txtBirthday.setTextKey(STRINGS[3], this.getApplicationKey());
        } else {
            txtBirthday.setForeground(Color.BLACK);
            txtBirthday.setText(strBirthday);
            txtBirthday.setTextKey(null, null);
        }
    }

    /**
     * Load the correct application language to the card.
     */
    @Override
    public void applyLanguage() {
        // The superclass is updated first. Then every LanguageListener child of contentPane
        // translates itself, and the title is set again. The location text is rebuilt from
        // strLocation and a freshly refreshed country name only when the registry has an entry and
        // a non-blank name for strCountry; otherwise the old text stays. The birthday is formatted
        // again and resize runs last, because label widths and the birthday width change with the
        // language.
        super.applyLanguage();
        try {
            if (contentPane != null) {
                for (int i = 0; i < contentPane.getComponentCount(); i++) {
                    Component component = contentPane.getComponent(i);
                    if (component instanceof LanguageListener) {
                        ((LanguageListener)component).changeLanguage(this.getApplicationKey());
                    }
                }
            }

            if (this.strContactName != null) {
                this.updateTitle(this.strContactName);
            }
            if (this.strCountry != null) {
                String strValue = "";
                if (this.strLocation != null) {
                    strValue += this.strLocation;
                }
                ContactEntry entry = countriesList.getEntry(strCountry);
                if (entry != null) {
                    entry.refreshDisplayName();
                    String country = countriesList.getDisplayName(strCountry);
                    if (country != null && country.trim().length() != 0) {
                        strValue += country;
                        txtLocation.setText(strValue);
                        txtLocation.setTextKey(null, null);
                    }
                }
            }
            // The language and gender fields are told to change language directly, using the keys
            // stored by the last load.
            txtLanguage.changeLanguage(this.getApplicationKey());
            txtGender.changeLanguage(this.getApplicationKey());
            buttonPanel.applyLanguage();
            this.changeBirthdayDate();
            resize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every translation and text key in the card is looked up under STRINGS[34].
     */
    @Override
    public String getApplicationKey() {
        return STRINGS[34];
    }

    /**
     * Enable the form visibility.
     * 
     * @param state
     */
    @Override
    public void setVisible(boolean state) {
        // Showing and hiding both go through setVisibleAtCenter, so the window table always
        // follows visibility. Exceptions are printed rather than thrown.
        try {
            setVisibleAtCenter(state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*********************************************************************
     * Auxiliary methods
     ********************************************************************/
    /**
     * Sets the window visibility property. If state is <code>true</code> then a reference to this window
     * is stored on local window manager for further subsequent operations.
     * 
     * @param state
     *        <code>true</code> to set the window to visible, <code>false</code> to hide.
     */
    @Override
    public void setVisibleAtCenter(boolean state) {
        // The key is the card's hashCode as decimal text, and containsKey keeps a second show from
        // adding a duplicate. The card is registered before the window appears, so updateUserCard
        // can find it while it is being shown. On hide, the entry is removed before the superclass
        // hides the window.
        try {
            // Add the window reference if visible
            int code = hashCode();
            if (state) {
                if (!mCardWindows.containsKey(code + "")) {
                    mCardWindows.put(code + "", this);
                }
            } else {
                if (mCardWindows != null && mCardWindows.containsKey(code + "")) {
                    mCardWindows.remove(code + "");
                }
            }
            super.setVisibleAtCenter(state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set the cursor of the card view.
     */
    public void updateWaitCursor() {
        // Restores the default cursor, undoing the wait cursor that loadUserInfo sets before
        // queueing a request.
        this.setCursor(Theme.DEFAULT_CURSOR);
    }

    /**
     * Load the user information from the given user ID.
     * 
     * @param strUserName
     *        User for extracting the information.
     */
    public void loadUserInfo(String strUserName) {
        // A null name does nothing. mUserID takes the full name before any shortening. When the
        // DownloadManager is not ready, the method returns after setting mUserID, with no request
        // and no wait cursor. Otherwise the wait cursor is set before the task is queued, and the
        // card is the task's listener. Failures are swallowed.
        try {
            if (strUserName == null) {
                return;
            }
            this.mUserID = strUserName;
            int indexOfLF = strUserName.indexOf("");
            if (indexOfLF > 0 && indexOfLF < strUserName.trim().length()) {
                strUserName = strUserName.substring(0, indexOfLF);
            }
            DownloadManager queue = DownloadManager.getInstance();
            if (!queue.isReady()) {
                return;
            }
            ContactRequest2 task = new VCardRequest(this, strUserName);
            task.setListener(this);
            this.setCursor(Theme.WAIT_CURSOR);
            queue.addTask(task);
        } catch (Exception ex) {
        }
    }

    /**
     * Load the user information gotten from the request task.
     * 
     * @param card
     *        VCard containing the user information.
     */
    public void loadRequestContactData(final VCard card) {
        // Fills the card from a requested VCard and also applies visibility rules. Contact
        // visibility is worked out first because it governs the picture, gender, birthday and
        // phones. mUserID is set from the card only when still null, so an ID from loadUserInfo is
        // kept.
        try {
            if (card != null && this.mUserID == null) {
                this.mUserID = card.getUserId();
            }
            ContactRegistry manager = ContactRegistry.getInstance();
            // Check if the phone is visible.
            boolean phoneVisibility = (card == null) ? false
                    : manager.isListedContact(card.getUserId() !=
                             null ? card.getUserId() : card.getUID());
            if (!phoneVisibility && card != null) {
                phoneVisibility = manager.isAuthorizedContact(card.getUserId() !=
                         null ? card.getUserId() : card.getUID());
            }
            String noData = mLangAppServer.translate(STRINGS[3], getApplicationKey());
            noData = noData == null || noData.trim().length() == 0 ? STRINGS[6]
                    : noData;
            // Build the strings to dislay
            this.strContactName = this.getCaptionText(card);
            if (this.strContactName == null || this.strContactName.trim().length() == 0) {
                this.strContactName = card == null ? "" : card.getUserId();
            }
            if (this.strContactName != null) {
                int indexOfLF = this.strContactName.indexOf("");
                if (indexOfLF != -1) {
                    this.strContactName = this.strContactName.substring(0, indexOfLF);
                }
                this.updateTitle(this.strContactName);
            } else {
                this.updateTitle(this.strContactName);
            }
            // The login shows mCardUser's alternate ID when it has one, otherwise mUserID; the
            // card's UID is used only when both give null.
            String userName = this.mCardUser == null ? this.mUserID : mCardUser.hasAlternateId() ? mCardUser.getAlternateId()
                    : this.mUserID;
            if (userName == null && card != null) {
                userName = card.getUID();
            }
            if (userName == null) {
                txtLogin.setText(noData);
            } else {
                int indexOfLF = userName.indexOf("");
                if (indexOfLF >= 0 && indexOfLF < userName.length()) {
                    userName = userName.substring(0, indexOfLF);
                }
                txtLogin.setText(userName);
            }

            // Without mCardUser, the card's own picture is used when the contact is listed or
            // authorized, or when the card reports the picture as in visible scope; otherwise the
            // placeholder is shown. When allowed, the cache is then tried under the login name,
            // and a miss starts a background load under the name cut at STRINGS-free text. A
            // cached object that is not an image is caught and leaves the placeholder.
            this.contactImage = null;
            if (this.mCardUser == null) {
                this.contactImage = (card == null) ? null
                        : card.getImage() != null ? phoneVisibility ? card.getImage()
                                : card.isImageInVisibleScope() ? card.getImage() : null : null;
                if (this.contactImage == null) {
                    this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
                    if (phoneVisibility || card.isImageInVisibleScope()) {
                        // check if the image is in the cache.
                        Object imLoaded = LocalStorage.getInstance().loadObject(1, userName);
                        String strUserName = userName;
                        if (strUserName.indexOf("") != -1) {
                            strUserName = userName.substring(0, userName.indexOf(""));
                        }
                        if (imLoaded == null) {
                            new ImageLoadThread(this, strUserName).start();
                        } else {
                            try {
                                this.contactImage = ((ImageIcon)imLoaded).getImage();
                                this.contentPane.repaint();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            } else if (!this.mCardUser.hasImage()) {
                this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
            } else {
                this.contactImage = (card == null) ? null
                        : card.getImage() != null ? phoneVisibility ? card.getImage()
                                : card.isImageInVisibleScope() ? card.getImage() : null : null;
                if (this.contactImage == null) {
                    this.contactImage = ImageResources.getImage(ImageResources.NO_CONTACT_IMAGE);
                    if (phoneVisibility || card.isImageInVisibleScope()) {
                        // check if the image is in the cache.
                        Object imLoaded = LocalStorage.getInstance().loadObject(1, userName);
                        String strUserName = userName;
                        if (strUserName.indexOf("") != -1) {
                            strUserName = userName.substring(0, userName.indexOf(""));
                        }
                        if (imLoaded == null) {
                            new ImageLoadThread(this, strUserName).start();
                        } else {
                            try {
                                this.contactImage = ((ImageIcon)imLoaded).getImage();
                                this.contentPane.repaint();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
            //
            byte genderVisibility = (card == null) ? 2 : card.getVisibleGender();
            // Fetch the gender data
            String strGender = (card == null) ? null : card.getPersonalGender();
            if ((strGender == null || strGender.trim().length() == 0)
                    || (genderVisibility == 2)
                    || (genderVisibility == 1 && !phoneVisibility)) {

                txtGender.setForeground(Theme.MISSING_DATA_COLOR);
                txtGender.setText(noData);
                txtGender.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                String gender = null;
                String genderKey = null;
                if (strGender.compareToIgnoreCase(STRINGS[2]) == 0) {
                    gender = STRINGS[5];
                    genderKey = STRINGS[1];
                } else {
                    gender = STRINGS[4];
                    genderKey = STRINGS[0];
                }

                txtGender.setForeground(Color.BLACK);
                txtGender.setText(gender);
                txtGender.setTextKey(genderKey, this.getApplicationKey());
            }
            // The birthday follows the same visibility rule as gender. mCalendar is built from any
            // valid date before that rule is checked.
            byte dateVisibility = (card == null) ? 2 : card.getVisibleBirthday();
            String strBirthday = null;
            if (card != null) {
                int day = card.getPersonalBirthday_Day();
                int month = card.getPersonalBirthday_Month();
                int year = card.getPersonalBirthday_Year();
                if (day > 0 && month >= 0 && year > 0) {
                    mCalendar = GregorianCalendar.getInstance();
                    mCalendar.set(year, month, day);
                    DateFormat sdf = DateFormat.getDateInstance(DateFormat.LONG,
                            this.setDateLanguageFormat());
                    strBirthday = sdf.format(mCalendar.getTime());
                } else {
                    mCalendar = null;
                    strBirthday = null;
                }
            }

            if ((strBirthday == null || strBirthday.trim().length() == 0)
                    || (dateVisibility == 2)
                    || (dateVisibility == 1 && !phoneVisibility)) {
                txtBirthday.setForeground(Theme.MISSING_DATA_COLOR);
                txtBirthday.setText(noData);
                txtBirthday.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtBirthday.setForeground(Color.BLACK);
                txtBirthday.setText(strBirthday);
                txtBirthday.setTextKey(null, null);
            }

            String userLanguageID = (card == null) ? null : card.getPersonalLanguage();
            if (userLanguageID == null || userLanguageID.trim().length() == 0) {
                txtLanguage.setForeground(Theme.MISSING_DATA_COLOR);
                txtLanguage.setText(noData);
                txtLanguage.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                LanguageEntry lang = languagesList.findLanguage(userLanguageID);
                userLanguageID = lang == null ? userLanguageID : lang.displayName != null && lang.displayName.trim().length() != 0 ? lang.displayName : lang.name;
                String langKey = lang == null ? null : lang.name;
                txtLanguage.setForeground(Color.BLACK);
                txtLanguage.setText(userLanguageID);
                txtLanguage.setTextKey(langKey, this.getApplicationKey());
            }

            // Location is built exactly as in loadContactData(VCard): city and state with
            // separators, and the country only when the registry has a non-blank name for it.
            String userLocation = "";
            if (card != null) {
                if (card.getCity() != null && card.getCity().trim().length() != 0) {
                    userLocation = card.getCity() + STRINGS[33];
                }
                if (card.getState() != null && card.getState().trim().length() != 0) {
                    userLocation = userLocation + card.getState() + STRINGS[33];
                }
                this.strLocation = userLocation;
                if (card.getCountry() != null && card.getCountry().trim().length() != 0) {
                    this.strCountry = card.getCountry();
                    String countryName = countriesList.getDisplayName(card.getCountry());
                    if (countryName != null && countryName.trim().length() != 0) {
                        userLocation = userLocation + countryName;
                    }
                }
            }
            if (userLocation == null || userLocation.trim().length() == 0) {
                txtLocation.setForeground(Theme.MISSING_DATA_COLOR);
                txtLocation.setText(noData);
                txtLocation.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtLocation.setForeground(Color.BLACK);
                txtLocation.setText(userLocation);
                txtLocation.setTextKey(null, null);
            }
            // Phones appear only with phoneVisibility, which is true only for a non-null card, so
            // card is never null when the numbers are read.
            String strPersonalPhone = phoneVisibility ? card.getPhoneHome() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtHome.setForeground(Theme.MISSING_DATA_COLOR);
                txtHome.setText(noData);
                txtHome.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtHome.setForeground(Color.BLACK);
                txtHome.setText(strPersonalPhone);
                txtHome.setTextKey(null, null);
            }
            strPersonalPhone = phoneVisibility ? card.getPhoneOffice() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtOffice.setForeground(Theme.MISSING_DATA_COLOR);
                txtOffice.setText(noData);
                txtOffice.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtOffice.setForeground(Color.BLACK);
                txtOffice.setText(strPersonalPhone);
                txtOffice.setTextKey(null, null);
            }
            strPersonalPhone = phoneVisibility ? card.getPhoneMobile() : null;
            if (strPersonalPhone == null || strPersonalPhone.trim().length() == 0) {
                txtMobile.setForeground(Theme.MISSING_DATA_COLOR);
                txtMobile.setText(noData);
                txtMobile.setTextKey(STRINGS[3], this.getApplicationKey());
            } else {
                txtMobile.setForeground(Color.BLACK);
                txtMobile.setText(strPersonalPhone);
                txtMobile.setTextKey(null, null);
            }
            this.resize();
            this.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the locale to use to display dates.
     */
    private Locale setDateLanguageFormat() {
        // Returns the locale for date formatting and, as a side effect, sets the birthday field's
        // orientation. A translated orientation equal to STRINGS[8] gives right-to-left, any other
        // non-blank value gives left-to-right, and null or blank keeps defaultOrientation. The
        // locale has only a language: the STRINGS[10] translation, or STRINGS[7] when that is null
        // or any step throws.
        Locale result = null;
        try {
            ComponentOrientation orientation = this.defaultOrientation;
            String strOrientation = mLangAppServer.translate(STRINGS[9], this.getApplicationKey());
            if (strOrientation != null && strOrientation.trim().length() != 0) {
                orientation = strOrientation.equals(STRINGS[8]) ? ComponentOrientation.RIGHT_TO_LEFT
                        : ComponentOrientation.LEFT_TO_RIGHT;
            }
            txtBirthday.setComponentOrientation(orientation);
            String language = mLangAppServer.translate(STRINGS[10], this.getApplicationKey());
            language = language == null ? STRINGS[7] : language;
            result = new Locale(language, "", "");
        } catch (Exception ex) {
            result = new Locale(STRINGS[7], "", "");
        }
        return result;
    }

    /**
     * Update the card title information.
     * 
     * @param title
     *        The title to set to the card user.
     */
    private void updateTitle(String title) {
        // The window title is the translation of STRINGS[32] under the application key, or
        // STRINGS[31] when the translation is null or blank. Failures are swallowed.
        try {
            title = title != null ? title : "";
            String strTitle = null;
            strTitle = mLangAppServer.translate(STRINGS[32], this.getApplicationKey());
            strTitle = strTitle == null ? STRINGS[31]
                    : strTitle.trim().length() == 0 ? STRINGS[31]
                            : strTitle;
            this.setTitle(strTitle);
        } catch (Exception ex) {
        }
    }

    /**
     * release the resource of the object.
     */
    @Override
    public void finalize() throws Throwable {
        // Drops references to the widgets and contact data when the card is collected. A card
        // still held in mCardWindows remains reachable, so this can only run for cards that are no
        // longer in that table. Exceptions here are swallowed.
        try {
            mCalendar = null;
            contact = null;
            content = null;
            buttonPanel = null;
            btnClose = null;
            contentPane = null;
            cardTitle = null;
            strContactName = "";
            strCountry = "";
            strLocation = "";
            imTitle = null;
            lineColor = null;
            lblLogin = null;
            lblGender = null;
            lblBirthday = null;
            lblLanguage = null;
            lblLocation = null;
            lblHome = null;
            lblMobile = null;
            lblOffice = null;
            txtLogin = null;
            txtGender = null;
            txtBirthday = null;
            txtLanguage = null;
            txtHome = null;
            txtOffice = null;
            txtMobile = null;
            txtLocation = null;
            imAddress = null;
            imPersonal = null;
            imPhone = null;
            btnContactMenu = null;
            contactImage = null;
            mCardUser = null;
            mUserID = null;
            menuPoint = null;
        } catch (Exception ex) {
        }
    }
}
