/*
 * Shows a dialog where the user enters the current password and a new one twice, and passes an
 * accepted new password to registered PasswordChangeListener objects. One shared instance comes
 * from the static getters. Key listener classes call back through the static access methods into
 * one check method per field. Those checks share nRequiredFields and three flags, and they enable
 * Save only when all three fields are filled. onSaveClick checks the old password against the one
 * in Registry and validates the new one. After the change, the caller reports back through
 * showErrorMessage or setPasswordChangeCompleted. Showing the dialog clears the fields and resets
 * the counter.
 */
package arel;

import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * Uses the shared strings table for every caption and message. Because a null layout is used, the
 * content pane is positioned by resize() rather than by a layout manager.
 */
public class EditPassword extends RDialog implements LayoutSizes {
	/**
	 * Equals the number of password fields; Save is enabled only when nRequiredFields reaches this
	 * value.
	 */
	private final int REQUIRED_FIELDS = 3;

	private Contact user = null;
	
	/**
	 * Single instance returned by both getEditPassword methods; it is created on the first call
	 * and never replaced.
	 */
	private static EditPassword editPassword = null;
	
	
	private JPanel content = null;
	private RButtonPanel buttonPanel = null;
	private JPanel contentPane = null;
	private MessengerButton btnCancel = null;
	private MessengerButton btnSave = null;
	private MessengerLabel lblOldPassword = null;
	private MessengerLabel lblEnterPassword = null;
	private MessengerLabel lblConfirmPassword = null;
	private JPasswordField txtOldPassword = null;
	private JPasswordField txtEnterPassword = null;
	private JPasswordField txtConfirmPassword = null;

	private LineMessage lineMessage = null;
	private MessengerImageLabel imPassword = null;

	/**
	 * Created on the first addEditPasswordListener call, so it stays null until a listener is
	 * added; onSaveClick checks for that.
	 */
	private ArrayList editPasswordListeners = null;

	/**
	 * Counts how many of the three fields currently meet their minimum length. Each field adds at
	 * most one, because its flag below records whether it is already counted. Example: old
	 * password reaches 6 characters (1), new password gets a first character (2), confirm gets a
	 * first character (3), and Save is enabled.
	 */
	private int nRequiredFields = 0;
	
	/**
	 * One flag per field; each is true while that field is counted in nRequiredFields. The flags
	 * and the counter must change together, as in the check methods and clearScreen.
	 */
	private boolean isOldPsswordInited = false;
	private boolean isPsswordInited = false;
	private boolean isConfPasswordInited = false;

	/**
	 * The contact is applied only when this call creates the instance; later calls return the
	 * existing dialog unchanged, so use setUser to switch contacts.
	 */
	public static EditPassword getEditPassword(Contact con) {
		if (editPassword == null)
			editPassword = new EditPassword(con);

		return editPassword;
	}

	/**
	 * Leaves user null until setUser is called, and onSaveClick does nothing while user is null.
	 */
	public static EditPassword getEditPassword() {
		if (editPassword == null)
			editPassword = new EditPassword();

		return editPassword;
	}

	/**
	 * strings is filled by the static initializer before any instance is built, so the captions
	 * passed to super are available here.
	 */
	private EditPassword(Contact con) {
		super(strings[25], strings[24], true);
		init();
		loadUserData(con);
	}

	private EditPassword() {
		super(strings[25], strings[24], true);
		init();
	}

	public void setUser(Contact con) {
		loadUserData(con);
	}
	
	private void loadUserData(Contact con) {
		try {
			user = con;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init() {
		try {
			setResizable(false);
			setPreferredSize(compactSize);
			setSize(compactSize);
			setBackground(Theme.BACKGROUND);

			setMinimizeOption(false);

			// The content pane takes the two children under the constraint keys in strings[6] and
			// strings[9] below.
			content = (JPanel) getContentPane();
			setContainerBorder();

			ImageIcon logo = ImageLoader.getInstance().getTile26Icon();

			if (logo != null) {
				setIconImage(logo.getImage());
			}

			buttonPanel = new RButtonPanel();

			btnCancel = new MessengerButton(strings[15], strings[16], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73, 21);
			btnCancel.addActionListener(new EditPasswordCancelListener(this));
			btnCancel.addKeyListener(new PasswordKeyListener(this));

			btnSave = new MessengerButton(strings[10], strings[13], getApplicationKey());
			btnSave.setPreferredSize(new Dimension(73, 21));
			btnSave.setSize(73, 21);
			btnSave.addActionListener(new EditPasswordSaveListener(this));
			// Save starts disabled; only the field checks or showErrorMessage enable it.
			btnSave.setSelected(true);
			btnSave.setEnabled(false);
			btnSave.setMnemonic(KeyEvent.VK_ENTER);
			btnSave.addKeyListener(new PasswordKeyListener2(this));
			btnSave.addFocusListener(new PasswordFocusListener(this));

			btnCancel.addFocusListener(new PasswordFocusHandler(this));

			buttonPanel.addButton(btnSave);
			buttonPanel.addButton(btnCancel);

			btnSave.setFocusable(true);
			btnCancel.setFocusable(true);
			
			buttonPanel.setPreferredSize(new Dimension(compactSize.width, 26));

			// Null layout: every child is placed by absolute bounds in resize(), so any new
			// component needs bounds there too.
			contentPane = new JPanel(null);
			contentPane.setBackground(Theme.BACKGROUND);
			content.add(contentPane, strings[6]);

			content.add(buttonPanel, strings[9]);

			Dimension d = new Dimension(40,40);
			imPassword = new MessengerImageLabel(ImageRegistry.getInstance().getIconCell21());
			imPassword.setImageSize(d);
			imPassword.setPreferredSize(d);
			contentPane.add(imPassword);

			lblOldPassword = new MessengerLabel(strings[11], strings[12], getApplicationKey());
			validateLabel(lblOldPassword);
			contentPane.add(lblOldPassword);

			lblEnterPassword = new MessengerLabel(strings[8], strings[5], getApplicationKey());
			validateLabel(lblEnterPassword);
			contentPane.add(lblEnterPassword);

			lblConfirmPassword = new MessengerLabel(strings[7], strings[14], getApplicationKey());
			validateLabel(lblConfirmPassword);
			contentPane.add(lblConfirmPassword);

			// paste() does nothing, so text enters only by typed keys, which the key listeners see
			// one at a time for the length cap and the counters.
			txtOldPassword = new JPasswordField() {
				@Override
				public void paste() {
				}
			};

			validateTextComponent(txtOldPassword);
			contentPane.add(txtOldPassword);
			txtOldPassword.addKeyListener(new EditPasswordKeyListener2(this));

			txtEnterPassword = new JPasswordField() {
				@Override
				public void paste() {
				}
			};
			validateTextComponent(txtEnterPassword);
			contentPane.add(txtEnterPassword);
			txtEnterPassword.addKeyListener(new EditPasswordKeyAdapter(this));

			txtConfirmPassword = new JPasswordField() {
				@Override
				public void paste() {
				}
			};

			validateTextComponent(txtConfirmPassword);
			contentPane.add(txtConfirmPassword);
			txtConfirmPassword.addKeyListener(new EditPasswordKeyListener(this));

			lineMessage = new LineMessage();
			lineMessage.setFocusable(false);
			contentPane.add(lineMessage);
			lineMessage.setPreferredSize(new Dimension(292, 50));
			lineMessage.setForeground(Theme.MESSAGE_FOREGROUND);
			lineMessage.setFont(Theme.DEFAULT_FONT);
			lineMessage.setVisible(false);
			lineMessage.setBackground(Theme.MESSAGE_BACKGROUND);

			// Sets the absolute bounds; until this runs, the null-layout children have zero size.
			resize();

			addComponentListener(new EditPasswordShownAdapter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateView() {
		try {
			content.repaint();
			contentPane.repaint();
			buttonPanel.repaint();
		} catch (Exception e) {
		}
	}

	@Override
	public void onHelpClicked() {
		try {
			String strHelpTopicURL = Registry.getRegistry().getWebHelpTopicsURL();
			if (strHelpTopicURL == null)
				return;
			BrowserLauncher.openURL(strHelpTopicURL);
		} catch (Exception error) {
			error.printStackTrace();
		}
	}

	public void addEditPasswordListener(PasswordChangeListener lnr) {
		try {
			if (editPasswordListeners == null)
				editPasswordListeners = new ArrayList();
			editPasswordListeners.add(lnr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Consuming the event keeps the typed key out of the field. The length checked is the text
	 * before this key, so a keystroke is refused only once the field already holds more than 25
	 * characters.
	 */
	private void onKeyTyped(KeyEvent e, JPasswordField pField) {
		try {
			String strEnter = new String(pField.getPassword());
			if (strEnter.length() > 25) {
				Toolkit.getDefaultToolkit().beep();
				e.consume();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void validateTextComponent(JTextComponent textComponent) {
		try {
			textComponent.setForeground(Color.BLACK);
			textComponent.setFont(Theme.DEFAULT_FONT);
			textComponent.setOpaque(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void validateLabel(JLabel lbl) {
		try {
			lbl.setForeground(Color.BLACK);
			lbl.setFont(Theme.DEFAULT_FONT);
			lbl.setHorizontalAlignment(SwingConstants.LEFT);
			lbl.setVerticalAlignment(SwingConstants.TOP);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showIncorrectPasswordMessage() {
		try {
			lineMessage.showMessage(strings[18], strings[17], getApplicationKey(), ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showNotMatchPasswordMessage() {
		try {
			lineMessage.showMessage(strings[20], strings[21], getApplicationKey(),
					ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showErrorPasswordMessage() {
		try {
			lineMessage.showMessage(strings[23], strings[22], getApplicationKey(),
					ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showSameOldPasswordMessage() {
		try {
			lineMessage.showMessage(strings[29], strings[28], getApplicationKey(),
					ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showLatinLettersInPasswordMessage() {
		try {
			lineMessage.showMessage(strings[27], strings[26], getApplicationKey(),
					ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showErrorMessage(String err) {
		try {
			btnSave.setEnabled(true);
			txtOldPassword.setEnabled(true);
			txtEnterPassword.setEnabled(true);
			txtConfirmPassword.setEnabled(true);
			lineMessage.showMessage(err, ImageResources.getIcon(ImageResources.ERROR_ICON));
			lineMessage.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideErrorPasswordMessage() {
		try {
			if (!lineMessage.isVisible()) {
				return;
			}
			lineMessage.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Old password counts once its trimmed length is at least 6. Dropping below 6 uncounts it and
	 * disables Save. Example: the counter is 3 and the text goes from 6 to 5 characters, so the
	 * counter becomes 2 and Save turns off. Enter is acted on only in the last branch, when the
	 * field was already counted and still qualifies.
	 */
	private void checkCompletedOldPasswordField(KeyEvent e) {
		try {
			String strOldPassword = new String(txtOldPassword.getPassword());
			int len = 0;
			if (strOldPassword != null)
				len = strOldPassword.trim().length();

			if (len < 6) {
				if (isOldPsswordInited == true) {
					isOldPsswordInited = false;
					nRequiredFields--;
					btnSave.setEnabled(false);
				}
			} else if (isOldPsswordInited == false) {
				isOldPsswordInited = true;
				nRequiredFields++;
				if (nRequiredFields == REQUIRED_FIELDS)
					btnSave.setEnabled(true);
			} else {
				// Enter saves when Save is enabled; otherwise it closes the dialog through the
				// cancel path.
				char ch = e.getKeyChar();
				if (ch == KeyEvent.VK_ENTER) {
					boolean btnIsEnabled = btnSave.isEnabled();
					if (btnIsEnabled)
						onSaveClick();
					else if (btnCancel.isEnabled())
						onCancelClick();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same counting scheme as the old password field, but one non-blank character is enough for
	 * this field to count.
	 */
	private void checkCompletedPasswordField(KeyEvent e) {
		try {
			String strEnterPassword = new String(txtEnterPassword.getPassword());
			int len = 0;
			if (strEnterPassword != null)
				len = strEnterPassword.trim().length();

			if (len < 1) {
				if (isPsswordInited == true) {
					isPsswordInited = false;
					nRequiredFields--;
					btnSave.setEnabled(false);
				}
			} else if (isPsswordInited == false) {
				isPsswordInited = true;
				nRequiredFields++;
				if (nRequiredFields == REQUIRED_FIELDS)
					btnSave.setEnabled(true);
			} else {
				char ch = e.getKeyChar();
				if (ch == KeyEvent.VK_ENTER) {
					boolean btnIsEnabled = btnSave.isEnabled();
					if (btnIsEnabled)
						onSaveClick();
					else if (btnCancel.isEnabled())
						onCancelClick();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same counting scheme with a one-character minimum. In addition, any key in this field hides
	 * a message shown earlier.
	 */
	private void checkCompletedConfPasswordField(KeyEvent e) {
		try {
			hideErrorPasswordMessage();
			String strConfPassword = new String(txtConfirmPassword.getPassword());
			int len = 0;
			if (strConfPassword != null)
				len = strConfPassword.trim().length();

			if (len < 1) {
				if (isConfPasswordInited == true) {
					isConfPasswordInited = false;
					nRequiredFields--;
					btnSave.setEnabled(false);
				}
			} else if (isConfPasswordInited == false) {
				isConfPasswordInited = true;
				nRequiredFields++;
				if (nRequiredFields == REQUIRED_FIELDS)
					btnSave.setEnabled(true);
			} else {
				char ch = e.getKeyChar();
				if (ch == KeyEvent.VK_ENTER) {
					boolean btnIsEnabled = btnSave.isEnabled();
					if (btnIsEnabled)
						onSaveClick();
					else if (btnCancel.isEnabled())
						onCancelClick();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void resize() {
		try {
			// The icon spans x 14 to 54, so labels and fields start at x 59. Each label sits just
			// above its 20-pixel-high field, and the message line sits below the last field at y
			// 138.
			imPassword.setBounds(14, 10, 40, 40);
			lblOldPassword.setBounds(59, 15, 250, 16);
			txtOldPassword.setBounds(59, 32, 198, 20);
			lblEnterPassword.setBounds(59, 55, 250, 16);
			txtEnterPassword.setBounds(59, 71, 198, 20);
			lblConfirmPassword.setBounds(59, 95, 250, 16);
			txtConfirmPassword.setBounds(59, 111, 198, 20);
			lineMessage.setBounds(10, 138, 292, 50);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only hides the dialog; fields are cleared the next time it is shown, by setVisible(true).
	 */
	@Override
	public void onCloseClick() {
		setVisible(false);
	}
	
	public void onCancelClick() {
		try {
			onCloseClick();			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Result codes of checkTypedPassword. PASSWORD_EMPTY is the value for a password that passes,
	 * and onSaveClick's switch has no case for it.
	 */
	private final static short PASSWORD_EMPTY = 0;
	private final static short PASSWORD_CONTAINS_NOT_LATIN_CHARS = 1;
	private final static short PASSWORD_CONTAINS_CYRILIC_CHARS = 2;
	private final static short PASSWORD_TOO_LONG = 3;
	
	/**
	 * Works on the trimmed input. Any character that is not a letter or digit gives
	 * PASSWORD_CONTAINS_NOT_LATIN_CHARS. A match of the strings[19] pattern anywhere gives
	 * PASSWORD_CONTAINS_CYRILIC_CHARS. After that, a trimmed length outside 6 to 25 gives
	 * PASSWORD_TOO_LONG. Example: "abc12" passes the character checks but has length 5, so
	 * PASSWORD_TOO_LONG is returned.
	 */
	private short checkTypedPassword(String inputString) {
		try {
			if (inputString != null) {
				if (inputString.trim().length() != 0) {
					inputString = inputString.trim();
					for (int i = 0; i < inputString.length(); ++i) {
						char c = inputString.charAt(i);
						if (! Character.isLetterOrDigit(c))
							return PASSWORD_CONTAINS_NOT_LATIN_CHARS;
					}
					// The pattern is compiled on every call; a find() hit anywhere in the string
					// is enough.
					String patternStr = strings[19];
					Pattern pattern = Pattern.compile(patternStr);
					Matcher matcher = pattern.matcher(inputString);
					if(matcher.find())
						return PASSWORD_CONTAINS_CYRILIC_CHARS;
				}
			}
			
			// A blank or null input skips the character checks above and ends here, since its
			// trimmed length is 0.
			if (inputString == null)
				return PASSWORD_TOO_LONG;
			else if (inputString.trim().length() < 6)
				return PASSWORD_TOO_LONG;
			else if (inputString.trim().length() > 25)
				return PASSWORD_TOO_LONG;
			
			return PASSWORD_EMPTY; 

		} catch (Exception e) {

		}
		return PASSWORD_EMPTY;
	}
	
	/**
	 * The checks run in order, and the first failure shows its message and stops. The old password
	 * must equal the Registry password exactly (case-sensitive). Confirm must equal the new
	 * password exactly. The new password must differ from the old one ignoring case, so "Secret1"
	 * after "secret1" is refused. Last, checkTypedPassword must pass. The new password goes to
	 * listeners untrimmed.
	 */
	public void onSaveClick() {
		try {
			// With no contact set, pressing Save has no effect and shows no message.
			if (user == null)
		    	return ;

			String strOldPassword = null;
			if (txtOldPassword.getPassword() != null)
				strOldPassword = new String(txtOldPassword.getPassword());
			else {
				showIncorrectPasswordMessage();
				return;
			}

			String userPassword = Registry.getRegistry().getJabberUserPwd();

			// A missing stored password is reported the same way as a wrong old password.
			if (userPassword == null || strOldPassword.compareTo(userPassword) != 0) {
				showIncorrectPasswordMessage();
				return;
			}

			if (txtEnterPassword.getPassword() == null) {
				showNotMatchPasswordMessage();
				return;
			}

			if (txtConfirmPassword.getPassword() == null) {
				showNotMatchPasswordMessage();
				return;
			}

			String strNewPassword = new String(txtEnterPassword.getPassword());
			String strConfirmNewPassword = new String(txtConfirmPassword.getPassword());

			if (strConfirmNewPassword.compareTo(strNewPassword) != 0) {
				showNotMatchPasswordMessage();
				return;
			}

			if (strNewPassword.compareToIgnoreCase(strOldPassword) == 0) {
				showSameOldPasswordMessage();
				return;
			}

			// PASSWORD_EMPTY matches no case and falls through to notify the listeners.
			switch(checkTypedPassword(strNewPassword)) {
			case PASSWORD_CONTAINS_CYRILIC_CHARS :
				showLatinLettersInPasswordMessage();
				return;
			case PASSWORD_CONTAINS_NOT_LATIN_CHARS :
			case PASSWORD_TOO_LONG :
				showErrorPasswordMessage();
				return;			
			}

			// Save stays disabled while the change is under way. showErrorMessage turns it back
			// on; setPasswordChangeCompleted closes the dialog, and the next show resets it.
			btnSave.setEnabled(false);

			// Listeners are called in the order they were added, on the calling thread, each with
			// the same new password.
			if (editPasswordListeners != null) {
				for (int i = 0; i < editPasswordListeners.size(); i++) {
					PasswordChangeListener listener = (PasswordChangeListener) editPasswordListeners.get(i);
					listener.changePassword(strNewPassword);
				}
			}

			// Only the local references are dropped; the fields keep their text until clearScreen
			// runs on the next show.
			strOldPassword = null;
			strNewPassword = null;
			strConfirmNewPassword = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public String getApplicationKey() {
		return strings[4];
	}

	/**
	 * Pushes the application key to each child of the content pane that is a LanguageListener,
	 * then to the button panel. resize() runs afterwards to restore the fixed bounds.
	 */
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			
			if (contentPane != null) {
				for (int i = 0; i < contentPane.getComponentCount(); i++) {
					Component comp = contentPane.getComponent(i);
					if (comp instanceof LanguageListener) {
						((LanguageListener) comp).changeLanguage(getApplicationKey());
					}
				}
			}
			
			buttonPanel.applyLanguage();
			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the counter and all three flags together with the field text. If only the text were
	 * cleared, the counter would stay high and Save could be enabled too early.
	 */
	private void clearScreen() {
		try {
			nRequiredFields = 0;
			isOldPsswordInited = false;
			isPsswordInited = false;
			isConfPasswordInited = false;
			btnSave.setEnabled(false);
			txtOldPassword.setEnabled(true);
			txtEnterPassword.setEnabled(true);
			txtConfirmPassword.setEnabled(true);
			txtEnterPassword.setText("");
			txtOldPassword.setText("");
			txtConfirmPassword.setText("");
			// Hides any earlier error message so a reopened dialog starts clean.
			lineMessage.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a message box owned by this dialog, then hides the dialog. Any exception here is
	 * ignored.
	 */
	public void setPasswordChangeCompleted() {
		try {
			MessageBox.showMessageBox(this, strings[0], strings[2], strings[1], strings[3],
					this.getIconImage(), ImageRegistry.getInstance().getIconCell21(), (short) 0);
			setVisible(false);
		} catch (Exception ex) {
		}
	}

	/**
	 * Showing always goes through setVisibleAtCenter, so the dialog is centered and its fields are
	 * cleared each time it opens.
	 */
	@Override
	public void setVisible(boolean aFlag) {
		try {
			if (aFlag)
				clearScreen();
			super.setVisibleAtCenter(aFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setVisibleAtCenter(boolean aFlag) {
		try {
			if (aFlag)
				clearScreen();
			super.setVisibleAtCenter(aFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Accessors used by the dialog's listener classes
	static MessengerButton accessBtnCancel(EditPassword password) {
		return password.btnCancel;
	}

	/**
	 * Used by listener classes outside this class to reach private members without making them
	 * public.
	 */
	static MessengerButton accessBtnSave(EditPassword password) {
		return password.btnSave;
	}

	static void accessCheckCompletedOldPasswordField(EditPassword password, KeyEvent event) {
		password.checkCompletedOldPasswordField(event);
	}

	static void accessHideErrorPasswordMessage(EditPassword password) {
		password.hideErrorPasswordMessage();
	}

	static JPasswordField accessTxtEnterPassword(EditPassword password) {
		return password.txtEnterPassword;
	}

	static void accessOnKeyTyped(EditPassword password, KeyEvent event, JPasswordField field) {
		password.onKeyTyped(event, field);
	}

	static void accessCheckCompletedPasswordField(EditPassword password, KeyEvent event) {
		password.checkCompletedPasswordField(event);
	}

	static void accessCheckCompletedConfPasswordField(EditPassword password, KeyEvent event) {
		password.checkCompletedConfPasswordField(event);
	}

	static void accessUpdateView(EditPassword password) {
		password.updateView();
	}

	// Decodes an entry of the obfuscated string table
	private static String decode(String encoded) {
		// Each character is XORed with a key picked by its position modulo 5, cycling through 108,
		// 7, 25, 84 and 58. Applying the same routine twice returns the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 108;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 84;
				break;
			default:
				key = 58;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded entries share one String instance.
		return new String(chars).intern();
	}

	public static boolean bypassChecks = false;
	/**
	 * Indexed 0 to 29; it holds every caption, message, constraint key and the pattern used above,
	 * and all of it is filled once when the class loads.
	 */
	private static final String[] strings;
	static {		
			String[] S = new String[30];
			S[0] = decode("");
			S[1] = decode("");
			S[2] = decode("");
			S[3] = decode("");
			S[4] = decode("");
			S[5] = decode("");
			S[6] = decode("");
			S[7] = decode("");
			S[8] = decode("");
			S[9] = decode("");
			S[10] = decode("");
			S[11] = decode("");
			S[12] = decode("");
			S[13] = decode("");
			S[14] = decode("");
			S[15] = decode("");
			S[16] = decode("");
			S[17] = decode("");
			S[18] = decode("");
			S[19] = decode("");
			S[20] = decode("");
			S[21] = decode("");
			S[22] = decode("");
			S[23] = decode("");
			S[24] = decode("");
			S[25] = decode("");
			S[26] = decode("");
			S[27] = decode("");
			S[28] = decode("");
			S[29] = decode("");

			// The table is assigned only after all 30 entries are set, so no constructor can see a
			// partly filled table.
			strings = S;

			try {
				// An exception from LanguageManager is printed, and class loading still completes
				// with the table filled.
				mLangAppServer = LanguageManager.getInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
