/*
 * Repaints the owner's preview on every action event. The listener keeps no state of its own.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener2 implements ActionListener {

	final CursorOwner owner;

	RepaintListener2(CursorOwner owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		CursorOwner.getPreview(owner).repaint();
	}

}
