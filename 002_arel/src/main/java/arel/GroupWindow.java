package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The window that makes a group of contacts: a group name (at most 34 characters, typed over a
 * hint) and the roster's people checked in a list with a "select all" box. Save puts the checked
 * contacts of the contact list under the group's caption ({@link Contact#setGroup}) and takes out
 * of the group those of its members left unchecked.
 * <p>
 * Its listeners: {@link GroupNameClickListener}, {@link GroupNameKeyListener},
 * {@link GroupNameFocusListener} (the name field), {@link SelectAllActionListener} and
 * {@link GroupWindowMouseListener} (the select-all box), {@link GroupWindowSaveListener},
 * {@link GroupWindowHideListener} (Save, Cancel), {@link GroupWindowResizeListener} and
 * {@link GroupWindowShownAdapter} (the window). {@link EditGroupWindow} opens it on a group that
 * exists, {@link RenameGroupWindow} only renames one.
 */
public class GroupWindow extends JRFrame implements CheckContactListener {

	/** Control-flow flags read by the listeners; false in every run. */
	public static boolean flag = false;
	public static boolean flowFlag = false;
	public static boolean bypassed = false;
	public static boolean guardFlag = false;
	public static boolean controlFlag = false;
	public static boolean skipChecks = false;

	private static final String[] strings = new String[] { "", "", "", "", "", "", "" };

	MessengerTextField mGroupNameFiled = null;
	/** The name field holds typed text (not its hint). */
	boolean isTypedGroupName = false;
	MessengerCheckBox chbSelectAll = null;

	protected final ViewContacts mContactsView;
	/** The group the window edits; null for a new one. */
	protected String mGroupName;
	private final Dimension size = new Dimension(305, 537);
	private ContactList mContactList = null;
	private MessengerButton btnSave = null;
	private MessengerButton btnCancel = null;
	private JPanel content = null;
	private boolean isEnabledList = true;

	public GroupWindow(ViewContacts contactsView) {
		this(contactsView, null);
	}

	protected GroupWindow(ViewContacts contactsView, String groupName) {
		super(strings[0], strings[1], new Insets(0, 0, 0, 0), true);
		mContactsView = contactsView;
		mGroupName = groupName;
		init();
		setContacts();
	}

	private void init() {
		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.FRAME_BACKGROUND);
			content = (JPanel) getContentPane();
			setContainerBorder();
			content.setLayout(new BorderLayout());

			JPanel panel = new JPanel(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(9, 11, 11, 11));
			mGroupNameFiled = new MessengerTextField(strings[2]);
			mGroupNameFiled.setTextKey(strings[3], getApplicationKey());
			mGroupNameFiled.setPreferredSize(new Dimension(size.width - 24, 21));
			mGroupNameFiled.addMouseListener(new GroupNameClickListener(this));
			mGroupNameFiled.addKeyListener(new GroupNameKeyListener(this));
			mGroupNameFiled.addFocusListener(new GroupNameFocusListener(this));
			panel.add(mGroupNameFiled, BorderLayout.NORTH);

			mContactList = new ContactList(false, false);
			mContactList.setCheckContactListener(this);
			panel.add(mContactList, BorderLayout.CENTER);

			chbSelectAll = new MessengerCheckBox(strings[4], strings[4], getApplicationKey(),
					ImageIO.read(ImageResources.getResource(ImageResources.SELECT_ALL_CHECK)), true);
			chbSelectAll.addActionListener(new SelectAllActionListener(this));
			chbSelectAll.addMouseListener(new GroupWindowMouseListener(this));
			panel.add(chbSelectAll, BorderLayout.SOUTH);
			content.add(panel, BorderLayout.CENTER);

			RButtonPanel buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			btnSave = new MessengerButton(strings[5], strings[5], getApplicationKey());
			btnSave.setPreferredSize(new Dimension(73, 21));
			btnSave.addActionListener(new GroupWindowSaveListener(this));
			btnCancel = new MessengerButton(strings[6], strings[6], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.addActionListener(new GroupWindowHideListener(this));
			buttonPanel.addButton(btnSave);
			buttonPanel.addButton(btnCancel);
			content.add(buttonPanel, BorderLayout.SOUTH);

			addComponentListener(new GroupWindowResizeListener(this));
			addComponentListener(new GroupWindowShownAdapter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The roster's people in the list; an edited group's members come checked. */
	private void setContacts() {
		try {
			ArrayList people = new ArrayList();
			ArrayList members = new ArrayList();
			ContactsArray all = mContactsView.getAllContactsAndCloned();
			for (int i = 0; all != null && i < all.size(); i++) {
				Contact item = all.getContact(i);
				if (item.getContact() == null) {
					continue;
				}
				people.add(item.getContact());
				if (mGroupName != null && mGroupName.equals(item.getGroupKey())) {
					members.add(item.getContact());
				}
			}
			mContactList.showContactsResults((Contact2[]) people.toArray(new Contact2[people.size()]));
			mContactList.selectUsers((Contact2[]) members.toArray(new Contact2[members.size()]));
			isEnabledList = !people.isEmpty();
			chbSelectAll.setEnabled(isEnabledList);
			if (mGroupName != null) {
				mGroupNameFiled.setText(mGroupName);
				mGroupNameFiled.setTextKey(null, null);
				isTypedGroupName = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void onSave_Click() {
		try {
			String name = mGroupNameFiled.getText() == null ? "" : mGroupNameFiled.getText().trim();
			if (!isTypedGroupName || name.length() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			ArrayList checked = mContactList.getSelectedUsers();
			ContactsArray all = mContactsView.getAllContactsAndCloned();
			for (int i = 0; all != null && i < all.size(); i++) {
				Contact item = all.getContact(i);
				if (checked.contains(item.getContact())) {
					item.setGroup(name, (short) -1);
					mContactsView.addUser(item);
				} else if (mGroupName != null && mGroupName.equals(item.getGroupKey())) {
					item.setGroup(null, (short) -1);
					mContactsView.addUser(item);
				}
			}
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void onSelectAllClick() {
		try {
			if (chbSelectAll.isSelected()) {
				mContactList.selectAll();
			} else {
				mContactList.deselectAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateCheckedContact(boolean checked) {
		try {
			chbSelectAll.setSelected(mContactList.isAllContactsChecked());
		} catch (Exception e) {
		}
	}

	void onComponentEvent_Resize(ComponentEvent event) {
		try {
			mGroupNameFiled.setPreferredSize(new Dimension(getWidth() - 24, 21));
			content.revalidate();
		} catch (Exception e) {
		}
	}

	void updateView() {
		try {
			content.repaint();
			mContactList.repaint();
		} catch (Exception e) {
		}
	}

	public void onCloseClick() {
		setVisible(false);
	}

	public String getApplicationKey() {
		return strings[1];
	}

	static boolean isEnabledList(GroupWindow window) {
		return window.isEnabledList;
	}
}
