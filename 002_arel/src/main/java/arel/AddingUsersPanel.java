package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The page of the import wizard that shows which of the contacts found already use the service:
 * the user checks those to add to his contact list.
 */
public class AddingUsersPanel extends JPanel {

	private final ImportContacts mWizard;
	private final MessengerLabel lblStatus;
	private final MessengerCheckBox chbSelectAll;
	private final ResultViewPane mUsersList;

	public AddingUsersPanel(ImportContacts wizard) {
		super(new BorderLayout(0, 4));
		mWizard = wizard;
		setBackground(Theme.BACKGROUND_COLOR);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		String key = wizard == null ? "" : wizard.getApplicationKey();

		lblStatus = new MessengerLabel("");
		lblStatus.setFont(Theme.DEFAULT_FONT);
		add(lblStatus, BorderLayout.NORTH);

		mUsersList = new ResultViewPane(true);
		add(mUsersList, BorderLayout.CENTER);

		chbSelectAll = new MessengerCheckBox("", null, key);
		chbSelectAll.setOpaque(false);
		chbSelectAll.setFont(Theme.DEFAULT_FONT);
		chbSelectAll.addActionListener(new AddingUsersActionListener(this));
		add(chbSelectAll, BorderLayout.SOUTH);
	}

	/** The page is shown anew: no users. */
	public void initView() {
		lblStatus.setText("");
		chbSelectAll.setSelected(false);
		mUsersList.showResults(new ArrayList());
	}

	/** The service is asked which of the contacts found use it. */
	public void showSearchUsersProcess() {
		initView();
		lblStatus.setText("");
	}

	/** These contacts found ({@link EmailRequestItem}) use the service. */
	public void showUsers(ArrayList users) {
		mUsersList.showResults(users);
		lblStatus.setText((users == null ? 0 : users.size()) + "");
	}

	/** None of the {@code count} contacts found uses the service. */
	public void showNotFoundUsers(int count) {
		mUsersList.showResults(new ArrayList());
		lblStatus.setText(count == 0 ? "" : "" + count + "");
	}

	/** The users checked ({@link EmailRequestItem}). */
	public ArrayList getSelectedItems() {
		return mUsersList.getSelectedItems();
	}

	public void applyLanguage() {
		mUsersList.applyLanguage();
		chbSelectAll.changeLanguage(mWizard == null ? "" : mWizard.getApplicationKey());
	}

	/** The "select all" box changed: all users are checked, or none. */
	static void applySelectAll(AddingUsersPanel panel) {
		if (panel.chbSelectAll.isSelected()) {
			panel.mUsersList.selectAllRows();
		} else {
			panel.mUsersList.deselectAllRows();
		}
	}
}
