package arel;

import arel.ui.JEmailBox;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * The page of the import wizard where the user signs in to each service he chose, one after
 * another: the address and password of his account there (Next searches his contacts with them),
 * or "skip" to go on to the next service; then how the search went.
 */
public class AccessApplicationPanel extends JPanel {

	private final ImportContacts mWizard;
	private final FramedPanel mFrame;
	private final MessengerLabel lblServer;
	private final MessengerLabel lblAddress;
	private final JEmailBox txtAddress;
	private final MessengerLabel lblPassword;
	private final JPasswordField txtPassword;
	private final MessengerCheckBox chbSkip;
	private final MessengerLabel lblStatus;

	public AccessApplicationPanel(ImportContacts wizard) {
		super(null);
		mWizard = wizard;
		setBackground(Theme.BACKGROUND_COLOR);
		String key = wizard == null ? "" : wizard.getApplicationKey();
		mFrame = new FramedPanel("", null, key);
		mFrame.setBounds(10, 10, 534, 258);
		add(mFrame);

		lblServer = new MessengerLabel("");
		lblServer.setFont(Theme.TITLE_FONT);
		lblServer.setBounds(20, 30, 490, 20);
		mFrame.add(lblServer);

		lblAddress = new MessengerLabel("", null, key);
		lblAddress.setFont(Theme.DEFAULT_FONT);
		lblAddress.setBounds(20, 64, 120, 20);
		mFrame.add(lblAddress);
		txtAddress = new JEmailBox();
		txtAddress.setFont(Theme.DEFAULT_FONT);
		txtAddress.setBounds(140, 64, 300, 22);
		txtAddress.addKeyListener(new AccessApplicationKeyListener(this));
		mFrame.add(txtAddress);

		lblPassword = new MessengerLabel("", null, key);
		lblPassword.setFont(Theme.DEFAULT_FONT);
		lblPassword.setBounds(20, 94, 120, 20);
		mFrame.add(lblPassword);
		txtPassword = new JPasswordField();
		txtPassword.setFont(Theme.DEFAULT_FONT);
		txtPassword.setBounds(140, 94, 300, 22);
		txtPassword.addKeyListener(new AccessApplicationKeyListener2(this));
		mFrame.add(txtPassword);

		chbSkip = new MessengerCheckBox("", null, key);
		chbSkip.setOpaque(false);
		chbSkip.setFont(Theme.DEFAULT_FONT);
		chbSkip.setBounds(136, 124, 300, 22);
		chbSkip.addItemListener(new AccessPanelItemListener(this));
		mFrame.add(chbSkip);

		lblStatus = new MessengerLabel("");
		lblStatus.setFont(Theme.DEFAULT_FONT);
		lblStatus.setBounds(20, 160, 490, 40);
		mFrame.add(lblStatus);
		setBorder(BorderFactory.createEmptyBorder());
	}

	/** The service of that item is next: empty fields for its account. */
	public void showEMailServerInfo(EmailRequestItem2 server) {
		lblServer.setText(server == null ? "" : server.getLabel());
		txtAddress.setText("");
		txtPassword.setText("");
		chbSkip.setSelected(false);
		setFieldsEnabled(true);
		showStatus("", Color.BLACK);
	}

	/** The search of the account's contacts runs. */
	public void showEmailServerSearchProcess(EmailRequestItem2 server) {
		setFieldsEnabled(false);
		showStatus("" + labelOf(server) + "...", Color.BLACK);
	}

	public String getEMailAddress() {
		return txtAddress.getText().trim();
	}

	public String getPassword() {
		return new String(txtPassword.getPassword());
	}

	public void showEmailAndOrPasswordFailed(EmailRequestItem2 server) {
		setFieldsEnabled(true);
		showStatus("" + labelOf(server) + "", Theme2.errorColor);
	}

	public void showEmailServerResults(EmailRequestItem2 server, int count) {
		showStatus(count + "" + labelOf(server) + ".", Color.BLACK);
	}

	public void showEmailSearchFailed(EmailRequestItem2 server, String reason) {
		setFieldsEnabled(true);
		showStatus("" + labelOf(server) + ""
				+ (reason == null || reason.length() == 0 ? "" : " " + reason), Theme2.errorColor);
	}

	public boolean requestFocusInWindow() {
		return txtAddress.requestFocusInWindow();
	}

	public void applyLanguage() {
		mFrame.changeLanguage(mWizard == null ? "" : mWizard.getApplicationKey());
	}

	private static String labelOf(EmailRequestItem2 server) {
		return server == null ? "" : server.getLabel();
	}

	private void setFieldsEnabled(boolean enabled) {
		txtAddress.setEnabled(enabled);
		txtPassword.setEnabled(enabled);
		chbSkip.setEnabled(enabled);
	}

	private void showStatus(String text, Color color) {
		lblStatus.setForeground(color);
		lblStatus.setText(text);
	}

	/** Next may search once both the address and the password are typed, or the service is skipped. */
	private void updateNextButton() {
		if (mWizard == null) {
			return;
		}
		if (chbSkip.isSelected()) {
			mWizard.onSkipStep();
			return;
		}
		mWizard.setNextButtonEnabled(getEMailAddress().length() != 0 && txtPassword.getPassword().length != 0);
	}

	/** A key was typed in the address field: the text changes after this, so the check follows later. */
	static void updateNextButtonLater(final AccessApplicationPanel panel) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.updateNextButton();
			}
		});
	}

	static void handleKeyTyped(AccessApplicationPanel panel) {
		updateNextButtonLater(panel);
	}

	/** The "skip" box changed. */
	static void updateNextButton(AccessApplicationPanel panel) {
		panel.updateNextButton();
	}
}
