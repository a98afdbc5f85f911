package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerRadioButton;
import arel.ui.MessengerTextArea;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NoResponseMessageBox extends MessageBox {
    private JComponent mLine = null;
    private MessengerLabel lblStartCallTo = null;
    private MessengerRadioButton btnMobilePhone = null;
    private MessengerRadioButton btnOfficePhone = null;
    private MessengerRadioButton btnHomePhone = null;
    private String homePhoneStr = "", mobilePhoneStr = "", officePhoneStr = "";
    private MessengerRadioButton btnDontCall = null;
    private JLabel imgMobilePhone = null;
    private JLabel imgOfficePhone = null;
    private JLabel imgHomePhone = null;
    private JLabel imgDontCall = null;
    private MessengerTextArea lblChangeDefinition = null;
    private MessengerLabel lblSettingsLink = null;
    private Contact2 mUser = null;
    private MsgSettings msgSettings = null;
    private String mPhoneHome = null, mPhoneOffice = null, mPhoneMobile = null;
    private String stringOrientation = strings[10];

    private NoResponseMessageBox(Contact2 user) {
        super(strings[21], strings[20]);
        try {
            messageBoxSize.setSize(480, 260);
            init();
            this.setIconImage(ImageLoader.getInstance().getTile9Image());
            setUser(user);
        } catch (Exception e) {
        }
    }

    @Override
    protected void init() {
        try {
            this.setResizable(false);
            this.setPreferredSize(messageBoxSize);
            this.setSize(messageBoxSize);
            this.setBackground(Theme.DIALOG_BACKGROUND);
            this.setModal(true);
            this.setMinimizeOption(false);

            value = 0;
            content = (JPanel) this.getContentPane();
            this.setContainerBorder();


            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(messageBoxSize.width, 26));
            buttonPanel.setSize(messageBoxSize.width, 26);
            buildOkMessage();
            btnOK.setEnabled(false);

            infoPanel = new JPanel(null);
            infoPanel.setBackground(Theme.PANEL_BACKGROUND);
            content.add(infoPanel, strings[7]);
            content.add(buttonPanel, strings[9]);

            txtMessage = new MessengerTextPane();
            txtMessage.setOpaque(false);
            txtMessage.setBorder(null);
            txtMessage.setFocusable(false);
            txtMessage.setEditable(false);
            txtMessage.setForeground(Color.BLACK);
            txtMessage.setFont(Theme.DEFAULT_FONT);
            infoPanel.add(txtMessage);

            lblMessageImage = new MessengerImageLabel();
            lblMessageImage.setImageSize(imageSize);
            lblMessageImage.setPreferredSize(imageSize);
            lblMessageImage.setBorder(BorderFactory.createLineBorder(Theme.IMAGE_BORDER));
            infoPanel.add(lblMessageImage);

            mLine = new JComponent() {
                @Override
                public void paint(Graphics g) {
                    try {
                        g.setColor(Color.gray);
                        g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    } catch (Exception e) {
                    }
                }
            };
            infoPanel.add(mLine);

            lblStartCallTo = new MessengerLabel(strings[5], strings[0], getApplicationKey());
            lblStartCallTo.setFont(Theme.DEFAULT_FONT);
            lblStartCallTo.setForeground(Color.BLACK);
            infoPanel.add(lblStartCallTo);

            MouseListener hoverListener = new NoResponseHoverListener(this);
            ActionListener radioBtnListener = new NoResponseMessageBoxListener(this);
            BufferedImage sourceImg = ImageIO.read(ImageResources.getResource(ImageResources.PHONE_ICONS));
            // the icon strip holds 22x22 tiles: mobile, home, office, don't call
            ImageIcon imgHome = new ImageIcon(sourceImg.getSubimage(1 * 22, 0 * 22, 22, 22)),
                    imgMobile = new ImageIcon(sourceImg.getSubimage(0 * 22, 0 * 22, 22, 22)),
                    imgOffice = new ImageIcon(sourceImg.getSubimage(2 * 22, 0 * 22, 22, 22)),
                    imgDontCall1 = new ImageIcon(sourceImg.getSubimage(3 * 22, 0 * 22, 22, 22));

            imgMobilePhone = new JLabel(imgMobile);
            infoPanel.add(imgMobilePhone);

            imgOfficePhone = new JLabel(imgOffice);
            infoPanel.add(imgOfficePhone);

            imgHomePhone = new JLabel(imgHome);
            infoPanel.add(imgHomePhone);

            imgDontCall = new JLabel(imgDontCall1);
            infoPanel.add(imgDontCall);

            ButtonGroup btnGroup = new ButtonGroup();
            btnMobilePhone = new MessengerRadioButton("", null, getApplicationKey()) {
                // orientation value for which the label is drawn before the number
                private final String marker;

                {
                    char ac[] = "".toCharArray();
                    for (int i = 0; i < ac.length; i++) {
                        ac[i] ^= "\u0007\u0007\u001b>V".charAt(i % 5);
                    }
                    marker = (new String(ac)).intern();
                }

                @Override
                public void paintComponent(Graphics g) {
                    try {
                        Font btnFont = this.getFont();
                        FontMetrics fm = this.getFontMetrics(btnFont);
                        String orient = stringOrientation;
                        if (orient.equals(marker)) {
                            g.drawString(mobilePhoneStr, 20, 16);
                            if (mPhoneMobile != null && mPhoneMobile.length() > 0) {
                                g.drawString("(" + mPhoneMobile + ")", fm.stringWidth(mobilePhoneStr) + 30, 16);
                            }
                        } else {
                            if (mPhoneMobile != null && mPhoneMobile.length() > 0) {
                                g.drawString("(" + mPhoneMobile + ")", 20, 16);
                            }
                            g.drawString(mobilePhoneStr, fm.stringWidth("(" + mPhoneMobile + ")") + 30, 16);
                        }
                        super.paintComponent(g);
                    } catch (Exception e) {
                    }
                }
            };
            btnMobilePhone.setFont(Theme.DEFAULT_FONT);
            btnMobilePhone.addMouseListener(hoverListener);
            btnMobilePhone.addActionListener(radioBtnListener);
            btnGroup.add(btnMobilePhone);
            infoPanel.add(btnMobilePhone);

            btnOfficePhone = new MessengerRadioButton("", null, getApplicationKey()) {
                // orientation value for which the label is drawn before the number
                private final String marker;

                {
                    char ac[] = "".toCharArray();
                    for (int i = 0; i < ac.length; i++) {
                        ac[i] ^= "\u000e\u001aW\u001dU".charAt(i % 5);
                    }
                    marker = (new String(ac)).intern();
                }

                @Override
                public void paintComponent(Graphics g) {
                    try {
                        Font btnFont = this.getFont();
                        FontMetrics fm = this.getFontMetrics(btnFont);
                        String orient = stringOrientation;
                        if (orient.equals(marker)) {
                            g.drawString(officePhoneStr, 20, 16);
                            if (mPhoneOffice != null && mPhoneOffice.length() > 0) {
                                g.drawString("(" + mPhoneOffice + ")", fm.stringWidth(officePhoneStr) + 30, 16);
                            }
                        } else {
                            if (mPhoneOffice != null && mPhoneOffice.length() > 0) {
                                g.drawString("(" + mPhoneOffice + ")", 20, 16);
                            }
                            g.drawString(officePhoneStr, fm.stringWidth("(" + mPhoneOffice + ")") + 30, 16);
                        }
                        super.paintComponent(g);
                    } catch (Exception e) {
                    }
                }
            };
            btnOfficePhone.setFont(Theme.DEFAULT_FONT);
            btnOfficePhone.addMouseListener(hoverListener);
            btnOfficePhone.addActionListener(radioBtnListener);
            btnGroup.add(btnOfficePhone);
            infoPanel.add(btnOfficePhone);

            btnHomePhone = new MessengerRadioButton("", null, getApplicationKey()) {
                // orientation value for which the label is drawn before the number
                private final String marker;

                {
                    char ac[] = "".toCharArray();
                    for (int i = 0; i < ac.length; i++) {
                        ac[i] ^= "Ch\u001dyw".charAt(i % 5);
                    }
                    marker = (new String(ac)).intern();
                }

                @Override
                public void paintComponent(Graphics g) {
                    try {
                        Font btnFont = this.getFont();
                        FontMetrics fm = this.getFontMetrics(btnFont);
                        String orient = stringOrientation;
                        if (orient.equals(marker)) {
                            g.drawString(homePhoneStr, 20, 16);
                            if (mPhoneHome != null && mPhoneHome.length() > 0) {
                                g.drawString("(" + mPhoneHome + ")", fm.stringWidth(homePhoneStr) + 30, 16);
                            }
                        } else {
                            if (mPhoneHome != null && mPhoneHome.length() > 0) {
                                g.drawString("(" + mPhoneHome + ")", 20, 16);
                            }
                            g.drawString(homePhoneStr, fm.stringWidth("(" + mPhoneHome + ")") + 30, 16);
                        }
                        super.paintComponent(g);
                    } catch (Exception e) {
                    }
                }
            };
            btnHomePhone.setFont(Theme.DEFAULT_FONT);
            btnHomePhone.addMouseListener(hoverListener);
            btnHomePhone.addActionListener(radioBtnListener);
            btnGroup.add(btnHomePhone);
            infoPanel.add(btnHomePhone);

            btnDontCall = new MessengerRadioButton(strings[2], strings[4], getApplicationKey());
            btnDontCall.setFont(Theme.DEFAULT_FONT);
            btnDontCall.addMouseListener(hoverListener);
            btnDontCall.addActionListener(radioBtnListener);
            btnGroup.add(btnDontCall);
            infoPanel.add(btnDontCall);

            lblChangeDefinition = new MessengerTextArea(strings[8], strings[1], getApplicationKey());
            lblChangeDefinition.setEditable(false);
            lblChangeDefinition.setFocusable(false);
            lblChangeDefinition.setOpaque(false);
            lblChangeDefinition.setForeground(Color.BLACK);
            lblChangeDefinition.setFont(Theme.DEFAULT_FONT);

            lblSettingsLink = new MessengerLabel(strings[6], strings[3], getApplicationKey()) {
                @Override
                public void paintComponent(Graphics g) {
                    try {
                        if (this.getText() != null) {
                            g.setFont(Theme.DEFAULT_FONT);
                            g.setColor(Theme.LINK_COLOR);
                            FontMetrics fm = this.getFontMetrics(Theme.DEFAULT_FONT);
                            g.drawString(this.getText(), 0, 12);
                            // underline the text like a link
                            g.drawLine(0, 14, fm.stringWidth(this.getText()), 14);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            lblSettingsLink.addMouseListener(new NoResponseMouseListener(this));

            this.addComponentListener(new NoResponseComponentListener(this));
            resize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void onMouseEntered(NoResponseMessageBox box) {
        box.onMouseEntered();
    }

    static void onMouseExited(NoResponseMessageBox box) {
        box.onMouseExited();
    }

    static void checkSelectedOption(NoResponseMessageBox box) {
        box.checkSelectedOption();
    }

    static void onVCSettingsClicked(NoResponseMessageBox box) {
        box.onVCSettingsClicked();
    }

    public static NoResponseMessageBox showNoResponseMessage(Contact2 user) {
        NoResponseMessageBox nrwb = new NoResponseMessageBox(user);
        if (nrwb != null)
            nrwb.setVisibleAtCenter(true);
        return nrwb;
    }

    private void onMouseEntered() {
        try {
            this.setCursor(Theme.HAND_CURSOR);
        } catch (Exception e) {
        }
    }

    private void onMouseExited() {
        try {
            this.setCursor(Theme.DEFAULT_CURSOR);
        } catch (Exception e) {
        }
    }

    public void setUser(Contact2 user) {
        try {
            mUser = user;
            if (user == null)
                return;
            Image picture = null;
            picture = user.getImage();
            if (picture == null)
                picture = ImageResources.getImage(ImageResources.DEFAULT_USER_PICTURE);
            lblMessageImage.setIcon(new ImageIcon(picture));
            mPhoneHome = null;
            mPhoneOffice = null;
            mPhoneMobile = null;
            if (user.getVCard() != null) {
                mPhoneHome = mUser.getVCard().getPhoneHome();
                mPhoneOffice = mUser.getVCard().getPhoneOffice();
                mPhoneMobile = mUser.getVCard().getPhoneMobile();
            } else {
                if (mUser.hasPhoneHome())
                    mPhoneHome = mUser.getPhoneHome();
                if (mUser.hasPhoneOffice())
                    mPhoneOffice = mUser.getPhoneOffice();
                if (mUser.hasPhoneMobile())
                    mPhoneMobile = mUser.getPhoneMobile();
            }
            this.setLanguageText();
        } catch (Exception e) {
        }
    }

    @Override
    protected void resize() {
        try {
            int width = messageBoxSize.width;
            final int SPACE = 12;
            buttonPanel.setSize(width, 26);
            lblMessageImage.setBounds(SPACE, SPACE - 2, 40, 40);
            txtMessage.setBounds(SPACE + 50, SPACE + 8, width - (SPACE * 2) - 52, 30);
            mLine.setBounds(SPACE, 54, width - (SPACE * 2), 1);
            lblStartCallTo.setBounds(SPACE, 62, width - (SPACE * 2), 16);
            imgMobilePhone.setBounds(SPACE * 4, 82, 22, 22);
            btnMobilePhone.setBounds(SPACE * 6, 82, width - (SPACE * 7), 22);
            imgOfficePhone.setBounds(SPACE * 4, 112, 22, 22);
            btnOfficePhone.setBounds(SPACE * 6, 112, width - (SPACE * 7), 22);
            imgHomePhone.setBounds(SPACE * 4, 142, 22, 22);
            btnHomePhone.setBounds(SPACE * 6, 142, width - (SPACE * 7), 22);
            imgDontCall.setBounds(SPACE * 4, 170, 22, 22);
            btnDontCall.setBounds(SPACE * 6, 170, width - (SPACE * 7), 22);

            lblChangeDefinition.setBounds(SPACE, 220, width - (SPACE * 2), 16);
            lblSettingsLink.setBounds(SPACE, 236, width - (SPACE * 2), 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkSelectedOption() {
        try {
            if (this.getSelectedOption() == (byte) 5)
                btnOK.setEnabled(false);
            else
                btnOK.setEnabled(true);
        } catch (Exception e) {
        }
    }

    public byte getSelectedOption() {
        try {
            if (btnHomePhone.isSelected())
                return (byte) 1;
            if (btnMobilePhone.isSelected())
                return (byte) 0;
            if (btnOfficePhone.isSelected())
                return (byte) 2;
            if (btnDontCall.isSelected())
                return (byte) 4;
        } catch (Exception e) {
        }
        return (byte) 5;
    }

    private void onVCSettingsClicked() {
        try {
            if (msgSettings == null)
                msgSettings = MsgSettings.getSettings();
            msgSettings.setVisible((short) 0);
        } catch (Exception e) {
        }
    }


    @Override
    public void setVisibleAtCenter(boolean visibility) {
        try {
            super.setVisibleAtCenter(visibility);
            if (!visibility && SeeUApplication.getInstance() != null) {
                if (this.value == (short) 1) {
                    switch (this.getSelectedOption()) {
                        case 0: {
                            Contact2 ret = null;
                            String mobilePhone = "";
                            if (mUser.getVCard() != null)
                                mobilePhone = mUser.getVCard().getPhoneMobile();
                            else
                                mobilePhone = mUser.getPhoneMobile();
                            SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, mobilePhone, (byte) 0);
                        }
                        break;
                        case 1: {
                            Contact2 ret = null;
                            String homePhone = "";
                            if (mUser.getVCard() != null)
                                homePhone = mUser.getVCard().getPhoneHome();
                            else
                                homePhone = mUser.getPhoneHome();
                            SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, homePhone, (byte) 1);
                        }
                        break;
                        case 2: {
                            Contact2 ret = null;
                            String officePhone = "";
                            if (mUser.getVCard() != null)
                                officePhone = mUser.getVCard().getPhoneOffice();
                            else
                                officePhone = mUser.getPhoneOffice();
                            SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, officePhone, (byte) 2);
                        }
                        break;
                        case 4:
                            mUser.setCallRequested(false);
                            SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, null, (byte) 3);
                        break;
                        default:
                            SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, null, (byte) 3);
                            break;
                    }
                } else
                    SeeUApplication.getInstance().onNoResponseBoxClosed(mUser, null, (byte) 3);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void close() {
        try {
            super.close();
            mLine = null;
            lblStartCallTo = null;
            btnMobilePhone = null;
            btnOfficePhone = null;
            btnHomePhone = null;
            btnDontCall = null;
            imgMobilePhone = null;
            imgOfficePhone = null;
            imgHomePhone = null;
            imgDontCall = null;
            lblChangeDefinition = null;
            lblSettingsLink = null;
            mPhoneHome = null;
            mPhoneOffice = null;
            mPhoneMobile = null;
        } catch (Exception e) {
        }
    }

    private void setLanguageText() {
        stringOrientation = mLangAppServer.getString(strings[12], getApplicationKey());
        if (stringOrientation != null) {
            if (stringOrientation.trim().length() == 0)
                stringOrientation = strings[10];
        } else
            stringOrientation = strings[10];
        String labelTexts[] = {mUser.getDisplayName(),
                mLangAppServer.getString(strings[13], getApplicationKey())
        };
        String labelTextsFonts[] = {MessengerTextPane.BOLD_REGULAR,
                MessengerTextPane.PLAIN_REGULAR
        };
        if (labelTexts[1] != null) {
            if (labelTexts[1].trim().length() == 0)
                labelTexts[1] = strings[15];
        } else
            labelTexts[1] = strings[15];

        txtMessage.setText("");
        txtMessage.setStyledDocText(labelTexts, labelTextsFonts);

        String str = mLangAppServer.getString(strings[17], getApplicationKey());
        if (str != null) {
            if (str.trim().length() == 0)
                str = strings[16];
        } else
            str = strings[16];
        homePhoneStr = str;
        if (mPhoneHome != null) {
            if (mPhoneHome.trim().length() != 0) {
                btnHomePhone.setEnabled(true);
                imgHomePhone.setEnabled(true);
            } else {
                btnHomePhone.setEnabled(false);
                imgHomePhone.setEnabled(false);
            }
        } else {
            btnHomePhone.setEnabled(false);
            imgHomePhone.setEnabled(false);
        }

        str = mLangAppServer.getString(strings[14], getApplicationKey());
        if (str != null) {
            if (str.trim().length() == 0)
                str = strings[11];
        } else
            str = strings[11];
        mobilePhoneStr = str;
        if (mPhoneMobile != null) {
            if (mPhoneMobile.trim().length() != 0) {
                btnMobilePhone.setEnabled(true);
                imgMobilePhone.setEnabled(true);
            } else {
                btnMobilePhone.setEnabled(false);
                imgMobilePhone.setEnabled(false);
            }
        } else {
            btnMobilePhone.setEnabled(false);
            imgMobilePhone.setEnabled(false);
        }
        str = mLangAppServer.getString(strings[19], getApplicationKey());
        if (str != null) {
            if (str.trim().length() == 0)
                str = strings[18];
        } else
            str = strings[18];
        officePhoneStr = str;
        if (mPhoneOffice != null) {
            if (mPhoneOffice.trim().length() != 0) {
                btnOfficePhone.setEnabled(true);
                imgOfficePhone.setEnabled(true);
            } else {
                btnOfficePhone.setEnabled(false);
                imgOfficePhone.setEnabled(false);
            }
        } else {
            btnOfficePhone.setEnabled(false);
            imgOfficePhone.setEnabled(false);
        }
    }

    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();
        } catch (Exception e) {
        }
    }


    private static final String strings[];

    // string table, each entry XOR-decoded
    static {
        String astring[] = new String[22];
        String s = "";
        char ac[] = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[0] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[1] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[2] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[3] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[4] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[5] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[6] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[7] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[8] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[9] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[10] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[11] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[12] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[13] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[14] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[15] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[16] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[17] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[18] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[19] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[20] = (new String(ac)).intern();

        s = "";
        ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= "AZ_i>".charAt(i % 5);
        }
        astring[21] = (new String(ac)).intern();
        strings = astring;
    }
}
