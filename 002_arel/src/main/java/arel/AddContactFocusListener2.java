/*
 * Keeps a placeholder text in an AddContact text field. When focus leaves an empty field while
 * AddContact.mode is 0, the field gets a stored text and a flag is set. When focus returns, that
 * text is cleared again. The flag read through AddContact.getFlag is the shared state that tells
 * focusGained whether the content is the placeholder or real input.
 */
package arel;

import arel.ui.MessengerTextField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AddContactFocusListener2 extends FocusAdapter
{
	final AddContact	addContact;
	private static final String	strings[];
	
	AddContactFocusListener2(final AddContact inaddcontact)
	{
		super();
		addContact = inaddcontact;
	}
	
	/**
	 * The placeholder branch runs only when mode is 0; in other modes only the text key is reset.
	 * Exceptions are swallowed so a focus change never fails.
	 */
	public void focusLost(FocusEvent e)
	{
		int flag = AddContact.mode;
		try
		{
			MessengerTextField field = AddContact.getTextField(addContact);
			if(flag == 0)
			{
				// Non-blank text keeps its content and text key; only null or whitespace-only text
				// falls through to the placeholder.
				if(field.getText() != null &&
				   AddContact.getTextField(addContact).getText().trim().length() != 0)
				return;
				// The flag is set before the text so focusGained can recognise and remove the
				// placeholder.
				AddContact.setFlag(addContact, true);
				AddContact.getTextField(addContact).setText(strings[2]);
				field = AddContact.getTextField(addContact);
			}
			// Reached for an empty field in mode 0, or for any field in other modes.
			field.setTextKey(strings[0], strings[1]);
		}
		catch(Exception ex){}
	}
	
	/**
	 * Clears only text this listener put in, as the flag shows, so real input survives regaining
	 * focus; resetting the flag makes a second gain do nothing.
	 */
	public void focusGained(FocusEvent e)
	{
		try
		{
			boolean flag = AddContact.getFlag(addContact);
			if(AddContact.mode == 0 && flag)
			{
				AddContact.getTextField(addContact).setText("");
				AddContact.getTextField(addContact).setTextKey(null, null);
				AddContact.setFlag(addContact, false);
			}
		}
		catch(Exception ex){}
	}
	
	// the strings are stored XOR-masked with a five character cycle
	static 
	{
		// All three entries are built by the same loop, where j % 5 picks the key for each
		// character.
		String as[] = new String[3];
		char ac[] = "".toCharArray();
		int i = ac.length;
		for(int j = 0; i > j; j++)
		{
			int key;
			switch(j % 5)
			{
			case 0: key = 9; break;
			case 1: key = 85; break;
			case 2: key = 85; break;
			case 3: key = 40; break;
			default: key = 85; break;
			}
			ac[j] = (char)(ac[j] ^ key);
		}
		as[0] = (new String(ac)).intern();
		char ac1[] = "".toCharArray();
		i = ac1.length;
		for(int k = 0; i > k; k++)
		{
			int key;
			switch(k % 5)
			{
			case 0: key = 9; break;
			case 1: key = 85; break;
			case 2: key = 85; break;
			case 3: key = 40; break;
			default: key = 85; break;
			}
			ac1[k] = (char)(ac1[k] ^ key);
		}
		as[1] = (new String(ac1)).intern();
		char ac2[] = "".toCharArray();
		i = ac2.length;
		for(int l = 0; i > l; l++)
		{
			int key;
			switch(l % 5)
			{
			case 0: key = 9; break;
			case 1: key = 85; break;
			case 2: key = 85; break;
			case 3: key = 40; break;
			default: key = 85; break;
			}
			ac2[l] = (char)(ac2[l] ^ key);
		}
		as[2] = (new String(ac2)).intern();
		strings = as;
	}
}
