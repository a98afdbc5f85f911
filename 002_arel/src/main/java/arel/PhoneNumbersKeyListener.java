/*
 * Watches the CardPhoneNumbers number field: typing caps the text length and marks a number as
 * entered, and each release either marks the field cleared or refreshes the mobile region code.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneNumbersKeyListener extends KeyAdapter
{
    final CardPhoneNumbers numbers;
        
    PhoneNumbersKeyListener(CardPhoneNumbers cardphonenumbers)
    {
        numbers = cardphonenumbers;
    }
    
    @Override
    public void keyTyped(KeyEvent keyevent)
    {    
        boolean flag = DataCard.disabled;
        try
        {
        	String s = CardPhoneNumbers.getNumberField(numbers).getText();
        	// These checks run only while DataCard.disabled is false; otherwise the typed key
        	// passes untouched and no flag is set.
        	if(!flag)
        	{
        	    // Numbers are limited to 30 characters
        	    if(s != null && s.length() >= 31)
        	    {
        	        // A field that already holds 31 or more characters has the key consumed, and
        	        // the entered flag stays as it was.
        	        keyevent.consume();
        	        return;
        	    }
        	    
        	    CardPhoneNumbers.setNumberEntered(numbers, true);
        	}
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }
    
    @Override
    public void keyReleased(KeyEvent keyevent)
    {
        boolean flag = DataCard.disabled;
        try
        {
        	String s = CardPhoneNumbers.getNumberField(numbers).getText();
        	if(!flag)
        	{
            	// Blank or whitespace-only text marks the number as not entered and as cleared,
            	// and skips the region-code update; with DataCard.disabled true, the update always
            	// runs.
            	if(s == null || s.trim().length() == 0)
            	{
                    CardPhoneNumbers.setNumberEntered(numbers, false);
                    CardPhoneNumbers.setNumberCleared(numbers, true);
                    return;
            	}        		        		
        	}

            numbers.updateMobileRegionCode();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
