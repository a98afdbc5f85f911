/*
 * Calls toggleVideo on every CallEventListener in a list, iterating over a shallow copy so
 * listeners may change the original list meanwhile. Null or empty lists are skipped. With
 * ContactRegistry.disabled set, only the first element is toggled.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

class ItemListProcessor extends ListHandler {
	
	public boolean enabled = false;

	@Override
	public void handle(ArrayList list) {
		boolean disabled = ContactRegistry.disabled;
		try {
			ArrayList list1 = list;
			if (!disabled) {
				if (list1 == null) {
					return;
				}
				list1 = list;
			}
			if (!disabled) {
				if (list1.isEmpty()) {
					return;
				}
				list1 = (ArrayList) list.clone();
			}
			Iterator iterator = list1.iterator();
			while (iterator.hasNext()) {
				CallEventListener callEventListener = (CallEventListener) iterator.next();
				callEventListener.toggleVideo();
				if (!disabled) {
					continue;
				}
				return;
			}
		} catch (Exception exception) {
		}
	}
}
