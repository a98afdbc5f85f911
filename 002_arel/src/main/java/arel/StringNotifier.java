/*
 * List handler that removes the user named by the stored text from the items of a list it is
 * handed, iterating over a shallow copy. A null or empty list does nothing, and any error is
 * ignored.
 */
package arel;

import java.util.ArrayList;

public class StringNotifier extends ListHandler {
	private String text = null;
	public StringNotifier(String text) {
		super();
		this.text = text;
	}
	@Override
	public void handle(ArrayList list) {
		boolean flag = Defs.controlFlag;
		try {
			ArrayList items = list;
			if (!flag) {
				if (list == null)
					return;
				if (list.isEmpty())
					return;
				// Iterating the clone means changes to the original list during removeUser do not
				// disturb the loop.
				items = (ArrayList) list.clone();
			}
			for (ListItem li : (ArrayList<ListItem>) items) {
				li.removeUser(text);
				if (flag)
					return;
			}
		} catch (Exception e) {
		}
	}
}
