/*
 * Runs a modal dialog that collects a user id and an e-mail address for password recovery,
 * validates them, and passes the accepted pair to a StringPairCallback. A single lazily created
 * instance is built once by init, which wires separate listener classes to the fields and buttons;
 * resize then lays out the null-layout content panel with absolute bounds and widens the window to
 * fit its texts. The listener classes reach private state through the package-level static helpers
 * near the end of the class. Most steps run only while EditPassword.bypassChecks is false, and
 * hiding the dialog resets the fields so each showing starts empty.
 */
package arel;

import arel.registry.Registry;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * Keeps all widget state in instance fields filled once by init; callers reuse the one instance
 * from getForgotPassword instead of constructing new ones.
 */
public class ForgotPassword extends RDialog implements HelpAware {
    private Contact contact = null;
    /**
     * Shared instance, created on the first getForgotPassword call and never replaced afterwards.
     */
    private static ForgotPassword forgotPassword = null;
    /**
     * Base window size. resize grows the window by building a new Dimension, so this object keeps
     * its 380 by 250 values and each resize starts again from them.
     */
    private static final Dimension dialogSize = new Dimension(380, 250);
    /**
     * The dialog's own content pane cast to JPanel; it holds contentPane in the centre region and
     * buttonPanel below it, using constraint strings from the table.
     */
    private JPanel content = null;
    private RButtonPanel buttonPanel = null;

    private MessengerButton btnCancel = null;
    private MessengerButton btnGetPassword = null;
    /**
     * Panel with a null layout, so every child is visible only after resize has given it bounds.
     */
    private JPanel contentPane = null;
    private MessengerTextArea txtTitle = null;
    private MessengerLabel lblUserID = null;
    private MessengerLabel lblEMail = null;
    private JTextField txtUserID = null;
    private JTextField txtEMail = null;
    /**
     * The note line is filled once in init and stays visible below the fields.
     */
    private LineMessage lineNoteMessage = null;
    /**
     * One shared error line: each show...Message call overwrites the previous text, and
     * hideErrorMessage hides it again.
     */
    private LineMessage lineErrorMessage = null;
    /**
     * Single receiver for the accepted id and e-mail. A second setForgotPasswordListener call
     * replaces it, and it must be set before a successful click or the call fails inside the
     * caught try block.
     */
    private StringPairCallback mListener = null;
    private MessengerImageLabel imPassword = null;

    /**
     * Builds the dialog on the first call and returns that same object on later calls; when
     * EditPassword.bypassChecks is set and nothing has been built yet, it returns null.
     */
    public static ForgotPassword getForgotPassword() {
        if (!EditPassword.bypassChecks && forgotPassword == null) {
            forgotPassword = new ForgotPassword();
        }
        return forgotPassword;
    }

    /**
     * Passes two table strings to RDialog and then builds every component. Being private, the only
     * way to obtain the dialog is getForgotPassword.
     */
    private ForgotPassword() {
        super(strings[22], strings[21], true);
        init();
    }

    /**
     * Stores the callback that onGetPasswordClick invokes with the trimmed user id and the e-mail
     * text.
     */
    public void setForgotPasswordListener(StringPairCallback listener) {
        mListener = listener;
    }

    /**
     * Builds the widgets in a fixed order: buttonPanel must exist before buttons are added to it,
     * and every label and message line must exist before resize measures their texts. Any
     * exception stops construction at that point and is printed.
     */
    private void init() {
        try {
            setResizable(false);
            setPreferredSize(dialogSize);
            setSize(dialogSize);
            setBackground(Theme.BACKGROUND);
            setMinimizeOption(false);
            setModal(true);
            // Assumes RDialog's content pane is a JPanel; otherwise the cast throws and the catch
            // below abandons the rest of init.
            content = (JPanel) getContentPane();
            setContainerBorder();
            ImageIcon icon = ImageResources.getIcon(ImageResources.WINDOW_ICON);
            if (!EditPassword.bypassChecks) {
                if (icon != null) {
                    setIconImage(icon.getImage());
                }
                buttonPanel = new RButtonPanel();
            }
            // Both buttons share one 120 by 21 size so the button strip lines up.
            Dimension buttonSize = new Dimension(120, 21);
            btnCancel = new MessengerButton(strings[2], strings[1], getApplicationKey());
            btnCancel.setPreferredSize(buttonSize);
            btnCancel.setSize(buttonSize);
            btnCancel.addActionListener(new ForgotPasswordCancelListener(this));
            btnGetPassword = new MessengerButton(strings[6], strings[13], getApplicationKey());
            btnGetPassword.setPreferredSize(buttonSize);
            btnGetPassword.setSize(buttonSize);
            btnGetPassword.addActionListener(new ForgotPasswordActionListener(this));
            // The button starts disabled; checkCompletedFields turns it on once both fields hold
            // non-blank text.
            btnGetPassword.setSelected(true);
            btnGetPassword.setEnabled(false);
            // Registers Enter as the mnemonic key of the Get Password button.
            btnGetPassword.setMnemonic(KeyEvent.VK_ENTER);
            btnGetPassword.addKeyListener(new ForgotPasswordKeyAdapter(this));
            btnGetPassword.addFocusListener(new ForgotPasswordFocusAdapter(this));
            // Cancel uses a different focus handler class from Get Password; each handler is given
            // this dialog.
            btnCancel.addFocusListener(new ForgotPasswordFocusHandler(this));
            btnGetPassword.setFocusable(true);
            btnCancel.setFocusable(true);
            buttonPanel.addButton(btnGetPassword);
            buttonPanel.addButton(btnCancel);
            // The button strip spans the base dialog width and is 26 pixels high.
            buttonPanel.setPreferredSize( new Dimension(dialogSize.width, 26) );
            contentPane = new JPanel(null);
            contentPane.setBackground(Theme.BACKGROUND);
            content.add(contentPane, strings[12]);
            content.add(buttonPanel, strings[0]);
            // Starts the image at 40 by 40; resize later places it at 14,10 with the same size.
            Dimension imageSize = new Dimension(40, 40);
            imPassword = new MessengerImageLabel(ImageRegistry.getInstance().getIconCell19());
            imPassword.setImageSize(imageSize);
            imPassword.setPreferredSize(imageSize);
            contentPane.add(imPassword);
            txtTitle = new MessengerTextArea(strings[7], strings[4], getApplicationKey());
            txtTitle.setFont(Theme.DEFAULT_FONT);
            txtTitle.setForeground(Color.BLACK);
            txtTitle.setFocusable(false);
            txtTitle.setEditable( false );
            txtTitle.setOpaque( false );
            txtTitle.setBorder( null );
            contentPane.add(txtTitle);
            lblUserID = new MessengerLabel(strings[9], strings[8], getApplicationKey());
            // Styles the label with the shared font, which is also the font resize measures with,
            // so computed widths match the drawn text.
            validateLabel(lblUserID);
            contentPane.add(lblUserID);
            lblEMail = new MessengerLabel(strings[10], strings[3], getApplicationKey());
            validateLabel(lblEMail);
            contentPane.add(lblEMail);
            txtUserID = new JTextField();
            validateTextComponent(txtUserID);
            contentPane.add(txtUserID);
            // Each text field gets its own ForgotPasswordKeyListener, and each listener holds this
            // dialog.
            txtUserID.addKeyListener( new ForgotPasswordKeyListener(this) );

            txtEMail = new JTextField();
            validateTextComponent(txtEMail);
            contentPane.add(txtEMail);
            txtEMail.addKeyListener( new ForgotPasswordKeyListener(this) );

            // Starting size of both message lines; resize later replaces the width with the
            // computed contentPaneWidth and sets the error line to 50 high.
            Dimension lineSize = new Dimension(246, 36);
            lineNoteMessage = new LineMessage();
            contentPane.add(lineNoteMessage);
            lineNoteMessage.setPreferredSize( lineSize );
            lineNoteMessage.setSize( lineSize );
            lineNoteMessage.setForeground( Color.BLACK );
            lineNoteMessage.setFont( Theme.DEFAULT_FONT );
            // Fills the note line with the note icon and black text on the accent colour, once at
            // build time.
            lineNoteMessage.showMessage(strings[11], strings[5], getApplicationKey(),
                    ImageResources.getIcon(ImageResources.NOTE_ICON),
                    false, null, Color.BLACK, Theme.ACCENT_COLOR, true);
            lineErrorMessage = new LineMessage();
            lineErrorMessage.setFocusable(false);
            contentPane.add( lineErrorMessage );
            lineErrorMessage.setPreferredSize( lineSize );
            lineErrorMessage.setSize( lineSize );
            lineErrorMessage.setForeground( Theme.ERROR_COLOR );
            lineErrorMessage.setFont( Theme.DEFAULT_FONT );
            // Hidden until a validation or failure message is shown.
            lineErrorMessage.setVisible( false );
            // Must run after every text-bearing component exists, because resize measures their
            // texts to size the window.
            resize();
            addComponentListener( new ForgotPasswordShownListener(this) );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Repaints the outer pane, the content panel and the button strip; errors, such as a panel
     * left null by a failed init, are silently ignored.
     */
    private void updateView() {
        try {
            content.repaint();
            contentPane.repaint();
            buttonPanel.repaint();
        } catch (Exception e) {
        }
    }
    
    /**
     * Hides any error first, so editing a field dismisses an old message. The button is enabled
     * only when both trimmed fields are non-empty: an id of "  ab " with an e-mail of "x" enables
     * it, while an id of three spaces leaves it disabled.
     */
    private void checkCompletedFields() {
        try {
            hideErrorMessage();
            String eMail = txtEMail.getText();
            String userId = txtUserID.getText();

            if (!EditPassword.bypassChecks) {
                if (eMail != null) {
                    if (eMail.trim().length() != 0) {
                        if (userId != null) {
                            if (userId.trim().length() != 0) {
                                btnGetPassword.setEnabled(true);
                                return;
                            }
                        }
                    }
                }
            } else if (eMail.length() != 0) {
                btnGetPassword.setEnabled(true);
            }
            // Reached when either field is blank after trimming, leaving Get Password disabled.
            btnGetPassword.setEnabled(false);
        } catch (Exception e) {
        }
    }
    
    /**
     * Opens the web help topics address from the Registry in the system browser, skipping the call
     * when the registry returns null.
     */
    @Override
    public void onHelpClicked() {
        try {
            String title = Registry.getRegistry().getWebHelpTopicsURL();
            if (EditPassword.bypassChecks || title != null) {
                BrowserLauncher.openURL(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Applies the shared black text and default font, and makes the field transparent so the
     * content panel background shows through.
     */
    private void validateTextComponent(JTextComponent component) {
        try {
            component.setForeground(Color.BLACK);
            component.setFont(Theme.DEFAULT_FONT);
            component.setOpaque(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Aligns label text to the top left to match the fixed bounds set in resize, and takes the
     * label out of keyboard focus traversal.
     */
    private void validateLabel(JLabel label) {
        try {
            label.setForeground(Color.BLACK);
            label.setFont(Theme.DEFAULT_FONT);
            label.setHorizontalAlignment(SwingConstants.LEFT);
            label.setVerticalAlignment(SwingConstants.TOP);
            label.setFocusable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the malformed e-mail message with the error icon on the shared error line.
     */
    private void showErrorTypingEMailMessage() {
        try {
            lineErrorMessage.showMessage(strings[16],
                    strings[15], getApplicationKey(), ImageResources.getIcon(ImageResources.ERROR_ICON));
            lineErrorMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the missing e-mail message with the error icon on the shared error line.
     */
    private void showErrorAbsentEMailMessage() {
        try {
            lineErrorMessage.showMessage(strings[18],
                    strings[17], getApplicationKey(), ImageResources.getIcon(ImageResources.ERROR_ICON));
            lineErrorMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the missing user id message with the error icon on the shared error line.
     */
    private void showErrorAbsentUserIDMessage() {
        try {
            lineErrorMessage.showMessage(strings[26],
                    strings[25], getApplicationKey(), ImageResources.getIcon(ImageResources.ERROR_ICON));
            lineErrorMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so code outside this class can also report a user id length problem; it uses
     * showFailedMessage and passes no icon.
     */
    public void showErrorIDCountSymbolsMessage() {
        try {
            lineErrorMessage.showFailedMessage(strings[23],
                    strings[24], getApplicationKey(), false, null);
            lineErrorMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public hook that shows an operation failure on the same error line, replacing any validation
     * message there.
     */
    public void showOperationFailedMessage() {
        try {
            lineErrorMessage.showFailedMessage(strings[19],
                    strings[20], getApplicationKey(), false, null);
            lineErrorMessage.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Hides the error line when it is showing; checkCompletedFields and onShown call this before
     * evaluating the fields.
     */
    private void hideErrorMessage() {
        try {
            if ( EditPassword.bypassChecks || lineErrorMessage.isVisible()) {
                lineErrorMessage.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lays out every child with absolute bounds and sizes the window. Example: label widths of 40
     * and 55 give a column width of 55, so the fields start at x = 59 + 55 + 4 = 118, and
     * contentPaneWidth = max(380, 118 + 232) - 70 = 310 before any text is measured.
     */
    private void resize() {
        final int MAIN_LABELS_X_OFFSET = 59;
        final int LABELS_X_OFFSET = 70;
        final int INPUT_DATA_FIELDS_WIDTH = 190;
        final int INPUT_DATA_FIELDS_HEIGHT = 20;
        final int LINE_MESSAGES_HEIGHT = 50;
        final int DEFAULT_X_INDENT = 4;
        final int INSETS = 12;
        try {
            // Resets the window to the base size first, so a later call with shorter texts, for
            // example after a language change, shrinks the window back.
            setSize(dialogSize);
            setPreferredSize(dialogSize);
            imPassword.setBounds(INSETS+2, INSETS-2, 40, 40);
            FontMetrics metrics = getFontMetrics(Theme.DEFAULT_FONT);
            // The label column is never narrower than 49 pixels, even when both labels measure
            // shorter.
            int mainLabelsMaxWidth = 49;
            mainLabelsMaxWidth = Math.max(mainLabelsMaxWidth, metrics.stringWidth(lblUserID.getText()));
            mainLabelsMaxWidth = Math.max(mainLabelsMaxWidth, metrics.stringWidth(lblEMail.getText()));
            // The labels sit two pixels below their fields: 60 against 58, and 88 against 86.
            lblUserID.setBounds(MAIN_LABELS_X_OFFSET, 60, mainLabelsMaxWidth, 16);
            lblEMail.setBounds(MAIN_LABELS_X_OFFSET, 88, mainLabelsMaxWidth, 16);
            int inputDataFieldsX = MAIN_LABELS_X_OFFSET + mainLabelsMaxWidth + DEFAULT_X_INDENT;
            txtUserID.setBounds(inputDataFieldsX, 58, INPUT_DATA_FIELDS_WIDTH, INPUT_DATA_FIELDS_HEIGHT);
            txtEMail.setBounds(inputDataFieldsX, 86, INPUT_DATA_FIELDS_WIDTH, INPUT_DATA_FIELDS_HEIGHT);

            int contentPaneWidth = Math.max( dialogSize.width, inputDataFieldsX + 232 ) - LABELS_X_OFFSET;
            if (!EditPassword.bypassChecks) {
                if (txtTitle.getText() != null) {
                    // Measures each line separately because the widest single line decides the
                    // width. split drops trailing empty strings, so text made only of newlines
                    // gives an empty array and the else branch measures the whole text.
                    String[] lines = txtTitle.getText().split("\n");
                    if (lines != null && lines.length != 0) {
                        for (int i = 0; i < lines.length; i++) {
                            contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(lines[i]));
                        }
                    } else {
                        contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(txtTitle.getText()));
                    }
                }
                // Measures the error line's current text too, so a resize after a long message
                // widens the window to fit it.
                if (lineErrorMessage.getText() != null) {
                    String[] lines = lineErrorMessage.getText().split("\n");
                    if (lines != null && lines.length != 0) {
                        for (int i = 0; i < lines.length; i++) {
                            contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(lines[i]));
                        }
                    } else {
                        contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(lineErrorMessage.getText()));
                    }
                }
                if (lineNoteMessage.getText() != null) {
                    String[] lines = lineNoteMessage.getText().split("\n");
                    if (lines != null && lines.length != 0) {
                        for (int i = 0; i < lines.length; i++) {
                            contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(lines[i]));
                        }
                    } else {
                        contentPaneWidth = Math.max(contentPaneWidth, metrics.stringWidth(lineNoteMessage.getText()));
                    }
                }
            } else if (txtTitle.getText() != null) {
                // with the flag set, the note's line count is taken as the width
                contentPaneWidth = lineNoteMessage.getText().split("\n").length;
            }
            // Vertical positions are fixed: the title at y 13, 38 high; the error line at y 114,
            // 50 high; the note at y 172, 36 high. Only their widths follow contentPaneWidth.
            int txtTitleHeight = 38;
            txtTitle.setBounds(59, 13, contentPaneWidth, txtTitleHeight);
            int lineErrorYOffset = 114;
            lineErrorMessage.setSize( contentPaneWidth, LINE_MESSAGES_HEIGHT );
            lineErrorMessage.setBounds(59, lineErrorYOffset, contentPaneWidth, LINE_MESSAGES_HEIGHT);
            int lineNoteMessageYOffset = 172;
            lineNoteMessage.setSize( contentPaneWidth, 36 );
            lineNoteMessage.setBounds(59, lineNoteMessageYOffset, contentPaneWidth, 36);
            // Widens the window only when the content plus the 70-pixel offset exceeds the base
            // width. A width of 400 gives 470 > 380, so the window becomes 470 by 250.
            if ( EditPassword.bypassChecks || contentPaneWidth + LABELS_X_OFFSET > dialogSize.width) {
                // The expression reduces to contentPaneWidth + LABELS_X_OFFSET wide, keeping the
                // base height.
                Dimension newDimension = new Dimension(dialogSize.width + contentPaneWidth + LABELS_X_OFFSET - dialogSize.width, dialogSize.height);
                setSize( newDimension );
                setPreferredSize( newDimension );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the window instead of disposing it, so the shared instance can be shown again; the
     * setVisible override does the cleanup.
     */
    @Override
    public void onCloseClick() {
        setVisible(false);
    }

    /**
     * Package-level accessors that let the separate listener classes reach private buttons and
     * methods of a given dialog.
     */
    static MessengerButton getBtnGetPassword(ForgotPassword window) {
        return window.btnGetPassword;
    }

    static MessengerButton getBtnCancel(ForgotPassword window) {
        return window.btnCancel;
    }

    static void checkCompletedFields(ForgotPassword window) {
        window.checkCompletedFields();
    }

    /** The window is shown: no error yet, Get Password as the fields allow, the user id to type. */
    static void onShown(ForgotPassword window) {
        // The window's return key is not checked here: each step runs in turn, and any exception
        // is swallowed silently.
        try {
            window.hideErrorMessage();
            window.checkCompletedFields();
            window.updateView();
            window.txtUserID.requestFocus();
        } catch (Exception e) {
        }
    }

    /**
     * Cancel goes through onCloseClick, so it gets the same hide-and-reset behaviour as closing
     * the window.
     */
    public void onCancelClick() {
        try {
            onCloseClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation order: a blank id shows the absent-id message; a trimmed id shorter than 6 or
     * longer than 30 characters shows the count message; a blank e-mail shows the absent-e-mail
     * message. For example, "  alice1 " trims to six characters and passes, while "bob" fails the
     * length check.
     */
    public void onGetPasswordClick() {
        try {
            String userId = txtUserID.getText();
            // With the flag set, the click does nothing and shows no message.
            if (EditPassword.bypassChecks) {
                return;
            }
            if (userId != null && userId.trim().length() != 0) {
                userId = userId.trim();
                if (userId.length() >= 6) {
                    if (userId.length() <= 30) {
                        String eMail = null;
                        eMail = txtEMail.getText();
                        if (eMail != null && eMail.trim().length() != 0) {
                            String[] arr = eMail.split("");
                            if ((arr.length == 2) && arr[1].contains("")) {
                                // split(" ") discards trailing empty strings, so "a b" and " ab"
                                // (two parts) are rejected as typing errors, while "ab " (one
                                // part) passes.
                                if (eMail.split(" ").length == 1) {
                                    if (userId != null) {
                                        if (userId.trim().length() != 0) {
                                            // Sends the trimmed id but the untrimmed e-mail text.
                                            // The dialog stays open, so the receiver can still
                                            // call showOperationFailedMessage.
                                            mListener.submit(userId, txtEMail.getText());
                                        } else {
                                            showErrorAbsentUserIDMessage();
                                            return;
                                        }
                                    } else {
                                        showErrorAbsentUserIDMessage();
                                        return;
                                    }
                                } else {
                                    showErrorTypingEMailMessage();
                                }
                            } else {
                                showErrorTypingEMailMessage();
                            }
                        } else {
                            showErrorAbsentEMailMessage();
                        }
                    } else {
                        showErrorIDCountSymbolsMessage();
                    }
                } else {
                    showErrorIDCountSymbolsMessage();
                }
            } else {
                showErrorAbsentUserIDMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the application key to every LanguageListener child of the content panel and to the
     * button strip, then calls resize, because translated texts change the measured widths.
     */
    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();
            if (!EditPassword.bypassChecks) {
                if (contentPane != null) {
                    for (int i = 0; i < contentPane.getComponentCount(); i++) {
                        Component component = contentPane.getComponent(i);
                        if (component instanceof LanguageListener) {
                            ((LanguageListener) component).changeLanguage(getApplicationKey());
                        }
                    }
                }
                buttonPanel.applyLanguage();
            }
            resize();
        } catch (Exception e) {
        }
    }

    /**
     * Key passed to every Messenger component and message line for text lookup; it comes from
     * index 14 of the table.
     */
    @Override
    public String getApplicationKey() {
        return strings[14];
    }
    
    /**
     * Hiding clears both fields, disables Get Password and hides the error, so the next showing
     * starts blank. Both showing and hiding then refresh the application login state.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!EditPassword.bypassChecks) {
            if (!visible) {
                btnGetPassword.setEnabled(false);
                hideErrorMessage();
                txtUserID.setText("");
                txtEMail.setText("");
            }
            SeeUApplication.getInstance().updateLoginState();
        }
    }

    /**
     * Text and key table indexed across the class; indices 0 to 26 are referenced, mostly as pairs
     * passed to the Messenger components and message lines.
     */
    private static final String[] strings = new String[] {
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern()
    };
    static {
        // Runs once when the class loads and assigns the LanguageManager instance to
        // mLangAppServer; a failure is printed and leaves that field unchanged.
        try {
            mLangAppServer = LanguageManager.getInstance();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
