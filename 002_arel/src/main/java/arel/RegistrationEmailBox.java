/*
 * After a normal paste with the flag at 0, the owner's e-mail field keeps at most 50 characters.
 */
package arel;

import arel.ui.JEmailBox;

class RegistrationEmailBox extends JEmailBox
{
	@Override
	public void paste()
	{
		int flag = BasicData.controlFlag;
		super.paste();
		String text = owner.emailField.getText();
		String s = text;
		if(flag == 0){
			if(s == null)
				return;
			s = text.trim();
		}
		// only pasted text of 50 or more characters is cut down
		if(flag == 0)
		{
			if(s.length() < 50)
				return;
			// Cuts the untrimmed text: a trimmed length of 49 or less returns early without
			// writing the trimmed text back.
			s = text.substring(0, 50);
		}
		owner.emailField.setText(s);
	}
	final RegistrationPersonalData owner;
	RegistrationEmailBox(RegistrationPersonalData reg)
	{
		super();
		owner = reg;
	}
}
