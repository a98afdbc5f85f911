package arel;

import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

/**
 * The group window opened on a group that exists: its name stands in the name field and its
 * members come checked; Save renames the group and sets its members as checked. The name field
 * answers to {@link EditGroupNameFocusListener} and {@link EditGroupNameKeyAdapter}.
 */
public class EditGroupWindow extends GroupWindow {

	public EditGroupWindow(ViewContacts contactsView, String groupName) {
		super(contactsView, groupName);
		FocusListener[] focus = mGroupNameFiled.getFocusListeners();
		for (int i = 0; i < focus.length; i++) {
			if (focus[i] instanceof GroupNameFocusListener) {
				mGroupNameFiled.removeFocusListener(focus[i]);
			}
		}
		KeyListener[] keys = mGroupNameFiled.getKeyListeners();
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] instanceof GroupNameKeyListener) {
				mGroupNameFiled.removeKeyListener(keys[i]);
			}
		}
		mGroupNameFiled.addFocusListener(new EditGroupNameFocusListener(this));
		mGroupNameFiled.addKeyListener(new EditGroupNameKeyAdapter(this));
	}
}
