/*
 * Keyboard handling for an EditPanel's field: Enter commits the edit, and the left arrow moves
 * focus to the previous button, or to the alternate button when the previous one is disabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyNavigator2 extends KeyAdapter {
    final EditPanel owner;
	ArrowKeyNavigator2(EditPanel owner) {
        this.owner = owner;
    }

	public void keyTyped(KeyEvent e) {
		try{
			if(EditPanel.getField(owner).hasFocus() && e.getKeyChar() == '\n'){
				EditPanel.commit(owner);
			}
		}catch(Exception ex){
		}		
	}

	public void keyPressed(KeyEvent e) {
		try{
			if(EditPanel.getField(owner).hasFocus() && e.getKeyCode() == KeyEvent.VK_LEFT){
				if(EditPanel.getPreviousButton(owner).isEnabled()){
					EditPanel.getPreviousButton(owner).requestFocus();
					// Unless TitledPanel2.flag is set, focusing the previous button ends here;
					// with the flag set, an enabled alternate button takes focus after it.
					if(!TitledPanel2.flag) return;
				}
				if(EditPanel.getAltButton(owner).isEnabled()){
					EditPanel.getAltButton(owner).requestFocus();
				}
			}
		}catch(Exception ex){
		}		
	}
}
