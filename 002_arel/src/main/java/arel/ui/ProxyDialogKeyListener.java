/*
 * Key listener that lets Enter submit the ProxyDialog. A typed newline calls onOkClick, but only
 * while the dialog's onOkClick_ control is enabled and the flag is zero.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProxyDialogKeyListener extends KeyAdapter {

    final ProxyDialog dialog;

    ProxyDialogKeyListener(ProxyDialog dialog)
    {
        this.dialog = dialog;
    }

	public void keyTyped(KeyEvent e) {

        try{

            if(dialog.onOkClick_.isEnabled() && RDialog.sStateFlag == 0)
            {
			    // keyTyped delivers Enter as the '\n' character, so the test is on the character,
			    // not a key code.
			    if(e.getKeyChar() == '\n')
			    {
				   dialog.onOkClick();
			    }
            }
        }
        catch(Exception exception){}

	}
}
