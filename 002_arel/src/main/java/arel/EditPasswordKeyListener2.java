/*
 * Routes key events from an EditPassword field: each key release goes to the editor's check on the
 * old password field, and each typed key hides any password error message.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditPasswordKeyListener2 extends KeyAdapter
{
	final EditPassword password;
	
    EditPasswordKeyListener2(EditPassword editpassword)
    {
    	password = editpassword;
    }

    public void keyReleased(KeyEvent keyevent)
    {
    	EditPassword.accessCheckCompletedOldPasswordField(password, keyevent);
    }

    public void keyTyped(KeyEvent keyevent)
    {
    	EditPassword.accessHideErrorPasswordMessage(password);
    }
}
