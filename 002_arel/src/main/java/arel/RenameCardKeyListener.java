/*
 * Key listeners for a RenameCard's new-name field. Each key release records whether a name has
 * been typed and, if one has, makes the text black. Each typed key is refused once the field
 * already holds 32 characters.
 */
package arel;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RenameCardKeyListener extends KeyAdapter
{

	RenameCardKeyListener(RenameCard renamecard)
	{
		super();
        card = renamecard;
    }

	@Override
	public void keyReleased(KeyEvent keyevent)
	{
		boolean bypassed = RenameCard.bypassed;
        try
        {
            String text = RenameCard.getTxtNewName(card).getText();
            // Unless RenameCard.bypassed is set, null or blank text, such as only spaces, marks no
            // name as typed; with bypassed set, every release marks a name as typed.
            if(!bypassed && (text == null || text.trim().length() == 0))
            {
				RenameCard.setTypedUserName(card, false);
                return;
            }
			RenameCard.getTxtNewName(card).setForeground(Color.BLACK);
            RenameCard.setTypedUserName(card, true);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    @Override
	public void keyTyped(KeyEvent keyevent)
    {
        try
        {
            String text = RenameCard.getTxtNewName(card).getText();
            if(!RenameCard.bypassed)
            {
                if(text == null)
                    return;
                text = RenameCard.getTxtNewName(card).getText();
            }
            // Counts the untrimmed text, so spaces count too; consuming the event keeps the 33rd
            // character out of the field, and exceptions are swallowed.
            if(text.length() >= 32)
            {
				keyevent.consume();
                Toolkit.getDefaultToolkit().beep();
            }
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    final RenameCard card;
}
