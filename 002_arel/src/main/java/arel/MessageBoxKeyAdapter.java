/*
 * Handles the keyboard for a MessageBox with two buttons. Arrow keys and Tab move focus between
 * btnYes and btnNo. Enter on a focused button sets messageBox.value, 3 for No and 4 for Yes, and
 * then closes the box. While the static MessageBox.bypass is set, any typed nonzero character
 * closes it with value 4. Exceptions in either handler are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Message Box Key Adapter
 */
class MessageBoxKeyAdapter extends KeyAdapter {

	final MessageBox messageBox;

	MessageBoxKeyAdapter(MessageBox messageBox){this.messageBox = messageBox;}


	@Override
	public void keyTyped(KeyEvent ke) {

		try {
			int iKeyCode =  ke.getKeyChar();
			if (!MessageBox.bypass) {
				if (iKeyCode != '\n') {
					return;
				}
				if(messageBox.btnNo.hasFocus()){
					messageBox.value = 3;
					messageBox.onCloseClick();
				}else if(messageBox.btnYes.hasFocus()){
					messageBox.value = 4;
					messageBox.onCloseClick();
				}
			}
			else if(iKeyCode != 0){
				messageBox.value = 4;
				messageBox.onCloseClick();
			}
			// The event is consumed only after Enter or, in bypass mode, a nonzero character,
			// since every other key has already returned.
			ke.consume();
		}catch(Exception ee) {
		}
	}



	/**
	 *
	 * Message Box Key Event
	 *
	 */
	@Override
	public void keyPressed(KeyEvent ke) {
		try {
			int iKeyCode = ke.getKeyCode();

			if (!MessageBox.bypass && iKeyCode == KeyEvent.VK_LEFT) {
				if(messageBox.btnNo.hasFocus()) {
					// setFocusable(true) comes before requestFocus because a component that is not
					// focusable cannot take focus.
					messageBox.btnYes.setFocusable(true);
					messageBox.btnYes.requestFocus();
					return;
				}
			}
			if (!MessageBox.bypass && iKeyCode == KeyEvent.VK_RIGHT) {
				if(messageBox.btnYes.hasFocus()) {
					messageBox.btnNo.setFocusable(true);
					messageBox.btnNo.requestFocus();
					return;
				}
			}
			// Outside bypass mode only Tab gets past this point. In bypass mode only Left does,
			// and focus then stays where it is.
			if (!MessageBox.bypass && iKeyCode != KeyEvent.VK_TAB) {
				return;
			}
			if (MessageBox.bypass && iKeyCode != KeyEvent.VK_LEFT) {
				return;
			}

			messageBox.btnYes.setFocusable(true);
			messageBox.btnNo.setFocusable(true);

			if (MessageBox.bypass) {
				if (messageBox.btnNo.hasFocus()) {
					messageBox.btnNo.requestFocus();
				}
				return;
			}

			// Tab swaps focus between the two buttons, and when neither has focus nothing is
			// requested.
			if(messageBox.btnNo.hasFocus()) {
				messageBox.btnYes.requestFocus();
				return;
			}

			if (messageBox.btnYes.hasFocus()) {
				messageBox.btnNo.requestFocus();
			}
		}
		catch(Exception e) {
		}
	}

}
