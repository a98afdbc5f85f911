/*
 * Builds a Swing panel with absolute positions where a new account's user ID, password, password
 * confirmation and an auto-login choice are entered. The package-level static helpers pass key
 * events to onUserIDTyped or onKeyTyped. Each of these hides the matching error label and queues a
 * checkData call on the event thread. checkData runs checkTypedUserID, checkTypedPassword or both,
 * shows an error label when asked, stores each outcome in a flag and reports the combined result
 * through newAccount.fireAccountDataCompleted. All labels, hints, messages and the shared pattern
 * come from a string table filled once in the static initializer.
 */
package arel;

import arel.ui.JTextFieldExt;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

public class RegistrationAccountData extends BasicData {
	private final byte MAX_PASSWORD_LENGTH = 25;
	private final byte MAX_USER_ID_LENGTH = 29;
	private MessengerTextArea txtChoosingID = null;
	private MessengerTextArea txtChoosingPassword = null;
	private MessengerLabel lblUserID = null;
	private MessengerLabel lblPassword = null;
	private MessengerLabel lblConfirmPassword = null;
	private JTextFieldExt txtUserID = null;
	private JPasswordField txtPassword = null;
	private JPasswordField txtConfirmPassword = null;
	/**
	 * Result of the most recent user ID check. It is kept between checkData calls so that a
	 * password-only check still combines with it. It starts false, so success can only be reported
	 * after the ID has passed at least one check.
	 */
	private boolean isTextIDInOrder = false;
	/**
	 * Result of the most recent password check, paired with isTextIDInOrder in the same way. A
	 * user-ID-only check leaves it as it was.
	 */
	private boolean isPsswordInOrder = false;
	private MessengerLabel msgErrorIDUser = null;
	private MessengerLabel msgErrorPassword = null;
	private MessengerCheckBox chbAutoLogin = null;
	/**
	 * Holds 32 texts indexed by position: translation keys and default texts for the widgets, the
	 * error messages, and at index 0 the pattern used by both validators.
	 */
	private static final String[] decryptedStrings;
	// Decodes the string table: every char is XORed with a key that repeats every five positions
	static {
		// Each of the 32 slots is filled by the same decode step in index order. The final field
		// is assigned only after every slot is set.
		String[] buffer = new String[32];
		char[] __chars;
		int i = (__chars ="".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			// Position j uses key entry j % 5, so for example position 7 takes entry 7 % 5 = 2,
			// the same as position 2.
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		// intern() makes texts with equal content share one pooled instance.
		String temp = new String(__chars).intern();
		buffer[0] = temp;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		String str = new String(__chars).intern();
		buffer[1] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[2] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[3] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[4] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[5] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[6] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[7] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[8] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[9] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[10] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[11] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[12] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[13] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[14] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[15] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[16] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[17] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[18] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[19] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[20] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[21] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[22] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[23] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[24] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[25] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[26] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[27] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[28] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[29] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[30] = str;
		i = (__chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			__chars[j] = ((char) (__chars[j] ^ (char) (j % 5 == 0 ? 71 : j % 5 == 1 ? 100 : j % 5 == 2 ? 4 : j % 5 == 3 ? 12 : 114)));
		}
		str = new String(__chars).intern();
		buffer[31] = str;
		
		decryptedStrings = buffer;
	}
	
	
	/**
	 * The superclass gets the owning NewAccount first, because init reads getApplicationKey() and
	 * checkData later reports to newAccount.
	 */
	public RegistrationAccountData(NewAccount newAcc) {
		super(newAcc);
		init();
	}

	/**
	 * Creates the children in a fixed order, then positions them with resize. An exception stops
	 * the remaining widgets from being created without any report. setLayout(null) is outside the
	 * try, so it runs in every case and the bounds set by resize are kept.
	 */
	private void init() {
		try {
			// Each hint and label call takes a translation key and a default text from the table;
			// see getExplainingTextArea.
			txtChoosingID = getExplainingTextArea(decryptedStrings[24], decryptedStrings[25]);
			add(txtChoosingID);
			
			txtChoosingPassword = getExplainingTextArea(decryptedStrings[30], decryptedStrings[29]);
			add(txtChoosingPassword);
			
			lblUserID = getLabel(decryptedStrings[21], decryptedStrings[22]);
			add(lblUserID);
			
			lblPassword = getLabel(decryptedStrings[23], decryptedStrings[28]);
			add(lblPassword);
			lblConfirmPassword = getLabel(decryptedStrings[20], decryptedStrings[26]);
			add(lblConfirmPassword);
			
			// After the normal paste, the field text is lowercased. If its trimmed length is 28 or
			// more, the field is set to the first 28 characters. For example, pasting to reach 40
			// characters leaves 28 lowercase ones. The cut uses the untrimmed text. Any exception
			// leaves the pasted text as it is.
			txtUserID = new JTextFieldExt() {
				@Override
				public void paste() {
					try {
						super.paste();
						String text = txtUserID.getText();
						if (text == null) {
							return;
						}
						text = text.toLowerCase();
						// Only an overlong pasted ID is cut down
						if (text.trim().length() < 28) {
							return;
						}
						text = text.substring(0, 28);
						txtUserID.setText(text);
					} catch (Exception ex) {
					}
				}
			};
			formEditableTextField(txtUserID);
			add(txtUserID);
			txtUserID.addKeyListener(new RegistrationKeyListener(this));
			txtUserID.addFocusListener(new RegistrationDataFocusListener(this));

			// An empty paste override means nothing can be pasted into the password fields, so
			// both passwords must be typed.
			txtPassword = new JPasswordField() {
				@Override
				public void paste() {
				}
			};
			formEditableTextField(txtPassword);
			add(txtPassword);
			txtPassword.addKeyListener(new RegistrationPasswordKeyListener(this));
			txtPassword.addFocusListener(new RegistrationFocusListener(this));

			txtConfirmPassword = new JPasswordField() {
				@Override
				public void paste() {
				}
			};
			txtConfirmPassword.addFocusListener(new RegistrationAccountFocusListener(this));
			formEditableTextField(txtConfirmPassword);
			add(txtConfirmPassword);
			txtConfirmPassword.addKeyListener(new RegistrationKeyFilter(this));

			// clearDataFields later restores this box to the selected state. isAutoSignIn reads
			// it.
			chbAutoLogin = new MessengerCheckBox(decryptedStrings[31], decryptedStrings[27], getApplicationKey(), true);
			add(chbAutoLogin);
			chbAutoLogin.addMouseListener(new RegistrationAccountDataMouseAdapter(this));

			// Both error labels start hidden and share the same font, colour and icon. The show
			// methods fill in text and make them visible; the hide methods and clearDataFields
			// hide them again.
			msgErrorIDUser = new MessengerLabel();
			msgErrorIDUser.setFont(Theme.DEFAULT_FONT);
			msgErrorIDUser.setForeground(Theme.ERROR_FOREGROUND);
			msgErrorIDUser.setIcon(ImageResources.getIcon(ImageResources.ERROR_ICON));
			msgErrorIDUser.setVisible(false);
			add(msgErrorIDUser);

			msgErrorPassword = new MessengerLabel();
			msgErrorPassword.setFont(Theme.DEFAULT_FONT);
			msgErrorPassword.setForeground(Theme.ERROR_FOREGROUND);
			msgErrorPassword.setIcon(ImageResources.getIcon(ImageResources.ERROR_ICON));
			msgErrorPassword.setVisible(false);
			add(msgErrorPassword);

			resize();
		} catch (Exception e) {
		}
		setLayout(null);
	}

	/**
	 * Uses fixed pixel coordinates. Labels sit at x 22, fields at 22 + 138 = 160 and hints at 22 +
	 * 423 = 445. The rows are near y 6, 58 and 85. The ID error sits between the ID and password
	 * rows, and the password error sits below the check box. Any exception is swallowed.
	 */
	private void resize() {
		try {
			final int LEFT_PADDING = 22;
			lblUserID.setBounds(LEFT_PADDING, 8, 130, 16);
			txtUserID.setBounds(LEFT_PADDING + 138, 6, 280, 20);
			txtChoosingID.setBounds(LEFT_PADDING + 423, 7, 120, 16);

			lblPassword.setBounds(LEFT_PADDING, 60, 130, 16);
			txtPassword.setBounds(LEFT_PADDING + 138, 58, 280, 20);
			txtChoosingPassword.setBounds(LEFT_PADDING + 423, 60, 120, 20);

			lblConfirmPassword.setBounds(LEFT_PADDING, 87, 130, 16);
			txtConfirmPassword.setBounds(LEFT_PADDING + 138, 85, 280, 20);

			// The check box is made as wide as its text plus 30 pixels; for example, a 100-pixel
			// text gives a width of 130. A null text keeps the width at 25.
			FontMetrics fm = chbAutoLogin.getFontMetrics(chbAutoLogin.getFont());
			int w = 25;
			if (chbAutoLogin.getText() != null) {
				w = fm.stringWidth(chbAutoLogin.getText()) + 30;
			}
			chbAutoLogin.setBounds(LEFT_PADDING + 138, 109, w, 16);

			msgErrorIDUser.setBounds(LEFT_PADDING + 10, 27, 500, 30);
			msgErrorPassword.setBounds(LEFT_PADDING + 10, 120, 400, 25);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a read-only, non-focusable, transparent hint area, so Tab passes over it. If styling
	 * fails, the stack trace is printed and the area is still returned.
	 */
	private MessengerTextArea getExplainingTextArea(String key, String defaultText) {
		MessengerTextArea textArea = new MessengerTextArea(key, defaultText, getApplicationKey());
		try {
			textArea.setFont(Theme.HINT_FONT);
			textArea.setForeground(Theme.HINT_FOREGROUND);
			textArea.setEditable(false);
			textArea.setFocusable(false);
			textArea.setOpaque(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return textArea;
	}

	/**
	 * Shared by both password fields. Any typed key first hides the password error. A space is
	 * consumed and returns before a check is queued, so it neither enters the field nor triggers
	 * validation.
	 */
	private void onKeyTyped(KeyEvent e) {
		try {
			hideErrorPasswordMessage();
			char tmpChar = e.getKeyChar();
			if (tmpChar == ' ') {
				e.consume();
				return;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// the key reaches the field after its listeners: check the text once it holds the key
		SwingUtilities.invokeLater(() -> checkData((short) 1, false));
	}

	/**
	 * Runs for each key typed in the ID field. It always hides the ID error first, so a message
	 * disappears as soon as the user edits.
	 */
	private void onUserIDTyped(KeyEvent e) {
		try {
			hideErrorIDUserMessage();
			// Keystrokes with modifiers, the two special chars and input beyond the length limit are swallowed
			boolean accept = true;
			if (e.isMetaDown() || e.isControlDown()) {
				accept = false;
			}
			int charCode = e.getKeyChar();
			if ((charCode == 167) || (charCode == 177)) {
				accept = false;
			}
			// Prefixing "" turns a null text into a string. Once the text is longer than 28
			// characters, a typed key is refused unless part of the text is selected for it to
			// replace. For example, at 29 characters with no selection the key is consumed.
			if (("" + txtUserID.getText()).length() > 28) {
				int Start = txtUserID.getSelectionStart();
				int end = txtUserID.getSelectionEnd();

				if (Start >= end) {
					accept = false;
				}
			}
			// The check is queued before the key is consumed, so it also runs for refused keys. It
			// runs with messages turned off, so typing only updates the flags.
			SwingUtilities.invokeLater(() -> checkData((short) 0, false));
			
			if (!accept) {
				e.consume();
				return;
			}
			
			if (charCode != 127) {
				if (charCode != 8) {
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Gives package code the password field, whose private field it cannot reach.
	 */
	static JPasswordField getPasswordField(RegistrationAccountData data) {
		return data.txtPassword;
	}

	/** A key typed in the password field. */
	static void handleKeyTyped(RegistrationAccountData data, KeyEvent e) {
		data.onKeyTyped(e);
	}

	/** A key typed in the confirm-password field. */
	static void forwardKey(RegistrationAccountData data, KeyEvent e) {
		// This is the same handler the password field uses, so a key in either field re-checks the
		// password and its confirmation together.
		data.onKeyTyped(e);
	}

	/** A key typed in the user id field. */
	static void handleUserIDTyped(RegistrationAccountData data, KeyEvent e) {
		data.onUserIDTyped(e);
	}

	/**
	 * Builds the message from a translated template. A null or blank translation falls back to a
	 * default from the table. A fixed suffix is added and a placeholder is replaced with
	 * invalidStr. Suggestions are then appended with a separator between them and none after the
	 * last. An empty but non-null list makes get(size() - 1) throw, and the catch leaves the label
	 * unchanged.
	 */
	public void showErrorIDUserMessage(String invalidStr, ArrayList NicksSuggestions) {
		try {
			String userTypedID = LanguageManager.getInstance().translate(decryptedStrings[14], getApplicationKey());
			if (userTypedID == null) {
				userTypedID = decryptedStrings[12];
			} else if (userTypedID.trim().length() == 0) {
				userTypedID = decryptedStrings[12];
			}
			userTypedID = userTypedID + decryptedStrings[11];
			
			userTypedID = userTypedID.replace(decryptedStrings[9], invalidStr);
			if (NicksSuggestions != null) {
				for (int i = 0; i < NicksSuggestions.size() - 1 ; i++) {
					userTypedID = userTypedID + NicksSuggestions.get(i) + decryptedStrings[10];
				}
				userTypedID = userTypedID + NicksSuggestions.get(NicksSuggestions.size() - 1);
			}
			// Keeps the finished message at no more than 150 characters before the fixed prefix
			// and suffix are added.
			if (userTypedID.length() > 150) {
				userTypedID = userTypedID.substring(0, 150);
				
				int cutIndex = userTypedID.lastIndexOf("");
				if (cutIndex != -1) {
					userTypedID = userTypedID.substring(0, cutIndex);
				}
			}
			userTypedID = decryptedStrings[15] + userTypedID + decryptedStrings[13];
			// Unlike the password messages, the ID messages give the label a null key and null
			// application key along with their ready-made text.
			msgErrorIDUser.setText(userTypedID);
			msgErrorIDUser.setTextKey(null, null);
			msgErrorIDUser.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This and the next three show methods each put one fixed table text in the ID error label and
	 * show it. checkData picks which one by the code checkTypedUserID returns.
	 */
	public void showIllegalIDUserMessage() {
		try {
			msgErrorIDUser.setText(decryptedStrings[7]);
			msgErrorIDUser.setTextKey(null, null);
			msgErrorIDUser.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showWrongSymbolsIDUserMessage() {
		try {
			msgErrorIDUser.setText(decryptedStrings[8]);
			msgErrorIDUser.setTextKey(null, null);
			msgErrorIDUser.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showWrongFirstLetterIDUserMessage() {
		try {
			msgErrorIDUser.setText(decryptedStrings[5]);
			msgErrorIDUser.setTextKey(null, null);
			msgErrorIDUser.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showWrongLastLetterIDUserMessage() {
		try {
			msgErrorIDUser.setText(decryptedStrings[6]);
			msgErrorIDUser.setTextKey(null, null);
			msgErrorIDUser.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Besides hiding the label, this always re-enables the ID field and makes it editable again,
	 * whether or not the label was visible.
	 */
	public void hideErrorIDUserMessage() {
		try {
			if (msgErrorIDUser.isVisible()) {
				msgErrorIDUser.setVisible(false);
			}
			txtUserID.setEnabled(true);
			txtUserID.setEditable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The password messages set a default text and a translation key with the application key.
	 * showIllegalPasswordMessage is used for both codes 3 and 6.
	 */
	public void showIllegalPasswordMessage() {
		try {
			msgErrorPassword.setText(decryptedStrings[18]);
			msgErrorPassword.setTextKey(decryptedStrings[19], getApplicationKey());
			msgErrorPassword.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showLatinLettersInPasswordMessage() {
		try {
			msgErrorPassword.setText(decryptedStrings[2]);
			msgErrorPassword.setTextKey(decryptedStrings[1], getApplicationKey());
			msgErrorPassword.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showErrorShortPasswordMessage() {
		try {
			msgErrorPassword.setText(decryptedStrings[4]);
			msgErrorPassword.setTextKey(decryptedStrings[3], getApplicationKey());
			msgErrorPassword.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showNotMatchPasswordMessage() {
		try {
			msgErrorPassword.setText(decryptedStrings[16]);
			msgErrorPassword.setTextKey(decryptedStrings[17], getApplicationKey());
			msgErrorPassword.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hideErrorPasswordMessage() {
		try {
			if (!msgErrorPassword.isVisible()) return;
			msgErrorPassword.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// A value of 0 checks only the user ID, 1 only the passwords, any other value both
	public boolean checkData(short check_nick_and_error_messages__all, boolean show_messages) {
		// Each checked part sets its flag to true first, and only an error case clears it. Codes
		// with no case, such as 0, keep the part valid.
		try {
			if (check_nick_and_error_messages__all != 1) {
				isTextIDInOrder = true;
				short type = checkTypedUserID(txtUserID.getText());
				switch (type) {
				case 1: 
					if (show_messages)
						showWrongFirstLetterIDUserMessage();
					isTextIDInOrder = false;
					break;
				case 2: 
					if (show_messages)
						showWrongLastLetterIDUserMessage();
					isTextIDInOrder = false;
					break;
				case 3: 
					if (show_messages)
						showWrongSymbolsIDUserMessage();
					isTextIDInOrder = false;
					break;
				case 5: 
					if (show_messages)
						showIllegalIDUserMessage();
					isTextIDInOrder = false;
				}
			}
			if (check_nick_and_error_messages__all != 0) {
				isPsswordInOrder = true;
				// getPassword() returns a char array, which is copied into a String so it can be
				// compared with equals.
				String typedPassword = new String(txtPassword.getPassword());
				String confirmPassword = new String(txtConfirmPassword.getPassword());

				// Cases are chosen by code. For example, "ab c" has an inner space, so
				// checkTypedPassword returns 3 and the illegal-password message applies. A code of
				// 0 reaches the default branch, where the confirmation must equal the password
				// exactly or the not-match message is used.
				short type = checkTypedPassword(typedPassword);
				switch (type) {
				default:
					if (isPsswordInOrder) {
						if (confirmPassword.equals(typedPassword)) {
							break;
						}
						if (show_messages) {
							showNotMatchPasswordMessage();
						}
						isPsswordInOrder = false;
						break;
					}
					break;
				case 7: 
					if (show_messages)
						showErrorShortPasswordMessage();
					isPsswordInOrder = false;
					break;
				case 6: 
					if (show_messages)
						showIllegalPasswordMessage();
					isPsswordInOrder = false;
					break;
				case 4: 
					if (show_messages)
						showLatinLettersInPasswordMessage();
					isPsswordInOrder = false;
					break;
				case 3: 
					if (show_messages)
						showIllegalPasswordMessage();
					isPsswordInOrder = false;
				}
			}
			// The combined result is reported on every successful call, including calls that found
			// errors, and the same value is returned. For example, mode 0 pairs a fresh ID result
			// with the stored password flag. An exception returns false, and no report is made if
			// the exception happened before this line.
			newAccount.fireAccountDataCompleted((isPsswordInOrder) && (isTextIDInOrder));
			return (isPsswordInOrder) && (isTextIDInOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Resets both flags to false, empties the fields, re-selects auto-login, hides both errors and
	 * focuses the ID field. checkData is not called, so no completion report is made here.
	 */
	public void clearDataFields() {
		try {
			isTextIDInOrder = false;
			isPsswordInOrder = false;
			if (txtUserID != null) {
				txtUserID.setText("");
			}
			if (txtPassword != null) {
				txtPassword.setText("");
			}
			if (txtConfirmPassword != null) {
				txtConfirmPassword.setText("");
			}
			if (chbAutoLogin != null) {
				chbAutoLogin.setSelected(true);
			}
			if (msgErrorIDUser != null) {
				msgErrorIDUser.setVisible(false);
			}
			if (msgErrorPassword != null) {
				msgErrorPassword.setVisible(false);
			}
			txtUserID.requestFocus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the ID lowercased but not trimmed. It returns null when the text is null or when
	 * reading it fails.
	 */
	public String getUserID() {
		try {
			String text = txtUserID.getText();
			if (text == null) return text;
			text = text.toLowerCase();
			return text;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Returns the password as typed, without trimming. It returns null if reading it fails.
	 */
	public String getPassword() {
		try {
			return new String(txtPassword.getPassword());
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * A missing check box or a failure reads as false.
	 */
	public boolean isAutoSignIn() {
		try {
			if (chbAutoLogin == null) return false;
			return chbAutoLogin.isSelected();
		} catch (Exception e) {
		}
		return false;
	}

	// Returns 0 when valid, 3 for a char that is no letter or digit, 4 for a pattern match, 6 for a missing or too long password, 7 for a too short one
	private short checkTypedPassword(String password) {
		// The checks run in this order. After trimming, every character must be a letter or digit,
		// and then the table pattern must not match. Only after that are null and length tested. A
		// blank password skips the first two checks and returns 7, since its trimmed length 0 is
		// under 6. An exception, including one from compiling the pattern, ends in 0. The pattern
		// is compiled again on every call.
		try {
			if ((password != null) && (password.trim().length() != 0)) {
				password = password.trim();
				for (int i = 0; i < password.length(); i++) {
					char ch = password.charAt(i);
					if (!Character.isLetterOrDigit(ch)) {
						return 3;
					}
				}
				Pattern pattern = Pattern.compile(decryptedStrings[0]);

				Matcher m = pattern.matcher(password);
				if (m.find()) {
					return 4;
				}
			}
			if (password == null) {
				return 6;
			}
			if (password.trim().length() > 25) {
				return 6;
			}
			if (password.trim().length() < 6) {
				return 7;
			}
		} catch (Exception e) {
		}
		return 0;
	}

	// Returns 0 when valid, 1 for a bad first char, 2 for a bad ending, 3 for a forbidden char, 5 for a missing ID or a bad length
	public short checkTypedUserID(String user_id) {
		// The checks run in this order on the trimmed ID: the table pattern, the ending test, then
		// a scan of the characters. In the scan, a non-letter-or-digit at index 0 gives 1. Later
		// positions allow only '_', '-' and '.', and anything else gives 3. For example, "ab#cdef"
		// stops at index 2 with 3 if it passes the earlier checks. Next, a trimmed length outside
		// 6 to 30 gives 5. A blank ID skips every earlier check and gives 5, since its trimmed
		// length 0 is under 6. An exception ends in 0.
		try {
			if ((user_id != null) && (user_id.trim().length() != 0)) {
				user_id = user_id.trim();
				Pattern pattern = Pattern.compile(decryptedStrings[0]);
				Matcher m = pattern.matcher(user_id);
				if (m.find()) {
					return 3;
				}
				if (user_id.endsWith("")) {
					return 2;
				}
				for (int i = 0; i < user_id.length(); i++) {
					char ch = user_id.charAt(i);
					if (!Character.isLetterOrDigit(ch)) {
						if (i == 0) {
							return 1;
						}
						if (ch != '_') {
							if (ch != '-') {
								if (ch != '.')
									return 3;
							}
						}
					}
				}
			}
			if (user_id == null) {
				return 5;
			}
			if ((user_id.trim().length() < 6) ||
					(user_id.trim().length() > 30)) {
				return 5;
			}
		} catch (Exception e) {
		}
		return 0;
	}
}
