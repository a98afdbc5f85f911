package arel;

import arel.ui.JRFrame;
import arel.ui.SeeUMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The window in which a new user opens an account: the title panel, the registration form
 * ({@link RegistrationDetails}) and the Create and Cancel buttons. Create checks the form and hands
 * the filled-in data to the registration listener (the application), which sends the request and
 * reports back through {@link #setCreateButtonEnable(boolean)},
 * {@link #setUnexpectedErrorState(int, String)}, {@link #showErrorIDUserMessage(String, ArrayList)}
 * and {@link #onCreateCompleted()}.
 */
public class NewAccount extends JRFrame {

	private static final long serialVersionUID = 1L;
	private static NewAccount newAccount = null;

	private final SeeUMainFrame mMainFrame;
	private AccountTitlePanel mTitlePanel = null;
	private RegistrationDetails mDetails = null;
	private JButton btnCreate = null;
	private JButton btnCancel = null;
	private AccountListener mRegistrationListener = null;
	private boolean isAccountDataCompleted = false;
	private boolean isCreating = false;

	private NewAccount(SeeUMainFrame mainFrame) {
		super("");
		mMainFrame = mainFrame;
		init();
	}

	/** The one registration window, made the first time it is asked for. */
	public static synchronized NewAccount getNewAccount(SeeUMainFrame mainFrame) {
		if (newAccount == null) {
			newAccount = new NewAccount(mainFrame);
		}
		return newAccount;
	}

	private void init() {
		try {
			JPanel content = (JPanel) getContentPane();
			content.setBackground(Color.BLACK);
			mTitlePanel = new AccountTitlePanel(this);
			mTitlePanel.setPreferredSize(new Dimension(760, 64));
			content.add(mTitlePanel, BorderLayout.NORTH);
			mDetails = new RegistrationDetails(this);
			mDetails.setPreferredSize(new Dimension(760, 420));
			content.add(mDetails, BorderLayout.CENTER);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.setOpaque(false);
			btnCancel = new JButton("");
			btnCancel.addActionListener(new NewAccountActionListener2(this));
			buttons.add(btnCancel);
			btnCreate = new JButton("");
			btnCreate.addActionListener(new NewAccountListener(this));
			btnCreate.setEnabled(false);
			buttons.add(btnCreate);
			content.add(buttons, BorderLayout.SOUTH);
			getRootPane().registerKeyboardAction(new NewAccountActionListener3(this),
					KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
			addComponentListener(new AccountShownAdapter(this));
			applyLanguage();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Whether the registration form could be built, so that an account can be filled in here. */
	public boolean isCanCreateAccount() {
		return mDetails != null;
	}

	public void setRegistrationListener(AccountListener listener) {
		mRegistrationListener = listener;
		if (mDetails != null) {
			mDetails.setAccountListener(listener);
		}
	}

	/** Called by the form when the account part is, or stops being, complete and valid. */
	public void fireAccountDataCompleted(boolean completed) {
		isAccountDataCompleted = completed;
		if (btnCreate != null && !isCreating) {
			btnCreate.setEnabled(completed);
		}
	}

	/** The Create button: checks the whole form and hands the data to the registration listener. */
	static void createAccount(NewAccount account) {
		try {
			if (account.isCreating || !account.mDetails.checkData()) {
				return;
			}
			UserData data = account.mDetails.getRegistrationInfo();
			if (data == null || account.mRegistrationListener == null) {
				return;
			}
			account.isCreating = true;
			account.setCreateButtonEnable(false);
			account.mTitlePanel.setTitleOnError(false);
			account.mRegistrationListener.createAccount(data);
		} catch (Exception e) {
			e.printStackTrace();
			account.isCreating = false;
			account.setCreateButtonEnable(true);
		}
	}

	/** The Enter key: creates the account once the account part of the form is complete. */
	static void handleAction(NewAccount account) {
		if (account.isAccountDataCompleted) {
			createAccount(account);
		}
	}

	/** The window is shown: the form starts empty. */
	void onShown() {
		try {
			isCreating = false;
			mDetails.clearDataFields();
			mTitlePanel.setTitleOnError(false);
			fireAccountDataCompleted(false);
		} catch (Exception e) {
		}
	}

	public void setCreateButtonEnable(boolean enable) {
		if (enable) {
			isCreating = false;
		}
		if (btnCreate != null) {
			btnCreate.setEnabled(enable && isAccountDataCompleted);
		}
	}

	/** The request failed (kind 2: the server refused, kind 3: it could not be sent). */
	public void setUnexpectedErrorState(int kind, String message) {
		try {
			isCreating = false;
			mTitlePanel.setTitleOnError(true);
			MessageBox.showMessageBox(this, getTitle(), message == null ? "" : message, null, null, (short) 0);
		} catch (Exception e) {
		}
	}

	/** The user id is taken; the server's suggestions are shown beside the id field. */
	public void showErrorIDUserMessage(String errorMsg, ArrayList userNames) {
		isCreating = false;
		mTitlePanel.setTitleOnError(true);
		mDetails.showErrorIDUserMessage(errorMsg, userNames);
	}

	/** The account exists now: the window closes and the main window signs the new user in. */
	public void onCreateCompleted() {
		isCreating = false;
		mDetails.clearDataFields();
		setVisible(false);
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		if (mMainFrame != null) {
			mMainFrame.toFront();
		}
	}

	@Override
	public String getApplicationKey() {
		return mDetails == null ? null : mDetails.getApplicationKey();
	}

	@Override
	public void applyLanguage() {
		super.applyLanguage();
		if (mDetails != null) {
			mDetails.applyLanguage();
		}
	}
}
