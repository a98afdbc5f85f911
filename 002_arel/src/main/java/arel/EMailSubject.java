/*
 * Builds a panel with no layout manager that holds a subject field, an optional multi-line message
 * editor and a language combo box, and hands their values to callers as a subject string, a
 * message string and a language code. A static table of 33 strings, filled once when the class
 * loads, supplies the label texts, tooltips, arguments for LanguageManager.translate, fallback
 * texts, language keys and the application key. Each constructor stores the name and mode flags
 * and then calls initEMailSubjectPanel. That method creates the components, fills the subject
 * through updateSubjectText, positions everything with resize and selects a language with
 * updateLanguageField. Later, applyLanguage regenerates the subject and relabels the children, and
 * package-level static methods give helper classes that receive the panel access to its private
 * parts.
 */
package arel;

import arel.ui.JTextFieldExt;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.PreventMacSymbolsStyledDocuments;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class EMailSubject extends JPanel {
    /**
     * Loaded once in initEMailSubjectPanel and drawn, stretched to the label's size, behind the
     * caption label built by getTitleLabel.
     */
    private Image backgroundCaption = null;
    private MessengerLabel lblCaptionSubject = null;
    private MessengerLabel lblSubject = null;
    private MessengerLabel lblEditSubject = null;
    /**
     * Read-only, non-focusable text area that serves as the caption beside the message pane. Like
     * lblAddText, txtText and mTextPane, it is never created in subject-only mode and stays null.
     */
    private MessengerTextArea lblPersonalText = null;
    private MessengerLabel lblAddText = null;
    private JTextPane txtText = null;
    private JTextFieldExt txtSubject = null;
    /**
     * Scroll pane that wraps txtText; resize positions this pane, not txtText itself.
     */
    private JScrollPane mTextPane = null;
    private MessengerComboBox cmbLanguage = null;
    private MessengerLabel lblLanguage = null;
    private MessengerLabel lblSelectLanguage = null;
    /**
     * Name placed in generated subjects. When it is null, updateSubjectText uses the translation
     * of strings[27] instead, or strings[31] when that translation is null or blank.
     */
    private String mUserName = null;
    /**
     * When true, the message caption, label, editor and scroll pane are never built, and resize
     * uses the shorter layout. getEMailText then reaches its catch on the null txtText and returns
     * "", and updateTextField does nothing.
     */
    private boolean mSubjectOnly = false;
    /**
     * When true, updateSubjectText writes one translated text with no name in it. When false, the
     * subject joins the name with a translated text, and mSendWebLink picks which text.
     */
    private boolean mInviteEMailView = true;
    /**
     * Read only when mInviteEMailView is false. It selects translation key strings[28] with
     * fallback strings[29] instead of key strings[24] with fallback strings[30]. Only the
     * four-argument constructor sets it; the other two leave it false.
     */
    private boolean mSendWebLink = false;

    /**
     * Filled once by the static initialiser below, before any constructor can run, and read only
     * through fixed indexes 0 to 32. Changing the size or order of the table shifts every label,
     * key and fallback that uses it.
     */
    private static final String[] strings;

    // decodes the string table
    static {
        // Every entry is built the same way. The literal's characters are copied into a fresh
        // array, and each character is XORed with one of five keys chosen by its index modulo 5.
        // The array is then turned into an interned String stored at the matching slot. For
        // example, index 7 takes case 2 and index 9 takes the default case.
        String[] s = new String[33];
        char[] ca;
        int i, e;
        char[] ca0 = "".toCharArray();
        for (i = 0, e = ca0.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca0; ca[i] ^= 56; break;
                case 1: ca = ca0; ca[i] ^= 9; break;
                case 2: ca = ca0; ca[i] ^= 38; break;
                case 3: ca = ca0; ca[i] ^= 96; break;
                default: ca = ca0; ca[i] ^= 66; break;
            }
        }
        s[0] = new String(ca0).intern();
        char[] ca1 = "".toCharArray();
        for (i = 0, e = ca1.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca1; ca[i] ^= 56; break;
                case 1: ca = ca1; ca[i] ^= 9; break;
                case 2: ca = ca1; ca[i] ^= 38; break;
                case 3: ca = ca1; ca[i] ^= 96; break;
                default: ca = ca1; ca[i] ^= 66; break;
            }
        }
        s[1] = new String(ca1).intern();
        char[] ca2 = "".toCharArray();
        for (i = 0, e = ca2.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca2; ca[i] ^= 56; break;
                case 1: ca = ca2; ca[i] ^= 9; break;
                case 2: ca = ca2; ca[i] ^= 38; break;
                case 3: ca = ca2; ca[i] ^= 96; break;
                default: ca = ca2; ca[i] ^= 66; break;
            }
        }
        s[2] = new String(ca2).intern();
        char[] ca3 = "".toCharArray();
        for (i = 0, e = ca3.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca3; ca[i] ^= 56; break;
                case 1: ca = ca3; ca[i] ^= 9; break;
                case 2: ca = ca3; ca[i] ^= 38; break;
                case 3: ca = ca3; ca[i] ^= 96; break;
                default: ca = ca3; ca[i] ^= 66; break;
            }
        }
        s[3] = new String(ca3).intern();
        char[] ca4 = "".toCharArray();
        for (i = 0, e = ca4.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca4; ca[i] ^= 56; break;
                case 1: ca = ca4; ca[i] ^= 9; break;
                case 2: ca = ca4; ca[i] ^= 38; break;
                case 3: ca = ca4; ca[i] ^= 96; break;
                default: ca = ca4; ca[i] ^= 66; break;
            }
        }
        s[4] = new String(ca4).intern();
        char[] ca5 = "".toCharArray();
        for (i = 0, e = ca5.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca5; ca[i] ^= 56; break;
                case 1: ca = ca5; ca[i] ^= 9; break;
                case 2: ca = ca5; ca[i] ^= 38; break;
                case 3: ca = ca5; ca[i] ^= 96; break;
                default: ca = ca5; ca[i] ^= 66; break;
            }
        }
        s[5] = new String(ca5).intern();
        char[] ca6 = "".toCharArray();
        for (i = 0, e = ca6.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca6; ca[i] ^= 56; break;
                case 1: ca = ca6; ca[i] ^= 9; break;
                case 2: ca = ca6; ca[i] ^= 38; break;
                case 3: ca = ca6; ca[i] ^= 96; break;
                default: ca = ca6; ca[i] ^= 66; break;
            }
        }
        s[6] = new String(ca6).intern();
        char[] ca7 = "".toCharArray();
        for (i = 0, e = ca7.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca7; ca[i] ^= 56; break;
                case 1: ca = ca7; ca[i] ^= 9; break;
                case 2: ca = ca7; ca[i] ^= 38; break;
                case 3: ca = ca7; ca[i] ^= 96; break;
                default: ca = ca7; ca[i] ^= 66; break;
            }
        }
        s[7] = new String(ca7).intern();
        char[] ca8 = "".toCharArray();
        for (i = 0, e = ca8.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca8; ca[i] ^= 56; break;
                case 1: ca = ca8; ca[i] ^= 9; break;
                case 2: ca = ca8; ca[i] ^= 38; break;
                case 3: ca = ca8; ca[i] ^= 96; break;
                default: ca = ca8; ca[i] ^= 66; break;
            }
        }
        s[8] = new String(ca8).intern();
        char[] ca9 = "".toCharArray();
        for (i = 0, e = ca9.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca9; ca[i] ^= 56; break;
                case 1: ca = ca9; ca[i] ^= 9; break;
                case 2: ca = ca9; ca[i] ^= 38; break;
                case 3: ca = ca9; ca[i] ^= 96; break;
                default: ca = ca9; ca[i] ^= 66; break;
            }
        }
        s[9] = new String(ca9).intern();
        char[] ca10 = "".toCharArray();
        for (i = 0, e = ca10.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca10; ca[i] ^= 56; break;
                case 1: ca = ca10; ca[i] ^= 9; break;
                case 2: ca = ca10; ca[i] ^= 38; break;
                case 3: ca = ca10; ca[i] ^= 96; break;
                default: ca = ca10; ca[i] ^= 66; break;
            }
        }
        s[10] = new String(ca10).intern();
        char[] ca11 = "".toCharArray();
        for (i = 0, e = ca11.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca11; ca[i] ^= 56; break;
                case 1: ca = ca11; ca[i] ^= 9; break;
                case 2: ca = ca11; ca[i] ^= 38; break;
                case 3: ca = ca11; ca[i] ^= 96; break;
                default: ca = ca11; ca[i] ^= 66; break;
            }
        }
        s[11] = new String(ca11).intern();
        char[] ca12 = "".toCharArray();
        for (i = 0, e = ca12.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca12; ca[i] ^= 56; break;
                case 1: ca = ca12; ca[i] ^= 9; break;
                case 2: ca = ca12; ca[i] ^= 38; break;
                case 3: ca = ca12; ca[i] ^= 96; break;
                default: ca = ca12; ca[i] ^= 66; break;
            }
        }
        s[12] = new String(ca12).intern();
        char[] ca13 = "".toCharArray();
        for (i = 0, e = ca13.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca13; ca[i] ^= 56; break;
                case 1: ca = ca13; ca[i] ^= 9; break;
                case 2: ca = ca13; ca[i] ^= 38; break;
                case 3: ca = ca13; ca[i] ^= 96; break;
                default: ca = ca13; ca[i] ^= 66; break;
            }
        }
        s[13] = new String(ca13).intern();
        char[] ca14 = "".toCharArray();
        for (i = 0, e = ca14.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca14; ca[i] ^= 56; break;
                case 1: ca = ca14; ca[i] ^= 9; break;
                case 2: ca = ca14; ca[i] ^= 38; break;
                case 3: ca = ca14; ca[i] ^= 96; break;
                default: ca = ca14; ca[i] ^= 66; break;
            }
        }
        s[14] = new String(ca14).intern();
        char[] ca15 = "".toCharArray();
        for (i = 0, e = ca15.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca15; ca[i] ^= 56; break;
                case 1: ca = ca15; ca[i] ^= 9; break;
                case 2: ca = ca15; ca[i] ^= 38; break;
                case 3: ca = ca15; ca[i] ^= 96; break;
                default: ca = ca15; ca[i] ^= 66; break;
            }
        }
        s[15] = new String(ca15).intern();
        char[] ca16 = "".toCharArray();
        for (i = 0, e = ca16.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca16; ca[i] ^= 56; break;
                case 1: ca = ca16; ca[i] ^= 9; break;
                case 2: ca = ca16; ca[i] ^= 38; break;
                case 3: ca = ca16; ca[i] ^= 96; break;
                default: ca = ca16; ca[i] ^= 66; break;
            }
        }
        s[16] = new String(ca16).intern();
        char[] ca17 = "".toCharArray();
        for (i = 0, e = ca17.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca17; ca[i] ^= 56; break;
                case 1: ca = ca17; ca[i] ^= 9; break;
                case 2: ca = ca17; ca[i] ^= 38; break;
                case 3: ca = ca17; ca[i] ^= 96; break;
                default: ca = ca17; ca[i] ^= 66; break;
            }
        }
        s[17] = new String(ca17).intern();
        char[] ca18 = "".toCharArray();
        for (i = 0, e = ca18.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca18; ca[i] ^= 56; break;
                case 1: ca = ca18; ca[i] ^= 9; break;
                case 2: ca = ca18; ca[i] ^= 38; break;
                case 3: ca = ca18; ca[i] ^= 96; break;
                default: ca = ca18; ca[i] ^= 66; break;
            }
        }
        s[18] = new String(ca18).intern();
        char[] ca19 = "".toCharArray();
        for (i = 0, e = ca19.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca19; ca[i] ^= 56; break;
                case 1: ca = ca19; ca[i] ^= 9; break;
                case 2: ca = ca19; ca[i] ^= 38; break;
                case 3: ca = ca19; ca[i] ^= 96; break;
                default: ca = ca19; ca[i] ^= 66; break;
            }
        }
        s[19] = new String(ca19).intern();
        char[] ca20 = "".toCharArray();
        for (i = 0, e = ca20.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca20; ca[i] ^= 56; break;
                case 1: ca = ca20; ca[i] ^= 9; break;
                case 2: ca = ca20; ca[i] ^= 38; break;
                case 3: ca = ca20; ca[i] ^= 96; break;
                default: ca = ca20; ca[i] ^= 66; break;
            }
        }
        s[20] = new String(ca20).intern();
        char[] ca21 = "".toCharArray();
        for (i = 0, e = ca21.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca21; ca[i] ^= 56; break;
                case 1: ca = ca21; ca[i] ^= 9; break;
                case 2: ca = ca21; ca[i] ^= 38; break;
                case 3: ca = ca21; ca[i] ^= 96; break;
                default: ca = ca21; ca[i] ^= 66; break;
            }
        }
        s[21] = new String(ca21).intern();
        char[] ca22 = "".toCharArray();
        for (i = 0, e = ca22.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca22; ca[i] ^= 56; break;
                case 1: ca = ca22; ca[i] ^= 9; break;
                case 2: ca = ca22; ca[i] ^= 38; break;
                case 3: ca = ca22; ca[i] ^= 96; break;
                default: ca = ca22; ca[i] ^= 66; break;
            }
        }
        s[22] = new String(ca22).intern();
        char[] ca23 = "".toCharArray();
        for (i = 0, e = ca23.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca23; ca[i] ^= 56; break;
                case 1: ca = ca23; ca[i] ^= 9; break;
                case 2: ca = ca23; ca[i] ^= 38; break;
                case 3: ca = ca23; ca[i] ^= 96; break;
                default: ca = ca23; ca[i] ^= 66; break;
            }
        }
        s[23] = new String(ca23).intern();
        char[] ca24 = "".toCharArray();
        for (i = 0, e = ca24.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca24; ca[i] ^= 56; break;
                case 1: ca = ca24; ca[i] ^= 9; break;
                case 2: ca = ca24; ca[i] ^= 38; break;
                case 3: ca = ca24; ca[i] ^= 96; break;
                default: ca = ca24; ca[i] ^= 66; break;
            }
        }
        s[24] = new String(ca24).intern();
        char[] ca25 = "".toCharArray();
        for (i = 0, e = ca25.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca25; ca[i] ^= 56; break;
                case 1: ca = ca25; ca[i] ^= 9; break;
                case 2: ca = ca25; ca[i] ^= 38; break;
                case 3: ca = ca25; ca[i] ^= 96; break;
                default: ca = ca25; ca[i] ^= 66; break;
            }
        }
        s[25] = new String(ca25).intern();
        char[] ca26 = "".toCharArray();
        for (i = 0, e = ca26.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca26; ca[i] ^= 56; break;
                case 1: ca = ca26; ca[i] ^= 9; break;
                case 2: ca = ca26; ca[i] ^= 38; break;
                case 3: ca = ca26; ca[i] ^= 96; break;
                default: ca = ca26; ca[i] ^= 66; break;
            }
        }
        s[26] = new String(ca26).intern();
        char[] ca27 = "".toCharArray();
        for (i = 0, e = ca27.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca27; ca[i] ^= 56; break;
                case 1: ca = ca27; ca[i] ^= 9; break;
                case 2: ca = ca27; ca[i] ^= 38; break;
                case 3: ca = ca27; ca[i] ^= 96; break;
                default: ca = ca27; ca[i] ^= 66; break;
            }
        }
        s[27] = new String(ca27).intern();
        char[] ca28 = "".toCharArray();
        for (i = 0, e = ca28.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca28; ca[i] ^= 56; break;
                case 1: ca = ca28; ca[i] ^= 9; break;
                case 2: ca = ca28; ca[i] ^= 38; break;
                case 3: ca = ca28; ca[i] ^= 96; break;
                default: ca = ca28; ca[i] ^= 66; break;
            }
        }
        s[28] = new String(ca28).intern();
        char[] ca29 = "".toCharArray();
        for (i = 0, e = ca29.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca29; ca[i] ^= 56; break;
                case 1: ca = ca29; ca[i] ^= 9; break;
                case 2: ca = ca29; ca[i] ^= 38; break;
                case 3: ca = ca29; ca[i] ^= 96; break;
                default: ca = ca29; ca[i] ^= 66; break;
            }
        }
        s[29] = new String(ca29).intern();
        char[] ca30 = "".toCharArray();
        for (i = 0, e = ca30.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca30; ca[i] ^= 56; break;
                case 1: ca = ca30; ca[i] ^= 9; break;
                case 2: ca = ca30; ca[i] ^= 38; break;
                case 3: ca = ca30; ca[i] ^= 96; break;
                default: ca = ca30; ca[i] ^= 66; break;
            }
        }
        s[30] = new String(ca30).intern();
        char[] ca31 = "".toCharArray();
        for (i = 0, e = ca31.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca31; ca[i] ^= 56; break;
                case 1: ca = ca31; ca[i] ^= 9; break;
                case 2: ca = ca31; ca[i] ^= 38; break;
                case 3: ca = ca31; ca[i] ^= 96; break;
                default: ca = ca31; ca[i] ^= 66; break;
            }
        }
        s[31] = new String(ca31).intern();
        char[] ca32 = "".toCharArray();
        for (i = 0, e = ca32.length; i < e; ++i) {
            switch (i % 5) {
                case 0: ca = ca32; ca[i] ^= 56; break;
                case 1: ca = ca32; ca[i] ^= 9; break;
                case 2: ca = ca32; ca[i] ^= 38; break;
                case 3: ca = ca32; ca[i] ^= 96; break;
                default: ca = ca32; ca[i] ^= 66; break;
            }
        }
        s[32] = new String(ca32).intern();
        // The shared field is assigned only after all 33 slots are set, so code that reads strings
        // sees the complete table.
        strings = s;
    }

    /**
     * Two-flag form: the message area is always built (mSubjectOnly is false), and mSendWebLink
     * keeps its default of false.
     */
    public EMailSubject(String userName, boolean inviteEMailView) {
        super();
        this.mUserName = userName;
        this.mSubjectOnly = false;
        this.mInviteEMailView = inviteEMailView;
        initEMailSubjectPanel();
    }

    /**
     * Lets callers omit the message area; mSendWebLink stays false.
     */
    public EMailSubject(String userName, boolean subjectOnly, boolean inviteEMailView) {
        super();
        this.mUserName = userName;
        this.mSubjectOnly = subjectOnly;
        this.mInviteEMailView = inviteEMailView;
        initEMailSubjectPanel();
    }

    /**
     * The only constructor that sets mSendWebLink. All flags must be assigned before
     * initEMailSubjectPanel runs, because its mSubjectOnly branch and updateSubjectText read them
     * during construction.
     */
    public EMailSubject(String userName, boolean subjectOnly, boolean inviteEMailView, boolean sendWebLink) {
        super();
        this.mUserName = userName;
        this.mSubjectOnly = subjectOnly;
        this.mInviteEMailView = inviteEMailView;
        this.mSendWebLink = sendWebLink;
        initEMailSubjectPanel();
    }

    /**
     * Creates components in dependency order. txtSubject must exist before updateSubjectText
     * writes into it, every component must exist before resize positions it, and cmbLanguage must
     * exist before updateLanguageField selects an item. Any exception is swallowed, so a failure
     * part-way leaves the components after that point null.
     */
    private void initEMailSubjectPanel() {
        try {
            // With a null layout nothing positions the children automatically; resize supplies all
            // bounds from getWidth().
            this.setLayout(null);
            this.setOpaque(false);
            backgroundCaption = ImageResources.getImage(ImageResources.CAPTION_BACKGROUND);
            lblCaptionSubject = getTitleLabel(strings[18], strings[12]);
            this.add(lblCaptionSubject);
            // MessengerLabel takes the text, the tooltip and the application key, in the same
            // order every label here uses.
            lblEditSubject = new MessengerLabel(strings[20], strings[17], getApplicationKey());
            lblEditSubject.setFont(Theme.DEFAULT_FONT);
            lblEditSubject.setForeground(Color.BLACK);
            this.add(lblEditSubject);
            lblSubject = new MessengerLabel(strings[14], strings[9], getApplicationKey());
            lblSubject.setFont(Theme.DEFAULT_FONT);
            lblSubject.setForeground(Color.BLACK);
            this.add(lblSubject);
            // Paste override. After the normal paste the whole field is re-read. When its trimmed
            // length exceeds 100, only the first 99 characters are kept, and the text passes
            // through ConfigFlags.stripSymbols before being written back. Example: a paste that
            // makes the field 130 characters long with no outer spaces leaves its first 99
            // characters, while a 100-character result keeps its full length. Failures after the
            // paste are ignored.
            txtSubject = new JTextFieldExt() {
                @Override
                public void paste() {
                    super.paste();

                    try {
                        String value = txtSubject.getText();
                        if (value != null) {
                            if (value.trim().length() > 100)
                                value = value.substring(0, 99);
                        }
                        txtSubject.setText(ConfigFlags.stripSymbols(value));
                    } catch (Exception ignore) {
                    }
                }
            };
            txtSubject.setForeground(Color.BLACK);
            txtSubject.setFont(Theme.DEFAULT_FONT);
            txtSubject.setBackground(Color.WHITE);
            txtSubject.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(127, 157, 185)),
                    BorderFactory.createEmptyBorder(1, 2, 1, 2)));
            // The listener is handed the panel itself; the static methods at the end of the class
            // give such helpers the private text components and resize.
            txtSubject.addKeyListener(new EMailSubjectKeyListener(this));
            // Called before the field is added, so the generated default subject is already in
            // place when the panel is first shown.
            updateSubjectText();
            this.add(txtSubject);

            // Subject-only panels skip this whole block, so its four fields remain null and resize
            // takes its else branch.
            if (!mSubjectOnly) {
                lblPersonalText = new MessengerTextArea(strings[23], strings[11], getApplicationKey());
                lblPersonalText.setFont(Theme.DEFAULT_FONT);
                lblPersonalText.setForeground(Color.BLACK);
                lblPersonalText.setOpaque(false);
                lblPersonalText.setEditable(false);
                lblPersonalText.setFocusable(false);
                this.add(lblPersonalText);
                lblAddText = new MessengerLabel(strings[5], strings[1], getApplicationKey());
                lblAddText.setFont(Theme.DEFAULT_FONT);
                lblAddText.setForeground(Color.BLACK);
                this.add(lblAddText);

                // The pane is backed by PreventMacSymbolsStyledDocuments. Its paste works like
                // txtSubject's, but with a 200-character threshold that keeps 199 characters. Here
                // super.paste is inside the try, so a failing paste is ignored too. Example: a
                // pasted message that leaves 250 non-blank characters is cut to its first 199.
                txtText = new JTextPane(new PreventMacSymbolsStyledDocuments()) {
                    @Override
                    public void paste() {
                        try {
                            super.paste();
                            String value = txtText.getText();
                            if (value != null) {
                                if (value.trim().length() > 200)
                                    value = value.substring(0, 199);
                            }
                            txtText.setText(ConfigFlags.stripSymbols(value));
                        } catch (Exception ignore) {
                        }
                    }
                };
                // Like the subject field's listener, this one receives the panel rather than the
                // editor.
                txtText.addKeyListener(new SubjectLengthFilter(this));
                txtText.setForeground(Color.BLACK);
                txtText.setFont(Theme.DEFAULT_FONT);
                txtText.setBackground(Color.WHITE);
                txtText.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));

                // No horizontal scroll bar is ever shown; the vertical bar appears only when the
                // content is taller than the viewport.
                mTextPane = new JScrollPane(txtText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                mTextPane.setBorder(BorderFactory.createLineBorder(new Color(127, 157, 185)));
                // The width is pinned at 20 pixels both as the current size and as the preferred
                // size, which the scroll pane's own layout reads when it places the bar.
                mTextPane.getVerticalScrollBar().setSize(20, 53);
                mTextPane.getVerticalScrollBar().setPreferredSize(new Dimension(20, 53));
                this.add(mTextPane);
            }
            // The language label, its caption and the combo box exist in both modes; only their
            // vertical position differs in resize.
            lblLanguage = new MessengerLabel(strings[8], strings[22], getApplicationKey());
            lblLanguage.setFont(Theme.DEFAULT_FONT);
            add(lblLanguage);
            lblSelectLanguage = new MessengerLabel(strings[4], strings[13], getApplicationKey());
            lblSelectLanguage.setFont(Theme.DEFAULT_FONT);
            add(lblSelectLanguage);

            // Ten language keys in display order. strings[0] is also the value the fallback paths
            // of updateLanguageField and setInvitationLanguage pass to setSelectedItem, so
            // reordering or replacing it changes the default choice.
            List languages = new ArrayList();
            languages.add(strings[0]);
            languages.add(strings[3]);
            languages.add(strings[16]);
            languages.add(strings[10]);
            languages.add(strings[7]);
            languages.add(strings[6]);
            languages.add(strings[15]);
            languages.add(strings[2]);
            languages.add(strings[19]);
            languages.add(strings[21]);
            final String[] data = new String[languages.size()];
            // Each key becomes its catalog fallbackName, or stays as the raw key when findByKey
            // returns null. The combo box therefore receives one item per key, ten in all.
            LanguageCatalog languageCatalog = new LanguageCatalog();
            for (int i = 0; i < languages.size(); ++i) {
                String key = languages.get(i).toString();
                LanguageEntry entry = languageCatalog.findByKey(key);
                if (entry == null)
                    data[i] = key;
                else
                    data[i] = entry.fallbackName;
            }

            cmbLanguage = new MessengerComboBox(data);
            cmbLanguage.setFont(Theme.DEFAULT_FONT);
            // The popup list opens at least 220 pixels wide, the same width resize gives the combo
            // box.
            cmbLanguage.setMinPopupWidth(220);
            this.add(cmbLanguage);

            // Receives the panel, as the key listeners do.
            addComponentListener(new SubjectResizeListener(this));

            // During construction the panel has not been given a size yet, so getWidth() is 0 and
            // the width-based bounds come out negative (the caption, for example, gets width -20).
            // Calls made after the panel is sized, such as from applyLanguage, set usable sizes.
            resize();
            // Preselects the current interface language now that cmbLanguage exists.
            updateLanguageField();
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the stored name and regenerates the subject, discarding any text typed into
     * txtSubject. A null name makes updateSubjectText use the translated fallback word.
     */
    public void updateSubjectField(String userName) {
        try {
            this.mUserName = userName;
            updateSubjectText();
        } catch (Exception ignore) {
        }
    }

    public void updateTextField() {
        try {
            // In subject-only mode txtText is null, so this ends in the catch and has no effect.
            txtText.setText("");
        } catch (Exception ignore) {
        }
    }

    /**
     * Looks up LanguageManager's current code in a fresh LanguageCatalog and selects that entry's
     * fallbackName when the combo box lists it. A null code, an unknown code or a name missing
     * from the list all pass strings[0] instead. Example: a current code whose entry's
     * fallbackName is one of the ten items built in initEMailSubjectPanel selects that item.
     */
    public void updateLanguageField() {
        try {
            String code = LanguageManager.getInstance().language;
            if (code != null) {
                LanguageEntry entry = new LanguageCatalog().findByCode(code);
                if (entry != null) {
                    if (cmbLanguage.existItem(entry.fallbackName))
                        cmbLanguage.setSelectedItem(entry.fallbackName);
                    else
                        cmbLanguage.setSelectedItem(strings[0]);
                } else
                    cmbLanguage.setSelectedItem(strings[0]);
            } else
                cmbLanguage.setSelectedItem(strings[0]);
        } catch (Exception ignore) {
        }
    }

    /**
     * Every coordinate is a fixed pixel value except the widths derived from getWidth(). Example
     * with width 450: the caption and edit label start at x 10 and are 430 wide. The subject field
     * starts at x 116 and is 320 wide, ending at 436 and leaving a 14-pixel right margin; the
     * message pane uses the same x and width.
     */
    private void resize() {
        try {
            int width = getWidth();
            lblCaptionSubject.setBounds(10, 4, width - 20, 22);
            lblEditSubject.setBounds(10, 32, width - 20, 15);

            lblSubject.setBounds(10, 54, 100, 16);
            txtSubject.setBounds(116, 54, width - 130, 20);


            // The full layout stacks the subject row at y 54, the add-text label at 84, the
            // message pane from 109 to 164 and the language rows from 170. The subject-only layout
            // moves the language rows up to 84 and 104, where the add-text label would be. The
            // 424-pixel label width and the 220-pixel combo width do not follow the panel width.
            if (!mSubjectOnly) {
                lblAddText.setBounds(10, 84, width - 20, 15);

                lblPersonalText.setBounds(10, 112, 100, 50);
                mTextPane.setBounds(116, 109, width - 130, 55);
                // Lays out the scroll pane's viewport and scroll bar for its new bounds right
                // away.
                mTextPane.validate();
                lblSelectLanguage.setBounds(10, 170, 424, 15);
                lblLanguage.setBounds(10, 190, 100, 22);
                cmbLanguage.setBounds(116, 190, 220, 22);
            } else {
                lblSelectLanguage.setBounds(10, 84, 424, 15);
                lblLanguage.setBounds(10, 104, 100, 22);
                cmbLanguage.setBounds(116, 104, 220, 22);
            }
        } catch (Exception ex) {
            // Unlike most methods here, failures in positioning are printed rather than silently
            // dropped.
            ex.printStackTrace();
        }
    }

    /**
     * Returns the user's text as typed, untrimmed, when it has any non-blank character. A null,
     * empty or blank field is first refilled by updateSubjectText, and the generated subject is
     * returned. The result is "" only when an exception occurs, for example when txtSubject is
     * null.
     */
    public String getEMailSubject() {
        try {
            if (txtSubject.getText() != null && txtSubject.getText().trim().length() != 0) {
                return txtSubject.getText();
            } else {
                updateSubjectText();
                return txtSubject.getText();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Produces the default subject in one of three ways: a single translated text in invitation
     * view, or otherwise the name joined by one space to one of two translated texts, ordered by
     * text direction. Each translation falls back to a fixed table entry when translate returns
     * null or blank.
     */
    private void updateSubjectText() {
        try {
            String str_You = LanguageManager.getInstance().translate(strings[27], getApplicationKey());
            if (str_You == null || str_You.trim().length() == 0)
                str_You = strings[31];

            boolean isLTR = true;
            boolean isUserNameLTR = true;

            // Net effect: userName is mUserName, or str_You when mUserName is null; an empty name
            // stays empty and then takes no part in the direction check below.
            String userName = mUserName;
            if (userName != null) {
                userName = mUserName;
            } else {
                userName = str_You;
            }

            // a user name starting with a right-to-left character changes the word order
            if ((userName != null) && (userName.length() > 0)) {
                // Only the first character decides. A name starting with a digit or a Latin letter
                // counts as left-to-right even if later characters are right-to-left.
                if (Character.getDirectionality(userName.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT)
                    isUserNameLTR = false;
            }

            // The invitation branch ignores the name and both direction flags.
            if (mInviteEMailView) {
                String subject;

                // translate receives a table key and the application key; a null or blank result
                // is replaced by strings[26].
                subject = LanguageManager.getInstance().translate(strings[25], getApplicationKey());
                if (subject == null || subject.trim().length() == 0)
                    subject = strings[26];
                txtSubject.setText(subject);
            } else {
                if (mSendWebLink) {
                    String NP_Text_str = LanguageManager.getInstance().translate(strings[28], getApplicationKey());
                    if (NP_Text_str == null || NP_Text_str.trim().length() == 0)
                        NP_Text_str = strings[29];

                    // A single right-to-left character anywhere in the text marks the whole text
                    // as right-to-left; the loop stops at the first one found.
                    for (int i = 0; i < NP_Text_str.length(); i++) {
                        if (Character.getDirectionality(NP_Text_str.charAt(i)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
                            isLTR = false;
                            break;
                        }
                    }

                    // Only a left-to-right name combined with right-to-left text puts the text
                    // first; the other three combinations put the name first. Example: name N and
                    // left-to-right text T give "N T", while the same name with right-to-left text
                    // T gives "T N".
                    if (isUserNameLTR) {
                        if (isLTR) {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        } else {
                            txtSubject.setText(NP_Text_str
                                    + " " + userName);
                        }
                    } else {
                        if (isLTR) {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        } else {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        }
                    }

                } else {
                    // Same composition as the web-link branch; only the translation key
                    // strings[24] and the fallback strings[30] differ.
                    String NP_Text_str = LanguageManager.getInstance().translate(strings[24], getApplicationKey());
                    if (NP_Text_str == null || NP_Text_str.trim().length() == 0)
                        NP_Text_str = strings[30];

                    for (int i = 0; i < NP_Text_str.length(); i++) {
                        if (Character.getDirectionality(NP_Text_str.charAt(i)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
                            isLTR = false;
                            break;
                        }
                    }

                    if (isUserNameLTR) {
                        if (isLTR) {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        } else {
                            txtSubject.setText(NP_Text_str
                                    + " " + userName);
                        }
                    } else {
                        if (isLTR) {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        } else {
                            txtSubject.setText(userName
                                    + " " + NP_Text_str);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the editor text untrimmed when it has any non-blank character, otherwise "". In
     * subject-only mode the null txtText also leads to "" through the catch.
     */
    public String getEMailText() {
        try {
            if (txtText.getText() != null && txtText.getText().trim().length() != 0) {
                return txtText.getText();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Turns the displayed name back into a code with LanguageCatalog.getCode. No selection, a null
     * or blank code, or any exception all yield LanguageCatalog.DEFAULT_LANGUAGE.code, so callers
     * get either a catalog code or the default code.
     */
    public String getInvitationLanguage() {
        try {
            if (cmbLanguage.getSelectedItem() != null) {
                String value = new LanguageCatalog().getCode(cmbLanguage.getSelectedItem().toString());
                if (value == null || value.trim().length() == 0)
                    value = LanguageCatalog.DEFAULT_LANGUAGE.code;
                return value;
            } else
                return LanguageCatalog.DEFAULT_LANGUAGE.code;
        } catch (Exception e) {
            return LanguageCatalog.DEFAULT_LANGUAGE.code;
        }
    }

    /**
     * The reverse of getInvitationLanguage for a known code, with the same fallback to strings[0]
     * as updateLanguageField. A null code instead selects the current interface language through
     * updateLanguageField.
     */
    public void setInvitationLanguage(String code) {
        try {
            if (code != null) {
                LanguageEntry entry = new LanguageCatalog().findByCode(code);
                if (entry != null) {
                    if (cmbLanguage.existItem(entry.fallbackName)) {
                        cmbLanguage.setSelectedItem(entry.fallbackName);
                        return;
                    } else
                        cmbLanguage.setSelectedItem(strings[0]);
                } else
                    cmbLanguage.setSelectedItem(strings[0]);
            } else {
                updateLanguageField();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A null title is ignored and the current text kept. This path has no try block and applies
     * neither the length cut nor stripSymbols used by paste.
     */
    public void setEMailSubject(String title) {
        if (title != null)
            txtSubject.setText(title);
    }

    /**
     * Builds a label whose paintComponent draws backgroundCaption stretched to the label's full
     * bounds before the normal painting, so the text appears on top of the image. Any painting
     * exception is ignored.
     */
    protected MessengerLabel getTitleLabel(String string, String tooltipText) {
        MessengerLabel label = new MessengerLabel(string, tooltipText, getApplicationKey()) {
            @Override
            public void paintComponent(Graphics g) {
                try {
                    g.drawImage(backgroundCaption, 0, 0, getWidth(), getHeight(), null);
                    super.paintComponent(g);
                } catch (Exception ignore) {
                }
            }
        };
        // The empty border insets the text 4 pixels from the left and 2 from the bottom and right,
        // inside the painted image.
        label.setBorder(BorderFactory.createEmptyBorder(0, 4, 2, 2));
        label.setFont(Theme.DEFAULT_FONT);
        label.setForeground(Color.BLACK);
        return label;
    }

    // accessors of the panel's listeners
    static JTextFieldExt getTxtSubject(EMailSubject subject) {
        return subject.txtSubject;
    }

    static JTextPane getTxtText(EMailSubject subject) {
        return subject.txtText;
    }

    /**
     * Lets classes in the package trigger the private layout pass on a given panel.
     */
    static void resize(EMailSubject subject) {
        subject.resize();
    }

    /**
     * The order matters. The subject is regenerated first, which discards user edits. Then each
     * direct child that implements LanguageListener receives changeLanguage with the application
     * key, and finally resize reapplies the bounds for the current width. Components nested inside
     * mTextPane are not visited by this loop.
     */
    public void applyLanguage() {
        try {
            updateSubjectField(mUserName);
            if (this.getComponents() != null) {
                for (int i = 0; i < getComponentCount(); i++) {
                    Component component = getComponent(i);
                    if (component instanceof LanguageListener) {
                        LanguageListener languageListener = (LanguageListener) component;
                        languageListener.changeLanguage(getApplicationKey());
                    }
                }
            }
            resize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed table entry 32. It is passed to every translate call, every label and text area
     * constructor and every changeLanguage call here, so all text in the panel is resolved in the
     * same context.
     */
    public String getApplicationKey() {
        return strings[32];
    }

}
