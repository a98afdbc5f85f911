/*
 * Submits the owner's input handler when Enter is pressed; other keys are ignored, and exceptions
 * from the lookup or the submit are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter6 extends KeyAdapter {


	final CheckBoxHolder owner;


	EnterKeyAdapter6(final CheckBoxHolder owner) {
		super();
		this.owner = owner;
	}


	public void keyPressed(KeyEvent e) {
		try {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				owner.getInputHandler(owner).submit();
			}
		} catch (final Exception e2) {
		}
	}


}
