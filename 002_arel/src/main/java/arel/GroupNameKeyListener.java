/*
 * Key listener that caps the length of a GroupWindow's group-name field. On each typed key it
 * reads the field, which is trimmed unless GroupWindow.bypassed is set, and consumes the key and
 * beeps once the text has 34 or more characters.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GroupNameKeyListener extends KeyAdapter
{

    GroupNameKeyListener(GroupWindow groupWindow)
    {
        this.window = groupWindow;
    }

    @Override
	public void keyTyped(KeyEvent keyEvent)
    {
        try
        {
			String text =  window.mGroupNameFiled.getText();
            if(!GroupWindow.bypassed)
            {
				if(text == null) return;
				text = window.mGroupNameFiled.getText().trim();
            }
            // A consumed key-typed event never reaches the field, so the 35th character is
            // rejected; exceptions, such as a null text while bypassed, are swallowed.
            if(text.length() >= 34)
            {
				keyEvent.consume();
                Toolkit.getDefaultToolkit().beep();
            }
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    final GroupWindow window;
}
