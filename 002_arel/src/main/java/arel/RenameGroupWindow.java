package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Renames a group of the contact list: its contacts go under the new name (at most 34 characters).
 * Its listeners: {@link RenameGroupSaveListener}, {@link RenameGroupCloseListener} (Save, Cancel)
 * and {@link RenameGroupWindowKeyListener} (the name field).
 */
public class RenameGroupWindow extends JRFrame {

	private static final String[] strings = new String[] { "", "", "", "" };

	MessengerTextField mGroupNameFiled = null;

	private final ViewContacts mContactsView;
	private final String mGroupName;
	private final Dimension size = new Dimension(305, 120);

	public RenameGroupWindow(ViewContacts contactsView, String groupName) {
		super(strings[0], strings[1], new Insets(0, 0, 0, 0), false);
		mContactsView = contactsView;
		mGroupName = groupName;
		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.FRAME_BACKGROUND);
			JPanel content = (JPanel) getContentPane();
			setContainerBorder();
			content.setLayout(new BorderLayout());
			JPanel panel = new JPanel(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(12, 11, 12, 11));
			mGroupNameFiled = new MessengerTextField(groupName);
			mGroupNameFiled.addKeyListener(new RenameGroupWindowKeyListener(this));
			panel.add(mGroupNameFiled, BorderLayout.NORTH);
			content.add(panel, BorderLayout.CENTER);
			RButtonPanel buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			MessengerButton btnSave = new MessengerButton(strings[2], strings[2], getApplicationKey());
			btnSave.setPreferredSize(new Dimension(73, 21));
			btnSave.addActionListener(new RenameGroupSaveListener(this));
			MessengerButton btnCancel = new MessengerButton(strings[3], strings[3], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.addActionListener(new RenameGroupCloseListener(this));
			buttonPanel.addButton(btnSave);
			buttonPanel.addButton(btnCancel);
			content.add(buttonPanel, BorderLayout.SOUTH);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Save: the group's contacts go under the typed name. */
	void onSave_Click() {
		try {
			String name = mGroupNameFiled.getText() == null ? "" : mGroupNameFiled.getText().trim();
			if (name.length() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			ContactsArray all = mContactsView.getAllContactsAndCloned();
			for (int i = 0; all != null && i < all.size(); i++) {
				Contact item = all.getContact(i);
				if (mGroupName.equals(item.getGroupKey())) {
					item.setGroup(name, (short) -1);
					mContactsView.addUser(item);
				}
			}
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onCloseClick() {
		setVisible(false);
	}

	public String getApplicationKey() {
		return strings[1];
	}
}
