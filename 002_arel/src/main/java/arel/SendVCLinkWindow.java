/*
 * Shows a modal dialog that collects email addresses, a subject, a body text and an invitation
 * language, then passes them with a stored link to SeeUApplication.sendVCLink. getSendVCLinkWindow
 * keeps one shared instance, creating it on the first call and refreshing its user name, link and
 * request type on every call. Clicking OK runs onSendClick, which checks the recipient count,
 * switches to a wait cursor and disables OK before sending. setVisibleAtCenter, showError and
 * success restore the cursor saved in mDefaultCursor and re-enable OK. Listener classes reach the
 * private handlers through the static access methods at the end.
 */
package arel;

import arel.registry.Registry;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerTextArea;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Reuses fields inherited from AddEmailWindow, such as content, buttonPanel, btnOK and
 * mAddEmailContent, and implements CheckDialog, whose isCheck always returns true here.
 */
public class SendVCLinkWindow extends AddEmailWindow implements CheckDialog {

    // Encoded texts, language keys and layout constraints used by this window
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };

    /**
     * The shared instance handed out by getSendVCLinkWindow; it is created lazily and nothing in
     * this class resets it.
     */
    private static SendVCLinkWindow mSendVCLinkWindow = null;

    /**
     * Fixed dialog size that the layout widths derive from; the button panel starts at 450 - 4 =
     * 446 wide, and resize later widens it to 450.
     */
    protected Dimension size = new Dimension(450, 620);

    // Compose window components
    private EMailSubject mEMailSubject = null;

    private String mUserName = null;

    private String mWebVCLink = null;

    /**
     * Defaults to 2, but the constructor and every getSendVCLinkWindow call overwrite it;
     * onSendClick passes it to sendVCLink unchanged.
     */
    private byte requestType = 2;

    private boolean mIsFromWebCallTab = false;

    /**
     * The cursor in use before the first wait cursor, kept so it can be restored; whichever of
     * onSendClick, setVisibleAtCenter, showError or success runs first captures it.
     */
    private Cursor mDefaultCursor = null;

    /**
     * XORs each character with a key chosen by its index mod 5, cycling through five fixed values,
     * and interns the result so equal strings share one instance. XOR is its own inverse, so
     * running the routine twice gives back the input; empty input returns an empty string.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // For example, index 7 gives 7 % 5 = 2 and uses the third key, while index 5 wraps
            // back to the first key.
            switch (i % 5) {
                case 0:
                    mask = 33;
                    break;
                case 1:
                    mask = 30;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 90;
                    break;
                default:
                    mask = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Returns the shared window, creating it on first use, and updates it
     * with the given values.
     * 
     * @param userName
     *            UserName to update into the subject field
     * @param link
     *            Link to be sent
     */
    public static SendVCLinkWindow getSendVCLinkWindow(String userName, String link, JRFrame parent, byte requestType) {
        // Lazy creation is not synchronized, so the first call should come from a single thread.
        // On later calls the parent argument is ignored.
        if (mSendVCLinkWindow == null) {
            mSendVCLinkWindow = new SendVCLinkWindow(parent, userName, link, requestType);
        }
        // The fields are reassigned even right after construction. The subject and text fields are
        // then refreshed so a reused window shows the new user name. Any exception here is
        // swallowed, and the window is still returned.
        try {
            mSendVCLinkWindow.mUserName = userName;
            mSendVCLinkWindow.mWebVCLink = link;
            mSendVCLinkWindow.requestType = requestType;
            mSendVCLinkWindow.mEMailSubject.updateSubjectField(userName);
            mSendVCLinkWindow.mEMailSubject.updateTextField();
        } catch (Exception ex) {
        }
        return mSendVCLinkWindow;
    }

    /**
     * The values are stored before init runs because init builds the EMailSubject from mUserName.
     */
    public SendVCLinkWindow(JRFrame parent, String strUserName, String weblink, byte requestType) {
        super(parent, STRINGS[9], STRINGS[10], true);
        this.mUserName = strUserName;
        this.mWebVCLink = weblink;
        this.requestType = requestType;
        init();

    }

    /**
     * Builds the component tree. The content pane gets contentPane and the button panel;
     * contentPane gets the caption and data panels; the data panel gets the address entry and the
     * subject editor. Everything sits in one try block, so an early failure leaves later
     * components null, and other methods absorb the resulting exceptions.
     */
    protected void init() {
        try {
            setResizable(false);
            setPreferredSize(size);
            setSize(size);
            setBackground(Theme.background);
            setModal(true);

            Image i = ImageResources.getImage(ImageResources.iconKey);

            if (i != null)
                setIconImage(i);

            content = (JPanel) getContentPane();
            setContainerBorder();

            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(size.width - 4, 26));
            buttonPanel.setSize(size.width - 4, 26);

            contentPane = new JPanel(new BorderLayout());
            contentPane.setBackground(Theme.contentBackground);

            content.add(contentPane, STRINGS[1]);
            content.add(buttonPanel, STRINGS[2]);

            btnCancel = new MessengerButton(STRINGS[5], STRINGS[6], getApplicationKey());
            btnCancel.setPreferredSize(new Dimension(73, 21));
            btnCancel.setSize(73, 21);
            btnCancel.addActionListener(new SendVCLinkActionListener(this));

            btnOK = new MessengerButton(STRINGS[7], STRINGS[4], getApplicationKey());
            btnOK.setPreferredSize(new Dimension(73, 21));
            btnOK.setSize(73, 21);
            btnOK.addActionListener(new SendVCLinkSendActionListener(this));

            // OK starts disabled. Only setVisibleAtCenter(true), showError or success enable it.
            btnOK.setSelected(true);
            btnOK.setEnabled(false);

            buttonPanel.addButton(btnOK);
            buttonPanel.addButton(btnCancel);

            // A missing title image is tolerated; the caption then paints only its border.
            try {
                imTitleBackground = ImageResources.loadImage(ImageResources.titleBackground);
            } catch (Exception ee) {
            }

            // Paints a rounded border inset 2 pixels, then the title image inset 4 pixels. At a
            // width of 446, the image is drawn 446 - 7 = 439 pixels wide.
            pnlCaption = new JPanel() {

                @Override
                public void paintComponent(Graphics g) {
                    try {
                        super.paintComponent(g);

                        g.setColor(Theme.borderColor);
                        int w = getWidth();
                        int h = getHeight();

                        g.drawRoundRect(2, 2, w - 4, h - 4, 6, 6);

                        if (imTitleBackground == null)
                            return;

                        g.drawImage(imTitleBackground, 4, 4, w - 7, h - 7, null);
                    } catch (Exception ex) {
                    }
                }
            };

            // With a null layout, the title and icon get no size until resize calls setBounds on
            // them.
            pnlCaption.setLayout(null);
            pnlCaption.setOpaque(false);

            contentPane.add(pnlCaption, STRINGS[0]);

            pnlCaption.setPreferredSize(new Dimension(size.width - 4, 54));

            pnlData = new JPanel();
            pnlData.setLayout(new BorderLayout());
            pnlData.setOpaque(false);
            contentPane.add(pnlData, STRINGS[1]);

            pnlData.setPreferredSize(new Dimension(size.width - 4, 238));

            lblTitle = new MessengerTextArea(STRINGS[8], STRINGS[3], getApplicationKey());
            lblTitle.setForeground(Theme.titleColor);
            lblTitle.setFont(Theme.titleFont);
            lblTitle.setFocusable(false);
            lblTitle.setEditable(false);
            lblTitle.setOpaque(false);

            pnlCaption.add(lblTitle);

            lblImageTitle = new MessengerImageLabel(ImageRegistry.getInstance().getIconCell16());
            Dimension dimImageTitleLabel = new Dimension(40, 40);
            lblImageTitle.setImageSize(dimImageTitleLabel);
            lblImageTitle.setPreferredSize(dimImageTitleLabel);

            pnlCaption.add(lblImageTitle);

            mAddEmailContent = new AddEmailContent(this);
            pnlData.add(mAddEmailContent, STRINGS[1]);

            mEMailSubject = new EMailSubject(mUserName, false, false, true);
            mEMailSubject.setPreferredSize(new Dimension(size.width - 4, 220));

            pnlData.add(mEMailSubject, STRINGS[2]);

            addComponentListener(new ComponentResizeListener(this));

            // Called once here so the caption children get their initial bounds.
            resize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method called when user clicks <Help> button.
     */
    @Override
    public void onHelpClicked() {
        try {
            String strURL = Registry.getRegistry().getInviteFriendsByEmailHelpURL();

            // With no help URL configured, clicking Help does nothing.
            if (strURL == null) {
                return;
            }

            BrowserLauncher.openURL(strURL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setVisible(boolean bIsVisible) {
        try {
            // Each time the window is shown, the stored name is replaced with the logged-in user's
            // name. This overrides the name given to getSendVCLinkWindow and is the name later
            // used by updateScreen and sendVCLink.
            if (bIsVisible) {
                mUserName = ContactRegistry.getInstance().getCurrentUser().getContact().getUserName();
            }
            super.setVisible(bIsVisible);

        } catch (Exception ex) {
        }
    }

    /**
     * A null component throws inside the try block, which skips every repaint after it.
     */
    private void updateView() {
        try {
            content.repaint();

            contentPane.repaint();
            buttonPanel.repaint();
            pnlCaption.repaint();
            pnlData.repaint();
            mAddEmailContent.repaint();
            mEMailSubject.repaint();
        } catch (Exception ex) {
        }
    }

    /**
     * Accessor method for getting the email subject which is to be sent.
     * 
     * @return the email subject
     */
    public String getEMailSubject() {
        return mEMailSubject.getEMailSubject();
    }

    public String getEMailText() {
        return mEMailSubject.getEMailText();
    }

    /**
     * To retrieve invitation language in the send vc link window
     * 
     * @return the invite language selected in invite language combo box
     */
    public String getInvitationLanguage() {
        return mEMailSubject.getInvitationLanguage();
    }

    @Override
    public void setInvitationLanguage(String language) {
        try {
            mEMailSubject.setInvitationLanguage(language);
        } catch (Exception ex) {
        }
    }

    /**
     * After the superclass refresh, the subject, text and language fields are refilled from
     * mUserName.
     */
    @Override
    protected void updateScreen() {
        try {
            super.updateScreen();

            mEMailSubject.updateSubjectField(mUserName);
            mEMailSubject.updateTextField();
            mEMailSubject.updateLanguageField();
        } catch (Exception ex) {
        }
    }

    /**
     * The icon occupies x 8 to 48, so the title starts just to its right at x = 50. Both sizes
     * repeat the preferred sizes set in init.
     */
    private void resize() {
        try {
            buttonPanel.setSize(size.width, 26);
            mEMailSubject.setSize(size.width, 220);
            lblImageTitle.setBounds(8, 8, 40, 40);
            lblTitle.setBounds(50, 10, 340, 32);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When the address list is null, nothing is sent, but the window still closes.
     */
    private void onSendClick() {
        try {
            ArrayList mTokeNames = mAddEmailContent.getEMailAddressList();

            if (mTokeNames != null) {
                // More recipients than Settings.MAX_EMAIL_RECIPIENTS shows a message box and
                // returns early, leaving the window open with its input intact.
                if (mTokeNames.size() > Settings.MAX_EMAIL_RECIPIENTS) {
                    String strTitle = mLangAppServer.getText(STRINGS[13], getApplicationKey());
                    // Blank or missing localized text falls back to a built-in default. The limit
                    // is then substituted into the title with replaceAll, so the placeholder is
                    // treated as a regular expression.
                    if ((strTitle == null) || (strTitle.trim().length() == 0)) {
                        strTitle = STRINGS[14];
                    }
                    strTitle = strTitle.replaceAll(STRINGS[12], "" + Settings.MAX_EMAIL_RECIPIENTS);

                    String strMessageBoxType = mLangAppServer.getText(STRINGS[11], getApplicationKey());
                    if ((strMessageBoxType == null) || (strMessageBoxType.trim().length() == 0)) {
                        strMessageBoxType = STRINGS[15];
                    }
                    MessageBox.showMessageBox(SendVCLinkWindow.this, strMessageBoxType, strTitle, this
                            .getIconImage(), ImageRegistry.getInstance().getIconCell16(),
                            (short) 0);
                    return;
                }
                // Saves the normal cursor before switching to the wait cursor, so later restores
                // have a value.
                if (mDefaultCursor == null) {
                    mDefaultCursor = getCursor();
                }
                SendVCLinkWindow.this.setCursor(Theme.waitCursor);
                btnOK.setEnabled(false);
                // Passes this window along with the link, recipients, subject, text, language,
                // user name and request type.
                SeeUApplication.getInstance().sendVCLink(this, mWebVCLink, mTokeNames, getEMailSubject(),
                        getEMailText(), getInvitationLanguage(), mUserName, requestType);
            }

            // Runs as soon as sendVCLink returns, whether or not a send was attempted.
            onCloseClick();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onCancelClick() {
        // Cancel closes the window without sending and without restoring the cursor or the OK
        // button.
        onCloseClick();
    }

    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();
            mAddEmailContent.applyLanguage();
            mEMailSubject.applyLanguage();

            buttonPanel.applyLanguage();

            resize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setVisibleAtCenter(boolean visibility) {
        try {
            // Showing the window again restores the cursor and re-enables OK, undoing the state
            // left by onSendClick.
            if (visibility) {
                if (mDefaultCursor == null) {
                    mDefaultCursor = getCursor();
                }
                SendVCLinkWindow.this.setCursor(mDefaultCursor);
                btnOK.setEnabled(true);
            }
            super.setVisibleAtCenter(visibility);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cursor variation when there is any error sending mail
     */
    public void showError() {
        try {
            // After a failed send, the window stays open with OK enabled for a retry, and the
            // address panel shows a failure message.
            if (mDefaultCursor == null) {
                mDefaultCursor = getCursor();
            }
            SendVCLinkWindow.this.setCursor(mDefaultCursor);
            btnOK.setEnabled(true);
            mAddEmailContent.showFailedSendInvitationsMessage();
        } catch (Exception ex) {
        }
    }

    /**
     * Restores the cursor and closes the window
     */
    public void success() {
        try {
            // Restores the normal state before closing, so the reused window opens usable next
            // time.
            if (mDefaultCursor == null) {
                mDefaultCursor = getCursor();
            }
            SendVCLinkWindow.this.setCursor(mDefaultCursor);
            btnOK.setEnabled(true);
            onCloseClick();
        } catch (Exception ex) {
        }
    }

    public boolean isCheck() {
        // Always true for this dialog.
        return true;
    }

    public void setFromWebCallTab(boolean isFromWebCallTab) {
        mIsFromWebCallTab = isFromWebCallTab;
    }

    // Accessors of the window's listeners.
    static void accessSendClick(SendVCLinkWindow w) {
        // These static bridges let listener classes in this package call the private send, resize
        // and cancel handlers.
        w.onSendClick();
    }

    static void accessResize(SendVCLinkWindow w) {
        w.resize();
    }

    static void accessCancelClick(SendVCLinkWindow w) {
        w.onCancelClick();
    }
}
