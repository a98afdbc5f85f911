package arel;

import java.util.ArrayList;

public class ContactListGroup {
	private String name = null;
	private ArrayList items = null;
	private ContactsGroupRenderer renderer = null;
	private boolean expanded = false;
	private boolean selected = false;
	private boolean visible = false;
	private ContactViewModel model = null;
	private short type = -1;

	public ContactListGroup(String name, ContactViewModel model, short
			type) {
		this.name = name;
		items = new ArrayList();
		this.model = model;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		ArrayList list = this.items;
		if (Contact.instanceCount == 0) {
			if (list == null)
				return 0;
			list = this.items;
		}
		return list.size();
	}

	public short getType() {
		return type;
	}

	public void addItem(Contact item) {
		ArrayList list = this.items;
		if (Contact.instanceCount == 0) {
			if (list == null)
				this.items = new ArrayList();
			list = this.items;
		}
		list.add(item);
	}

	public ContactsGroupRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(ContactsGroupRenderer renderer) {
		this.renderer = renderer;
	}

	public Contact findItem(String id) {
		int m = Contact.instanceCount;
		ArrayList list = this.items;
		if (m == 0) {
			if (list == null)
				return null;
			list = this.items;
		}
		if (m == 0) {
			if (list.isEmpty())
				return null;
			list = this.items;
		}
		for (Contact item : (ArrayList<Contact>) list) {
			Contact found = item;
			if (m == 0) {
				if (!found.getContact().getId().equals(id)) {
					if (m != 0)
						break;
					continue;
				}
				found = item;
			}
			return found;
		}
		return null;
	}

	public boolean isExpanded() {
		return expanded;
	}

	// Resets the row index of every item's renderer
	public void clear() {
		int k = Contact.instanceCount;
		ArrayList list = this.items;
		if (k == 0) {
			if (list == null)
				return;
			list = this.items;
		}
		int j = list.isEmpty() ? 1 : 0;
		if (k == 0) {
			if (j != 0)
				return;
			j = 0;
		}
		int i = j;
		while (i < this.items.size()) {
			Contact item = (Contact) this.items.get(i);
			if (k == 0) {
				if (item.getGroupRenderer() != null)
					item.getGroupRenderer().setRowIndex(-1);
				i++;
			}
			if (k != 0)
				break;
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean hasItems() {
		int count = getCount();
		if (Contact.instanceCount == 0)
			count = count > 0 ? 1 : 0;
		return (count & 1) != 0;
	}

	public boolean isVisible() {
		return visible;
	}
}
