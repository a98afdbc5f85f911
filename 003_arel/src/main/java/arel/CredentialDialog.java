package arel;

import arel.ui.MessengerButton;
import arel.ui.ProxyDialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

/**
 * The proxy's credentials dialog ({@link ProxyDialog}) as this part asks for it: user and password,
 * and for a proxy that signs in by domain the domain and its second value (the workstation).
 */
public class CredentialDialog extends ProxyDialog {

	public CredentialDialog(String proxyName, boolean showDomain) {
		super(proxyName, showDomain);
	}

	protected void listenToField(final JTextComponent field) {
		field.addFocusListener(new EditorFocusListener(this));
		field.addFocusListener(new FocusHandler2(this));
		field.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == '\n')
					onOkClick();
			}
		});
	}

	protected void listenToOk(MessengerButton ok) {
		ok.addFocusListener(new FocusSelectListener(this));
	}

	/** Shows the dialog and waits for it, whether or not credentials were asked for before. */
	public void setAlwaysShow(boolean show) {
		setVisibleAtCenter(show);
	}

	public void setDialogVisible(boolean visible) {
		setVisibleAtCenter(visible);
	}

	public void showDialog(boolean visible) {
		setVisibleAtCenter(visible);
	}

	public String getUsername() {
		return getUserName();
	}

	public String getDomain() {
		return getProxyDomain();
	}

	public String getDomainPassword() {
		return getProxyStation();
	}

	public String getRealm() {
		return getProxyStation();
	}

	public boolean isDomainSelected() {
		return getProxyDomain() != null && getProxyDomain().trim().length() > 0;
	}

	public boolean hasInvalidCredentials() {
		return isCloseClicked();
	}

	static MessengerButton getSelector(CredentialDialog dialog) {
		return dialog.onOkClick_;
	}

	/** A field got the focus: OK is the default button. */
	static void handleFocusGained(CredentialDialog dialog) {
		dialog.getRootPane().setDefaultButton(dialog.onOkClick_);
	}

	/** A field got the focus: its text is selected for typing over. */
	static void onFieldFocused(CredentialDialog dialog) {
		java.awt.Component focused = dialog.getFocusOwner();
		if (focused instanceof JTextComponent)
			((JTextComponent)focused).selectAll();
	}
}
