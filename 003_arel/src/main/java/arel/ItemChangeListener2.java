/*
 * On every item state change, repaints the owner's length field and sets the owner's modified flag
 * to true.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener2 implements ItemListener {
	final LengthFieldOwner length;

	ItemChangeListener2(LengthFieldOwner lengthField) {
		length = lengthField;
	}

	public void itemStateChanged(ItemEvent e) {
		LengthFieldOwner.getLengthField(length).repaint();
		LengthFieldOwner.setModified(length, true);
	}
}
