/*
 * A MessengerTextField whose paste operation caps the PhoneArea's phone number field at 100
 * characters.
 */
package arel.ui;

class LimitedTextField
    extends MessengerTextField
{
    final PhoneArea phoneArea;

    LimitedTextField(PhoneArea phonearea, String s, String s1, String s2)
    {
        super(s, s1, s2);
        phoneArea = phonearea;
    }

    @Override
    public void paste()
    {
        int state = RDialog.sStateFlag;
        try
        {
            super.paste();
            // After the default paste, the length check uses the text of the PhoneArea's phone
            // number field, and any truncated result is written into this field. For example, 130
            // characters become their first 100, while text of 100 characters or fewer returns
            // unchanged.
            String s = PhoneArea.getPhoneNumberField(phoneArea).getText();
            String s1 = s;
            if(state == 0)
            {
                if(s1 == null)
                    return;
                s1 = s;
            }
            // Pasted text is cut down to 100 characters
            if(state == 0)
            {
                if(s1.length() <= 100)
                    return;
                s1 = s.substring(0, 100);
            }
            String s2 = s1;
            setText(s2);
        }
        catch(Exception exception)
        {
        }
    }
}
