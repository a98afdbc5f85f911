/*
 * Hands every typed and pressed key event, with the event itself, to the matching dispatch method
 * of the owning CheckBoxHolder.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyForwarder2 extends KeyAdapter {
    final CheckBoxHolder owner;
	KeyForwarder2(CheckBoxHolder owner) {
        this.owner = owner;
    }

	public void keyTyped(KeyEvent ke) {
		CheckBoxHolder.dispatchTyped(owner,ke);
	}

	public void keyPressed(KeyEvent ke) {
		CheckBoxHolder.dispatchPressed(owner,ke);
	}

}
