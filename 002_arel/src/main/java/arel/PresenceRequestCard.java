/*
 * Shows incoming presence requests one at a time in a single reused modal dialog, where the user
 * picks allow (optionally sending their contact list), block (optionally blocking the contact) or
 * ignore all pending requests. The static showPresenceRequestCard either builds the dialog,
 * refills an idle one, or, when it is already showing, queues the user ID in the shared
 * mRequestUserIDList and raises the count in the title. Every show and hide goes through
 * setVisibleAtCenter. On hide it pulls the next queued ID and shows it with the same choices, and
 * once the queue is empty it hands the batched IDs in mSendContactListToIDList to the
 * PresenceListener. The OK button reports each decision to that listener, and the listener classes
 * created in init reach private members through the static package-level accessors at the end.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerRadioPanel;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * The queue and the counters are static fields, so they are shared by whichever instance
 * mRequestCard points to; the constructor sets that pointer only after init has finished.
 */
public class PresenceRequestCard extends RDialog implements LayoutSizes {

    private RButtonPanel buttonPanel = null;

    private JPanel contentPane = null;

    private MessengerButton btnOK = null;

    private JPanel cardCaption = null;

    private JPanel cardData = null;

    /**
     * Card viewer opened by View card; created on first use and kept for later clicks.
     */
    private ViewCard viewCard = null;

    private JTextArea lblTitle = null;

    private MessengerLabel lblQuestion = null;

    private MessengerRadioPanel btnAllow = null;

    private MessengerRadioPanel btnBlock = null;

    private MessengerRadioPanel btnIgnoreAll = null;

    private MessengerCheckBox chbBlockContact = null;

    private MessengerCheckBox chbSendContactList = null;

    private MessengerImageLabel lblContactImage = null;

    private JPanel presencePrivacyPanel = null;

    private MessengerLabel lblPrivacySettings = null;

    private JLabel imgPrivacySettings = null;

    private MessengerTextPane txtPrivacy = null;

    private MessengerButton btnViewCard = null;

    /**
     * Both backgrounds are loaded in init and handed to the caption and privacy panels through
     * getBackgroundImage and getOverlayImage.
     */
    private Image cardCaptionBackground = null;

    private Image privacyBackground = null;

    /**
     * Window title, built from a translation plus, when several requests are counted, a suffix
     * holding the count.
     */
    private String strTitle = null;

    /**
     * Caption text, with the placeholder entry replaced by contactName.
     */
    private String strCaptionTitle = null;

    /**
     * Registry entry for mUserID; null when the registry has none, in which case mUserID and
     * contactName are used instead.
     */
    private Contact mUser = null;

    /**
     * User ID of the request on screen; loadUserInfo also overwrites it.
     */
    private String mUserID = null;

    /**
     * Name shown in the caption; cut at the separator string, and set to an empty string rather
     * than null by the constructor and the static show path.
     */
    private String contactName = null;

    /**
     * Receives each decision and, later, the batch of contact-list recipients.
     */
    private PresenceListener mListener = null;

    /**
     * Card last loaded by loadContactData or read from LocalStorage; View card reuses it so the
     * stored copy is read only once.
     */
    private VCard mVCard = null;

    /**
     * Copy of mTotalRequestsCounter taken each time the dialog is shown.
     */
    private int mRequestCounter = 0;

    /**
     * Number of requests counted in the title: the pending IDs plus the one on screen while
     * queuing, or the queue size just before the shown ID is removed.
     */
    private static int mTotalRequestsCounter = 0;

    /**
     * True between showRequest and hideRequest.
     */
    private boolean mRequestShown = false;

    /**
     * Raw list of user IDs waiting behind the visible request, in arrival order; null or empty
     * means nothing waits. Several paths set it to null instead of only clearing it, so every
     * reader checks for null first.
     */
    private static ArrayList mRequestUserIDList = null;

    /**
     * The single dialog reused for all requests; null until the first request arrives.
     */
    private static PresenceRequestCard mRequestCard = null;

    /**
     * IDs whose requests were allowed with the send-contact-list box checked; collected across the
     * whole queue and handed to the listener in one call once the queue runs dry.
     */
    private static ArrayList<String> mSendContactListToIDList = null;

    /**
     * Text table built once from the encoded strings; its entries serve as translation keys,
     * fallback texts, placeholders and layout constraints, and are always looked up by index.
     */
    private static final String[] lookupStrings;

    static {
        // Decoding each entry once here lets every later lookup be a plain array read.
        final String[] encoded = new String[]{"", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
        lookupStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            lookupStrings[index] = decode(encoded[index]);
        }
        // Language manager used by every translate call; a failure is only printed, leaving it
        // unset.
        try {
            mLangAppServer = LanguageManager.getInstance();
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // Reverses the XOR masking of the embedded string table
    private static String decode(final String text) {
        final int[] key = new int[]{103, 25, 94, 123, 32};
        final char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            // Each character is XORed with the key entry at its index modulo 5, so the key repeats
            // every five characters and applying the same step twice restores the input.
            chars[index] ^= key[index % key.length];
        }
        // intern makes equal table entries share one String instance.
        return new String(chars).intern();
    }

    /**
     * Answers whether a request from userID is already on screen or waiting. The visible card's ID
     * is compared ignoring case, while the queue lookup uses ArrayList.contains and is therefore
     * exact; any exception yields false.
     */
    public static boolean hasOpenedRequestCard(final String userID) {
        try {
            if (mRequestCard != null && mRequestCard.isVisible()) {
                final String currentUserID = mRequestCard
                        .getRequestCardUserID();
                if (currentUserID != null && currentUserID
                        .compareToIgnoreCase(userID) == 0) {
                    return true;
                }
            }
            // A null or empty queue means no waiting request can match.
            if (mRequestUserIDList == null) {
                return false;
            }
            if (mRequestUserIDList.isEmpty()) {
                return false;
            }

            if (mRequestUserIDList.contains(userID)) {
                return true;
            }
        }
        catch (final Exception e) {

        }
        return false;

    }

    /**
     * Drops every queued ID and hides the card. Hiding runs setVisibleAtCenter(false), which, with
     * the queue now null, resets the count and hands any batched contact-list IDs to the listener.
     */
    public static void closeAllRequests() {
        try {
            if (mRequestUserIDList != null) {
                if (!mRequestUserIDList.isEmpty()) {
                    // The list is also set to null so the hide below finds no next request to
                    // show.
                    mRequestUserIDList.clear();
                    mRequestUserIDList = null;
                }
            }
            if (mRequestCard == null) {
                return;
            }

            if (!mRequestCard.isVisible()) {
                return;
            }

            mRequestCard.setVisible(false);

        }
        catch (final Exception e) {

        }
    }

    /**
     * Private: instances come only from the static showPresenceRequestCard. The name is cut at the
     * separator string when it appears after the first character and before the trimmed end, and a
     * null name becomes an empty string so later replace calls get a non-null argument.
     */
    private PresenceRequestCard(final String userID, final String contactName,
            final PresenceListener listener) {
        super("", true);
        try {
            String name = contactName;

            if (name != null) {
                if (contactName.toLowerCase()
                        .indexOf("") != -1) {
                    final int index = contactName.toLowerCase()
                            .indexOf("");
                    // The index > 0 check keeps a separator at the very start from producing an
                    // empty name.
                    if (index > 0 && index < contactName.trim()
                            .length()) {
                        name = contactName.substring(0, index);
                    }
                    this.contactName = name;

                }
                else {
                    this.contactName = name;
                }
            }
            else {
                this.contactName = name;

            }

            if (this.contactName == null) {
                this.contactName = "";
            }
            mUserID = userID;
            // Without an ID no registry lookup is made and mUser stays null.
            if (mUserID != null) {
                final ContactRegistry contactRegistry = ContactRegistry
                        .getInstance();
                mUser = contactRegistry
                        .getContact(userID);
            }
            init();
            mListener = listener;
            // mRequestCard is assigned last, so it only ever points at a dialog whose init has
            // run.
            mRequestCard = this;
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry point for a new request, with three cases. With no dialog yet, one is built and shown.
     * A hidden dialog is refilled with this user and shown. With the dialog visible, the ID is
     * only queued and the count in the title raised.
     */
    public static void showPresenceRequestCard(final String userID,
            final String contactName, final PresenceListener listener) {
        try {
            if (mRequestCard == null) {

                mRequestCard = new PresenceRequestCard(userID, contactName,
                        listener);
                // A fresh dialog starts with an empty queue, so any leftover IDs are discarded
                // before it shows.
                if (mRequestUserIDList != null) {
                    mRequestUserIDList.clear();
                }
                mRequestUserIDList = null;

                mRequestCard.setVisible(true);
                return;
            }
            // Reuses the hidden dialog: the same name cutting as the constructor, then
            // updateCardData refreshes the title, caption and picture before showing.
            if (!mRequestCard.isVisible()) {
                String name = contactName;

                if (name != null) {
                    if (contactName.toLowerCase()
                            .indexOf("") != -1) {
                        final int index = contactName.toLowerCase()
                                .indexOf("");
                        if (index > 0 && index < contactName.trim()
                                .length()) {
                            name = contactName.substring(0, index);
                        }
                        mRequestCard.contactName = name;

                    }
                    else {
                        mRequestCard.contactName = name;
                    }
                }
                else {
                    mRequestCard.contactName = name;

                }

                if (mRequestCard.contactName == null) {
                    mRequestCard.contactName = "";
                }
                mRequestCard.mUserID = userID;
                if (mRequestCard.mUserID != null) {
                    final ContactRegistry contactRegistry = ContactRegistry
                            .getInstance();
                    mRequestCard.mUser = contactRegistry
                            .getContact(
                                    userID);
                }
                mRequestCard.mListener = listener;
                mRequestCard.updateCardData();
                mRequestCard.setVisible(true);
                return;
            }
            if (mRequestUserIDList == null) {
                mRequestUserIDList = new ArrayList();
            }
            // Duplicates are not filtered, so the same ID queued twice is shown twice.
            mRequestUserIDList.add(userID);
            // The +1 counts the request on screen: with one visible and two queued the count is 3,
            // and updateNumRequests(3) adds it to the title and enables ignore all.
            mTotalRequestsCounter = mRequestUserIDList.size() + 1;
            mRequestCard.updateNumRequests(mTotalRequestsCounter);
        }
        catch (final Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Refreshes the visible request when a contact's data changes. Only a card whose registry user
     * has an ID matching contact, ignoring case, is reloaded; with no card or no registry user
     * nothing changes, and exceptions are swallowed.
     */
    public static void update(final Contact contact) {
        try {
            if (mRequestCard == null) {
                return;
            }
            if (mRequestCard != null) {
                if (mRequestCard.mUser == null) {
                    return;
                }
                if (!mRequestCard.mUser.getUserId()
                        .equalsIgnoreCase(contact.getUserId())) {
                    return;
                }
                mRequestCard.loadContactData(contact.getCard());
                return;
            }
            if (mRequestCard.mUser != null) {
                return;
            }
            if (mRequestCard.mUserID == null) {
                return;
            }
            if (!mRequestCard.mUserID.equalsIgnoreCase(contact.getUserId())) {
                return;
            }
            mRequestCard.loadContactData(contact.getCard());
        }
        catch (final Exception e) {

        }
    }

    /**
     * Shows the next queued request with the previous request's choices. The name comes from the
     * registry card's given name, then its display name, then the user ID itself, and is then cut
     * at the separator string.
     */
    public void showPresenceRequestCard(final String userID,
            final boolean sendAllowed, final boolean blocked,
            final boolean sendList) {
        try {
            // Both fields start as the raw ID, so the name stays the ID when the registry has no
            // entry.
            mUserID = contactName = userID;
            if (contactName != null) {
                final ContactRegistry contactRegistry = ContactRegistry
                        .getInstance();
                mUser = contactRegistry
                        .getContact(userID);
                if (mUser != null) {
                    final VCard vCard = mUser.getCard();
                    if (vCard != null) {
                        contactName = vCard.getGivenName();
                        if (contactName != null) {
                            if (contactName.trim()
                                    .length() == 0) {
                                contactName = vCard.getDisplayname();
                            }
                        }
                        else {
                            contactName = vCard.getDisplayname();
                        }
                    }
                    if (contactName != null) {
                        if (contactName.trim()
                                .length() == 0) {
                            contactName = userID;
                        }
                    }
                    else {
                        contactName = userID;
                    }
                }

                if (contactName != null) {
                    if (contactName.toLowerCase()
                            .indexOf("") != -1) {
                        final int index = contactName.toLowerCase()
                                .indexOf("");
                        if (index > 0 && index < contactName.trim()
                                .length()) {
                            contactName = contactName.substring(0, index);
                        }
                    }
                }
            }
            updateCardData();
            // Allowing carries over the send-list choice and blocking carries over the block
            // choice; the other check box keeps whatever state it already had.
            if (sendAllowed) {
                btnAllow.setSelected(true);
                chbSendContactList.setSelected(sendList);
                btnBlock.setSelected(false);
            }
            else {
                btnAllow.setSelected(false);
                btnBlock.setSelected(true);
                chbBlockContact.setSelected(blocked);
            }

            // Goes through setVisibleAtCenter(true), which recounts and removes this ID from the
            // queue.
            setVisible(true);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public String getCurrentUserID() {
        return mUserID;
    }

    /**
     * Application key passed with every translation lookup and to the localized widgets.
     */
    @Override
    public String getApplicationKey() {
        return lookupStrings[16];
    }

    /**
     * Builds the whole dialog once: fixed size, translated title, the OK button panel, and two
     * panels with no layout manager, the caption (picture, title, View card button) and the data
     * area (question, three radio choices, two check boxes and the privacy panel). resize gives
     * every child its bounds at the end.
     */
    private void init() {
        try {
            setResizable(false);
            setPreferredSize(tallSize);
            setSize(tallSize);
            setBackground(Theme.BACKGROUND_COLOR);
            setMinimizeOption(false);
            // Title lookup with fallback: a null or blank translation is replaced by a fixed table
            // entry, and the same pattern repeats for every translated string in this class.
            strTitle = mLangAppServer.translate(
                    lookupStrings[4],
                    getApplicationKey());
            if (strTitle != null) {
                if (strTitle.trim()
                        .length() == 0) {
                    strTitle = lookupStrings[1];
                }
            }
            else {
                strTitle = lookupStrings[1];
            }
            setTitle(strTitle);
            // The cast assumes the content pane is a JPanel; otherwise the ClassCastException is
            // caught below and the remaining widgets are not built.
            final JPanel contentPanel = (JPanel) getContentPane();
            setContainerBorder();

            // The window icon is set only when the loader returns one.
            final ImageIcon icon = ImageLoader.getInstance()
                    .getTile28Icon();
            if (icon != null) {
                setIconImage(icon.getImage());
            }
            // Create button panel with OK button
            buttonPanel = new RButtonPanel();
            buttonPanel
                    .setPreferredSize(new Dimension(tallSize.width, 26));
            buttonPanel.setSize(tallSize.width, 26);
            btnOK = new MessengerButton(
                    lookupStrings[26],
                    lookupStrings[22],
                    getApplicationKey());
            btnOK.setPreferredSize(new Dimension(73, 21));
            btnOK.setSize(73, 21);
            btnOK.addActionListener(new PresenceCardListener(this));
            btnOK.setSelected(true);
            buttonPanel.addButton(btnOK);
            contentPane = new JPanel();
            contentPane.setLayout(new BorderLayout());
            contentPane.setBackground(Theme.BACKGROUND_COLOR);
            // Add content pane to dialog panel
            contentPanel.add(contentPane,
                    lookupStrings[36]);
            // Add button panel to dialog panel
            contentPanel.add(buttonPanel,
                    lookupStrings[20]);

            // A missing caption background is tolerated and the field stays null.
            try {
                cardCaptionBackground = ImageResources
                        .getImage(ImageResources.CARD_CAPTION_BACKGROUND);
            }
            catch (final Exception e) {
            }

            cardCaption = new PresenceRequestCardCaption(this);

            // Null layouts on the caption and data panels mean children appear only after resize
            // gives them bounds.
            cardCaption.setLayout(null);
            cardCaption.setBackground(Theme.BACKGROUND_COLOR);
            contentPane.add(cardCaption,
                    lookupStrings[30]);
            cardCaption.setPreferredSize(
                    new Dimension(tallSize.width, 95));
            cardData = new JPanel();

            cardData.setLayout(null);
            cardData.setBackground(Theme.BACKGROUND_COLOR);
            contentPane.add(cardData,
                    lookupStrings[36]);
            cardData.setPreferredSize(
                    new Dimension(tallSize.width, 153));

            strCaptionTitle = mLangAppServer.translate(
                    lookupStrings[0],
                    getApplicationKey());
            if (strCaptionTitle != null) {
                if (strCaptionTitle.trim()
                        .length() == 0) {
                    strCaptionTitle = lookupStrings[2];
                }
            }
            else {
                strCaptionTitle = lookupStrings[2];
            }

            // The placeholder entry is replaced by contactName, which both creation paths have
            // made non-null by this point.
            strCaptionTitle = strCaptionTitle.replace(
                    lookupStrings[3],
                    contactName);

            // A non-editable, non-focusable, transparent JTextArea serves as the title label.
            lblTitle = new JTextArea(strCaptionTitle);
            lblTitle.setForeground(Theme.ACCENT_COLOR);
            lblTitle.setFont(Theme.TITLE_FONT);
            lblTitle.setEditable(false);
            lblTitle.setFocusable(false);
            lblTitle.setOpaque(false);
            cardCaption.add(lblTitle);

            Image contactImage = null;

            // Picture order: the registry card's image, then the user's photo, then the default
            // contact image.
            if (mUser != null) {
                if (mUser.getCard() != null) {
                    contactImage = mUser.getCard().getImage();
                    if (contactImage == null) {
                        contactImage = mUser.getPhoto();
                    }
                }
                else {
                    contactImage = mUser.getPhoto();
                }
            }
            if (contactImage == null) {
                contactImage = ImageResources
                        .getImage(ImageResources.DEFAULT_CONTACT_IMAGE);
            }
            lblContactImage = new MessengerImageLabel(
                    new ImageIcon(contactImage));
            final Dimension imageSize = new Dimension(90, 74);
            lblContactImage.setImageSize(imageSize);
            lblContactImage.setPreferredSize(imageSize);
            lblContactImage.setBorder(
                    BorderFactory.createLineBorder(Theme.ACCENT_COLOR));
            cardCaption.add(lblContactImage);

            btnViewCard = new MessengerButton(
                    lookupStrings[37],
                    lookupStrings[19],
                    getApplicationKey());
            btnViewCard.setPreferredSize(new Dimension(135, 21));
            btnViewCard.setHorizontalTextPosition(SwingConstants.CENTER);
            btnViewCard.setBorder(Theme.BUTTON_BORDER);
            btnViewCard.setHorizontalTextPosition(SwingConstants.CENTER);
            btnViewCard.addActionListener(
                    new PresenceRequestListener(this));
            btnViewCard.setUI(new AnimatedButtonUI(
                    ImageResources.getButtonImages(ImageResources.VIEW_CARD_BUTTON)));
            cardCaption.add(btnViewCard);

            // Radio Buttons
            final ButtonGroup group = new ButtonGroup();

            lblQuestion = new MessengerLabel(
                    lookupStrings[24],
                    lookupStrings[29],
                    getApplicationKey());
            lblQuestion.setFont(Theme.DEFAULT_FONT);
            lblQuestion.setForeground(Color.BLACK);
            lblQuestion.setHorizontalAlignment(SwingConstants.LEFT);
            cardData.add(lblQuestion);

            chbBlockContact = new MessengerCheckBox(
                    lookupStrings[31],
                    lookupStrings[28],
                    getApplicationKey(), true);
            // Both check boxes start unchecked and disabled, and onOKClick counts them only while
            // they are enabled.
            chbBlockContact.setSelected(false);
            chbBlockContact.setEnabled(false);
            cardData.add(chbBlockContact);

            chbSendContactList = new MessengerCheckBox(
                    lookupStrings[32],
                    lookupStrings[40],
                    getApplicationKey(), true);
            chbSendContactList.setSelected(false);
            chbSendContactList.setEnabled(false);
            cardData.add(chbSendContactList);

            // Allow and block share the same common keys.
            final String[] allowBlockCommonKeys = new String[]{
                    lookupStrings[12],
                    lookupStrings[18]};
            btnAllow = new MessengerRadioPanel(this,
                    new String[]{
                            lookupStrings[38],
                            lookupStrings[21]},
                    new String[]{
                            lookupStrings[41],
                            lookupStrings[17]},
                    allowBlockCommonKeys, getApplicationKey(),
                    ImageRegistry.getInstance()
                            .getIconCell3());
            btnAllow.getRadioButton()
                    .addItemListener(
                            new PresenceRequestCardItemListener(this));
            cardData.add(btnAllow);

            // Allow is the default choice for a new dialog.
            btnAllow.setSelected(true);
            // Adding each radio to one ButtonGroup keeps the three choices exclusive, so selecting
            // one clears the others.
            group.add(btnAllow.getRadioButton());

            btnBlock = new MessengerRadioPanel(this,
                    new String[]{
                            lookupStrings[35],
                            lookupStrings[42]},
                    new String[]{
                            lookupStrings[27],
                            lookupStrings[39]},
                    allowBlockCommonKeys, getApplicationKey(), ImageRegistry
                            .getInstance().getBlockIcon());
            btnBlock.getRadioButton()
                    .addItemListener(new PresenceRequestItemListener(this));
            cardData.add(btnBlock);
            group.add(btnBlock.getRadioButton());

            btnIgnoreAll = new MessengerRadioPanel(this,
                    new String[]{
                            lookupStrings[10]},
                    new String[]{
                            lookupStrings[7]},
                    new String[]{
                            lookupStrings[12]},
                    getApplicationKey(), ImageRegistry.getInstance()
                            .getIconCell44(),
                    ImageRegistry.getInstance().getIconCell45());
            btnIgnoreAll.getRadioButton()
                    .addItemListener(
                            new PresenceRequestItemListener2(this));
            // Ignore all starts disabled; updateNumRequests enables it only when more than one
            // request is counted.
            btnIgnoreAll.setEnabled(false);
            cardData.add(btnIgnoreAll);
            group.add(btnIgnoreAll.getRadioButton());

            privacyBackground = ImageResources
                    .getImage(ImageResources.PRIVACY_BACKGROUND);

            // Transparent panel, fixed at 380 by 60, that holds the privacy text, its icon and the
            // settings link.
            presencePrivacyPanel = new PresenceRequestCardPrivacyPanel(this, new FlowLayout());

            presencePrivacyPanel.setOpaque(false);
            presencePrivacyPanel.setSize(380, 60);
            cardData.add(presencePrivacyPanel);

            txtPrivacy = new MessengerTextPane();
            txtPrivacy.setText(
                    lookupStrings[34]);
            txtPrivacy.setTextKey(
                    lookupStrings[25],
                    getApplicationKey());
            txtPrivacy.setFont(Theme.SMALL_FONT);
            txtPrivacy.setForeground(Color.BLACK);
            txtPrivacy.setOpaque(false);
            txtPrivacy.setFocusable(false);
            txtPrivacy.setEditable(false);
            presencePrivacyPanel.add(txtPrivacy);

            imgPrivacySettings = new JLabel(
                    ImageResources.getIcon(ImageResources.PRIVACY_SETTINGS_ICON));

            presencePrivacyPanel.add(imgPrivacySettings);

            lblPrivacySettings = new PresenceRequestCardPrivacySettingsLabel(this,
                    lookupStrings[23],
                    lookupStrings[33],
                    getApplicationKey());

            lblPrivacySettings.addMouseListener(
                    new PresenceRequestMouseListener(this));
            lblPrivacySettings.setFont(Theme.DEFAULT_FONT);
            presencePrivacyPanel.add(lblPrivacySettings);

            // resize has to run last because every child is created before any bounds are set.
            resize();

        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the reused dialog for a new user: the title, the caption with the current
     * contactName, and the picture, using the same fallbacks as init. The radio choices and the
     * request count are left alone.
     */
    private void updateCardData() {
        try {
            strTitle = mLangAppServer.translate(
                    lookupStrings[4],
                    getApplicationKey());
            if (strTitle != null) {
                if (strTitle.trim()
                        .length() == 0) {
                    strTitle = lookupStrings[1];
                }
            }
            else {
                strTitle = lookupStrings[1];
            }
            setTitle(strTitle);

            strCaptionTitle = mLangAppServer.translate(
                    lookupStrings[0],
                    getApplicationKey());
            if (strCaptionTitle != null) {
                if (strCaptionTitle.trim()
                        .length() == 0) {
                    strCaptionTitle = lookupStrings[2];
                }
            }
            else {
                strCaptionTitle = lookupStrings[2];
            }
            strCaptionTitle = strCaptionTitle.replace(
                    lookupStrings[3],
                    contactName);

            lblTitle.setText(strCaptionTitle);

            Image contactImage = null;

            if (mUser != null) {
                if (mUser.getCard() != null) {
                    contactImage = mUser.getCard().getImage();
                    if (contactImage == null) {
                        contactImage = mUser.getPhoto();
                    }
                }
                else {
                    contactImage = mUser.getPhoto();
                }
            }
            if (contactImage == null) {
                contactImage = ImageResources
                        .getImage(ImageResources.DEFAULT_CONTACT_IMAGE);
            }
            lblContactImage.setIcon(new ImageIcon(contactImage));

            resize();

        }
        catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the title and the ignore all text for numOfRequests. At 1 or less the base title is
     * used, the ignore all text returns to its single-request keys and the option is disabled.
     * Above 1 a suffix with the count is appended and the option is enabled; for example 3
     * replaces the placeholder in both the suffix and the ignore all key with "3".
     */
    public void updateNumRequests(final int numOfRequests) {
        try {

            if (numOfRequests <= 1) {
                strTitle = mLangAppServer.translate(
                        lookupStrings[4],
                        getApplicationKey());
                if (strTitle != null) {
                    if (strTitle.trim()
                            .length() == 0) {
                        strTitle = lookupStrings[1];
                    }
                }
                else {
                    strTitle = lookupStrings[1];
                }
                setTitle(strTitle);

                final String[] descs = new String[]{
                        lookupStrings[10]};
                final String[] keys = new String[]{
                        lookupStrings[7]};
                final String[] commonKeys = new String[]{
                        lookupStrings[12]};
                final MessengerTextPane documentArea = btnIgnoreAll
                        .getTextArea();
                documentArea.setText("");
                documentArea.setDocsTextKeys(descs, keys, commonKeys,
                        getApplicationKey());
                btnIgnoreAll.setEnabled(false);
                return;
            }

            strTitle = mLangAppServer.translate(
                    lookupStrings[4],
                    getApplicationKey());
            if (strTitle != null) {
                if (strTitle.trim()
                        .length() == 0) {
                    strTitle = lookupStrings[1];
                }
            }
            else {
                strTitle = lookupStrings[1];
            }
            String title = mLangAppServer.translate(
                    lookupStrings[5],
                    getApplicationKey());
            if (title != null) {
                if (title.trim()
                        .length() == 0) {
                    title = lookupStrings[8];
                }
            }
            else {
                title = lookupStrings[8];
            }
            // The entry at index 11 is removed from the suffix before the count is put in.
            title = title.replace(
                    lookupStrings[11], "");
            title = title.replace(
                    lookupStrings[3],
                    "" + numOfRequests);
            // The suffix is appended after the base title rather than inserted into it.
            strTitle = strTitle + title;
            setTitle(strTitle);

            String desc = mLangAppServer.translate(
                    lookupStrings[9],
                    getApplicationKey());
            if (desc != null) {
                if (desc.trim()
                        .length() == 0) {
                    desc = lookupStrings[13];
                }
            }
            else {
                desc = lookupStrings[13];
            }
            String key = mLangAppServer.translate(
                    lookupStrings[6],
                    getApplicationKey());
            if (key != null) {
                if (key.trim()
                        .length() == 0) {
                    key = lookupStrings[15];
                }
            }
            else {
                key = lookupStrings[15];
            }
            key = key.replace(
                    lookupStrings[3],
                    "" + numOfRequests);
            // Unlike the single-request branch, descs here holds already translated text with the
            // count filled in, and no key array is passed.
            final String[] descs = new String[]{desc, key};
            final String[] commonKeys = new String[]{
                    lookupStrings[12],
                    lookupStrings[14]};
            final MessengerTextPane documentArea = btnIgnoreAll
                    .getTextArea();
            documentArea.setText("");
            documentArea.setDocsTextKeys(descs, null, commonKeys,
                    getApplicationKey());
            btnIgnoreAll.setEnabled(true);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the settings window; any failure is ignored.
     */
    private void openPrivacySettings() {
        try {
            MsgSettings.getSettings()
                    .setVisible((short) 1);
        }
        catch (final Exception e) {

        }
    }

    /**
     * Opens the card viewer for this request. The ID is mUserID, or a non-blank contactName when
     * there is no ID, lowercased. Data comes from the cached mVCard, then a VCard from
     * LocalStorage.loadObject(0, id), then registry user data, then just the name; only the
     * non-cached paths go on to request fresh user info.
     */
    private void onViewCardClicked() {
        try {
            String strUserID = null;
            if (mUserID != null) {
                strUserID = mUserID;
            }
            else if (contactName != null) {
                if (contactName.trim().length() != 0) {
                    strUserID = contactName;
                }
            }
            if (strUserID == null) {
                return;
            }
            strUserID = strUserID.toLowerCase();
            // The viewer is created once and reused, so setVisibleUserMenuOption(false) applies
            // only at creation.
            if (viewCard == null) {
                viewCard = new ViewCard();
                viewCard.setVisibleUserMenuOption(false);
            }
            if (!viewCard.isVisible()) {
                viewCard.setVisible(true);
            }
            viewCard.toFront();
            if (mVCard != null) {
                viewCard.loadContactData(mVCard);
                return;
            }
            // Any stored object that is not a VCard is ignored.
            Object storedObj = LocalStorage.getInstance()
                    .loadObject(0, strUserID);
            if (storedObj != null) {
                if (storedObj instanceof VCard) {
                    mVCard = (VCard) storedObj;
                }
            }
            if (mVCard != null) {
                viewCard.loadContactData(mVCard);
            }
            else if (mUser != null) {
                viewCard.loadUserData(mUser.getContact());
            }
            else {
                viewCard.loadContactData(contactName, contactName, null,
                        null, null, null, null);
            }
            viewCard.loadUserInfo(strUserID);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the card from vCard: the picture (default when absent), then the name through given
     * name, display name, user ID and UID, each tried when the previous one is null or blank. The
     * result is then cut at the separator string, or set to an empty string if all are null. The
     * title is rebuilt with mTotalRequestsCounter and the caption with the new name; a null vCard
     * changes nothing.
     */
    public void loadContactData(final VCard vCard) {
        try {
            if (vCard == null) {
                return;
            }
            mVCard = vCard;
            Image contactImage = mVCard.getImage();
            if (contactImage == null) {
                contactImage = ImageResources
                        .getImage(ImageResources.DEFAULT_CONTACT_IMAGE);
            }
            lblContactImage.setIcon(new ImageIcon(contactImage));
            contactName = mVCard.getGivenName();
            if (contactName != null) {
                if (contactName.trim()
                        .length() == 0) {
                    contactName = mVCard.getDisplayname();
                }
            }
            else {
                contactName = mVCard.getDisplayname();
            }
            if (contactName != null) {
                if (contactName.trim()
                        .length() == 0) {
                    contactName = vCard.getUserId();
                }
            }
            else {
                contactName = vCard.getUserId();
            }
            if (contactName != null) {
                if (contactName.trim()
                        .length() == 0) {
                    contactName = vCard.getUID();
                }
            }
            else {
                contactName = vCard.getUID();
            }
            if (contactName != null) {
                if (contactName.toLowerCase()
                        .indexOf("") != -1) {
                    final int index = contactName.toLowerCase()
                            .indexOf("");
                    if (index > 0 && index < contactName.trim()
                            .length()) {
                        contactName = contactName.substring(0, index);
                    }
                }
            }
            else {
                // An empty string keeps the replace below from receiving null.
                contactName = "";
            }

            // Same title rule as updateNumRequests, but the ignore all option is left as it is.
            if (mTotalRequestsCounter <= 1) {
                strTitle = mLangAppServer.translate(
                        lookupStrings[4],
                        getApplicationKey());
                if (strTitle != null) {
                    if (strTitle.trim()
                            .length() == 0) {
                        strTitle = lookupStrings[1];
                    }
                }
                else {
                    strTitle = lookupStrings[1];
                }
                setTitle(strTitle);
            }
            else {
                strTitle = mLangAppServer.translate(
                        lookupStrings[4],
                        getApplicationKey());
                if (strTitle != null) {
                    if (strTitle.trim()
                            .length() == 0) {
                        strTitle = lookupStrings[1];
                    }
                }
                else {
                    strTitle = lookupStrings[1];
                }
                String title = mLangAppServer.translate(lookupStrings[5],
                        getApplicationKey());
                if (title != null) {
                    if (title.trim()
                            .length() == 0) {
                        title = lookupStrings[8];
                    }
                }
                else {
                    title = lookupStrings[8];
                }
                title = title.replace(
                        lookupStrings[11], "");
                title = title.replace(
                        lookupStrings[3],
                        "" + mTotalRequestsCounter);
                strTitle = strTitle + title;
                setTitle(strTitle);
            }

            strCaptionTitle = mLangAppServer.translate(
                    lookupStrings[0],
                    getApplicationKey());
            if (strCaptionTitle != null) {
                if (strCaptionTitle.trim()
                        .length() == 0) {
                    strCaptionTitle = lookupStrings[2];
                }
            }
            else {
                strCaptionTitle = lookupStrings[2];
            }
            strCaptionTitle = strCaptionTitle.replace(
                    lookupStrings[3],
                    contactName);

            lblTitle.setText(strCaptionTitle);

        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the web help page named by the registry in the browser; nothing happens without a URL.
     */
    @Override
    public void onHelpClicked() {
        try {

            final String strFile = Registry.getRegistry()
                    .getWebHelpTopicsURL();
            if (strFile == null) {
                return;
            }

            BrowserLauncher.openURL(strFile);

        }
        catch (final Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Applies the user's choice. With ignore all selected, every queued ID is first reported as
     * result 2 with no block and no list, the queue is dropped and the pending contact-list IDs
     * are discarded. Then the request on screen is reported: 1 for allowed, 2 otherwise, with the
     * block and send-list boxes counted only while enabled.
     */
    private void onOKClick() {
        try {
            if (btnIgnoreAll.isSelected()) {
                // Resetting the counter and dropping the queue means the hide below shows no
                // further request.
                mTotalRequestsCounter = 0;
                if (mRequestUserIDList != null) {
                    if (!mRequestUserIDList.isEmpty()) {
                        for (int i = 0; i < mRequestUserIDList
                                .size(); i++) {
                            final Object currentID = mRequestUserIDList
                                    .get(i);
                            if (currentID != null) {
                                // UsageTracker counter 32 is raised once per refused request, both
                                // for each ignored one here and for a non-allowed choice below.
                                UsageTracker.increment(32, 1L);
                                mListener.onPresenceRequestResult(
                                        currentID.toString(),
                                        (byte) 2,
                                        false, false);
                            }
                        }

                    }
                }
                mRequestUserIDList.clear();
                mRequestUserIDList = null;

                if (mSendContactListToIDList != null) {
                    mSendContactListToIDList.clear();
                }
                mSendContactListToIDList = null;
            }
            String userID;
            // The registry user's ID is preferred over mUserID.
            if (mUser != null) {
                userID = mUser.getUserId();
            }
            else {
                userID = mUserID;
            }
            boolean blocked = false;
            final boolean allowed = btnAllow.isSelected();
            if (!allowed) {
                UsageTracker.increment(32, 1L);
            }
            if (chbBlockContact.isEnabled()) {
                if (chbBlockContact.isSelected()) {
                    blocked = true;
                }
            }
            boolean sendContactList = false;
            if (chbSendContactList.isEnabled()) {
                if (chbSendContactList.isSelected()) {
                    sendContactList = true;
                }
            }

            // The contact list is sent later in one batch, so the listener is told false
            if (sendContactList) {
                sendContactList = false;
                if (mSendContactListToIDList == null) {
                    mSendContactListToIDList = new ArrayList<String>();
                }
                // Duplicates are kept, so an ID accepted twice appears twice in the batch.
                mSendContactListToIDList.add(userID);
            }

            // Hiding runs before the listener call and goes through setVisibleAtCenter(false).
            // That may load the next queued user into this same dialog or, with the queue empty,
            // send the contact-list batch. userID and the choices were captured above, so the
            // result still names the request just decided.
            setVisible(false);
            mListener.onPresenceRequestResult(userID,
                    (byte) (allowed ? 1 : 2),
                    blocked, sendContactList);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places every child at fixed pixel positions. The View card button is at least 135 wide and
     * grows to its text width, for example 150 for text measuring 150. The privacy link is its
     * text width plus 4, or 300 when it has no text.
     */
    private void resize() {
        try {

            lblContactImage.setBounds(10, 10, 90, 74);
            lblTitle.setBounds(106, 18, 283, 38);

            final FontMetrics fm = btnViewCard
                    .getFontMetrics(btnViewCard.getFont());
            int stringWidth = 135;
            if (btnViewCard.getText() != null) {
                stringWidth = Math.max(stringWidth,
                        fm.stringWidth(btnViewCard.getText()));
            }

            btnViewCard.setBounds(106, 60, stringWidth, 21);

            lblQuestion.setBounds(10, 6, 380, 16);
            btnAllow.setBounds(10, 27, 380, 42);
            chbSendContactList.setBounds(66, 70, 320, 18);
            btnBlock.setBounds(10, 96, 380, 42);
            chbBlockContact.setBounds(66, 139, 320, 18);
            btnIgnoreAll.setBounds(10, 165, 380, 42);

            presencePrivacyPanel.setBounds(10, 205, 380, 60);
            txtPrivacy.setBounds(8, 6, 320, 28);
            imgPrivacySettings.setBounds(8, 34, 23, 22);
            final String privacyText = lblPrivacySettings.getText();
            if (privacyText != null) {
                stringWidth = lblPrivacySettings
                        .getFontMetrics(lblPrivacySettings.getFont())
                        .stringWidth(privacyText) + 4;
            }
            else {
                stringWidth = 300;
            }
            lblPrivacySettings.setBounds(35, 40, stringWidth, 16);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the window drops the queued IDs, so the hide shows nothing further. An empty list is
     * left in place rather than nulled, with the same effect on the hide, and the request on
     * screen is not reported to the listener.
     */
    @Override
    public void onCloseClick() {
        try {
            if (mRequestUserIDList != null) {
                if (!mRequestUserIDList.isEmpty()) {
                    mRequestUserIDList.clear();
                    mRequestUserIDList = null;
                }
            }
            setVisible(false);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-translates the caption, the block check box and the button panel. It then reruns
     * updateNumRequests with the current count so the title and ignore all text follow the new
     * language, and finally calls resize because text widths change.
     */
    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();

            strCaptionTitle = mLangAppServer.translate(
                    lookupStrings[0],
                    getApplicationKey());
            if (strCaptionTitle != null) {
                if (strCaptionTitle.trim()
                        .length() == 0) {
                    strCaptionTitle = lookupStrings[2];
                }
            }
            else {
                strCaptionTitle = lookupStrings[2];
            }
            strCaptionTitle = strCaptionTitle.replace(
                    lookupStrings[3],
                    contactName);
            lblTitle.setText(strCaptionTitle);

            chbBlockContact.changeLanguage(getApplicationKey());
            buttonPanel.applyLanguage();
            updateNumRequests(mTotalRequestsCounter);
            resize();
        }
        catch (final Exception e) {

        }
    }

    /**
     * Routes every show and hide, including those made by the static helpers, through the queue
     * logic in setVisibleAtCenter.
     */
    @Override
    public void setVisible(final boolean show) {
        setVisibleAtCenter(show);
    }

    /**
     * On show, it records how many IDs wait, removes the one being shown and refreshes the count;
     * with nothing waiting the count becomes 0 and allow with send list is preselected. On hide,
     * it reads the current choices, hides, and then shows the next queued ID with those choices.
     * With the queue empty, it resets the count and hands the batched contact-list IDs to the
     * listener instead.
     */
    @Override
    public void setVisibleAtCenter(boolean show) {
        try {
            if (show) {
                if (mRequestUserIDList != null) {
                    if (!mRequestUserIDList.isEmpty()) {
                        // The size is taken before removing the shown ID: with [a, b] queued and a
                        // shown, the count is 2 and the queue becomes [b].
                        mTotalRequestsCounter = mRequestUserIDList
                                .size();
                        // remove(Object) matches exactly and removes only the first occurrence.
                        mRequestUserIDList
                                .remove(getRequestCardUserID());
                    }
                    else {
                        // There is no user
                        mTotalRequestsCounter = 0;
                        btnAllow.setSelected(true);
                        chbSendContactList.setSelected(true);
                    }
                }
                else {
                    // There is no user
                    mTotalRequestsCounter = 0;
                    btnAllow.setSelected(true);
                    chbSendContactList.setSelected(true);
                }
                mRequestCounter = mTotalRequestsCounter;
                // updateNumRequests decides whether btnIgnoreAll
                // is enabled
                updateNumRequests(mTotalRequestsCounter);
                showRequest();
                return;
            }
            // show is reused to hold whether allow is selected.
            show = btnAllow.isSelected();
            // Unlike onOKClick, this reads the block box whether or not it is enabled.
            final boolean blocked = chbBlockContact
                    .isSelected();
            boolean sendContactList = false;
            if (chbSendContactList.isEnabled()) {
                if (chbSendContactList.isSelected()) {
                    sendContactList = true;
                }
            }
            // hideRequest calls the superclass directly, so hiding does not re-enter this method.
            hideRequest();

            if (mRequestUserIDList != null) {
                if (!mRequestUserIDList.isEmpty()) {
                    // Show the next pending request with the same choices
                    final Object obj = mRequestUserIDList.get(0);
                    if (obj != null) {
                        // This calls the instance overload, which ends in setVisible(true) and so
                        // removes this ID from the queue.
                        showPresenceRequestCard(obj.toString(), show,
                                blocked, sendContactList);
                    }

                    // Read after that removal, so it counts only the IDs still waiting.
                    mTotalRequestsCounter = mRequestUserIDList
                            .size();
                    return;
                }
                else {
                    // There is no user
                    mTotalRequestsCounter = 0;
                }
            }
            else {
                // There is no user
                mTotalRequestsCounter = 0;

            }

            if (mSendContactListToIDList != null) {
                // The listener gets the whole batch in one call; the list is then emptied and
                // dropped.
                mListener.sendMyContactListToAcceptedUsers(
                        mSendContactListToIDList);
                mSendContactListToIDList.clear();
            }
            mSendContactListToIDList = null;
        }
        catch (final Exception e) {
        }
    }

    /**
     * Shows the dialog centered through the superclass, which skips the queue logic in this class,
     * then starts a user info request for mUserID.
     */
    public void showRequest() {
        try {
            super.setVisibleAtCenter(true);
            if (mUserID != null) {
                loadUserInfo(mUserID);
            }
            mRequestShown = true;
        }
        catch (final Exception e) {
        }
    }

    /**
     * Hides through the superclass for the same reason as showRequest.
     */
    public void hideRequest() {
        try {
            super.setVisibleAtCenter(false);
            mRequestShown = false;
        }
        catch (final Exception e) {
        }
    }

    /**
     * Sets mUserID, cuts the ID at the separator string and, only while DownloadManager is
     * connected, queues a UserInfoRequest with this dialog as its listener and shows the wait
     * cursor. Any exception silently ends the call.
     */
    public void loadUserInfo(String userId) {
        try {
            if (userId == null) {
                return;
            }
            // mUserID keeps the full ID; only the request uses the cut form.
            mUserID = userId;

            final int index = userId.indexOf("");
            if (index > 0 && index < userId.trim()
                    .length()) {
                userId = userId.substring(0, index);
            }
            final DownloadManager manager = DownloadManager.getInstance();
            if (manager.isConnected()) {
                final ContactRequest2 request = new UserInfoRequest(this,
                        userId);
                request.setListener(this);
                setCursor(Theme.WAIT_CURSOR);
                manager.addRequest(request);
            }

        }
        catch (final Exception e) {
            return;
        }
    }

    public String getRequestCardUserID() {
        return mUserID;
    }

    /* The backgrounds its caption and privacy panels ($2, $7) paint */
    static Image getBackgroundImage(final PresenceRequestCard card) {
        return card.cardCaptionBackground;
    }

    static Image getOverlayImage(final PresenceRequestCard card) {
        return card.privacyBackground;
    }

    /* The listeners' way in: OK, View card, the privacy link, each choice and the check box it governs */
    static void onOKClick(final PresenceRequestCard card) {
        card.onOKClick();
    }

    /**
     * Runs the View card action.
     */
    static void updateState(final PresenceRequestCard card) {
        card.onViewCardClicked();
    }

    static void openPrivacySettings(final PresenceRequestCard card) {
        card.openPrivacySettings();
    }

    static void onLinkEntered(final PresenceRequestCard card) {
        card.onLinkEntered();
    }

    static void onLinkExited(final PresenceRequestCard card) {
        card.onLinkExited();
    }

    static MessengerCheckBox getChbSendContactList(final PresenceRequestCard card) {
        return card.chbSendContactList;
    }

    static MessengerRadioPanel getBtnAllow(final PresenceRequestCard card) {
        return card.btnAllow;
    }

    static MessengerCheckBox getChbBlockContact(final PresenceRequestCard card) {
        return card.chbBlockContact;
    }

    static MessengerRadioPanel getBtnBlock(final PresenceRequestCard card) {
        return card.btnBlock;
    }

    static MessengerRadioPanel getBtnIgnoreAll(final PresenceRequestCard card) {
        return card.btnIgnoreAll;
    }

    /**
     * Shows the hand cursor while the pointer is over the privacy link; onLinkExited restores the
     * default cursor.
     */
    private void onLinkEntered() {
        try {
            setCursor(Theme.HAND_CURSOR);
        }
        catch (final Exception e) {
        }
    }

    private void onLinkExited() {
        try {
            setCursor(Theme.DEFAULT_CURSOR);
        }
        catch (final Exception e) {
        }
    }

}
