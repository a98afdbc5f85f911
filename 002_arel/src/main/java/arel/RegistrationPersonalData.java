package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTextField;

/**
 * The personal part of the registration form (see {@link RegistrationDetails}): the first and last
 * name, the e-mail address and whether news may be sent to it, the birthday and the gender.
 * <p>
 * The name fields show a hint while the user has typed nothing in them: the focus listeners put
 * it back when a field is left empty ({@link PersonalDataFocusHandler} for the first name,
 * {@link RegistrationDataFocusListener2} for the last name) and the key listeners keep the flag of
 * whether the user typed ({@link RegistrationNameKeyHandler},
 * {@link RegistrationPersonalDataKeyListener2}). The day list follows the month and year chosen.
 */
public class RegistrationPersonalData extends BasicData {

	private static final long serialVersionUID = 1L;

	private static final int LEFT_PADDING = 22;
	private static final int YEARS = 100;

	/** The translation tables (the focus listeners translate the hints with it). */
	LanguageManager langAppServer = LanguageManager.getInstance();

	private MessengerLabel lblFirstName = null;
	private MessengerLabel lblLastName = null;
	private MessengerLabel lblEMail = null;
	private MessengerLabel lblBirthday = null;
	private MessengerLabel lblGender = null;
	private MessengerLabel lblPrivacy = null;
	private MessengerLabel msgError = null;

	private JTextFieldExt txtFirstName = null;
	/** The last name field. */
	JTextField viewPass = null;
	/** The e-mail field. */
	JTextField emailField = null;
	private MessengerCheckBox chbReceiveNews = null;
	private MessengerComboBox cmbMonth = null;
	private MessengerComboBox cmbDay = null;
	private MessengerComboBox cmbYear = null;
	private MessengerComboBox cmbGender = null;

	/** Whether the user typed in the first name field (its hint is not shown then). */
	private boolean isFirstNameTyped = false;
	/** Whether the user typed in the last name field (its hint is not shown then). */
	boolean placeholderDisabled = false;
	/** Whether the error shown is the one of the e-mail address. */
	private boolean isEMailError = false;

	public RegistrationPersonalData(NewAccount newAcc) {
		super(newAcc);
		init();
	}

	private void init() {
		try {
			lblFirstName = getLabel("", null);
			add(lblFirstName);
			lblLastName = getLabel("", null);
			add(lblLastName);
			lblEMail = getLabel("", null);
			add(lblEMail);
			lblBirthday = getPlainLabel("Birthday");
			add(lblBirthday);
			lblGender = getPlainLabel("Gender");
			add(lblGender);

			txtFirstName = new JTextFieldExt();
			formEditableTextField(txtFirstName);
			txtFirstName.addKeyListener(new RegistrationNameKeyHandler(this));
			txtFirstName.addFocusListener(new PersonalDataFocusHandler(this));
			add(txtFirstName);

			viewPass = new JTextFieldExt();
			formEditableTextField(viewPass);
			viewPass.addKeyListener(new RegistrationPersonalDataKeyListener2(this));
			viewPass.addFocusListener(new RegistrationDataFocusListener2(this));
			add(viewPass);

			emailField = new RegistrationEmailBox(this);
			formEditableTextField(emailField);
			emailField.addKeyListener(new RegistrationPersonalDataKeyListener(this));
			emailField.addFocusListener(new PersonalDataFocusListener(this));
			add(emailField);

			chbReceiveNews = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbReceiveNews.setFont(Theme.DEFAULT_FONT);
			chbReceiveNews.setOpaque(false);
			chbReceiveNews.addMouseListener(new RegistrationPersonalDataMouseAdapter(this));
			add(chbReceiveNews);

			cmbMonth = new MessengerComboBox(monthNames());
			cmbMonth.addItemListener(new RegistrationDataItemListener(this));
			add(cmbMonth);
			cmbDay = new MessengerComboBox();
			cmbDay.addItemListener(new RegistrationItemListener(this));
			add(cmbDay);
			cmbYear = new MessengerComboBox(yearNames());
			cmbYear.addItemListener(new RegistrationDataItemListener2(this));
			add(cmbYear);
			updateDays(0);

			cmbGender = new MessengerComboBox(new Object[] { "", "Male", "Female" });
			cmbGender.addItemListener(new RegistrationItemListener(this));
			cmbGender.addActionListener(new RegistrationDataActionListener(this));
			add(cmbGender);

			lblPrivacy = new MessengerLabel("");
			lblPrivacy.setFont(Theme.DEFAULT_FONT);
			lblPrivacy.setForeground(Theme.LINK_COLOR);
			lblPrivacy.addMouseListener(new RegistrationDataMouseListener(this));
			add(lblPrivacy);

			msgError = new MessengerLabel();
			msgError.setFont(Theme.DEFAULT_FONT);
			msgError.setForeground(Theme.ERROR_FOREGROUND);
			msgError.setIcon(ImageResources.getIcon(ImageResources.ERROR_ICON));
			msgError.setVisible(false);
			add(msgError);

			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private MessengerLabel getPlainLabel(String text) {
		MessengerLabel label = new MessengerLabel(text);
		label.setFont(Theme.DEFAULT_FONT);
		label.setForeground(Color.BLACK);
		return label;
	}

	private static Object[] monthNames() {
		String[] months = new DateFormatSymbols().getMonths();
		Object[] items = new Object[13];
		items[0] = "";
		for (int i = 0; i < 12; i++) {
			items[i + 1] = months[i];
		}
		return items;
	}

	private static Object[] yearNames() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		Object[] items = new Object[YEARS + 1];
		items[0] = "";
		for (int i = 0; i < YEARS; i++) {
			items[i + 1] = "" + (year - i);
		}
		return items;
	}

	private void resize() {
		try {
			int x = LEFT_PADDING + 138;
			lblFirstName.setBounds(LEFT_PADDING, 8, 130, 16);
			txtFirstName.setBounds(x, 6, 280, 20);
			lblLastName.setBounds(LEFT_PADDING, 35, 130, 16);
			viewPass.setBounds(x, 33, 280, 20);
			lblEMail.setBounds(LEFT_PADDING, 62, 130, 16);
			emailField.setBounds(x, 60, 280, 20);
			chbReceiveNews.setBounds(x, 84, 280, 16);
			lblBirthday.setBounds(LEFT_PADDING, 108, 130, 16);
			cmbMonth.setBounds(x, 106, 120, 20);
			cmbDay.setBounds(x + 125, 106, 60, 20);
			cmbYear.setBounds(x + 190, 106, 90, 20);
			lblPrivacy.setBounds(x + 290, 108, 100, 16);
			lblGender.setBounds(LEFT_PADDING, 135, 130, 16);
			cmbGender.setBounds(x, 133, 120, 20);
			msgError.setBounds(LEFT_PADDING + 10, 158, 500, 24);
		} catch (Exception e) {
		}
	}

	/** Fills the day list with the days of the month (1 to 12, 0: none chosen) of the year chosen. */
	private void updateDays(int month) {
		try {
			Object selected = cmbDay.getSelectedItem();
			int days = 31;
			if (month > 0) {
				int year = cmbYear.getSelectedIndex() > 0 ? Integer.parseInt(cmbYear.getSelectedItem().toString())
						: 2000;
				days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
			}
			if (cmbDay.getItemCount() == days + 1) {
				return;
			}
			cmbDay.removeAllItems();
			cmbDay.addItem("");
			for (int i = 1; i <= days; i++) {
				cmbDay.addItem("" + i);
			}
			if (selected != null && selected.toString().length() > 0 && Integer.parseInt(selected.toString()) <= days) {
				cmbDay.setSelectedItem(selected);
			} else {
				cmbDay.setSelectedIndex(0);
			}
		} catch (Exception e) {
		}
	}

	/** The privacy link: the privacy page in the browser. */
	private void onPrivacyClicked() {
		try {
			String url = Registry.getRegistry().getPrivacySettingsHelpURL();
			if (url == null) {
				return;
			}
			BrowserLauncher.openURL(url);
		} catch (Exception e) {
		}
	}

	private void showErrorMessage(String text, boolean isEMail) {
		msgError.setText(text);
		msgError.setTextKey(null, null);
		msgError.setVisible(true);
		isEMailError = isEMail;
	}

	private void hideErrorMessage() {
		try {
			msgError.setVisible(false);
			isEMailError = false;
		} catch (Exception e) {
		}
	}

	public void hideErrorEMailMessage() {
		if (isEMailError) {
			hideErrorMessage();
		}
	}

	/**
	 * Checks the part: the first and last name must be typed and the e-mail address must be one
	 * the program takes (see {@link ConfigFlags#isPlainText(String)}). With showMessages, the first
	 * fault is shown under the part.
	 */
	public boolean checkData(short check, boolean showMessages) {
		try {
			if (getUserFirstName() == null || getUserLastName() == null) {
				if (showMessages) {
					showErrorMessage("", false);
				}
				return false;
			}
			String email = getEMail();
			if (email == null || !ConfigFlags.isPlainText(email)) {
				if (showMessages) {
					showErrorMessage("", true);
				}
				return false;
			}
			hideErrorMessage();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void clearDataFields() {
		try {
			isFirstNameTyped = false;
			placeholderDisabled = false;
			txtFirstName.setText("");
			viewPass.setText("");
			emailField.setText("");
			chbReceiveNews.setSelected(true);
			cmbMonth.setSelectedIndex(0);
			cmbYear.setSelectedIndex(0);
			updateDays(0);
			cmbDay.setSelectedIndex(0);
			cmbGender.setSelectedIndex(0);
			hideErrorMessage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The first name typed, or null. */
	public String getUserFirstName() {
		String text = txtFirstName.getText();
		return isFirstNameTyped && text != null && text.trim().length() > 0 ? text.trim() : null;
	}

	/** The last name typed, or null. */
	public String getUserLastName() {
		String text = viewPass.getText();
		return placeholderDisabled && text != null && text.trim().length() > 0 ? text.trim() : null;
	}

	/** The e-mail address typed, or null. */
	public String getEMail() {
		String text = emailField.getText();
		return text == null || text.trim().length() == 0 ? null : text.trim();
	}

	public boolean isRecieveNews() {
		return chbReceiveNews.isSelected();
	}

	/** The birthday chosen as milliseconds, 0 unless the day, month and year are all chosen. */
	public long getBirthdayDateValue() {
		try {
			if (cmbMonth.getSelectedIndex() < 1 || cmbDay.getSelectedIndex() < 1 || cmbYear.getSelectedIndex() < 1) {
				return 0L;
			}
			int year = Integer.parseInt(cmbYear.getSelectedItem().toString());
			int day = Integer.parseInt(cmbDay.getSelectedItem().toString());
			return new GregorianCalendar(year, cmbMonth.getSelectedIndex() - 1, day).getTimeInMillis();
		} catch (Exception e) {
		}
		return 0L;
	}

	/** The gender chosen, "" when none. */
	public String getVCardGender() {
		if (cmbGender.getSelectedIndex() < 1) {
			return "";
		}
		return cmbGender.getSelectedItem().toString();
	}

	// ------------------------------------------------------------------ for the listeners

	static JTextField getTxtFirstName(RegistrationPersonalData data) {
		return data.txtFirstName;
	}

	static boolean isFirstNameTyped(RegistrationPersonalData data) {
		return data.isFirstNameTyped;
	}

	static boolean setFirstNameTyped(RegistrationPersonalData data, boolean typed) {
		data.isFirstNameTyped = typed;
		return typed;
	}

	/** A field was changed: the error shown goes. */
	static void hideErrorMessage(RegistrationPersonalData data) {
		data.hideErrorMessage();
	}

	static JTextField getViewPass(RegistrationPersonalData data) {
		return data.viewPass;
	}

	static boolean getPlaceholderDisabled(RegistrationPersonalData data) {
		return data.placeholderDisabled;
	}

	static boolean setPlaceholderDisabled(RegistrationPersonalData data, boolean typed) {
		data.placeholderDisabled = typed;
		return typed;
	}

	static MessengerComboBox getCmbMonth(RegistrationPersonalData data) {
		return data.cmbMonth;
	}

	static void updateDays(RegistrationPersonalData data, int month) {
		data.updateDays(month);
	}

	static void onPrivacyClicked(RegistrationPersonalData data) {
		data.onPrivacyClicked();
	}

	/** A day or gender was chosen. */
	static void refreshFields(RegistrationPersonalData data) {
		data.hideErrorMessage();
	}

	/** Whether the first name field holds what the user typed (no hint). */
	static boolean isHintShowing(RegistrationPersonalData data) {
		return data.isFirstNameTyped;
	}

	static JTextField getInputField(RegistrationPersonalData data) {
		return data.txtFirstName;
	}
}
