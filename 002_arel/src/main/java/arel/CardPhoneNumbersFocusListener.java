/*
 * Swaps default text in and out of the phone-number field as focus moves, using the two strings
 * built in the static block. What happens depends on whether the field is enabled and on the
 * result of CardPhoneNumbers.checkEmpty; exceptions are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CardPhoneNumbersFocusListener extends FocusAdapter{
	
	private static final String[] decodedStrings;
	final CardPhoneNumbers phoneNumbers;

	CardPhoneNumbersFocusListener(CardPhoneNumbers phoneNumbers) {
		super();
		this.phoneNumbers = phoneNumbers;
	}
	
	/**
	 * With DataCard.disabled clear, a disabled field is left alone; if checkEmpty returns false,
	 * or the text is null or blank, the field gets decodedStrings[1] as text and decodedStrings[0]
	 * as its text key.
	 */
	public void focusLost(FocusEvent e){
		boolean flag = DataCard.disabled;
			try
			{
				boolean flag1 = CardPhoneNumbers.getTextField(phoneNumbers).isEnabled();
				if(!flag)
				{
					if(!flag1)
						return;
					flag1 = CardPhoneNumbers.checkEmpty(phoneNumbers);
				}
				if(!flag1)
				{
					CardPhoneNumbers.getTextField(phoneNumbers).setText(decodedStrings[1]);
					CardPhoneNumbers.getTextField(phoneNumbers).setTextKey(decodedStrings[0], phoneNumbers.getApplicationKey());
					if(!flag)
						return;
				}
				String text = CardPhoneNumbers.getTextField(phoneNumbers).getText();
				if(!flag)
				{
					if(text != null && text.trim().length() != 0)
						return;
					CardPhoneNumbers.getTextField(phoneNumbers).setText(decodedStrings[1]);
				}
				CardPhoneNumbers.getTextField(phoneNumbers).setTextKey(decodedStrings[0], phoneNumbers.getApplicationKey());
			}
			catch(Exception ex) { }
	}
	
	/**
	 * Mirror of focusLost: an enabled field for which checkEmpty returns false is emptied and its
	 * text key is cleared to null.
	 */
	public void focusGained(FocusEvent e){
		boolean flag = DataCard.disabled;
			try
			{
				boolean flag1 = CardPhoneNumbers.getTextField(phoneNumbers).isEnabled();
				if(!flag)
				{
					if(!flag1)
						return;
					flag1 = CardPhoneNumbers.checkEmpty(phoneNumbers);
				}
				if(flag1)
					return;
				CardPhoneNumbers.getTextField(phoneNumbers).setText("");
				CardPhoneNumbers.getTextField(phoneNumbers).setTextKey(null, null);
			}
			catch(Exception ex) { }
	}
	
	
	/**
	 * Each entry is made by XORing a literal's characters with a repeating five-character key and
	 * interning the result.
	 */
	static 
	{
		String as[] = new String[2];
		char ac[] = "".toCharArray();
		int i = ac.length;
		for(int j = 0; j < i; j++)
			ac[j] ^= (j % 5) != 0 ? ((j % 5) != 1 ? ((j % 5) != 2 ? ((j % 5) != 3 ? 'I' : 'h') : '~') : 'W') : '#';

		as[0] = (new String(ac)).intern();
		ac = "".toCharArray();
		i = ac.length;
		for(int k = 0; k < i; k++)
			ac[k] ^= (k % 5) != 0 ? ((k % 5) != 1 ? ((k % 5) != 2 ? ((k % 5) != 3 ? 'I' : 'h') : '~') : 'W') : '#';

		as[1] = (new String(ac)).intern();
		decodedStrings = as;
	}

}
