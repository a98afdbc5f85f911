package arel.ui;

import arel.ImageResources;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * The dialer's panel that saves the typed number in the phone book: the name it goes under and
 * the kind of number (home, office, mobile); Save hands them to {@link PhoneArea#savePhoneEntry}.
 * Save is enabled once a name is typed or pasted.
 */
class PhoneArea$PhoneSavePanel extends PhoneArea$PhoneHelpPanel {

	final PhoneArea area;

	private JTextField txtName = null;
	private RPhoneTypeComboBox cmbPhoneType = null;
	private JButton btnSave = null;
	private String mNumber = null;

	PhoneArea$PhoneSavePanel(PhoneArea area) {
		super(area, "", "", PhoneArea.mSavedDialerTitle);
		this.area = area;
		try {
			txtName = new PhoneSaveNameField(this, area);
			txtName.setFont(Theme.DEFAULT_FONT);
			txtName.addKeyListener(new PhoneSaveKeyListener(this, area));
			add(txtName);

			cmbPhoneType = new RPhoneTypeComboBox();
			add(cmbPhoneType);

			btnSave = new JButton();
			btnSave.setSize(52, 36);
			btnSave.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.PHONE_BUTTON_SAVE)));
			btnSave.addActionListener(new PhoneSaveListener(this, area));
			btnSave.setEnabled(false);
			add(btnSave);

			resize();
		} catch (Exception e) {
		}
	}

	/** The number the panel saves; the name starts empty. */
	public void setPhoneInfoToSave(String number) {
		mNumber = number;
		txtName.setText("");
		onInputChanged();
	}

	/** Save is enabled while a name is typed. */
	void onInputChanged() {
		String name = txtName.getText();
		btnSave.setEnabled(name != null && name.trim().length() != 0);
	}

	static void notifyPaste(PhoneArea$PhoneSavePanel panel) {
		panel.onInputChanged();
	}

	static void handleSave(PhoneArea$PhoneSavePanel panel) {
		panel.save();
	}

	private void save() {
		String name = txtName.getText();
		if (name == null || name.trim().length() == 0)
			return;
		Object type = cmbPhoneType.getSelectedItem();
		short kind = type instanceof RosterItem ? ((RosterItem) type).type : 0;
		area.savePhoneEntry(name.trim(), kind, mNumber);
	}

	@Override
	protected void onCloseHelpPanelClicked() {
		area.closeHelpPanel((short) 1);
	}

	@Override
	protected void resize() {
		try {
			super.resize();
			int width = getWidth();
			txtName.setBounds(10, 30, width - 20, 22);
			cmbPhoneType.setBounds(10, 58, width - 82, 22);
			btnSave.setBounds(width - 62, 56, btnSave.getWidth(), btnSave.getHeight());
		} catch (Exception e) {
		}
	}
}
