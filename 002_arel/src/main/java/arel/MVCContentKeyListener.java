/*
 * Passes each key-release event unchanged to the wrapped MVCContent's handleKeyReleased; key
 * presses and typed keys do nothing.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MVCContentKeyListener extends KeyAdapter {
	final MVCContent content;
	
	MVCContentKeyListener(MVCContent content) {
		this.content = content;
	}
	
	@Override
    public void keyReleased(KeyEvent ke) {
		content.handleKeyReleased(ke);
	}

}
