/*
 * Enter key handling for an ActionPanel3: while its submit button is enabled, Enter submits the
 * panel.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener3 extends KeyAdapter {
    final MainWindow owner;
    final ActionPanel3 owner2;
	EnterKeyListener3(ActionPanel3 owner2, MainWindow owner) {
        this.owner2 = owner2;
        this.owner = owner;
    }

	public void keyPressed(KeyEvent e) {
		try{
			if(ActionPanel3.getSubmitButton(owner2).isEnabled() && e.getKeyCode() == KeyEvent.VK_ENTER){
				ActionPanel3.submit(owner2);
				// With MainWindow.consumeMode 0 a submitting Enter is left unconsumed; every other
				// key press, and a submitting Enter in any other mode, is consumed.
				if(MainWindow.consumeMode==0) return;
			}
			e.consume();
		}catch(Exception ex){
		}
	}
}
