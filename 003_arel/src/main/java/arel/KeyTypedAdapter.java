/*
 * Hands each typed key, together with the owner's text field, to the owner's handleKeyTyped.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyTypedAdapter extends KeyAdapter {


	final InputController owner;


	KeyTypedAdapter(final InputController owner) {
		super();
		this.owner = owner;
	}


	public void keyTyped(final KeyEvent e) {
		owner.handleKeyTyped(owner, e, owner.getTextField(owner));
	}


}
