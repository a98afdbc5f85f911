package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The base of the parts of the registration form in the new-account window (the account, the
 * personal and the usage part, see {@link RegistrationDetails}): a panel with free layout that
 * knows its window, makes the form's labels and gives the form's input fields their look.
 */
public class BasicData extends JPanel {

	private static final long serialVersionUID = 1L;

	// the flags the form and its listeners read (all zero in a normal run)
	public static int basicFlag = 0;
	public static int branchFlag = 0;
	public static int checkFlag = 0;
	public static int checksDisabled = 0;
	public static int controlFlag = 0;
	public static int guardFlag = 0;

	/** The new-account window the form belongs to. */
	protected NewAccount newAccount = null;

	public BasicData(NewAccount newAcc) {
		super();
		newAccount = newAcc;
		setLayout(null);
		setOpaque(true);
		setBackground(Color.WHITE);
	}

	/** The translation key of the form: the new-account window's. */
	public String getApplicationKey() {
		return newAccount == null ? null : newAccount.getApplicationKey();
	}

	/** A label of a required field of the form, in the form's key. */
	protected MessengerLabel getLabel(String label, String textKey) {
		MessengerLabel messengerLabel = new MessengerLabel(label, textKey, getApplicationKey());
		try {
			messengerLabel.setFont(Theme.DEFAULT_FONT);
			messengerLabel.setForeground(Color.BLACK);
			messengerLabel.setHorizontalAlignment(MessengerLabel.LEFT);
			messengerLabel.setIcon(ImageResources.getIcon(ImageResources.REQUIRED_ICON));
			messengerLabel.setIconTextGap(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messengerLabel;
	}

	/** Gives an input field of the form its font, colours and border. */
	protected void formEditableTextField(JTextField field) {
		try {
			field.setFont(Theme.DEFAULT_FONT);
			field.setForeground(Color.BLACK);
			field.setBackground(Theme.TEXT_FIELD_BACKGROUND);
			field.setCaretColor(Color.BLACK);
			field.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(Theme.FIELD_BORDER_COLOR),
					BorderFactory.createEmptyBorder(1, 3, 1, 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The pointer over a clickable part of the form. */
	public void onMouseEntered() {
		setCursor(Theme.HAND_CURSOR);
	}

	public void onMouseExited() {
		setCursor(Theme.DEFAULT_CURSOR);
	}
}
