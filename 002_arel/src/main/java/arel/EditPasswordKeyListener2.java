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
    	EditPassword._access$200(password, keyevent);
    }

    public void keyTyped(KeyEvent keyevent)
    {
    	EditPassword._access$300(password);
    }
}
