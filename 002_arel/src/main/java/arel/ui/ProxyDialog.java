package arel.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Asks the user for the credentials of a proxy that wants them: user and password, and for a
 * proxy that signs in by domain (NTLM) the domain and the workstation. The dialog is modal; its
 * caller reads what was entered once it closes, and whether it was closed without OK.
 */
public class ProxyDialog extends RDialog {

	private static final Dimension SIZE = new Dimension(320, 200);

	protected final JTextField txtUser = new JTextField();
	protected final JPasswordField txtPassword = new JPasswordField();
	protected final JTextField txtDomain = new JTextField();
	protected final JTextField txtStation = new JTextField();
	/** The OK button. */
	public final MessengerButton onOkClick_;
	protected final MessengerButton btnCancel;
	protected final boolean showDomain;
	private boolean closeClicked = false;

	/**
	 * @param proxyName the proxy (or its realm), shown in the title
	 * @param showDomain whether the proxy signs in by domain
	 */
	public ProxyDialog(String proxyName, boolean showDomain) {
		super(proxyName, true);
		this.showDomain = showDomain;
		setModal(true);
		setTitle(proxyName);
		setSize(SIZE);
		setPreferredSize(SIZE);

		JPanel fields = new JPanel(new GridLayout(showDomain ? 4 : 2, 2, 6, 6));
		addField(fields, "User", txtUser);
		addField(fields, "Password", txtPassword);
		if (showDomain) {
			addField(fields, "Domain", txtDomain);
			addField(fields, "Workstation", txtStation);
		}

		onOkClick_ = new MessengerButton("", null, getApplicationKey());
		onOkClick_.addActionListener(new ProxyDialogActionListener(this));
		listenToOk(onOkClick_);
		btnCancel = new MessengerButton("", null, getApplicationKey());
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				close(true);
			}
		});

		RButtonPanel buttons = new RButtonPanel();
		buttons.addButton(onOkClick_);
		buttons.addButton(btnCancel);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close(true);
			}
		});
	}

	private void addField(JPanel fields, String label, JTextComponent field) {
		fields.add(new JLabel(label));
		fields.add(field);
		listenToField(field);
	}

	/** Registers the listeners of a field: focus selects its text, Enter is OK. */
	protected void listenToField(JTextComponent field) {
		field.addFocusListener(new ProxyDialogFocusListener(this));
		field.addFocusListener(new DialogFocusListener(this));
		field.addKeyListener(new ProxyDialogKeyListener(this));
	}

	/** Registers the listener of the OK button: its look follows the focus. */
	protected void listenToOk(MessengerButton ok) {
		ok.addFocusListener(new ProxyFocusHandler(this));
	}

	/** OK: the dialog closes with what was entered. */
	public void onOkClick() {
		close(false);
	}

	public void onCloseClick() {
		close(true);
	}

	void close(boolean cancelled) {
		closeClicked = cancelled;
		setVisible(false);
		dispose();
	}

	public boolean isCloseClicked() {
		return closeClicked;
	}

	public String getUserName() {
		return closeClicked ? null : txtUser.getText();
	}

	public String getPassword() {
		return closeClicked ? null : new String(txtPassword.getPassword());
	}

	public String getProxyDomain() {
		return closeClicked || !showDomain ? null : txtDomain.getText();
	}

	public String getProxyStation() {
		return closeClicked || !showDomain ? null : txtStation.getText();
	}

	/** The OK button's action. */
	static void onOkClick(ProxyDialog dialog) {
		dialog.onOkClick();
	}

	/** The button whose look follows the focus. */
	static MessengerButton getOnOkClick_(ProxyDialog dialog) {
		return dialog.onOkClick_;
	}

	/** A field got the focus: OK is the default button. */
	static void onFocus(ProxyDialog dialog) {
		dialog.getRootPane().setDefaultButton(dialog.onOkClick_);
	}

	/** A field got the focus: its text is selected for typing over. */
	static void handleFocusGained(ProxyDialog dialog) {
		java.awt.Component focused = dialog.getFocusOwner();
		if (focused instanceof JTextComponent)
			((JTextComponent)focused).selectAll();
	}
}
